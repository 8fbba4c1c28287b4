/*
 * Mutable payment request and response record. buildAssignedPayment starts one from a source card,
 * and buildUnassignedPayment starts one from a payment system; both also set the return URL. The
 * remaining fields are filled through setters. equals and hashCode cover every instance field,
 * including the public action and paystatus fields and the nested AdditionalParameters.
 */
package ru.evranor.strelka.model.objects;

public class Payment {

        public static String ACTION_PAYMENT_FOR_BINDED_CARD = "T";
        /**
         * Neither builder sets this field, so it stays null unless a caller assigns it; it still
         * counts in equals and hashCode.
         */
        public String action;

		/**
		 * Sets only cardsrc and returnurl, so paysystem and every other field stay null.
		 */
		public static Payment buildAssignedPayment(String cardSrc, String returnurl) {
			Payment payment = new Payment();
			payment.cardsrc = cardSrc;
			payment.returnurl = returnurl;
			return payment;
		}

		/**
		 * Sets paysystem and returnurl but leaves cardsrc null, which is how it differs from
		 * buildAssignedPayment.
		 */
		public static Payment buildUnassignedPayment(String paysystem, String returnUrl) {
			Payment payment = new Payment();
			payment.paysystem = paysystem;
			payment.returnurl = returnUrl;
			return payment;
		}

		/**
		 * payurl and status have no setters here, so on a Payment from either builder these
		 * getters return null.
		 */
		public String getPayurl() {
			return payurl;
		}

		/**
		 * Returns a boxed value that may be null; unboxing it to int would throw
		 * NullPointerException.
		 */
		public Integer getStatus() {
			return status;
		}

		public String getPayid() {
			return payid;
		}

		public void setPayid(String payid) {
			this.payid = payid;
		}
		
		/**
		 * Reads the paysystem field, the same one that setPaysystem and buildUnassignedPayment
		 * write.
		 */
		public String getPaysystemId() {
			return paysystem;
		}
		public String getCardSrc() {
			return cardsrc;
		}

		public void setCardSrc(String cardsrc) {
			this.cardsrc = cardsrc;
		}
		
		public void setCarddst(String carddst) {
			this.carddst = carddst;
		}

		public void setPaysum(Integer paysum) {
			this.paysum = paysum;
		}

		public void setPaysystem(String paysystem) {
			this.paysystem = paysystem;
		}

		public void setPaylt(Float paylt) {
			this.paylt = paylt;
		}

		public void setPaylg(Float paylg) {
			this.paylg = paylg;
		}

		public void setCardTypeId(String cardtypeid) {
			this.cardtypeid = cardtypeid;
		}

		public void setCardNum(String cardnum) {
			this.cardnum = cardnum;
		}

		public String getReturnurl() {
			return returnurl;
		}

		public void setReturnurl(String returnurl) {
			this.returnurl = returnurl;
		}

		public AdditionalParameters getAdditionalParameters() {
			return additionalparameters;
		}

		public void setAdditionalParameters(AdditionalParameters additionalparameters) {
			this.additionalparameters = additionalparameters;
		}

		public static class AdditionalParameters {
			public AdditionalParameters(String paymentToken) {
				this.paymentToken = paymentToken;
			}

			private String paymentToken;
			private String clientIp = "127.0.0.1";

			@Override
			public boolean equals(Object o) {
				if (this == o) return true;
				if (!(o instanceof AdditionalParameters)) return false;

				AdditionalParameters that = (AdditionalParameters) o;

				// Null-safe comparison: two null tokens count as equal, and a null token never
				// equals a non-null one.
				if (paymentToken != null ? !paymentToken.equals(that.paymentToken) : that.paymentToken != null)
					return false;
				return clientIp != null ? clientIp.equals(that.clientIp) : that.clientIp == null;
			}

			@Override
			public int hashCode() {
				// A null field adds 0, which keeps the hash consistent with the null-tolerant
				// equals.
				int result = paymentToken != null ? paymentToken.hashCode() : 0;
				result = 31 * result + (clientIp != null ? clientIp.hashCode() : 0);
				return result;
			}
		}

	private Integer status;
	public String paystatus;
	private String returnurl;
	private String payid;
	private String carddst;
	private String cardnum;
	private String cardtypeid;
	private String cardsrc;
	private Integer paysum;
    private String paysystem;
	private Float paylt;
	private Float paylg;
	private AdditionalParameters additionalparameters;
	private String payurl;

	/**
	 * Uses instanceof, so a subclass instance can compare equal to a Payment. Each field is
	 * compared null-safely, and two nulls count as a match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Payment)) return false;

		Payment payment = (Payment) o;

		if (status != null ? !status.equals(payment.status) : payment.status != null) return false;
		if (paystatus != null ? !paystatus.equals(payment.paystatus) : payment.paystatus != null)
			return false;
		if (returnurl != null ? !returnurl.equals(payment.returnurl) : payment.returnurl != null)
			return false;
		if (action != null ? !action.equals(payment.action) : payment.action != null) return false;
		if (payid != null ? !payid.equals(payment.payid) : payment.payid != null) return false;
		if (carddst != null ? !carddst.equals(payment.carddst) : payment.carddst != null)
			return false;
		if (cardnum != null ? !cardnum.equals(payment.cardnum) : payment.cardnum != null)
			return false;
		if (cardtypeid != null ? !cardtypeid.equals(payment.cardtypeid) : payment.cardtypeid != null)
			return false;
		if (cardsrc != null ? !cardsrc.equals(payment.cardsrc) : payment.cardsrc != null)
			return false;
		if (paysum != null ? !paysum.equals(payment.paysum) : payment.paysum != null) return false;
		if (paysystem != null ? !paysystem.equals(payment.paysystem) : payment.paysystem != null)
			return false;
		// Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ; the
		// Float hashCode below agrees with this.
		if (paylt != null ? !paylt.equals(payment.paylt) : payment.paylt != null) return false;
		if (paylg != null ? !paylg.equals(payment.paylg) : payment.paylg != null) return false;
		if (payurl != null ? !payurl.equals(payment.payurl) : payment.payurl != null) return false;
		return additionalparameters != null ? additionalparameters.equals(payment.additionalparameters) : payment.additionalparameters == null;
	}

	/**
	 * Folds the fields in a fixed order with multiplier 31 and 0 for null. A Payment with every
	 * field null hashes to 0, since each step gives 31*0+0.
	 */
	@Override
	public int hashCode() {
		int result = status != null ? status.hashCode() : 0;
		result = 31 * result + (paystatus != null ? paystatus.hashCode() : 0);
		result = 31 * result + (returnurl != null ? returnurl.hashCode() : 0);
		result = 31 * result + (action != null ? action.hashCode() : 0);
		result = 31 * result + (payid != null ? payid.hashCode() : 0);
		result = 31 * result + (carddst != null ? carddst.hashCode() : 0);
		result = 31 * result + (cardnum != null ? cardnum.hashCode() : 0);
		result = 31 * result + (cardtypeid != null ? cardtypeid.hashCode() : 0);
		result = 31 * result + (cardsrc != null ? cardsrc.hashCode() : 0);
		result = 31 * result + (paysum != null ? paysum.hashCode() : 0);
		result = 31 * result + (paysystem != null ? paysystem.hashCode() : 0);
		result = 31 * result + (paylt != null ? paylt.hashCode() : 0);
		result = 31 * result + (paylg != null ? paylg.hashCode() : 0);
		result = 31 * result + (payurl != null ? payurl.hashCode() : 0);
		result = 31 * result + (additionalparameters != null ? additionalparameters.hashCode() : 0);
		return result;
	}
}

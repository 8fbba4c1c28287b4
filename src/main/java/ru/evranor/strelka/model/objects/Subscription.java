/*
 * Wraps subscription data for which the paid-until date is kept as an ISO-8601 string and
 * converted with Joda-Time on each get and set. The status checks compare the raw status
 * case-insensitively against fixed names.
 */
package ru.evranor.strelka.model.objects;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class Subscription
{
	public static String SUBSCRIPTION_STATUS_ACTIVE = "Active";
	private static String SUBSCRIPTION_STATUS_PAY_REQUIRED = "PayRequired";
	private static String SUBSCRIPTION_STATUS_SUSPENDED = "SuspendedByUser";


	public Date getDateEndPaid() {
		// An unset date gives null; a malformed string makes Joda's parser throw
		// IllegalArgumentException.
		if(dateendpaid == null) return null;
		
		DateTime result = ISODateTimeFormat.dateTimeParser().parseDateTime(dateendpaid);		
		return result.toDate();
	}
	public void setDateEndPaid(Date datePaid) {		
		// Joda treats a null instant as now, so passing null stores the current time.
		dateendpaid = new DateTime(datePaid).toString(ISODateTimeFormat.dateTime());
	}
	/**
	 * True only for "Active" in any letter case; a null status gives false.
	 */
	public boolean getStatus() {
		return SUBSCRIPTION_STATUS_ACTIVE.equalsIgnoreCase(subscriptionstatus);
	}
	public boolean isSuspended() {
		return SUBSCRIPTION_STATUS_SUSPENDED.equalsIgnoreCase(subscriptionstatus);
	}
	public String getSubscriptionStatus() {
		return subscriptionstatus;
	}
	public void setSubscriptionStatus(String status) {
		subscriptionstatus = status;
	}

	private String dateendpaid;
	private String subscriptionstatus;
	private Boolean canchangestatus;
	private Boolean canprolong;
}

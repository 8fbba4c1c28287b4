package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.StubServer.Call;
import stub.server.State.Card;
import stub.server.State.Pay;

/**
 * Pay systems, top-ups and service payments. The bank is not here: every payment waits (status 0)
 * on its page at /pay/{payid} until a test marks it paid (src/test/java/stub/server/Billing.kt).
 */
class PaymentOps {
    private final StubServer s;

    PaymentOps(StubServer s) {
        this.s = s;
        s.op("24", c -> paySystems(c, "topup", null));
        s.op("27", this::state);
        s.op("TopUpTransportCard", this::topUp);
        s.op("GetPaymentSystemsForService", c -> paySystems(c, Json.str(c.body, "servicecode"), null));
        s.accountOp("GetPaymentSystemsForTopUp",
                c -> paySystems(c, "topup", Json.arr(Json.obj(c.body, "filter"), "includepaysystems")));
        s.accountOp("26", this::topUpFromCard);
        s.accountOp("57", c -> servicePayment(c, false));
        s.accountOp("58", c -> servicePayment(c, true));
        s.accountOp("63", c -> servicePayment(c, false));
        s.accountOp("64", c -> servicePayment(c, true));
    }

    /** The world's pay system with this id, if it serves the given use. */
    static JsonObject paySystem(StubServer s, String psid, String use) {
        for (JsonElement e : Json.arr(s.world, "paySystems")) {
            JsonObject ps = e.getAsJsonObject();
            if (Json.str(ps, "psid").equals(psid)) {
                for (JsonElement u : Json.arr(ps, "uses")) if (u.getAsString().equals(use)) return ps;
            }
        }
        return null;
    }

    /** Pay systems for a use; wallets (googlepay, samsungpay) only when the app asks for them. */
    private JsonObject paySystems(Call c, String use, JsonArray include) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.arr(s.world, "paySystems")) {
            JsonObject ps = e.getAsJsonObject();
            boolean wallet = Json.bool(ps, "wallet");
            if (paySystem(s, Json.str(ps, "psid"), use) == null || (wallet && (include == null || !include.contains(ps.get("psid"))))) continue;
            JsonObject copy = ps.deepCopy();
            copy.remove("uses");
            copy.remove("wallet");
            list.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("paysystems", list);
        return out;
    }

    static Pay newPay(StubServer s, Call c, int sum, String psid, String returnUrl) {
        Pay pay = new Pay();
        pay.id = StubServer.newId();
        pay.account = c.account;
        pay.sum = sum;
        pay.psid = psid;
        pay.returnUrl = returnUrl;
        pay.time = StubServer.now();
        s.state.payments.put(pay.id, pay);
        StubServer.log("PAYMENT " + pay.id + " of " + sum / 100.0 + " waits at " + s.payUrl(pay.id));
        return pay;
    }

    static JsonObject paymentJson(StubServer s, Pay pay) {
        JsonObject p = new JsonObject();
        p.addProperty("payid", pay.id);
        p.addProperty("payurl", s.payUrl(pay.id));
        p.addProperty("status", pay.status);
        p.addProperty("paystatus", pay.status == 1 ? "Paid" : "Waiting");
        p.addProperty("paysum", pay.sum);
        p.addProperty("paysystem", pay.psid);
        p.addProperty("cardsrc", pay.cardsrc);
        p.addProperty("carddst", pay.carddst);
        p.addProperty("returnurl", pay.returnUrl);
        return p;
    }

    private JsonObject answer(Pay pay) {
        JsonObject out = new JsonObject();
        out.add("payment", paymentJson(s, pay));
        JsonObject result = new JsonObject();
        result.addProperty("payid", pay.id);
        result.addProperty("status", pay.status);
        out.add("payresult", result);
        return out;
    }

    /** A paid top-up raises the balance and shows in the card's payment history. */
    private void onTopUpPaid(Pay pay, JsonObject worldCard, String source) {
        pay.onPaid = () -> {
            TransportCardOps.addBalance(worldCard, pay.sum);
            JsonObject op = new JsonObject();
            op.addProperty("payid", pay.id);
            op.addProperty("cardnum", Json.str(worldCard, "cardnum"));
            op.addProperty("cardtype", Json.str(worldCard, "cardtypeid"));
            op.addProperty("cardtypename", Json.str(worldCard, "cardname"));
            op.addProperty("psid", pay.psid);
            op.addProperty("paystatus", "Paid");
            op.addProperty("cardsrc", pay.cardsrc);
            op.addProperty("carddst", pay.carddst);
            op.addProperty("source", source);
            op.addProperty("date", LocalDateTime.now().format(StubServer.TIME));
            op.addProperty("sum", pay.sum);
            if (!worldCard.has("payments")) worldCard.add("payments", new JsonArray());
            worldCard.getAsJsonArray("payments").add(op);
        };
    }

    /** The destination card and the amount: within the pay system's limits and the card's maximum. */
    private JsonObject destination(Call c, JsonObject payment) {
        JsonObject world;
        String carddst = Json.str(payment, "carddst");
        if (carddst != null) {
            if (c.account == null) throw s.fail(c, 7, "sessionExpired");
            world = s.transportCards.card(c, carddst).world;
        } else {
            world = s.transportCards.worldCard(Json.str(payment, "cardnum"));
            if (world == null || !Json.str(world, "cardtypeid").equals(Json.str(payment, "cardtypeid"))) {
                throw s.fail(c, 20, "cardNotFound");
            }
        }
        int sum = Json.num(payment, "paysum", 0);
        int max = Json.num(Json.obj(s.world, "limits"), "maxBalance", Integer.MAX_VALUE);
        if (sum <= 0 || Json.num(Json.obj(world, "info"), "balance", 0) + sum > max) throw s.fail(c, 23, "wrongAmount");
        return world;
    }

    private JsonObject topUp(Call c) {
        JsonObject payment = Json.obj(c.body, "payment");
        JsonObject world = destination(c, payment);
        JsonObject ps = paySystem(s, Json.str(payment, "paysystem"), "topup");
        if (ps == null) throw s.fail(c, 22, "paySystemNotFound");
        int sum = Json.num(payment, "paysum", 0);
        if (sum < Json.num(ps, "psmin", 0) || sum > Json.num(ps, "psmax", Integer.MAX_VALUE)) throw s.fail(c, 23, "wrongAmount");
        Pay pay = newPay(s, c, sum, Json.str(ps, "psid"), Json.str(payment, "returnurl"));
        pay.carddst = Json.str(payment, "carddst");
        onTopUpPaid(pay, world, Json.str(ps, "psname"));
        return answer(pay);
    }

    /** 26: a charge on a linked bank card; the bank's confirmation page holds it like any payment. */
    private JsonObject topUpFromCard(Call c) {
        JsonObject payment = Json.obj(c.body, "payment");
        JsonObject world = destination(c, payment);
        State.BankCard source = s.bankCards.card(c, Json.str(payment, "cardsrc"));
        Pay pay = newPay(s, c, Json.num(payment, "paysum", 0), null, Json.str(payment, "returnurl"));
        pay.carddst = Json.str(payment, "carddst");
        pay.cardsrc = source.id();
        onTopUpPaid(pay, world, Json.str(source.json, "cardtype") + " * " + Json.str(source.json, "cardnum"));
        return answer(pay);
    }

    private JsonObject state(Call c) {
        Pay pay = s.state.payments.get(Json.str(Json.obj(c.body, "payment"), "payid"));
        if (pay == null) throw s.fail(c, 24, "paymentNotFound");
        return answer(pay);
    }

    /**
     * 57/58 (by pay system) and 63/64 (by linked card): SMS notifications or the card deposit.
     * Paid, SMS notifications run for the service's period from now, or from the paid-till date
     * when prolonged; a paid deposit is no longer required.
     */
    private JsonObject servicePayment(Call c, boolean prolong) {
        Card card = s.transportCards.card(c, TransportCardOps.cardId(c.body));
        JsonObject services = Json.obj(c.body, "services");
        JsonObject sms = Json.obj(services, "smsnotifications");
        JsonObject service = sms != null ? sms : Json.obj(services, "deposit");
        JsonObject payment = Json.obj(service, "payment");
        String psid = Json.str(payment, "paysystem");
        String cardsrc = Json.str(payment, "cardsrc");
        String use = sms != null ? Json.str(Json.obj(s.world, "smsService"), "servicecode") : "deposit";
        if (psid != null && paySystem(s, psid, use) == null) throw s.fail(c, 22, "paySystemNotFound");
        if (cardsrc != null) s.bankCards.card(c, cardsrc);
        JsonObject smsService = Json.obj(s.world, "smsService");
        int sum = sms != null ? Json.num(smsService, "price", 0) : Json.num(Json.obj(s.world, "limits"), "deposit", 0);
        Pay pay = newPay(s, c, sum, psid, Json.str(payment, "returnurl"));
        pay.cardsrc = cardsrc;
        pay.onPaid = () -> {
            if (sms == null) {
                card.world.addProperty("depositrequired", false);
                return;
            }
            LocalDateTime from = prolong && card.smsPaidTill != null
                    ? LocalDateTime.parse(card.smsPaidTill, StubServer.TIME) : LocalDateTime.now();
            card.smsPaidTill = from.plusDays(Json.num(smsService, "payperiodlength", 30)).format(StubServer.TIME);
            card.smsStatus = "Active";
        };
        return answer(pay);
    }
}

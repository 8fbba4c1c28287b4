package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.StubServer.Call;
import stub.server.State.Account;
import stub.server.State.BankCard;
import stub.server.State.Pay;

/** Bank cards linked to an account: list, link, remove, default, their trips and receipts. */
class BankCardOps {
    private final StubServer s;

    BankCardOps(StubServer s) {
        this.s = s;
        s.op("105", this::fiscalization);
        s.accountOp("21", this::list);
        s.accountOp("44", this::link);
        s.accountOp("22", this::linkPaid);
        s.accountOp("23", this::remove);
        s.accountOp("32", this::setDefault);
        s.accountOp("106", this::trips);
        s.accountOp("107", this::tripDetails);
        s.accountOp("100", this::removeServices);
    }

    BankCard card(Call c, String id) {
        for (BankCard card : c.account.bankCards) {
            if (card.id().equals(id)) return card;
        }
        throw s.fail(c, 20, "cardNotFound");
    }

    /** The card the bank issued for a paid payment: the account's next of world.json's bankCards. */
    private BankCard issue(Account a, Pay pay, String alias) {
        JsonArray templates = Json.arr(s.world, "bankCards");
        JsonObject t = templates.get(a.bankCardsLinked++ % templates.size()).getAsJsonObject();
        JsonObject json = new JsonObject();
        String pan = Json.str(t, "pan");
        json.addProperty("cardid", StubServer.newId());
        json.addProperty("cardnum", pan.substring(pan.length() - 4));
        json.addProperty("beginPan", pan.substring(0, 6));
        json.addProperty("cardalias", alias);
        json.addProperty("cardisdefault", a.bankCards.isEmpty());
        json.addProperty("datestart", StubServer.now());
        json.addProperty("dateend", Json.str(t, "dateend"));
        json.addProperty("cardtype", Json.str(t, "cardtype"));
        json.addProperty("cardowner", Json.str(t, "cardowner"));
        json.addProperty("hasPanHash", false);
        BankCard card = new BankCard();
        card.json = json;
        card.pan = pan;
        card.trips = Json.arr(t, "trips");
        card.payid = pay.id;
        a.bankCards.add(card);
        StubServer.log("bank card *" + pan.substring(pan.length() - 4) + " linked to " + StubServer.address(a));
        return card;
    }

    private JsonObject list(Call c) {
        JsonArray cards = new JsonArray();
        for (BankCard card : c.account.bankCards) cards.add(card.json.deepCopy());
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return out;
    }

    /** 44: linking goes through the bank's page: a small payment that, once paid, links the card. */
    private JsonObject link(Call c) {
        JsonObject payment = Json.obj(c.body, "payment");
        String alias = Json.str(Json.obj(c.body, "bcard"), "cardalias");
        Pay pay = PaymentOps.newPay(s, c, Json.num(Json.obj(s.world, "cardLinking"), "sum", 100),
                Json.str(payment, "paysystem"), Json.str(payment, "returnurl"));
        Account a = c.account;
        pay.onPaid = () -> issue(a, pay, Json.isEmpty(alias) ? null : alias);
        JsonObject out = new JsonObject();
        out.add("payment", PaymentOps.paymentJson(s, pay));
        return out;
    }

    /** 22: links the bank card a paid payment was made with. */
    private JsonObject linkPaid(Call c) {
        JsonObject payment = Json.obj(c.body, "payment");
        Pay pay = s.state.payments.get(Json.str(payment, "payid"));
        if (pay == null || pay.account != c.account) throw s.fail(c, 24, "paymentNotFound");
        if (pay.status != 1) throw s.fail(c, 25, "paymentNotPaid");
        BankCard card = null;
        for (BankCard b : c.account.bankCards) {
            if (pay.id.equals(b.payid)) card = b;
        }
        if (card == null) card = issue(c.account, pay, Json.str(Json.obj(c.body, "bcard"), "cardalias"));
        JsonObject out = new JsonObject();
        out.add("bcard", card.json.deepCopy());
        out.add("payment", PaymentOps.paymentJson(s, pay));
        return out;
    }

    private JsonObject remove(Call c) {
        BankCard card = card(c, Json.str(Json.obj(c.body, "bcard"), "cardid"));
        c.account.bankCards.remove(card);
        if (Json.bool(card.json, "cardisdefault") && !c.account.bankCards.isEmpty()) {
            c.account.bankCards.get(0).json.addProperty("cardisdefault", true);
        }
        return new JsonObject();
    }

    private JsonObject setDefault(Call c) {
        BankCard chosen = card(c, Json.str(Json.obj(c.body, "bcard"), "cardid"));
        for (BankCard card : c.account.bankCards) card.json.addProperty("cardisdefault", card == chosen);
        return new JsonObject();
    }

    /**
     * 106: trips paid with the card, by dates (yyyy-MM-dd) and page. With a PAN fragment it first
     * confirms the card: the digits must be part of the card's number.
     */
    private JsonObject trips(Call c) {
        JsonObject bcard = Json.obj(c.body, "bcard");
        BankCard card = card(c, Json.str(bcard, "cardid"));
        String fragment = Json.str(bcard, "panfragment");
        if (!Json.isEmpty(fragment)) {
            if (fragment.length() < 4 || !card.pan.contains(fragment)) throw s.fail(c, 6, "wrongPan");
            card.json.addProperty("hasPanHash", true);
        }
        JsonObject filter = Json.obj(c.body, "filter");
        String from = Json.str(filter, "datefrom");
        String to = Json.str(filter, "dateto");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : card.trips) {
            String day = Json.str(e.getAsJsonObject(), "date").substring(0, 10);
            if ((Json.isEmpty(from) || day.compareTo(from) >= 0) && (Json.isEmpty(to) || day.compareTo(to) <= 0)) {
                picked.add(e.getAsJsonObject());
            }
        }
        picked.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date")).reversed());
        JsonObject page = Json.obj(c.body, "page");
        int number = Math.max(1, Json.num(page, "page", 1));
        int size = Math.max(1, Json.num(page, "size", 15));
        JsonArray trips = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(picked.size(), number * size); i++) trips.add(picked.get(i).deepCopy());
        JsonObject info = new JsonObject();
        info.addProperty("page", number);
        info.addProperty("size", size);
        info.addProperty("total", picked.size());
        info.addProperty("totalpages", Math.max(1, (picked.size() + size - 1) / size));
        JsonObject out = new JsonObject();
        out.add("bcardtrips", trips);
        out.add("pageinfo", info);
        return out;
    }

    private JsonObject tripDetails(Call c) {
        BankCard card = card(c, Json.str(Json.obj(c.body, "bcard"), "cardid"));
        String tripId = Json.str(Json.obj(c.body, "trip"), "tripid");
        for (JsonElement e : card.trips) {
            if (tripId.equals(Json.str(e.getAsJsonObject(), "tripnumber"))) {
                JsonObject out = new JsonObject();
                out.add("bcardtrip", e.deepCopy());
                return out;
            }
        }
        throw s.fail(c, 43, "noTrips");
    }

    /** 105: the fiscal receipt of a trip, found by terminal and transaction numbers. */
    private JsonObject fiscalization(Call c) {
        JsonObject tran = Json.obj(c.body, "tran");
        String term = Json.str(tran, "ti");
        String ntran = Json.str(tran, "nt");
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement card : Json.arr(s.world, "transportCards")) Json.arr(card.getAsJsonObject(), "trips").forEach(all::add);
        for (JsonElement card : Json.arr(s.world, "bankCards")) Json.arr(card.getAsJsonObject(), "trips").forEach(all::add);
        JsonObject out = new JsonObject();
        for (JsonElement e : all) {
            JsonObject trip = e.getAsJsonObject();
            if (term.equals(Json.str(trip, "termid")) && ntran.equals(Json.str(trip, "ntran"))) {
                out.addProperty("success", true);
                out.addProperty("url", s.url() + "page/receipt?tp=" + Json.str(tran, "tp") + "&ti=" + term + "&nt=" + ntran);
                return out;
            }
        }
        out.addProperty("success", false);
        out.addProperty("error", s.text(c, "receiptNotFound"));
        return out;
    }

    private JsonObject removeServices(Call c) {
        State.Card card = s.transportCards.card(c, TransportCardOps.cardId(c.body));
        card.smsStatus = null;
        card.smsPaidTill = null;
        return new JsonObject();
    }
}

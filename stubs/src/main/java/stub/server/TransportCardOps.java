package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Call;
import stub.server.State.Card;

/** Transport cards of an account: list, add, edit, balance, history, confirmation, features. */
class TransportCardOps {
    private final StubServer s;

    TransportCardOps(StubServer s) {
        this.s = s;
        s.op("15", this::cardTypes);
        s.op("31", this::balance);
        s.op("CreateDepositCoupon", this::depositCoupon);
        s.accountOp("GetAbonentTransportCards", this::list);
        s.accountOp("17", this::add);
        s.accountOp("18", this::delete);
        s.accountOp("35", this::alias);
        s.accountOp("33", this::setDefault);
        s.accountOp("19", this::payments);
        s.accountOp("20", this::trips);
        s.accountOp("ConfirmAbonentTransportCardWithFormUnknownFormSupport", this::confirm);
        s.accountOp("60", this::changeFeatures);
        s.accountOp("GetFeatures", this::features);
        s.accountOp("GetWebActionLink", this::webActionLink);
        s.accountOp("SendTransportCardHistory", this::sendHistory);
        s.accountOp("SendCurrentPinToAbonent", this::sendPin);
        s.accountOp("allocateFundingCard", this::allocateFundingCard);
        s.accountOp("SetMoneyTransferFeature", c -> moneyMove(c, "moneytransfer"));
        s.accountOp("SetMoneyRefundFeature", c -> moneyMove(c, "moneyrefund"));
        s.accountOp("SetDepositReturnFeature", c -> moneyMove(c, "depositreturn"));
    }

    // ---- lookups shared with the other areas ----

    /** The world's card with this number, or null. */
    JsonObject worldCard(String cardnum) {
        for (JsonElement e : Json.arr(s.world, "transportCards")) {
            if (Json.str(e.getAsJsonObject(), "cardnum").equals(cardnum)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account's card with this id; an unknown id is an error answer. */
    Card card(Call c, String id) {
        for (Card card : c.account.cards) {
            if (card.id.equals(id)) return card;
        }
        throw s.fail(c, 20, "cardNotFound");
    }

    static String cardId(JsonObject body) {
        return Json.str(Json.obj(body, "tcard"), "cardid");
    }

    /** Raises (or lowers) a card's balance. */
    static void addBalance(JsonObject worldCard, int sum) {
        JsonObject info = Json.obj(worldCard, "info");
        info.addProperty("balance", Json.num(info, "balance", 0) + sum);
    }

    /** The card's balance block: what op 31 answers, also inside each card of the list. */
    private static void putInfo(JsonObject out, JsonObject worldCard) {
        for (Map.Entry<String, JsonElement> e : Json.obj(worldCard, "info").entrySet()) {
            out.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private JsonObject cardJson(Card card) {
        JsonObject out = new JsonObject();
        out.addProperty("cardid", card.id);
        out.addProperty("cardnum", Json.str(card.world, "cardnum"));
        out.addProperty("cardtypeid", Json.str(card.world, "cardtypeid"));
        out.addProperty("cardname", Json.str(card.world, "cardname"));
        out.addProperty("cardcategory", Json.str(card.world, "cardcategory"));
        out.addProperty("cardalias", card.alias);
        out.addProperty("cardactive", card.isDefault);
        out.addProperty("cardconfirmed", card.confirmed);
        out.addProperty("isvirtual", false);
        out.addProperty("depositrequired", Json.bool(card.world, "depositrequired"));
        String block = Json.str(Json.obj(Json.obj(card.features, "temporarilyblock"), "settings"), "featurestatus");
        boolean blocked = "Active".equals(block) || Json.bool(card.world, "blockedByOperator");
        out.addProperty("cardblocked", blocked);
        if (blocked) {
            JsonObject status = new JsonObject();
            status.addProperty("type", Json.bool(card.world, "blockedByOperator") ? "BlockedByOperator" : "TemporarilyBlocked");
            status.addProperty("description", s.text(null, Json.bool(card.world, "blockedByOperator") ? "blockedByOperator" : "temporarilyBlocked"));
            out.add("cardblockstatus", status);
        }
        out.add("features", card.features.deepCopy());
        JsonObject sms = Json.obj(s.world, "smsService");
        if (sms != null) {
            JsonObject service = sms.deepCopy();
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscriptionstatus", card.smsStatus != null ? card.smsStatus : "PayRequired");
            subscription.addProperty("dateendpaid", card.smsPaidTill);
            subscription.addProperty("canchangestatus", card.smsPaidTill != null);
            subscription.addProperty("canprolong", true);
            service.add("subscription", subscription);
            JsonObject services = new JsonObject();
            services.add("smsnotifications", service);
            out.add("services", services);
        }
        putInfo(out, card.world);
        return out;
    }

    // ---- operations ----

    private JsonObject cardTypes(Call c) {
        JsonObject out = new JsonObject();
        out.add("tcardtypes", StubServer.copy(Json.arr(s.world, "cardTypes")));
        out.add("tcardops", StubServer.copy(Json.arr(s.world, "cardOperations")));
        return out;
    }

    private JsonObject list(Call c) {
        JsonArray cards = new JsonArray();
        for (Card card : c.account.cards) cards.add(cardJson(card));
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return out;
    }

    private JsonObject add(Call c) {
        JsonObject tcard = Json.obj(c.body, "tcard");
        String cardnum = Json.str(tcard, "cardnum");
        JsonObject world = worldCard(cardnum);
        if (world == null || !Json.str(world, "cardtypeid").equals(Json.str(tcard, "cardtypeid"))) {
            throw s.fail(c, 20, "cardNotFound");
        }
        for (Card card : c.account.cards) {
            if (card.world == world) throw s.fail(c, 14, "cardAlreadyAdded");
        }
        Card card = new Card();
        card.id = StubServer.newId();
        card.world = world;
        card.alias = Json.str(tcard, "cardalias");
        card.isDefault = c.account.cards.isEmpty();
        card.features = new JsonObject();
        for (JsonElement key : Json.arr(world, "features")) {
            JsonObject feature = Json.obj(Json.obj(s.world, "features"), key.getAsString()).deepCopy();
            feature.addProperty("isavailable", true);
            card.features.add(key.getAsString(), feature);
        }
        c.account.cards.add(card);
        JsonObject out = new JsonObject();
        out.add("tcard", cardJson(card));
        return out;
    }

    private JsonObject delete(Call c) {
        Card card = card(c, cardId(c.body));
        c.account.cards.remove(card);
        if (card.isDefault && !c.account.cards.isEmpty()) c.account.cards.get(0).isDefault = true;
        return new JsonObject();
    }

    private JsonObject alias(Call c) {
        String alias = Json.str(Json.obj(c.body, "tcard"), "cardalias");
        // The app renames a linked bank card with this op too, by the same tcard.cardid.
        for (State.BankCard card : c.account.bankCards) {
            if (card.id().equals(cardId(c.body))) {
                card.json.addProperty("cardalias", alias);
                return new JsonObject();
            }
        }
        card(c, cardId(c.body)).alias = alias;
        return new JsonObject();
    }

    private JsonObject setDefault(Call c) {
        Card chosen = card(c, cardId(c.body));
        for (Card card : c.account.cards) card.isDefault = card == chosen;
        return new JsonObject();
    }

    /** By card id within a session, or by type and number without one (a card not added yet). */
    private JsonObject balance(Call c) {
        JsonObject tcard = Json.obj(c.body, "tcard");
        JsonObject out = new JsonObject();
        String id = Json.str(tcard, "cardid");
        if (id != null) {
            if (c.account == null) throw s.fail(c, 7, "sessionExpired");
            out.add("tcard", cardJson(card(c, id)));
            return out;
        }
        JsonObject world = worldCard(Json.str(tcard, "cardnum"));
        if (world == null || !Json.str(world, "cardtypeid").equals(Json.str(tcard, "cardtypeid"))) {
            throw s.fail(c, 20, "cardNotFound");
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardnum", Json.str(world, "cardnum"));
        card.addProperty("cardtypeid", Json.str(world, "cardtypeid"));
        putInfo(card, world);
        out.add("tcard", card);
        return out;
    }

    /** Operations of the card within the filter's dates (yyyy-MM-dd, both ends included), newest first. */
    private JsonArray history(JsonObject worldCard, String key, JsonObject filter) {
        String from = Json.str(filter, "dateFrom");
        String to = Json.str(filter, "dateTo");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : Json.arr(worldCard, key)) {
            String day = Json.str(e.getAsJsonObject(), "date").substring(0, 10);
            if ((Json.isEmpty(from) || day.compareTo(from.substring(0, 10)) >= 0)
                    && (Json.isEmpty(to) || day.compareTo(to.substring(0, 10)) <= 0)) {
                picked.add(e.getAsJsonObject());
            }
        }
        picked.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date")).reversed());
        JsonArray out = new JsonArray();
        picked.forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private JsonObject trips(Call c) {
        JsonArray trips = history(card(c, cardId(c.body)).world, "trips", Json.obj(c.body, "filter"));
        if (trips.isEmpty()) throw s.fail(c, 43, "noTrips");
        JsonObject out = new JsonObject();
        out.add("tcardtrips", trips);
        return out;
    }

    private JsonObject payments(Call c) {
        JsonObject out = new JsonObject();
        out.add("payments", history(card(c, cardId(c.body)).world, "payments", Json.obj(c.body, "filter")));
        return out;
    }

    /**
     * Without a binding: 47 and the form this card is confirmed with. With one: a PIN confirms at
     * once; a Troika number or bank card digits, when right, send a code (10), and the same
     * binding with that code confirms.
     */
    private JsonObject confirm(Call c) {
        Card card = card(c, cardId(c.body));
        if (card.confirmed) throw s.fail(c, 46, "cardAlreadyConfirmed");
        JsonObject confirm = Json.obj(card.world, "confirm");
        String form = Json.str(confirm, "form");
        JsonObject binding = Json.obj(c.body, "tcardbinding");
        if (binding == null) {
            JsonObject b = new JsonObject();
            b.addProperty("form", form);
            JsonObject out = s.okCode(c, 47, "confirmationNeeded");
            out.add("tcardbinding", b);
            return out;
        }
        if (!form.equals(Json.str(binding, "form"))) throw s.fail(c, 1, "badRequest");
        switch (form) {
            case "strelka.cardpin":
                if (!Json.str(card.world, "cardpin").equals(Json.str(Json.obj(binding, "strelka"), "cardpin"))) {
                    throw s.fail(c, 6, "wrongPin");
                }
                card.confirmed = true;
                return new JsonObject();
            case "troika.cardnum":
            case "btc.lastdigits":
                String given = form.equals("troika.cardnum")
                        ? Json.str(Json.obj(binding, "troika"), "cardNum")
                        : Json.str(Json.obj(binding, "btc"), "lastdigits");
                if (!Json.str(confirm, "value").equals(given)) throw s.fail(c, 6, "wrongConfirmationData");
                String code = Json.str(binding, "code");
                if (code == null) {
                    card.confirmCode = s.sendCode(StubServer.address(c.account), "card confirmation");
                    return s.okCode(c, StubServer.channelCode(c.account), "codeSentSms");
                }
                if (!code.equals(card.confirmCode)) throw s.fail(c, 6, "wrongCode");
                card.confirmed = true;
                card.confirmCode = null;
                return new JsonObject();
            default:
                throw s.fail(c, 48, "confirmationNotSupported");
        }
    }

    /**
     * 60: each feature block sent replaces that feature's settings. A temporary block (or its
     * lifting) first sends a code; the same request with the code in the block applies it.
     */
    private JsonObject changeFeatures(Call c) {
        Card card = card(c, cardId(c.body));
        JsonObject features = Json.obj(c.body, "features");
        for (Map.Entry<String, JsonElement> e : features.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            if (!card.features.has(e.getKey())) throw s.fail(c, 21, "featureNotAvailable");
            if (e.getKey().equals("temporarilyblock")) {
                String code = Json.str(e.getValue().getAsJsonObject(), "code");
                if (code == null) {
                    card.pendingCode = s.sendCode(StubServer.address(c.account), "temporary block");
                    return s.okCode(c, StubServer.channelCode(c.account),
                            StubServer.channelCode(c.account) == 10 ? "codeSentSms" : "codeSentEmail");
                }
                if (!code.equals(card.pendingCode)) throw s.fail(c, 6, "wrongCode");
                card.pendingCode = null;
            }
        }
        for (Map.Entry<String, JsonElement> e : features.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            JsonObject settings = e.getValue().getAsJsonObject().deepCopy();
            settings.remove("code");
            Json.obj(card.features, e.getKey()).add("settings", settings);
        }
        return new JsonObject();
    }

    private JsonObject details(Card card, String key) {
        JsonObject feature = Json.obj(card.features, key);
        JsonObject details = new JsonObject();
        if (feature == null) return details;
        JsonObject settings = Json.obj(feature, "settings");
        details.addProperty("featureStatus", Json.str(settings, "featurestatus"));
        details.add("transitionErrors", new JsonArray());
        details.addProperty("sourceCardBalance", Json.num(Json.obj(card.world, "info"), "balance", 0));
        for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
            if (!e.getKey().equals("featurestatus")) details.add(e.getKey(), e.getValue().deepCopy());
        }
        return details;
    }

    private JsonObject features(Call c) {
        Card card = card(c, cardId(c.body));
        JsonObject features = new JsonObject();
        for (JsonElement f : Json.arr(Json.obj(c.body, "filter"), "features")) {
            features.add(f.getAsString(), details(card, f.getAsString().toLowerCase()));
        }
        JsonObject out = new JsonObject();
        out.add("features", features);
        return out;
    }

    /**
     * Money transfer to another card, refund to a bank account, deposit return. check only
     * validates (transitionErrors); plan and update wait for a code (10); activate and cancel act.
     */
    private JsonObject moneyMove(Call c, String key) {
        Card card = card(c, cardId(c.body));
        JsonObject action = Json.obj(c.body, key);
        String name = Json.str(action, "action");
        JsonObject feature = Json.obj(card.features, key);
        if (feature == null) throw s.fail(c, 21, "featureNotAvailable");
        JsonObject settings = Json.obj(feature, "settings");
        JsonArray errors = new JsonArray();
        JsonObject bankInfo = null;
        JsonObject dest = null;
        int balance = Json.num(Json.obj(card.world, "info"), "balance", 0);
        if (key.equals("moneytransfer") && !"cancel".equals(name)) {
            String target = "activate".equals(name) ? Json.str(settings, "cardnum") : Json.str(action, "cardnum");
            dest = worldCard(target);
            if (dest == null || dest == card.world) errors.add("DestCardNotFound");
            if (balance <= 0) errors.add("SourceCardLowBalance");
        }
        JsonObject bank = Json.obj(action, "bankAccount");
        if (bank != null) {
            bankInfo = Json.obj(Json.obj(s.world, "banks"), Json.str(bank, "bic"));
            if (bankInfo == null) errors.add("InvalidBic");
        }
        if ("activate".equals(name) && !key.equals("depositreturn")
                && !"PendingActive".equals(Json.str(settings, "featurestatus"))) {
            errors.add("InvalidFeatureStatus");
        }
        JsonObject out;
        if (errors.size() > 0) {
            out = Json.bool(action, "check") ? new JsonObject() : StubServer.result(30, s.text(c, "transitionErrors"));
        } else if (Json.bool(action, "check")) {
            out = new JsonObject();
        } else if ("plan".equals(name) || "update".equals(name)) {
            String code = Json.str(action, "code");
            if (code == null) {
                card.pendingCode = s.sendCode(StubServer.address(c.account), key + " " + name);
                out = s.okCode(c, 10, "codeSentSms");
            } else if (!code.equals(card.pendingCode)) {
                throw s.fail(c, 6, "wrongCode");
            } else {
                card.pendingCode = null;
                JsonObject next = action.deepCopy();
                next.remove("code");
                next.remove("action");
                next.remove("check");
                next.addProperty("featurestatus", "PendingActive");
                next.addProperty("planTime", LocalDate.now().plusDays(1) + "T00:00:00");
                if (bankInfo != null) {
                    JsonObject account = Json.obj(next, "bankAccount");
                    for (Map.Entry<String, JsonElement> e : bankInfo.entrySet()) account.add(e.getKey(), e.getValue().deepCopy());
                    next.addProperty("clientAccount", Json.str(account, "clientAccount"));
                }
                feature.add("settings", next);
                out = new JsonObject();
            }
        } else if ("activate".equals(name)) {
            if (dest != null) {
                addBalance(dest, balance);
                addBalance(card.world, -balance);
            }
            // A transfer is done once made; a deposit return waits for the operator.
            settings.addProperty("featurestatus", "Disabled");
            if (key.equals("depositreturn")) {
                settings.addProperty("featurestatus", "PendingActive");
                if (bank != null) settings.add("bankAccount", bank.deepCopy());
            }
            out = new JsonObject();
        } else if ("cancel".equals(name)) {
            settings.addProperty("featurestatus", "Disabled");
            out = new JsonObject();
        } else {
            throw s.fail(c, 1, "badRequest");
        }
        out.add("transitionErrors", errors);
        if (bankInfo != null) out.add("bankInfo", bankInfo.deepCopy());
        return out;
    }

    private JsonObject webActionLink(Call c) {
        JsonObject link = Json.obj(c.body, "link");
        Card card = card(c, Json.str(Json.obj(link, "payload"), "cardid"));
        String url = s.url() + "page/" + Json.str(link, "action") + "?card=" + Json.str(card.world, "cardnum")
                + "&return=" + URLEncoder.encode(Json.str(link, "returnUrlTemplate"), StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        JsonObject l = new JsonObject();
        l.addProperty("url", url);
        out.add("link", l);
        return out;
    }

    private JsonObject sendHistory(Call c) {
        Card card = card(c, cardId(c.body));
        JsonObject options = Json.obj(c.body, "sendOptions");
        String email = Json.str(options, "email");
        if (email == null || !email.contains("@")) throw s.fail(c, 1, "badEmail");
        JsonObject filter = Json.obj(c.body, "filter");
        int count = history(card.world, "trips", filter).size() + history(card.world, "payments", filter).size();
        StubServer.log("HISTORY of card " + Json.str(card.world, "cardnum") + " (" + count + " operations, "
                + Json.str(options, "format") + ") sent to " + email);
        return new JsonObject();
    }

    private JsonObject sendPin(Call c) {
        Card card = card(c, cardId(c.body));
        if (!card.confirmed) throw s.fail(c, 49, "cardNotConfirmed");
        String channel = Json.str(Json.obj(c.body, "sendOptions"), "messageChannel");
        String to = "email".equals(channel) ? c.account.email : c.account.dn;
        if (to == null) throw s.fail(c, 50, "noContact");
        StubServer.log("PIN " + Json.str(card.world, "cardpin") + " of card " + Json.str(card.world, "cardnum") + " sent to " + to);
        return new JsonObject();
    }

    /** A virtual funding card for the device: a code first (10), then the card. */
    private JsonObject allocateFundingCard(Call c) {
        JsonObject req = Json.obj(c.body, "fundingCardRequest");
        String device = Json.str(req, "deviceId");
        JsonObject out = new JsonObject();
        out.add("transitionErrors", new JsonArray());
        JsonObject existing = c.account.fundingCards.get(device);
        if (Json.bool(req, "ischeck")) {
            if (existing != null) out.add("fundingCard", existing.deepCopy());
            return out;
        }
        String code = Json.str(req, "code");
        if (code == null) {
            c.account.code = s.sendCode(StubServer.address(c.account), "funding card");
            JsonObject sent = s.okCode(c, 10, "codeSentSms");
            sent.add("transitionErrors", new JsonArray());
            return sent;
        }
        if (!code.equals(c.account.code)) throw s.fail(c, 6, "wrongCode");
        c.account.code = null;
        if (existing == null) {
            existing = new JsonObject();
            existing.addProperty("pan", "2200" + s.digits(12));
            existing.addProperty("expDate", LocalDate.now().plusYears(3).toString());
            c.account.fundingCards.put(device, existing);
        }
        out.add("fundingCard", existing.deepCopy());
        return out;
    }

    private JsonObject depositCoupon(Call c) {
        String cardnum = Json.str(Json.obj(c.body, "tcard"), "cardnum");
        if (worldCard(cardnum) == null) throw s.fail(c, 20, "cardNotFound");
        JsonObject claim = Json.obj(c.body, "claim");
        StubServer.log("DEPOSIT COUPON for card " + cardnum + " (claim " + Json.str(claim, "number")
                + ") sent to " + Json.str(claim, "phone") + ": " + s.digits(8));
        return new JsonObject();
    }
}

package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.StubServer.Call;
import stub.server.State.Pay;
import stub.server.State.Ticket;

/** QR tickets: cities, transport types, routes and prices from world.json; tickets bought per account. */
class QrTicketOps {
    private final StubServer s;
    private int number;

    QrTicketOps(StubServer s) {
        this.s = s;
        s.op("GetCities", c -> list("cities", "cities"));
        s.op("GetTransportTypes", c -> list("transportTypes", "transportTypes"));
        s.op("GetRoutes", this::routes);
        s.op("GetQrTicketPrice", this::price);
        s.op("ConvertExternalQrTrip", this::convert);
        s.op("GetQrPaySystems", this::paySystems);
        s.accountOp("BuyQrTicket", this::buy);
        s.accountOp("BuyQrTicketWithLinkedBankCard", this::buy);
        s.accountOp("GetQrTickets", this::tickets);
        s.accountOp("UseQrTicket", this::use);
    }

    private JsonObject qr() {
        return Json.obj(s.world, "qr");
    }

    private JsonObject list(String key, String answerKey) {
        JsonObject out = new JsonObject();
        out.add(answerKey, Json.arr(qr(), key).deepCopy());
        return out;
    }

    private static String title(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) return Json.str(e.getAsJsonObject(), "title");
        }
        return null;
    }

    private JsonObject routes(Call c) {
        JsonObject filter = Json.obj(c.body, "route");
        JsonArray routes = new JsonArray();
        for (JsonElement e : Json.arr(qr(), "routes")) {
            JsonObject r = e.getAsJsonObject();
            if (filter == null || (Json.str(r, "cityId").equals(Json.str(filter, "cityId"))
                    && Json.str(r, "transportTypeId").equals(Json.str(filter, "transportTypeId")))) {
                JsonObject route = r.deepCopy();
                route.remove("price");
                routes.add(route);
            }
        }
        JsonObject out = new JsonObject();
        out.add("routes", routes);
        return out;
    }

    /** The route a trip names, or an error answer. */
    private JsonObject route(Call c, JsonObject trip) {
        for (JsonElement e : Json.arr(qr(), "routes")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.str(r, "routeNum").equals(Json.str(trip, "routeNum"))
                    && Json.str(r, "transportTypeId").equals(Json.str(trip, "transportTypeId"))
                    && Json.str(r, "transportProviderId").equals(Json.str(trip, "transportProviderId"))) {
                return r;
            }
        }
        throw s.fail(c, 40, "routeNotFound");
    }

    /** The trip as the server knows it: the route's numbers with their titles. */
    private JsonObject tripJson(JsonObject route, String sourceId) {
        JsonObject trip = new JsonObject();
        trip.addProperty("routeNum", Json.str(route, "routeNum"));
        trip.addProperty("transportTypeId", Json.str(route, "transportTypeId"));
        trip.addProperty("transportTypeTitle", title(Json.arr(qr(), "transportTypes"), Json.str(route, "transportTypeId")));
        trip.addProperty("transportProviderId", Json.str(route, "transportProviderId"));
        trip.addProperty("transportProviderTitle", Json.str(route, "transportProviderTitle"));
        trip.addProperty("sourceId", sourceId);
        return trip;
    }

    private JsonObject price(Call c) {
        JsonObject trip = Json.obj(c.body, "trip");
        JsonObject route = route(c, trip);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("price", Json.num(route, "price", 0));
        ticket.add("trip", tripJson(route, Json.str(trip, "sourceId")));
        JsonObject out = new JsonObject();
        out.add("ticket", ticket);
        return out;
    }

    /** A trip read from a QR code of another system (sourceId names it) in this system's terms. */
    private JsonObject convert(Call c) {
        JsonObject external = Json.obj(c.body, "externalTrip");
        boolean known = false;
        for (JsonElement e : Json.arr(qr(), "externalSources")) known |= e.getAsString().equals(Json.str(external, "sourceId"));
        if (!known) throw s.fail(c, 41, "unknownSource");
        JsonObject out = new JsonObject();
        out.add("trip", tripJson(route(c, external), Json.str(external, "sourceId")));
        return out;
    }

    private JsonObject paySystems(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.arr(s.world, "paySystems")) {
            JsonObject ps = e.getAsJsonObject();
            if (PaymentOps.paySystem(s, Json.str(ps, "psid"), "qr") == null) continue;
            JsonObject copy = ps.deepCopy();
            copy.remove("uses");
            copy.remove("wallet");
            list.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("paysystems", list);
        return out;
    }

    /** The ticket waits for its payment; once paid it is valid for the world's ticket lifetime. */
    private JsonObject buy(Call c) {
        JsonObject trip = Json.obj(c.body, "trip");
        JsonObject route = route(c, trip);
        JsonObject payment = Json.obj(c.body, "payment");
        String psid = Json.str(payment, "paysystem");
        String cardsrc = Json.str(payment, "cardsrc");
        if (c.op.equals("BuyQrTicketWithLinkedBankCard")) {
            s.bankCards.card(c, cardsrc);
        } else if (PaymentOps.paySystem(s, psid, "qr") == null) {
            throw s.fail(c, 22, "paySystemNotFound");
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", StubServer.newId());
        json.addProperty("price", Json.num(route, "price", 0));
        json.addProperty("status", s.text(c, "ticketUnpaid"));
        json.add("trip", tripJson(route, Json.str(trip, "sourceId")));
        Ticket ticket = new Ticket();
        ticket.json = json;
        c.account.tickets.add(ticket);
        Pay pay = PaymentOps.newPay(s, c, Json.num(route, "price", 0), psid, Json.str(payment, "returnurl"));
        pay.cardsrc = cardsrc;
        String active = s.text(c, "ticketActive");
        pay.onPaid = () -> {
            LocalDateTime now = LocalDateTime.now();
            json.addProperty("series", Json.str(qr(), "series"));
            json.addProperty("number", String.format("%08d", ++number));
            json.addProperty("createTime", now.format(StubServer.TIME));
            json.addProperty("expireTime", now.plusMinutes(Json.num(qr(), "lifetimeMinutes", 90)).format(StubServer.TIME));
            json.addProperty("qrContent", "QR:" + Json.str(qr(), "series") + ":" + json.get("number").getAsString()
                    + ":" + Json.str(json, "id"));
            json.addProperty("status", active);
        };
        JsonObject out = new JsonObject();
        out.add("ticket", json.deepCopy());
        out.add("payment", PaymentOps.paymentJson(s, pay));
        return out;
    }

    private JsonObject tickets(Call c) {
        String id = Json.str(Json.obj(c.body, "filter"), "ticketId");
        JsonArray list = new JsonArray();
        for (Ticket t : c.account.tickets) {
            if (id == null || id.equals(Json.str(t.json, "id"))) list.add(t.json.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("tickets", list);
        return out;
    }

    /** Uses the ticket (its QR code is shown): only a paid ticket that has not expired. */
    private JsonObject use(Call c) {
        String id = Json.str(Json.obj(c.body, "ticket"), "id");
        for (Ticket t : c.account.tickets) {
            if (!Json.str(t.json, "id").equals(id)) continue;
            String expire = Json.str(t.json, "expireTime");
            if (expire == null) throw s.fail(c, 25, "paymentNotPaid");
            if (LocalDateTime.parse(expire, StubServer.TIME).isBefore(LocalDateTime.now())) throw s.fail(c, 42, "ticketExpired");
            t.json.addProperty("status", s.text(c, "ticketUsed"));
            JsonObject out = new JsonObject();
            out.add("ticket", t.json.deepCopy());
            return out;
        }
        throw s.fail(c, 44, "ticketNotFound");
    }
}

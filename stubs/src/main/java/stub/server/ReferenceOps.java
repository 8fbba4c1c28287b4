package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.StubServer.Call;

/** Feedback and the in-app messages: topics of world.json, read marks per account. */
class ReferenceOps {
    private final StubServer s;
    private int feedbackNumber;

    ReferenceOps(StubServer s) {
        this.s = s;
        s.accountOp("39", this::feedback);
        s.accountOp("GetTopicMessages", this::topics);
        s.accountOp("GetTopicMessagesUnreadCount", c -> metadata(c, new JsonObject()));
        s.accountOp("MarkTopicMessagesAsRead", this::markRead);
    }

    private JsonObject feedback(Call c) {
        JsonObject feedback = Json.obj(c.body, "feedback");
        if (Json.isEmpty(Json.str(feedback, "body"))) throw s.fail(c, 1, "badRequest");
        String num = String.valueOf(++feedbackNumber);
        StubServer.log("FEEDBACK " + num + " (" + Json.str(feedback, "type") + ") from " + StubServer.address(c.account)
                + ": " + Json.str(feedback, "subject") + " / " + Json.str(feedback, "body"));
        JsonObject answer = new JsonObject();
        answer.addProperty("feedback_num", num);
        answer.addProperty("feedback_msg", s.text(c, "feedbackReceived") + " " + num);
        JsonObject out = new JsonObject();
        out.add("feedback", answer);
        return out;
    }

    private JsonObject metadata(Call c, JsonObject out) {
        int total = 0, unread = 0;
        for (JsonElement topic : Json.arr(s.world, "topics")) {
            for (JsonElement m : Json.arr(topic.getAsJsonObject(), "messages")) {
                total++;
                if (!c.account.readMessages.contains(Json.str(m.getAsJsonObject(), "id"))) unread++;
            }
        }
        JsonObject messages = new JsonObject();
        messages.addProperty("total", total);
        messages.addProperty("unread", unread);
        JsonObject metadata = new JsonObject();
        metadata.add("messages", messages);
        out.add("metadata", metadata);
        return out;
    }

    /**
     * Topics newest first, topicCount at a time; timeFrom continues after that update time. Messages
     * carry their read mark, in the filter's order; their bodies only in "Body" mode.
     */
    private JsonObject topics(Call c) {
        JsonObject filter = Json.obj(c.body, "filter");
        JsonObject out = metadata(c, new JsonObject());
        JsonArray topics = new JsonArray();
        out.add("topics", topics);
        if (Json.bool(filter, "metadataOnly")) return out;
        String topicId = Json.str(filter, "topicId");
        String timeFrom = Json.str(filter, "timeFrom");
        boolean body = "Body".equals(Json.str(filter, "contentMode"));
        boolean desc = "desc".equals(Json.str(filter, "order"));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : Json.arr(s.world, "topics")) {
            JsonObject t = e.getAsJsonObject();
            if ((topicId == null || topicId.equals(Json.str(t, "id")))
                    && (timeFrom == null || Json.str(t, "updateTime").compareTo(timeFrom) < 0)) {
                picked.add(t);
            }
        }
        picked.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "updateTime")).reversed());
        int count = Json.num(filter, "topicCount", picked.size());
        for (JsonObject t : picked.subList(0, Math.min(count, picked.size()))) {
            JsonObject topic = t.deepCopy();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement m : Json.arr(t, "messages")) {
                JsonObject message = m.getAsJsonObject().deepCopy();
                message.addProperty("read", c.account.readMessages.contains(Json.str(message, "id")));
                if (!body) Json.obj(message, "content").remove("body");
                messages.add(message);
            }
            Comparator<JsonObject> byTime = Comparator.comparing(m -> Json.str(m, "time"));
            messages.sort(desc ? byTime.reversed() : byTime);
            JsonArray list = new JsonArray();
            messages.forEach(list::add);
            topic.add("messages", list);
            topics.add(topic);
        }
        return out;
    }

    private JsonObject markRead(Call c) {
        for (JsonElement m : Json.arr(c.body, "messages")) {
            c.account.readMessages.add(Json.str(m.getAsJsonObject(), "id"));
        }
        return new JsonObject();
    }
}

package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: one POST endpoint, api.ashx, that tells operations apart by
 * auth.op in the JSON body. World data comes from world.json; everything the users do is kept in
 * memory while the server runs. Codes that would go out by SMS or e-mail are written to the log.
 */
public class StubServer {

    /** One operation: takes the request body, returns the answer body (result is added if absent). */
    interface Op {
        JsonObject run(Call call);
    }

    /** An answer with a non-ok code, thrown from deep inside an operation. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request being answered. */
    static class Call {
        final JsonObject body;
        final JsonObject auth;
        final String op;
        final String locale;
        final String token;
        State.Account account;

        Call(JsonObject body, String locale) {
            this.body = body;
            this.auth = Json.obj(body, "auth");
            this.op = Json.str(auth, "op");
            this.token = Json.str(auth, "token");
            String l = Json.str(auth, "locale");
            this.locale = l != null ? l : locale;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final JsonObject world;
    private final JsonObject pristineWorld;
    /** Days since world.json's "writtenOn": its trips and payments are moved on by as many. */
    private final long daysSinceWritten;
    final State state = new State();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Op> ops = new HashMap<>();
    private final Map<String, Op> accountOps = new HashMap<>();
    private final HttpServer http;
    final TransportCardOps transportCards;
    final BankCardOps bankCards;

    /** An operation open to all; each area registers its own. */
    void op(String name, Op op) {
        ops.put(name, op);
    }

    /** An operation for a signed-in account: without a live session it answers code 7. */
    void accountOp(String name, Op op) {
        accountOps.put(name, op);
    }

    private StubServer(int port, JsonObject world) throws IOException {
        this.world = world;
        String writtenOn = Json.str(world, "writtenOn");
        daysSinceWritten = writtenOn == null ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(writtenOn), LocalDate.now());
        for (String cards : new String[] {"transportCards", "bankCards"}) {
            for (JsonElement card : Json.arr(world, cards)) {
                for (String dated : new String[] {"trips", "payments"}) {
                    for (JsonElement e : Json.arr(card.getAsJsonObject(), dated)) {
                        e.getAsJsonObject().addProperty("date", shifted(Json.str(e.getAsJsonObject(), "date")));
                    }
                }
            }
        }
        this.pristineWorld = world.deepCopy();
        new AuthOps(this);
        transportCards = new TransportCardOps(this);
        bankCards = new BankCardOps(this);
        new PaymentOps(this);
        new QrTicketOps(this);
        new ReferenceOps(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        log("started on " + url());
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(port), with world data read from worldFile instead of the bundled world.json. */
    public static StubServer start(int port, String worldFile) throws IOException {
        Reader reader;
        if (worldFile != null) {
            reader = Files.newBufferedReader(Paths.get(worldFile), StandardCharsets.UTF_8);
        } else {
            InputStream in = StubServer.class.getResourceAsStream("world.json");
            if (in == null) throw new IOException("stub/server/world.json is not on the class path");
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try (Reader r = reader) {
            return new StubServer(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** The base URL to give the app (the strelka.endpoint setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Puts the transport cards of the world back as world.json has them (balances, payments,
     * deposit), for tests that must not see each other's top-ups; accounts stay. Tests only.
     */
    public synchronized void resetWorld() {
        var live = Json.arr(world, "transportCards");
        var pristine = Json.arr(pristineWorld, "transportCards");
        for (int i = 0; i < live.size(); i++) {
            JsonObject card = live.get(i).getAsJsonObject();
            for (var e : pristine.get(i).getAsJsonObject().entrySet()) card.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /**
     * A day (yyyy-MM-dd) or time (yyyy-MM-ddTHH:mm:ss) as world.json writes it, moved on to where
     * this run's world has it, so that trips stay as many days old as on the day it was written.
     */
    public String shifted(String worldDate) {
        if (worldDate.length() == 10) return LocalDate.parse(worldDate).plusDays(daysSinceWritten).toString();
        return LocalDateTime.parse(worldDate).plusDays(daysSinceWritten).format(TIME);
    }

    /** The last code sent to a phone number or e-mail address (as written to the log). */
    public synchronized String lastCode(String address) {
        return state.sentCodes.get(address);
    }

    /** The text drawn in a captcha (as written to the log). */
    public synchronized String captchaText(String captchaId) {
        return state.captchas.get(captchaId);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? args[1] : null);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.endsWith("api.ashx")) {
                String lang = ex.getRequestHeaders().getFirst("Accept-Language");
                String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String out;
                synchronized (this) {
                    out = GSON.toJson(answer(in, lang));
                }
                send(ex, 200, "application/json; charset=utf-8", out);
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/pay/")) {
                State.Pay pay;
                synchronized (this) {
                    pay = state.payments.get(path.substring(5));
                }
                if (pay == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "No such payment");
                } else {
                    send(ex, 200, "text/html; charset=utf-8", "<html><body><h3>Payment " + pay.id
                            + "</h3><p>Amount: " + pay.sum / 100.0 + "</p><p>Status: "
                            + (pay.status == 1 ? "paid" : "awaiting payment") + "</p><p>This stand-in "
                            + "takes no money; the payment stays unpaid.</p><p><a href=\""
                            + pay.returnUrl + "\">Back to the app</a></p></body></html>");
                }
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body><p>" + path.substring(6)
                        + "</p><p>" + String.valueOf(ex.getRequestURI().getQuery()).replace("<", "&lt;") + "</p></body></html>");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found");
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    JsonObject answer(String in, String lang) {
        JsonObject body;
        try {
            body = JsonParser.parseString(in).getAsJsonObject();
        } catch (RuntimeException e) {
            return result(1, "Malformed request");
        }
        Call call = new Call(body, lang != null && lang.startsWith("en") ? "en" : "ru");
        log("<- " + in);
        JsonObject out;
        try {
            Op op = ops.get(call.op);
            if (op == null) {
                op = accountOps.get(call.op);
                if (op == null) throw new Fail(1, text(call, "unknownOperation"));
                call.account = state.sessions.get(call.token);
                if (call.account == null) throw new Fail(7, text(call, "sessionExpired"));
            } else if (call.token != null) {
                call.account = state.sessions.get(call.token);
            }
            out = op.run(call);
            if (!out.has("result")) out.add("result", result(0, null).get("result"));
        } catch (Fail f) {
            out = result(f.code, f.getMessage());
        } catch (RuntimeException e) {
            // A field the operation needs is missing or of the wrong kind.
            log("bad request: " + e);
            out = result(1, text(call, "badRequest"));
        }
        log("-> " + GSON.toJson(out));
        return out;
    }

    // ---- shared helpers ----

    static JsonObject result(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        if (message != null) result.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** An ok answer whose code is not 0 (10: sent by SMS, 11: sent by e-mail, 22...). */
    JsonObject okCode(Call call, int code, String key) {
        return result(code, text(call, key));
    }

    /** A message of world.json's "messages" in the caller's language. */
    String text(Call call, String key) {
        JsonObject byLang = Json.obj(Json.obj(world, "messages"), key);
        if (byLang == null) return key;
        String t = Json.str(byLang, call != null && "en".equals(call.locale) ? "en" : "ru");
        return t != null ? t : Json.str(byLang, "ru");
    }

    Fail fail(Call call, int code, String key) {
        return new Fail(code, text(call, key));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Makes a 4-digit code, "sends" it to the address (writes it to the log) and keeps it for tests. */
    String sendCode(String address, String purpose) {
        String code = digits(4);
        state.sentCodes.put(address, code);
        log("CODE " + code + " sent to " + address + " (" + purpose + ")");
        return code;
    }

    /** Where an account's codes go, and the answer code that says so: 10 by SMS, 11 by e-mail. */
    static int channelCode(State.Account a) {
        return a.dn != null ? 10 : 11;
    }

    static String address(State.Account a) {
        return a.dn != null ? a.dn : a.email;
    }

    String payUrl(String payid) {
        return url() + "pay/" + payid;
    }

    static void log(String line) {
        System.out.println("[stub-server " + LocalDateTime.now().format(TIME) + "] " + line);
    }

    static JsonElement copy(JsonElement e) {
        return e == null ? null : e.deepCopy();
    }
}

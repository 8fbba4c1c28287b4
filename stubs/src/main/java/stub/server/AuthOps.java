package stub.server;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.StubServer.Call;
import stub.server.State.Account;

/** Registration, log-in, password reset, profile, offers, push token and app version. */
class AuthOps {
    /**
     * Each captcha is five characters drawn from these 32; checkCaptcha compares the answer
     * ignoring case.
     */
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /**
     * acceptOffers reads only these keys, while offers() lists whatever world.json holds.
     */
    private static final String[] OFFER_KEYS = {"general", "personal-data", "autotopup", "notifications", "nko"};

    private final StubServer s;

    /**
     * Operations 1 and 4, and 2 and 5, share one handler each, told apart by the flag; accountOp
     * handlers use c.account directly, so they rely on it being set.
     */
    AuthOps(StubServer s) {
        this.s = s;
        s.op("GetSignInCaptcha", this::captcha);
        s.op("1", c -> accountState(c, false));
        s.op("4", c -> accountState(c, true));
        s.op("3", this::repeatCode);
        s.op("2", c -> confirm(c, false));
        s.op("5", c -> confirm(c, true));
        s.op("10", this::login);
        s.op("43", this::checkPassword);
        s.op("37", this::preferences);
        s.op("45", this::newAppVersion);
        s.accountOp("12", this::changeLogin);
        s.accountOp("13", this::confirmChangeLogin);
        s.accountOp("36", this::setPersonalInfo);
        s.accountOp("38", this::personalInfo);
        s.accountOp("40", this::pushToken);
        s.accountOp("61", this::acceptOffers);
        s.accountOp("66", this::logout);
    }

    // ---- captcha ----

    private JsonObject captcha(Call c) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) text.append(CAPTCHA_LETTERS.charAt(s.random.nextInt(CAPTCHA_LETTERS.length())));
        String id = StubServer.newId();
        // The answer stays stored under its id until a wrong answer removes it; a right answer
        // never does.
        s.state.captchas.put(id, text.toString());
        // The log line carries the answer in plain text.
        StubServer.log("CAPTCHA " + id + " reads " + text);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("captchaKey", id);
        captcha.addProperty("captchaImage", drawCaptcha(text.toString()));
        JsonObject out = new JsonObject();
        out.add("captcha", captcha);
        return out;
    }

    /** A PNG of the text on a noisy background, Base64-encoded. */
    private String drawCaptcha(String text) {
        // AWT reads this property when it first starts, so it has to be set before the image and
        // font work below.
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(180, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 180, 60);
        g.setStroke(new BasicStroke(1.5f));
        // Eight noise lines with channels from 0 to 159, darker than the 235/240/245 background.
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(s.random.nextInt(160), s.random.nextInt(160), s.random.nextInt(160)));
            g.drawLine(s.random.nextInt(180), s.random.nextInt(60), s.random.nextInt(180), s.random.nextInt(60));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 34));
        // Glyphs sit 32 pixels apart from x = 12 (12, 44, 76, 108, 140 for five), each tilted by
        // up to 0.25 radian either way about (x, 40); rotating back restores the transform for the
        // next glyph.
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(20 + s.random.nextInt(80), 20 + s.random.nextInt(80), 60 + s.random.nextInt(100)));
            double angle = (s.random.nextDouble() - 0.5) * 0.5;
            int x = 12 + i * 32;
            g.rotate(angle, x, 40);
            g.drawString(String.valueOf(text.charAt(i)), x, 44);
            g.rotate(-angle, x, 40);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /**
     * A captcha sent with the request must be one the server drew, answered right. A wrong answer
     * uses it up; a right one stays good (the app sends it again for the next step of the flow).
     */
    private void checkCaptcha(Call c) {
        JsonObject captcha = Json.obj(c.body, "captcha");
        // A request without a captcha object skips the check entirely.
        if (captcha == null) return;
        String id = Json.str(captcha, "captchaId");
        String expected = s.state.captchas.get(id);
        String given = Json.str(captcha, "captchaText");
        // A missing or mismatched answer removes the entry, so a second attempt on the same id
        // also fails; the given text is trimmed before comparing.
        if (expected == null || given == null || !expected.equalsIgnoreCase(given.trim())) {
            s.state.captchas.remove(id);
            throw s.fail(c, 8, "wrongCaptcha");
        }
    }

    // ---- accounts ----

    private static String login(JsonObject abonent) {
        // The email wins when the request holds both an email and a dn.
        String email = Json.str(abonent, "email");
        return email != null ? email : Json.str(abonent, "dn");
    }

    /**
     * An email matches ignoring case, a dn only exactly; the first match in list order is
     * returned, and a null login finds nothing.
     */
    Account find(String login) {
        if (login == null) return null;
        for (Account a : s.state.accounts) {
            if (login.equalsIgnoreCase(a.email) || login.equals(a.dn)) return a;
        }
        return null;
    }

    private JsonObject sendAccountCode(Call c, Account a, int code, String purpose) {
        // Replaces any earlier code, so only the latest one confirms. Reply code 10 reads
        // codeSentSms, 11 codeSentEmail, any other (22 here) accountNotConfirmed.
        a.code = s.sendCode(StubServer.address(a), purpose);
        return s.okCode(c, code, code == 10 ? "codeSentSms" : code == 11 ? "codeSentEmail" : "accountNotConfirmed");
    }

    /** 1: may this login register? 4: may it reset its password? Both send a code when it may. */
    private JsonObject accountState(Call c, boolean reset) {
        checkCaptcha(c);
        JsonObject abonent = Json.obj(c.body, "abonent");
        String login = login(abonent);
        if (Json.isEmpty(login)) throw s.fail(c, 1, "badRequest");
        Account a = find(login);
        if (reset) {
            // A reset needs a confirmed account.
            if (a == null || !a.confirmed) throw s.fail(c, 2, "noSuchUser");
            return sendAccountCode(c, a, StubServer.channelCode(a), "password reset");
        }
        // A confirmed account blocks registration; an unconfirmed one gets a new code with 22
        // instead of a second entry in the list.
        if (a != null && a.confirmed) throw s.fail(c, 13, "accountExists");
        if (a != null) return sendAccountCode(c, a, 22, "registration");
        a = new Account();
        a.email = Json.str(abonent, "email");
        // With no email the login goes to dn, e.g. a bare phone number.
        a.dn = a.email == null ? login : null;
        s.state.accounts.add(a);
        return sendAccountCode(c, a, StubServer.channelCode(a), "registration");
    }

    private JsonObject repeatCode(Call c) {
        // Needs no captcha and also serves unconfirmed accounts.
        Account a = find(login(Json.obj(c.body, "abonent")));
        if (a == null) throw s.fail(c, 2, "noSuchUser");
        return sendAccountCode(c, a, StubServer.channelCode(a), "repeated");
    }

    /**
     * 2 (registration) and 5 (reset): the code alone is checked first; sent again with a password,
     * the password is set and a session opens.
     */
    private JsonObject confirm(Call c, boolean reset) {
        JsonObject abonent = Json.obj(c.body, "abonent");
        Account a = find(login(abonent));
        if (a == null || (reset && !a.confirmed)) throw s.fail(c, 2, "noSuchUser");
        String code = Json.str(abonent, "code");
        // After a completed confirm the code is null, so that code fails from then on.
        if (a.code == null || !a.code.equals(code)) throw s.fail(c, 6, "wrongCode");
        String password = Json.str(abonent, "password");
        // The code-only step returns an empty reply and leaves the code in place for the second
        // call.
        if (password == null) return new JsonObject();
        checkPasswordRules(c, password);
        a.password = password;
        a.confirmed = true;
        // Clearing the code stops it from confirming again.
        a.code = null;
        return session(a);
    }

    private JsonObject session(Account a) {
        // Each call adds a fresh token; earlier tokens of the account stay in the map.
        String token = StubServer.newId();
        s.state.sessions.put(token, a);
        JsonObject auth = new JsonObject();
        auth.addProperty("token", token);
        JsonObject out = new JsonObject();
        out.add("auth", auth);
        return out;
    }

    private JsonObject login(Call c) {
        JsonObject abonent = Json.obj(c.body, "abonent");
        Account a = find(login(abonent));
        if (a == null || !a.confirmed) throw s.fail(c, 2, "noSuchUser");
        // A confirmed account always has a password, since confirm sets it before marking the
        // account confirmed.
        if (!a.password.equals(Json.str(abonent, "password"))) throw s.fail(c, 4, "wrongPassword");
        return session(a);
    }

    private void checkPasswordRules(Call c, String password) {
        // Missing rules default to no limit. Characters count as digit, then lower case, then
        // upper case, and everything else as special: "Abc12!" gives 2 digits, 2 lower, 1 upper, 1
        // special.
        JsonObject rules = Json.obj(Json.obj(s.world, "settings"), "password");
        int digits = 0, lower = 0, upper = 0, special = 0;
        for (char ch : password.toCharArray()) {
            if (Character.isDigit(ch)) digits++;
            else if (Character.isLowerCase(ch)) lower++;
            else if (Character.isUpperCase(ch)) upper++;
            else special++;
        }
        if (password.length() < Json.num(rules, "minlength", 0)
                || password.length() > Json.num(rules, "maxlength", Integer.MAX_VALUE)
                || digits < Json.num(rules, "digits", 0) || lower < Json.num(rules, "lowercase", 0)
                || upper < Json.num(rules, "uppercase", 0) || special < Json.num(rules, "special", 0)) {
            throw s.fail(c, 12, "weakPassword");
        }
    }

    private JsonObject checkPassword(Call c) {
        checkPasswordRules(c, Json.str(Json.obj(c.body, "abonent"), "password"));
        return new JsonObject();
    }

    /**
     * 45: the app's new version asks for a token of its own; unknown versions get 5. The old token
     * stays valid, as the app's parallel requests may each renew it.
     */
    private JsonObject newAppVersion(Call c) {
        // Registered with op rather than accountOp, so the session is looked up here.
        Account a = s.state.sessions.get(c.token);
        if (a == null) throw s.fail(c, 7, "sessionExpired");
        boolean known = false;
        // The version sent in c.auth must equal one of the registered versions, and an appId must
        // also be present.
        for (var v : Json.arr(s.world, "registeredVersions")) known |= v.getAsString().equals(Json.str(c.auth, "version"));
        if (!known || Json.str(c.auth, "appId") == null) throw s.fail(c, 5, "versionNotRegistered");
        return session(a);
    }

    private JsonObject changeLogin(Call c) {
        String login = login(Json.obj(c.body, "abonent"));
        if (Json.isEmpty(login)) throw s.fail(c, 1, "badRequest");
        Account other = find(login);
        // Changing to the account's own current login is allowed.
        if (other != null && other != c.account) throw s.fail(c, 13, "accountExists");
        c.account.newLogin = login;
        c.account.newLoginCode = s.sendCode(login, "new login");
        // The channel is picked by an @ in the new login, not by channelCode.
        boolean email = login.contains("@");
        return s.okCode(c, email ? 11 : 10, email ? "codeSentEmail" : "codeSentSms");
    }

    private JsonObject confirmChangeLogin(Call c) {
        JsonObject abonent = Json.obj(c.body, "abonent");
        Account a = c.account;
        // The stored pending login, as sent to 12, is what gets applied; the one sent here only
        // has to match it, ignoring case.
        if (a.newLogin == null || !a.newLogin.equalsIgnoreCase(login(abonent))) throw s.fail(c, 1, "badRequest");
        if (!a.newLoginCode.equals(Json.str(abonent, "code"))) throw s.fail(c, 6, "wrongCode");
        // A login with @ replaces the email, any other replaces the dn.
        if (a.newLogin.contains("@")) a.email = a.newLogin; else a.dn = a.newLogin;
        a.newLogin = null;
        a.newLoginCode = null;
        return new JsonObject();
    }

    private JsonObject setPersonalInfo(Call c) {
        JsonObject abonent = Json.obj(c.body, "abonent");
        // All three names are overwritten; a field left out of the request becomes null.
        c.account.namefirst = Json.str(abonent, "namefirst");
        c.account.namemid = Json.str(abonent, "namemid");
        c.account.namelast = Json.str(abonent, "namelast");
        return new JsonObject();
    }

    private JsonObject personalInfo(Call c) {
        Account a = c.account;
        JsonObject abonent = new JsonObject();
        // Gson writes a null value as JSON null, so absent fields still appear in the reply.
        abonent.addProperty("email", a.email);
        abonent.addProperty("dn", a.dn);
        abonent.addProperty("namefirst", a.namefirst);
        abonent.addProperty("namemid", a.namemid);
        abonent.addProperty("namelast", a.namelast);
        JsonObject out = new JsonObject();
        out.add("abonent", abonent);
        out.add("offers", offers(a));
        return out;
    }

    /** Every offer of world.json with its page, and whether this account (if any) accepted it. */
    private JsonObject offers(Account a) {
        JsonObject out = new JsonObject();
        // Each offer's value in world.json must be a string URL; with no account every offer reads
        // NotAccepted.
        for (Map.Entry<String, com.google.gson.JsonElement> e : Json.obj(s.world, "offers").entrySet()) {
            JsonObject offer = new JsonObject();
            offer.addProperty("status", a != null && a.offers.contains(e.getKey()) ? "Accepted" : "NotAccepted");
            offer.addProperty("url", e.getValue().getAsString());
            out.add(e.getKey(), offer);
        }
        return out;
    }

    private JsonObject preferences(Call c) {
        JsonObject out = new JsonObject();
        out.add("settings", StubServer.copy(Json.obj(s.world, "settings")));
        out.add("offers", offers(c.account));
        return out;
    }

    private JsonObject acceptOffers(Call c) {
        JsonObject offers = Json.obj(c.body, "offers");
        // Offers are only added, so a NotAccepted status never withdraws an earlier acceptance.
        for (String key : OFFER_KEYS) {
            if ("Accepted".equals(Json.str(Json.obj(offers, key), "status"))) c.account.offers.add(key);
        }
        return new JsonObject();
    }

    private JsonObject pushToken(Call c) {
        // Replaces any earlier push token of the account.
        c.account.pushToken = Json.str(Json.obj(c.body, "device"), "notification_handle");
        return new JsonObject();
    }

    private JsonObject logout(Call c) {
        // Removes only the token of this call; other sessions of the same account stay open.
        s.state.sessions.remove(c.token);
        return new JsonObject();
    }
}

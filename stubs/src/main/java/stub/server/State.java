package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What the server learns while it runs: accounts and everything they own. */
class State {
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> sessions = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, Pay> payments = new LinkedHashMap<>();

    static class Account {
        String email;
        String dn;
        String password;
        boolean confirmed;
        /** Code sent for registration or password reset, and the one sent for a new login. */
        String code;
        String newLogin;
        String newLoginCode;
        String namefirst;
        String namemid;
        String namelast;
        String pushToken;
        final Set<String> offers = new HashSet<>();
        final List<Card> cards = new ArrayList<>();
        final List<BankCard> bankCards = new ArrayList<>();
        int bankCardsLinked;
        final List<Ticket> tickets = new ArrayList<>();
        final Set<String> readMessages = new HashSet<>();
        /** Device id → funding card allocated for it. */
        final Map<String, JsonObject> fundingCards = new HashMap<>();
    }

    /** A transport card added to an account; world is the card's entry of world.json. */
    static class Card {
        String id;
        JsonObject world;
        String alias;
        boolean confirmed;
        boolean isDefault;
        /** Confirmation under way: the binding form sent and the code it is waiting for. */
        String confirmCode;
        /** Feature code (json key) → feature, as the card list shows it. */
        JsonObject features;
        /** Pending change that waits for a confirmation code: feature key → settings. */
        String pendingCode;
        JsonObject pendingChange;
        String smsPaidTill;
        String smsStatus;
    }

    static class BankCard {
        /** What the card list shows. */
        JsonObject json;
        String pan;
        /** Trips paid with the card (world.json), and the payment that linked it. */
        com.google.gson.JsonArray trips;
        String payid;

        String id() {
            return Json.str(json, "cardid");
        }
    }

    static class Pay {
        String id;
        Account account;
        int sum;
        String returnUrl;
        String psid;
        String cardsrc;
        String carddst;
        /** 0 waiting, 1 paid. */
        int status;
        String time;
        Runnable onPaid = () -> { };
    }

    static class Ticket {
        JsonObject json;
    }
}

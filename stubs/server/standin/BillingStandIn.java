package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the billing server of the payment SDK bundled in the app (app.payment, app.http, brividex.*), whose
 * test-environment base URL the app's setting payment_base_url points here. Served by StandInServer in its process
 * and port, under /pay/: POST Web/GetToken, Web/V2/ValidateUser, Web/V2/ValidateOTP, Web/Payment, Web/Confirm, each
 * with a JSON body and the merchant's "Authorization: Basic" and base64 "Module" headers (401 when they are not the
 * seed's merchant). The wallets (mobile number, PIN) are in the seed; a one-time code is "sent" by printing it and
 * held for tests (lastOtp). Every payment is refused (ResponseCode 1) unless a test calls acceptPayments(true); then
 * a payment gets a transaction id that Web/Confirm confirms, and StandInServer grants createSubscription only for a
 * confirmed transaction, once.
 */
public class BillingStandIn {

    private static final SecureRandom RANDOM = new SecureRandom();

    static class Token {
        String merchantCode, amount, refId;
    }

    static class Transaction {
        String msisdn, amount, refId;
        boolean confirmed, settled;
    }

    private final JsonObject merchant;
    private final Map<String, String> pins = new HashMap<String, String>(); // msisdn -> PIN
    private final Map<String, Token> tokens = new HashMap<String, Token>();
    private final Map<String, String> otps = new HashMap<String, String>(); // msisdn -> code sent
    private final Set<String> verified = new HashSet<String>(); // msisdns whose code was entered
    private final Map<String, Transaction> transactions = new HashMap<String, Transaction>();
    private boolean accepting;

    BillingStandIn(JsonObject seed) {
        merchant = seed.getAsJsonObject("merchant");
        for (JsonElement w : seed.getAsJsonArray("wallets")) {
            pins.put(w.getAsJsonObject().get("msisdn").getAsString(), w.getAsJsonObject().get("pin").getAsString());
        }
    }

    /** Tests only: makes later payments go through (true) or be refused again (false). */
    public static void acceptPayments(boolean accept) {
        BillingStandIn b = StandInServer.billing();
        synchronized (b) {
            b.accepting = accept;
        }
    }

    /** The last one-time code sent to this mobile number and not yet used, or null. */
    public static String lastOtp(String msisdn) {
        BillingStandIn b = StandInServer.billing();
        synchronized (b) {
            return b.otps.get(msisdn);
        }
    }

    /** One request under /pay/ (call = the path after it). */
    synchronized Response serve(IHTTPSession session, String call, String body) {
        Map<String, String> headers = session.getHeaders();
        String auth = "Basic " + base64(str("user") + ":" + str("password"));
        if (!auth.equals(headers.get("authorization")) || !base64(str("module")).equals(headers.get("module"))) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.UNAUTHORIZED, "text/plain", "");
        }
        JsonObject in = JsonParser.parseString(body == null ? "{}" : body).getAsJsonObject();
        boolean ours = str("code").equals(get(in, "MerchantCode"));
        String msisdn = get(in, "Msisdn");
        if (call.equals("Web/GetToken")) {
            if (!ours || !positive(get(in, "Amount")) || get(in, "RefId").isEmpty()) {
                return answer(1, "TokenId", "");
            }
            Token t = new Token();
            t.merchantCode = get(in, "MerchantCode");
            t.amount = get(in, "Amount");
            t.refId = get(in, "RefId");
            String id = newId("T");
            tokens.put(id, t);
            return answer(0, "TokenId", id);
        }
        if (call.equals("Web/V2/ValidateUser")) {
            if (!ours) return answer(115, "ResponseDescription", "Unknown merchant.");
            if (!pins.containsKey(msisdn)) return answer(101, "ResponseDescription", "No wallet has this mobile number.");
            if (!pins.get(msisdn).equals(get(in, "Pin"))) return answer(102, "ResponseDescription", "Wrong PIN.");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            otps.put(msisdn, code);
            verified.remove(msisdn);
            System.out.println("[stand-in] billing one-time code for " + msisdn + ": " + code);
            return answer(100, "ResponseDescription", "A one-time code was sent to " + msisdn + ".");
        }
        if (call.equals("Web/V2/ValidateOTP")) {
            if (!ours || otps.get(msisdn) == null || !otps.get(msisdn).equals(get(in, "Otp"))) {
                return answer(1, "ResponseDescription", "Wrong one-time code.");
            }
            otps.remove(msisdn);
            verified.add(msisdn);
            return answer(0, "ResponseDescription", "Code accepted.");
        }
        if (call.equals("Web/Payment")) {
            Token t = tokens.get(get(in, "TokenId"));
            JsonObject out;
            if (!ours || t == null || !t.amount.equals(get(in, "Amount")) || !t.refId.equals(get(in, "RefId"))) {
                out = reply(1, "The payment token is not valid.");
            } else if (!verified.contains(msisdn) || !get(in, "Pin").equals(pins.get(msisdn))) {
                out = reply(1, "The wallet was not verified.");
            } else if (!accepting) {
                out = reply(1, "Payment refused: this billing stand-in takes no payments.");
            } else {
                Transaction x = new Transaction();
                x.msisdn = msisdn;
                x.amount = t.amount;
                x.refId = t.refId;
                String id = newId("X");
                transactions.put(id, x);
                tokens.remove(get(in, "TokenId"));
                verified.remove(msisdn);
                out = reply(0, "Payment accepted.");
                out.addProperty("TransactionId", id);
            }
            if (!out.has("TransactionId")) out.addProperty("TransactionId", "");
            return json(out);
        }
        if (call.equals("Web/Confirm")) {
            Transaction x = transactions.get(get(in, "TransactionId"));
            if (!ours || x == null || !x.refId.equals(get(in, "RefId")) || !x.msisdn.equals(msisdn)) {
                return answer(1, "ResponseDescription", "No such payment.");
            }
            x.confirmed = true;
            return answer(0, "ResponseDescription", "Payment confirmed.");
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "");
    }

    /** The merchant's recording URL (StandInServer): true if this token was made for this payment. */
    synchronized boolean issued(String tokenId, String merchantCode, String amount, String refId) {
        Token t = tokens.get(tokenId);
        return t != null && t.merchantCode.equals(merchantCode) && t.amount.equals(amount) && t.refId.equals(refId);
    }

    /** createSubscription (StandInServer): true once for a confirmed transaction of this payment. */
    synchronized boolean settle(String transactionId, String msisdn, String amount, String refId) {
        Transaction x = transactions.get(transactionId);
        if (x == null || !x.confirmed || x.settled || !x.msisdn.equals(msisdn) || !x.amount.equals(amount)
                || !x.refId.equals(refId)) {
            return false;
        }
        x.settled = true;
        return true;
    }

    private String str(String key) {
        return merchant.get(key).getAsString();
    }

    private static String get(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean positive(String amount) {
        try {
            return Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String newId(String prefix) {
        return prefix + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36).toUpperCase();
    }

    private static JsonObject reply(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseDescription", description);
        return o;
    }

    private static Response answer(int code, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty(key, value);
        return json(o);
    }

    private static Response json(JsonObject o) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", o.toString());
    }
}

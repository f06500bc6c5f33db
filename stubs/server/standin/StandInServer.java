/*
 * An in-memory HTTP server built on nanohttpd that answers each request with a JSON envelope and
 * routes it by the segments of its URI. Every request is handled while holding the instance's
 * monitor, so requests run one at a time, and answeringAfter can hold answers back by taking the
 * same lock. All state lives in maps and lists on the instance, and load() rebuilds it from the
 * seed file, both when the server is constructed and when reset() is called.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.ResponseException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server (every method of app.network.api.ApiService, all under /api/...), for runs
 * and tests on this machine. Plain Java on nanohttpd 2.3.1 and Gson; it uses none of the app's classes.
 * Everything is held in memory and starts from the seed file (default stubs/server/seed.json relative to the
 * working directory; system property "standin.seed" or the second argument of main overrides it).
 *
 * Envelope {"success", "message", "data"}. Auth is "Authorization: Bearer <token>"; a login replaces the token
 * (the old one gets 401); an unverified account gets 403 at login and on every authorised call. Codes (e-mail
 * verification, password reset) are "sent" by printing them and are held for tests (lastCode).
 * Every account starts unenrolled; a test's enrol(email, days) enrols one, and so does createSubscription, granted
 * only for a payment that the payment SDK's billing stand-in (BillingStandIn, served here under /pay/) confirmed; it
 * refuses every payment unless a test's own call (BillingStandIn.acceptPayments) says otherwise. The coupon and
 * promo-code endpoints refuse every request. Locked chapters (notes, practice, solutions), locked mock tests
 * and the mentors (asking a mentor, chat) answer 403 to unenrolled accounts.
 *
 * Choices for the calls whose callers are missing (also in the README):
 *   usePromoCode       POST   /api/user/use-promo-code  form code                       -> 200 success false
 *   verifyCouponCode   POST   /api/code                 form code                       -> 200 success false
 *   createSubscription POST   /api/subscription         form transaction_id, msisdn, amount, reference_id
 *                              -> 200 success false, or for a confirmed payment of the package's price (once): success
 *                                 true, data {id, expiration_date}, the account enrolled for the package's period
 *   verifyEmail        POST   /api/verify-email         form email, code -> LoginAuth with a new token; wrong: 403
 *   verifyPasswordCode POST   /api/verify-password-code form email, code -> success; wrong: 403
 *   getFeedComments    GET    /api/feeds/comments/{id}  -> the feeds whose parent_id is id, oldest first
 *   deleteNotification DELETE /api/user/notifications/{id}
 * Not ApiService: GET /pages/{name} (the settings' pages, HTML from the seed's "pages"); POST /api/payment/record,
 * the merchant's recording URL (payment_recording_url) that the payment SDK posts a new token to: JSON
 * {TokenId, Amount, ReferenceId, MerchantCode} -> {"ResponseCode": 0 if the billing stand-in made that token for
 * that payment, else 1, "ResponseDescription"}.
 * Status codes: 401 bad token, bad login, e-mail taken at register, unknown e-mail for a code; 403 unverified,
 * wrong code or old password, locked content; 404 unknown id; 422 a form that fails validation.
 *
 * Start: java -cp <classes>:nanohttpd-2.3.1.jar:gson-2.8.6.jar standin.StandInServer [port [seedFile]]
 */
public class StandInServer {

    private static final int PER_PAGE = 10;
    private static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static StandInServer running;

    // ------------------------------------------------------------------ static API (main and tests)

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            System.setProperty("standin.seed", args[1]);
        }
        StandInServer server = new StandInServer(port);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        running = server;
        System.out.println("Stand-in REST server on http://localhost:" + port + "/, billing stand-in under /pay/ (seed "
                + seedPath() + "); Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    /** Starts a fresh server (seed data, no accounts) on 127.0.0.1:port; a running one is stopped first. */
    public static synchronized void start(int port) throws IOException {
        stop();
        StandInServer server = new StandInServer(port);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        running = server;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    /** The base URL of the running server, e.g. http://localhost:8080/ */
    public static String baseUrl() {
        return "http://localhost:" + server().port + "/";
    }

    /** The last verification or reset code sent to this e-mail, or null. */
    public static String lastCode(String email) {
        StandInServer s = server();
        synchronized (s) {
            return s.sentCodes.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    /** Enrols the account for the given number of days; false if there is no such account. */
    public static boolean enrol(String email, int days) {
        StandInServer s = server();
        synchronized (s) {
            Account a = s.accountByEmail(email);
            if (a == null) {
                return false;
            }
            a.subscribedUntil = System.currentTimeMillis() + days * 86400000L;
            return true;
        }
    }

    /** The reports the server holds, oldest first, each as its JSON (user_id, reportable_id, type, report). */
    public static List<String> reports() {
        StandInServer s = server();
        synchronized (s) {
            List<String> list = new ArrayList<String>();
            for (JsonObject report : s.reports) list.add(report.toString());
            return list;
        }
    }

    /** Back to the seed: no accounts, feeds, notifications or messages. */
    public static void reset() {
        StandInServer s = server();
        synchronized (s) {
            s.load();
        }
    }

    /** Runs the steps while the server holds back its answers: requests made meanwhile are answered after them. */
    public static void answeringAfter(Runnable steps) {
        synchronized (server()) {
            steps.run();
        }
    }

    static BillingStandIn billing() {
        return server().billing;
    }

    private static StandInServer server() {
        if (running == null) {
            throw new IllegalStateException("The stand-in server is not running");
        }
        return running;
    }

    private static String seedPath() {
        return System.getProperty("standin.seed", DEFAULT_SEED);
    }

    // ------------------------------------------------------------------ state

    static class Account {
        int id;
        String name, email, phone, college, passwordHash, token, type = "email", profileImage, deviceToken;
        boolean verified, mentor;
        String mentorKey;
        String verifyCode, resetCode;
        long subscribedUntil;
        Map<String, String> socialIds = new HashMap<String, String>();

        boolean enrolled() {
            return subscribedUntil > System.currentTimeMillis();
        }
    }

    static class Feed {
        int id, userId;
        String text, type = "feed", image, title, synopsis, speciality;
        Integer width, height, parentId, questionId;
        boolean article, edited;
        long created, updated;
        Set<Integer> likes = new LinkedHashSet<Integer>();
        Set<Integer> tags = new LinkedHashSet<Integer>();
    }

    static class Notice {
        String id = UUID.randomUUID().toString();
        int to, by;
        Integer feedId;
        String type, message;
        long created = System.currentTimeMillis();
        Long readAt;
        boolean seen; // counted in notification_count (the tab's badge) until the tab clears it
    }

    static class FollowRequest {
        int id, from, to;
        long created = System.currentTimeMillis();
    }

    static class ChatMessage {
        int id, userId;
        String key, senderType, message, image;
        long created = System.currentTimeMillis();
    }

    static class Mark {
        int userId, questionId, optionId;
        boolean correct, practice;
        long time = System.currentTimeMillis();
    }

    static class Stored {
        byte[] bytes;
        String mime;
    }

    private final int port;
    private int nextId, nextUser, nextFeed; // ids: other records, accounts, feeds
    private final Map<Integer, Account> accounts = new LinkedHashMap<Integer, Account>();
    private final Map<Integer, Feed> feeds = new LinkedHashMap<Integer, Feed>();
    private final List<Notice> notices = new ArrayList<Notice>();
    private final Map<Integer, FollowRequest> requests = new LinkedHashMap<Integer, FollowRequest>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<Integer, Set<Integer>>(); // follower -> leaders
    private final Map<Integer, LinkedHashMap<Integer, Long>> saved = new HashMap<Integer, LinkedHashMap<Integer, Long>>();
    private final List<JsonObject> reports = new ArrayList<JsonObject>();
    private final List<ChatMessage> chat = new ArrayList<ChatMessage>();
    private final List<Mark> marks = new ArrayList<Mark>();
    private final Map<String, Map<Integer, Integer>> testAnswers = new HashMap<String, Map<Integer, Integer>>();
    private final Map<Integer, Integer> lastNote = new HashMap<Integer, Integer>();
    private final Map<String, String> sentCodes = new HashMap<String, String>();
    private final Map<String, Stored> files = new HashMap<String, Stored>();
    private BillingStandIn billing;

    // seed indexes
    private JsonObject seed;
    private final Map<Integer, JsonObject> subjects = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> chapters = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> topics = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, Integer> parentOf = new HashMap<Integer, Integer>(); // topic -> chapter -> subject
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<Integer, JsonObject>(); // practice / quiz
    private final Map<Integer, Integer> questionTopic = new HashMap<Integer, Integer>();
    private final Map<Integer, JsonObject> tests = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> testQuestions = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, Integer> testOf = new HashMap<Integer, Integer>();
    private final Map<String, Account> mentors = new LinkedHashMap<String, Account>();

    private final ThreadLocal<String> base = new ThreadLocal<String>();

    /** The HTTP side: nanohttpd on 127.0.0.1:port, handing each request to serve(). */
    class Http extends NanoHTTPD {
        Http() {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            return StandInServer.this.serve(session);
        }
    }

    private final Http http;

    private StandInServer(int port) {
        this.port = port;
        this.http = new Http();
        System.setProperty("java.awt.headless", "true");
        load();
    }

    private synchronized void load() {
        accounts.clear(); feeds.clear(); notices.clear(); requests.clear(); follows.clear(); saved.clear();
        reports.clear(); chat.clear(); marks.clear(); testAnswers.clear(); lastNote.clear(); sentCodes.clear();
        files.clear(); subjects.clear(); chapters.clear(); topics.clear(); parentOf.clear(); questions.clear();
        questionTopic.clear(); tests.clear(); testQuestions.clear(); testOf.clear(); mentors.clear();
        nextId = nextUser = nextFeed = 1;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(new File(seedPath()).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed file " + new File(seedPath()).getAbsolutePath(), e);
        }
        billing = new BillingStandIn(seed);
        for (JsonElement s : seed.getAsJsonArray("subjects")) {
            JsonObject subject = s.getAsJsonObject();
            subjects.put(subject.get("id").getAsInt(), subject);
            for (JsonElement c : subject.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                chapters.put(chapter.get("id").getAsInt(), chapter);
                parentOf.put(chapter.get("id").getAsInt(), subject.get("id").getAsInt());
                for (JsonElement t : chapter.getAsJsonArray("topics")) {
                    JsonObject topic = t.getAsJsonObject();
                    topics.put(topic.get("id").getAsInt(), topic);
                    parentOf.put(topic.get("id").getAsInt(), chapter.get("id").getAsInt());
                    if (topic.has("questions")) {
                        for (JsonElement q : topic.getAsJsonArray("questions")) {
                            questions.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject());
                            questionTopic.put(q.getAsJsonObject().get("id").getAsInt(), topic.get("id").getAsInt());
                        }
                    }
                }
            }
        }
        for (JsonElement t : seed.getAsJsonArray("tests")) {
            JsonObject test = t.getAsJsonObject();
            tests.put(test.get("id").getAsInt(), test);
            for (JsonElement q : test.getAsJsonArray("questions")) {
                testQuestions.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject());
                testOf.put(q.getAsJsonObject().get("id").getAsInt(), test.get("id").getAsInt());
            }
        }
        long now = System.currentTimeMillis();
        for (JsonElement m : seed.getAsJsonArray("mentors")) {
            JsonObject mentor = m.getAsJsonObject();
            Account a = new Account();
            a.id = nextUser++;
            a.mentor = true;
            a.verified = true;
            a.type = "mentor";
            a.name = mentor.get("name").getAsString();
            a.mentorKey = mentor.get("key").getAsString();
            accounts.put(a.id, a);
            mentors.put(a.mentorKey, a);
            for (JsonElement ar : mentor.getAsJsonArray("articles")) {
                JsonObject article = ar.getAsJsonObject();
                Feed f = new Feed();
                f.id = nextFeed++;
                f.userId = a.id;
                f.article = true;
                f.type = "article";
                f.title = str(article, "title");
                f.synopsis = str(article, "synopsis");
                f.text = str(article, "article");
                f.image = article.has("image") ? "/files/" + str(article, "image") : null;
                f.speciality = a.mentorKey;
                f.created = f.updated = now - 86400000L;
                feeds.put(f.id, f);
            }
        }
    }

    // ------------------------------------------------------------------ http

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters (query + form + text parts) and uploaded files. */
    class Req {
        final IHTTPSession session;
        final Map<String, String> tmpFiles = new HashMap<String, String>();
        Map<String, List<String>> params;

        Req(IHTTPSession session) throws IOException, ResponseException {
            this.session = session;
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(tmpFiles);
            }
            params = session.getParameters();
        }

        /** A form field, query parameter or text part; null when absent. */
        String p(String name) {
            List<String> values = params.get(name);
            String tmp = tmpFiles.get(name);
            if (tmp != null && !isFilePart(name)) {
                try {
                    return new String(Files.readAllBytes(new File(tmp).toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    return null;
                }
            }
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<String>() : values;
        }

        String required(String name) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(422, "The " + name + " field is required.");
            }
            return v.trim();
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (Exception e) {
                return fallback;
            }
        }

        /** An uploaded file part, or null. */
        byte[] file(String name) throws IOException {
            String tmp = tmpFiles.get(name);
            if (tmp == null) {
                return null;
            }
            byte[] bytes = Files.readAllBytes(new File(tmp).toPath());
            return bytes.length == 0 ? null : bytes;
        }

        boolean isFilePart(String name) {
            return name.equals("image") || name.equals("profile_image");
        }
    }

    private Response serve(IHTTPSession session) {
        String host = session.getHeaders().get("host");
        base.set("http://" + (host != null ? host : "localhost:" + port) + "/");
        try {
            Req req = new Req(session);
            synchronized (this) {
                return route(req, session.getMethod(), session.getUri());
            }
        } catch (Fail f) {
            return json(f.status, envelope(false, f.getMessage(), JsonNull.INSTANCE));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, envelope(false, "Server error: " + e, JsonNull.INSTANCE));
        }
    }

    private Response route(Req r, Method m, String uri) throws IOException {
        String[] p = uri.replaceAll("/+$", "").split("/");
        if (p.length >= 3 && p[1].equals("files") && m == Method.GET) {
            return file(uri.substring("/files/".length()));
        }
        if (p.length == 3 && p[1].equals("pages") && m == Method.GET) {
            return page(p[2]);
        }
        if (p.length >= 3 && p[1].equals("pay") && m == Method.POST) {
            return billing.serve(r.session, uri.substring("/pay/".length()), r.tmpFiles.get("postData"));
        }
        if (p.length < 3 || !p[1].equals("api")) {
            throw new Fail(404, "Not found.");
        }
        String a = p[2];
        String b = p.length > 3 ? p[3] : null;
        String c = p.length > 4 ? p[4] : null;
        boolean get = m == Method.GET, post = m == Method.POST;

        // ---- accounts (no token)
        if (post && a.equals("register") && b == null) return register(r);
        if (post && a.equals("login") && b == null) return login(r);
        if (post && a.equals("social-login")) return socialLogin(r);
        if (post && a.equals("verify-email")) return verifyEmail(r);
        if (post && a.equals("send-code")) return sendCode(r);
        if (post && a.equals("new-password-request")) return newPasswordRequest(r);
        if (post && a.equals("verify-password-code")) return verifyPasswordCode(r);
        if (post && a.equals("change-password")) return changePassword(r);
        if (get && a.equals("subscriptions")) return subscriptions();
        if (post && a.equals("payment") && "record".equals(b)) return recordPayment(r);

        Account me = auth(r);

        // ---- refused: nothing passes the subscription gate but a payment the billing stand-in confirmed
        if (post && a.equals("user") && "use-promo-code".equals(b)) return ok(false, "Invalid promo code.", JsonNull.INSTANCE);
        if (post && a.equals("code") && b == null) return ok(false, "Invalid coupon code.", JsonNull.INSTANCE);
        if (post && a.equals("subscription") && b == null) return createSubscription(r, me);

        // ---- user
        if (a.equals("user")) {
            if (b == null && get) return ok(true, "User info.", userInfo(me));
            if (b == null && post) return updateUser(r, me);
            if (post && b.equals("profile-image")) return profileImage(r, me);
            if (post && b.equals("device-token")) {
                // The app's logout sends an empty device_token to stop the pushes: that clears it.
                if (r.p("device_token") == null) {
                    throw new Fail(422, "The device_token field is required.");
                }
                me.deviceToken = r.p("device_token").trim();
                return ok(true, "Device token saved.", JsonNull.INSTANCE);
            }
            if (get && b.equals("analytics")) return analytics(me);
            if (b.equals("saved-feeds") && get) return savedFeeds(r, me);
            if (b.equals("saved-feeds") && post) return saveFeed(r, me);
            if (post && b.equals("delete-saved-feeds")) return unsaveFeed(r, me);
            if (get && b.equals("search")) return searchUsers(r, me);
            if (post && b.equals("follow")) return follow(r, me);
            if (post && b.equals("unfollow")) return unfollow(r, me);
            if (post && b.equals("cancel-request")) return cancelRequest(r, me);
            if (post && b.equals("accept-request")) return answerRequest(r, me, true);
            if (post && b.equals("reject-request")) return answerRequest(r, me, false);
            if (get && b.equals("followers")) return followers(me);
            if (get && b.equals("followings")) return followings(me);
            if (get && b.equals("requested")) return requested(me);
            if (get && b.equals("follow-request")) return followRequests(me);
            if (b.equals("notifications")) {
                if (get && c == null) return notifications(me);
                if (get && "clear".equals(c)) return clearNotifications(me);
                if (post && "mark-read".equals(c)) return markRead(r, me);
                if (m == Method.DELETE && c != null) return deleteNotification(me, c);
            }
        }

        // ---- learning content
        if (get && a.equals("subjects") && b == null) return subjectList();
        if (get && a.equals("chapters") && b != null) return chapterList(me, toInt(b));
        if (get && a.equals("notes") && b != null) return notes(me, toInt(b));
        if (get && a.equals("latest-note")) return latestNote(me);
        if (get && a.equals("solution") && b != null) return solution(me, toInt(b));
        if (get && a.equals("practice")) return practice(r, me);
        if (get && a.equals("weekly-quiz")) return weeklyQuiz(r, me);
        if (post && a.equals("save-mark")) return saveMark(r, me);
        if (get && a.equals("ads")) return ads();
        if (a.equals("tests")) {
            if (get && b == null) return testList(me);
            if (get && b.equals("questions") && c != null) return testQuestionList(me, toInt(c));
            if (post && b.equals("answer") && c != null) return submitTest(r, me, toInt(c));
        }

        // ---- feeds
        if (a.equals("feeds")) {
            // your own posts: the app shows them on its "my feed" page, with Delete and Edit on each
            if (b == null && get) return feedPage(me, listFeeds(me, "user", me.id), r, false);
            if (b == null && post) return createFeed(r, me);
            if (get && b.equals("followings")) return feedPage(me, listFeeds(me, "followings", 0), r, true);
            if (get && b.equals("user") && c != null) return feedPage(me, listFeeds(me, "user", toInt(c)), r, false);
            if (get && b.equals("comments") && c != null) return comments(me, toInt(c));
            if (get && b.equals("delete") && c != null) return deleteFeed(me, toInt(c));
            if (post && b.equals("question")) return shareQuestion(r, me);
            if (post && b.equals("up-vote")) return vote(r, me, true);
            if (post && b.equals("down-vote")) return vote(r, me, false);
            if (get && c == null) return ok(true, "Feed.", feedJson(feedOr404(toInt(b)), me, true));
        }
        if (post && a.equals("report")) return report(r, me);
        if (get && a.equals("mentor-feeds") && b != null) return mentorFeeds(b);
        if (get && a.equals("messages") && b != null) return chatMessages(me, b);
        if (post && a.equals("message") && b == null) return sendMessage(r, me);

        throw new Fail(404, "Not found.");
    }

    // ------------------------------------------------------------------ accounts

    private Response register(Req r) {
        String name = r.required("name");
        String email = r.required("email").toLowerCase(Locale.ROOT);
        String password = r.required("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(422, "The email must be a valid email address.");
        }
        if (!password.equals(r.p("confirm_password"))) {
            throw new Fail(422, "The password confirmation does not match.");
        }
        if (password.length() < 6) {
            throw new Fail(422, "The password must be at least 6 characters.");
        }
        if (accountByEmail(email) != null) {
            throw new Fail(401, "User with given email already exists.");
        }
        Account a = new Account();
        a.id = nextUser++;
        a.name = name;
        a.email = email;
        a.phone = r.p("phone");
        a.passwordHash = hash(password);
        a.token = newToken();
        accounts.put(a.id, a);
        a.verifyCode = sendCode(email, "verification");
        return ok(true, "Registered. A verification code was sent to " + email + ".", new JsonPrimitive(a.token));
    }

    private Response login(Req r) {
        Account a = accountByEmail(r.required("email"));
        if (a == null || a.passwordHash == null || !a.passwordHash.equals(hash(r.required("password")))) {
            throw new Fail(401, "Invalid credentials.");
        }
        if (!a.verified) {
            throw new Fail(403, "Email not verified.");
        }
        a.token = newToken();
        a.type = "email";
        return ok(true, "Logged in.", authData(a));
    }

    private Response socialLogin(Req r) {
        String type = r.p("type") == null ? "social" : r.p("type");
        String email = r.p("email");
        if (email == null || email.trim().isEmpty()) {
            throw new Fail(404, "No e-mail address came from " + type + ". Please sign up with your e-mail.");
        }
        Account a = accountByEmail(email);
        if (a == null) {
            a = new Account();
            a.id = nextUser++;
            a.email = email.trim().toLowerCase(Locale.ROOT);
            a.name = r.p("name") == null || r.p("name").trim().isEmpty() ? a.email : r.p("name").trim();
            accounts.put(a.id, a);
        }
        if (r.p("id") != null) {
            a.socialIds.put(type, r.p("id"));
        }
        if (a.profileImage == null && r.p("profileImage") != null && !r.p("profileImage").isEmpty()) {
            a.profileImage = r.p("profileImage");
        }
        a.verified = true;
        a.type = type;
        a.token = newToken();
        return ok(true, "Logged in.", authData(a));
    }

    private Response verifyEmail(Req r) {
        Account a = accountByEmail(r.required("email"));
        if (a == null || a.verifyCode == null || !a.verifyCode.equals(r.required("code"))) {
            throw new Fail(403, "Verification Code is not valid.");
        }
        a.verified = true;
        a.verifyCode = null;
        a.token = newToken();
        return ok(true, "Email verified.", authData(a));
    }

    private Response sendCode(Req r) {
        Account a = accountByEmail(r.required("email"));
        if (a == null) {
            throw new Fail(401, "User with given email does not exist.");
        }
        if (a.verified) {
            return ok(false, "Email already verified.", JsonNull.INSTANCE);
        }
        a.verifyCode = sendCode(a.email, "verification");
        return ok(true, "Verification code sent.", JsonNull.INSTANCE);
    }

    private Response newPasswordRequest(Req r) {
        Account a = accountByEmail(r.required("email"));
        if (a == null || a.mentor) {
            throw new Fail(401, "User with given email does not exist.");
        }
        a.resetCode = sendCode(a.email, "password reset");
        return ok(true, "Password reset code sent.", JsonNull.INSTANCE);
    }

    private Response verifyPasswordCode(Req r) {
        Account a = accountByEmail(r.required("email"));
        if (a == null || a.resetCode == null || !a.resetCode.equals(r.required("code"))) {
            throw new Fail(403, "Verification Code is not valid.");
        }
        return ok(true, "Code verified.", JsonNull.INSTANCE);
    }

    private Response changePassword(Req r) {
        Account a = accountByEmail(r.required("email"));
        String password = r.required("password");
        if (a == null) {
            throw new Fail(401, "User with given email does not exist.");
        }
        if (password.length() < 6) {
            throw new Fail(422, "The password must be at least 6 characters.");
        }
        if (r.p("code") != null) {
            if (a.resetCode == null || !a.resetCode.equals(r.p("code").trim())) {
                throw new Fail(403, "Verification Code is not valid.");
            }
            a.resetCode = null;
        } else if (a.passwordHash == null || !a.passwordHash.equals(hash(r.required("old_password")))) {
            throw new Fail(403, "Old Password does not match.");
        }
        a.passwordHash = hash(password);
        return ok(true, "Password has been changed.", JsonNull.INSTANCE);
    }

    private Account auth(Req r) {
        String header = r.session.getHeaders().get("authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        if (token != null && !token.isEmpty()) {
            for (Account a : accounts.values()) {
                if (token.equals(a.token)) {
                    if (!a.verified) {
                        throw new Fail(403, "Email not verified.");
                    }
                    return a;
                }
            }
        }
        throw new Fail(401, "Unauthenticated.");
    }

    private String sendCode(String email, String kind) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        sentCodes.put(email.toLowerCase(Locale.ROOT), code);
        System.out.println("[stand-in] " + kind + " code for " + email + ": " + code);
        return code;
    }

    private JsonObject authData(Account a) {
        return obj("email", a.email, "is_subscribed", a.enrolled(), "name", a.name, "token", a.token,
                "is_verified", a.verified, "profile_image", url(a.profileImage), "is_notifiable", true);
    }

    private JsonObject userInfo(Account a) {
        return obj("id", a.id, "name", a.name, "email", a.email, "phone", a.phone, "profile_image", url(a.profileImage),
                "college", a.college, "type", a.type, "is_notifiable", true, "is_subscribed", a.enrolled(),
                "promocode", false, "expiration_date", a.enrolled() ? day(a.subscribedUntil) : null,
                "notification_count", unread(a));
    }

    private JsonObject user(Account a) {
        return obj("id", a.id, "name", a.name, "email", a.mentor ? null : a.email, "profile_image", url(a.profileImage),
                "notification_count", unread(a));
    }

    private Response updateUser(Req r, Account me) {
        String college = r.p("college"), phone = r.p("phone");
        if ((college == null || college.trim().isEmpty()) && (phone == null || phone.trim().isEmpty())) {
            throw new Fail(422, "Nothing to update.");
        }
        if (college != null && !college.trim().isEmpty()) me.college = college.trim();
        if (phone != null && !phone.trim().isEmpty()) me.phone = phone.trim();
        return ok(true, "Profile updated.", userInfo(me));
    }

    private Response profileImage(Req r, Account me) throws IOException {
        byte[] bytes = r.file("profile_image");
        if (bytes == null) {
            throw new Fail(422, "The profile image field is required.");
        }
        me.profileImage = store(bytes);
        return ok(true, "Profile picture updated.", obj("profile_image", url(me.profileImage)));
    }

    // ------------------------------------------------------------------ learning content

    private boolean locked(Account me, int categoryId) {
        Integer chapterId = topics.containsKey(categoryId) ? parentOf.get(categoryId) : Integer.valueOf(categoryId);
        JsonObject chapter = chapters.get(chapterId);
        return chapter != null && chapter.has("locked") && chapter.get("locked").getAsBoolean() && !me.enrolled();
    }

    private Response subjectList() {
        JsonArray list = new JsonArray();
        for (JsonObject s : subjects.values()) {
            JsonArray videos = new JsonArray();
            for (JsonElement v : s.has("videos") ? s.getAsJsonArray("videos") : new JsonArray()) {
                JsonObject video = v.getAsJsonObject();
                videos.add(obj("id", video.get("id").getAsInt(), "title", str(video, "title"),
                        "url", url("/files/" + str(video, "file"))));
            }
            list.add(obj("id", s.get("id").getAsInt(), "category_name", str(s, "name"), "faculty_id", 1, "parent_id", 0,
                    "videos", videos));
        }
        return ok(true, "Subjects.", list);
    }

    private Response chapterList(Account me, int subjectId) {
        JsonObject subject = subjects.get(subjectId);
        if (subject == null) {
            throw new Fail(404, "No such subject.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : subject.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            int chapterId = chapter.get("id").getAsInt();
            JsonArray topicList = new JsonArray();
            boolean hasNote = false, hasPractice = false;
            for (JsonElement t : chapter.getAsJsonArray("topics")) {
                JsonObject topic = t.getAsJsonObject();
                boolean note = topic.has("note"), practice = topic.has("questions") && topic.getAsJsonArray("questions").size() > 0;
                hasNote |= note;
                hasPractice |= practice;
                topicList.add(obj("id", topic.get("id").getAsInt(), "category_name", str(topic, "name"), "faculty_id", 1,
                        "parent_id", chapterId, "has_note", note, "has_practice_questions", practice,
                        "is_accessible", !locked(me, chapterId), "note_url", null, "topics", new JsonArray()));
            }
            list.add(obj("id", chapterId, "category_name", str(chapter, "name"), "faculty_id", 1, "parent_id", subjectId,
                    "has_note", hasNote, "has_practice_questions", hasPractice, "is_accessible", !locked(me, chapterId),
                    "note_url", null, "topics", topicList));
        }
        return ok(true, "Chapters.", list);
    }

    private JsonObject noteJson(int topicId) {
        JsonObject topic = topics.get(topicId);
        int chapterId = parentOf.get(topicId);
        return obj("id", topicId, "category_id", topicId, "topic", str(topic, "name"),
                "chapter", str(chapters.get(chapterId), "name"), "subject", str(subjects.get(parentOf.get(chapterId)), "name"),
                "note", str(topic, "note"), "note_url", null,
                "has_question", topic.has("questions") && topic.getAsJsonArray("questions").size() > 0);
    }

    private Response notes(Account me, int topicId) {
        if (!topics.containsKey(topicId) || !topics.get(topicId).has("note")) {
            throw new Fail(404, "No note for this topic.");
        }
        if (locked(me, topicId)) {
            throw new Fail(403, "Subscribe to read this note.");
        }
        lastNote.put(me.id, topicId);
        return ok(true, "Note.", noteJson(topicId));
    }

    private Response latestNote(Account me) {
        Integer topicId = lastNote.get(me.id);
        if (topicId == null || locked(me, topicId)) {
            topicId = null;
            for (JsonObject topic : topics.values()) {
                int id = topic.get("id").getAsInt();
                if (topic.has("note") && !locked(me, id)) {
                    topicId = id;
                    break;
                }
            }
        }
        return topicId == null ? ok(false, "No notes.", JsonNull.INSTANCE) : ok(true, "Latest note.", noteJson(topicId));
    }

    private Response solution(Account me, int questionId) {
        JsonObject q = questions.containsKey(questionId) ? questions.get(questionId) : testQuestions.get(questionId);
        if (q == null) {
            throw new Fail(404, "No such question.");
        }
        if (questions.containsKey(questionId) ? locked(me, questionTopic.get(questionId)) : testLocked(me, testOf.get(questionId))) {
            throw new Fail(403, "Subscribe to see this solution.");
        }
        return ok(true, "Solution.", obj("id", questionId, "question_id", questionId, "solution", str(q, "solution")));
    }

    private static int optionId(int questionId, int index) {
        return questionId * 10 + index + 1;
    }

    private JsonObject option(int questionId, int index, String text) {
        return obj("id", optionId(questionId, index), "question_id", questionId, "option", text, "image", null);
    }

    private JsonObject questionJson(int questionId, Account viewer) {
        JsonObject q = questions.get(questionId);
        int topicId = questionTopic.get(questionId), chapterId = parentOf.get(topicId);
        JsonArray options = new JsonArray();
        JsonArray opts = q.getAsJsonArray("options");
        for (int i = 0; i < opts.size(); i++) {
            options.add(option(questionId, i, opts.get(i).getAsString()));
        }
        int correct = q.get("correct").getAsInt();
        JsonArray hints = new JsonArray();
        if (q.has("hints")) {
            JsonArray h = q.getAsJsonArray("hints");
            for (int i = 0; i < h.size(); i++) {
                hints.add(obj("id", questionId * 10 + i + 1, "question_id", questionId, "hint", h.get(i).getAsString()));
            }
        }
        boolean shared = false;
        for (Feed f : feeds.values()) {
            shared |= viewer != null && f.userId == viewer.id && f.questionId != null && f.questionId == questionId;
        }
        return obj("id", questionId, "question", str(q, "question"), "options", options,
                "answer", option(questionId, correct, opts.get(correct).getAsString()), "category_id", topicId,
                "set", str(q, "grade"), "subject", str(subjects.get(parentOf.get(chapterId)), "name"),
                "chapter", str(chapters.get(chapterId), "name"), "topic", str(topics.get(topicId), "name"),
                "solution", str(q, "solution"), "shared", shared, "image", null, "hints", hints);
    }

    private Response practice(Req r, Account me) {
        int topicId = r.intParam("category_id", -1);
        if (!topics.containsKey(topicId)) {
            throw new Fail(404, "No such topic.");
        }
        if (locked(me, topicId)) {
            throw new Fail(403, "Subscribe to practise this topic.");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : questionTopic.entrySet()) {
            if (e.getValue() == topicId) {
                list.add(questionJson(e.getKey(), me));
            }
        }
        return ok(true, "Practice questions.", sortById(list));
    }

    private Response weeklyQuiz(Req r, Account me) {
        List<Integer> subjectIds = new ArrayList<Integer>();
        for (String s : r.all("category_ids[]")) {
            subjectIds.add(toInt(s));
        }
        int count = Math.max(1, r.intParam("count", 5));
        String grade = r.p("grade");
        Set<Integer> attempted = new LinkedHashSet<Integer>();
        for (Mark mk : marks) {
            if (mk.userId == me.id) attempted.add(mk.questionId);
        }
        List<Integer> fresh = new ArrayList<Integer>(), old = new ArrayList<Integer>();
        for (Map.Entry<Integer, JsonObject> e : questions.entrySet()) {
            int qid = e.getKey(), topicId = questionTopic.get(qid);
            int subjectId = parentOf.get(parentOf.get(topicId));
            if ((subjectIds.isEmpty() || subjectIds.contains(subjectId)) && !locked(me, topicId)
                    && (grade == null || grade.isEmpty() || grade.equals(str(e.getValue(), "grade")))) {
                (attempted.contains(qid) ? old : fresh).add(qid);
            }
        }
        Collections.sort(fresh);
        Collections.sort(old);
        fresh.addAll(old);
        JsonArray list = new JsonArray();
        for (int i = 0; i < fresh.size() && i < count; i++) {
            list.add(questionJson(fresh.get(i), me));
        }
        return ok(true, "Weekly quiz.", list);
    }

    private Response saveMark(Req r, Account me) {
        boolean practice = "true".equals(r.p("practice")) || "1".equals(r.p("practice"));
        int correct = 0, total = 0;
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            if (!e.getKey().startsWith("answers[") || e.getValue().isEmpty()) continue;
            int qid = toInt(e.getKey().substring(8, e.getKey().length() - 1));
            JsonObject q = questions.get(qid);
            if (q == null) continue;
            Mark mk = new Mark();
            mk.userId = me.id;
            mk.questionId = qid;
            mk.optionId = toInt(e.getValue().get(0));
            mk.correct = mk.optionId == optionId(qid, q.get("correct").getAsInt());
            mk.practice = practice;
            marks.add(mk);
            total++;
            if (mk.correct) correct++;
        }
        if (total == 0) {
            throw new Fail(422, "No answers given.");
        }
        return ok(true, "Marks saved: " + correct + " of " + total + " correct.", obj("correct", correct, "total", total));
    }

    private Response analytics(Account me) {
        JsonArray list = new JsonArray();
        for (JsonObject s : subjects.values()) {
            int subjectId = s.get("id").getAsInt();
            int total = 0;
            Set<Integer> done = new LinkedHashSet<Integer>();
            for (int qid : questions.keySet()) {
                if (parentOf.get(parentOf.get(questionTopic.get(qid))) == subjectId) total++;
            }
            for (Mark mk : marks) {
                if (mk.userId == me.id && parentOf.get(parentOf.get(questionTopic.get(mk.questionId))) == subjectId) {
                    done.add(mk.questionId);
                }
            }
            list.add(obj("subject", str(s, "name"), "attempted", done.size(), "total_questions", total));
        }
        return ok(true, "Analytics.", list);
    }

    private Response ads() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            list.add(adJson(e.getAsJsonObject()));
        }
        return ok(true, "Ads.", list);
    }

    private JsonObject adJson(JsonObject ad) {
        return obj("id", ad.get("id").getAsInt(), "type", "ad", "ad_image", url("/files/" + str(ad, "image")),
                "ad_link", str(ad, "link"), "order", ad.has("order") ? ad.get("order").getAsInt() : 0,
                "expires_at", str(ad, "expires_at"), "hits", 0, "created_at", null, "updated_at", null);
    }

    // ------------------------------------------------------------------ mock tests

    private boolean testLocked(Account me, int testId) {
        JsonObject t = tests.get(testId);
        return t != null && t.has("locked") && t.get("locked").getAsBoolean() && !me.enrolled();
    }

    private Response testList(Account me) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tests.values()) {
            int id = t.get("id").getAsInt();
            list.add(obj("id", id, "test_name", str(t, "name"), "minutes", t.get("minutes").getAsInt(), "is_activated", true,
                    "is_accessible", !testLocked(me, id), "created_at", null, "updated_at", null,
                    "university_name", str(t, "university"), "year", str(t, "year")));
        }
        return ok(true, "Mock tests.", list);
    }

    private JsonObject testOr404(Account me, int testId) {
        JsonObject t = tests.get(testId);
        if (t == null) {
            throw new Fail(404, "No such test.");
        }
        if (testLocked(me, testId)) {
            throw new Fail(403, "Subscribe to take this test.");
        }
        return t;
    }

    private Response testQuestionList(Account me, int testId) {
        JsonObject t = testOr404(me, testId);
        Map<Integer, Integer> answered = testAnswers.get(me.id + ":" + testId);
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            int qid = q.get("id").getAsInt();
            JsonArray opts = q.getAsJsonArray("options"), options = new JsonArray();
            for (int i = 0; i < opts.size(); i++) {
                options.add(option(qid, i, opts.get(i).getAsString()));
            }
            int correct = q.get("correct").getAsInt();
            Integer mine = answered == null ? null : answered.get(qid);
            list.add(obj("id", qid, "question", str(q, "question"), "image", null, "set", testId, "general", 0,
                    "category_id", testId, "is_answered", mine != null, "answered_id", mine == null ? 0 : mine,
                    "answer", option(qid, correct, opts.get(correct).getAsString()), "options", options,
                    "solution", str(q, "solution")));
        }
        return ok(true, "Questions.", list);
    }

    private Response submitTest(Req r, Account me, int testId) {
        JsonObject t = testOr404(me, testId);
        Map<Integer, Integer> answers = new LinkedHashMap<Integer, Integer>();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            if (!e.getKey().startsWith("answers[") || e.getValue().isEmpty()) continue;
            int qid = toInt(e.getKey().substring(8, e.getKey().length() - 1));
            if (testOf.containsKey(qid) && testOf.get(qid) == testId) {
                answers.put(qid, toInt(e.getValue().get(0)));
            }
        }
        int score = 0;
        for (Map.Entry<Integer, Integer> e : answers.entrySet()) {
            if (e.getValue() == optionId(e.getKey(), testQuestions.get(e.getKey()).get("correct").getAsInt())) score++;
        }
        testAnswers.put(me.id + ":" + testId, answers);
        int total = t.getAsJsonArray("questions").size();
        return ok(true, "You scored " + score + " out of " + total + ".",
                obj("score", score, "attempted", answers.size(), "total", total));
    }

    // ------------------------------------------------------------------ feeds

    private Feed feedOr404(int id) {
        Feed f = feeds.get(id);
        if (f == null) {
            throw new Fail(404, "No such feed.");
        }
        return f;
    }

    private List<Feed> children(int id) {
        List<Feed> list = new ArrayList<Feed>();
        for (Feed f : feeds.values()) {
            if (f.parentId != null && f.parentId == id) list.add(f);
        }
        return list;
    }

    private JsonObject feedJson(Feed f, Account viewer, boolean withComments) {
        Account owner = accounts.get(f.userId);
        Account mentor = f.speciality == null ? null : mentors.get(f.speciality);
        int childCount = children(f.id).size();
        JsonArray comments = new JsonArray();
        if (withComments) {
            for (Feed child : children(f.id)) comments.add(feedJson(child, viewer, false));
        }
        LinkedHashMap<Integer, Long> mine = saved.get(viewer.id);
        return obj("id", f.id, "type", f.type, "article", f.article, "title", f.title, "synopsis", f.synopsis,
                "feed", f.text, "formatted_created_at", human(f.created), "created_at", stamp(f.created),
                "updated_at", stamp(f.updated), "user", user(owner), "user_id", owner.id,
                "user_type", owner.mentor ? "mentor" : "user", "mentor_type", mentor == null ? null : mentor.mentorKey,
                "speciality", mentor == null ? null : mentor.name, "query_reply", null, "image_url", url(f.image),
                "image_dimesion", f.width == null ? null : obj("width", f.width, "height", f.height),
                "liked", f.likes.contains(viewer.id), "upvote", f.likes.size(),
                "saved", mine != null && mine.containsKey(f.id),
                "question", f.questionId == null ? null : questionJson(f.questionId, viewer),
                "hits", 0, "order", 0, "ad_link", null, "ad_image", null, "expires_at", null,
                "parent_id", f.parentId == null ? null : String.valueOf(f.parentId),
                "replies_count", childCount, "comments_count", childCount, "is_edited", f.edited,
                "comments", comments);
    }

    private List<Feed> listFeeds(Account me, String which, int userId) {
        List<Feed> list = new ArrayList<Feed>();
        Set<Integer> leaders = follows.containsKey(me.id) ? follows.get(me.id) : Collections.<Integer>emptySet();
        for (Feed f : feeds.values()) {
            if (f.parentId != null) continue;
            if (which.equals("all")
                    || which.equals("followings") && (f.userId == me.id || leaders.contains(f.userId))
                    || which.equals("user") && f.userId == userId) {
                list.add(f);
            }
        }
        if (which.equals("user") && !accounts.containsKey(userId)) {
            throw new Fail(404, "No such user.");
        }
        Collections.reverse(list); // newest first
        return list;
    }

    private Response feedPage(Account me, List<Feed> list, Req r, boolean withAds) {
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < list.size() && i < page * PER_PAGE; i++) {
            items.add(feedJson(list.get(i), me, false));
        }
        JsonArray adList = seed.getAsJsonArray("ads");
        if (withAds && items.size() > 0 && adList.size() > 0) {
            // one ad per page, after the third post, in turn
            JsonObject ad = adJson(adList.get((page - 1) % adList.size()).getAsJsonObject());
            JsonArray withAd = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                if (i == Math.min(3, items.size())) withAd.add(ad);
                withAd.add(items.get(i));
            }
            if (items.size() <= 3) withAd.add(ad);
            items = withAd;
        }
        return ok(true, "Feeds.", obj("feeds", items, "meta_data", meta(page, list.size())));
    }

    private JsonObject meta(int page, int total) {
        return obj("current_page", page, "total_pages", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE),
                "per_page", PER_PAGE, "total", total);
    }

    private Response createFeed(Req r, Account me) throws IOException {
        String text = r.p("feed");
        String speciality = r.p("speciality");
        byte[] image = r.file("image");
        Set<Integer> tags = new LinkedHashSet<Integer>();
        for (String t : r.all("tags[]")) {
            int id = toInt(t);
            if (accounts.containsKey(id) && id != me.id && !accounts.get(id).mentor) tags.add(id);
        }
        if (speciality != null && !speciality.trim().isEmpty()) {
            speciality = speciality.trim();
            if (!mentors.containsKey(speciality)) {
                throw new Fail(404, "No such mentor.");
            }
            if (!me.enrolled()) {
                throw new Fail(403, "Subscribe to ask a mentor.");
            }
        } else {
            speciality = null;
        }
        Feed f;
        String feedId = r.p("feed_id");
        if (feedId != null && !feedId.trim().isEmpty()) {
            f = feedOr404(toInt(feedId.trim()));
            if (f.userId != me.id) {
                throw new Fail(403, "You can only edit your own posts.");
            }
            if (text != null && !text.trim().isEmpty() && !text.equals(f.text)) {
                f.text = text;
                f.edited = true;
            }
            if (image != null) setImage(f, image);
            if (speciality != null) f.speciality = speciality;
            f.updated = System.currentTimeMillis();
            tags.removeAll(f.tags);
            f.tags.addAll(tags);
            mention(me, f, tags);
            return ok(true, "Feed updated.", feedJson(f, me, false));
        }
        if ((text == null || text.trim().isEmpty()) && image == null) {
            throw new Fail(422, "Write something or add an image.");
        }
        f = new Feed();
        String parent = r.p("parent_id");
        if (parent != null && !parent.trim().isEmpty() && !parent.trim().equals("-1")) {
            f.parentId = feedOr404(toInt(parent.trim())).id;
        }
        f.id = nextFeed++;
        f.userId = me.id;
        f.text = text == null ? "" : text;
        f.speciality = speciality;
        f.created = f.updated = System.currentTimeMillis();
        if (image != null) setImage(f, image);
        f.tags.addAll(tags);
        feeds.put(f.id, f);
        if (f.parentId != null) {
            Feed parentFeed = feeds.get(f.parentId);
            boolean reply = parentFeed.parentId != null;
            notify(parentFeed.userId, me, f, reply ? "reply" : "comment",
                    me.name + (reply ? " replied to your comment." : " commented on your post."));
            tags.remove(parentFeed.userId); // already told
        }
        mention(me, f, tags);
        return ok(true, f.parentId == null ? "Feed posted." : "Comment posted.", feedJson(f, me, false));
    }

    private void mention(Account me, Feed f, Set<Integer> tags) {
        for (int id : tags) {
            notify(id, me, f, f.parentId == null ? "feed" : "comment",
                    me.name + " mentioned you in a " + (f.parentId == null ? "post." : "comment."));
        }
    }

    private void setImage(Feed f, byte[] image) {
        f.image = store(image);
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
            if (img != null) {
                f.width = img.getWidth();
                f.height = img.getHeight();
            }
        } catch (IOException ignored) {
            // an image that cannot be read keeps no dimension
        }
    }

    private Response comments(Account me, int feedId) {
        feedOr404(feedId);
        JsonArray list = new JsonArray();
        for (Feed f : children(feedId)) list.add(feedJson(f, me, false));
        return ok(true, "Comments.", list);
    }

    private Response deleteFeed(Account me, int feedId) {
        Feed f = feedOr404(feedId);
        if (f.userId != me.id) {
            throw new Fail(403, "You can only delete your own posts.");
        }
        remove(f.id);
        return ok(true, "Feed deleted.", JsonNull.INSTANCE);
    }

    private void remove(int feedId) {
        for (Feed child : children(feedId)) remove(child.id);
        feeds.remove(feedId);
        for (LinkedHashMap<Integer, Long> s : saved.values()) s.remove(feedId);
        for (Iterator<Notice> it = notices.iterator(); it.hasNext(); ) {
            Notice n = it.next();
            if (n.feedId != null && n.feedId == feedId) it.remove();
        }
    }

    private Response shareQuestion(Req r, Account me) {
        int qid = toInt(r.required("question_id"));
        if (!questions.containsKey(qid)) {
            throw new Fail(404, "No such question.");
        }
        Feed f = new Feed();
        f.id = nextFeed++;
        f.userId = me.id;
        f.type = "question";
        f.questionId = qid;
        f.text = r.p("feed") == null ? "" : r.p("feed");
        f.created = f.updated = System.currentTimeMillis();
        feeds.put(f.id, f);
        return ok(true, "Question shared.", feedJson(f, me, false));
    }

    private Response vote(Req r, Account me, boolean up) {
        Feed f = feedOr404(toInt(r.required("feed_id")));
        if (up) {
            if (f.likes.add(me.id)) {
                notify(f.userId, me, f, f.parentId == null ? "feed" : "comment",
                        me.name + " liked your " + (f.parentId == null ? "post." : "comment."));
            }
            return ok(true, "Liked.", obj("upvote", f.likes.size(), "liked", true));
        }
        f.likes.remove(me.id);
        return ok(true, "Like removed.", obj("upvote", f.likes.size(), "liked", false));
    }

    private Response saveFeed(Req r, Account me) {
        Feed f = feedOr404(toInt(r.required("feed_id")));
        LinkedHashMap<Integer, Long> mine = saved.get(me.id);
        if (mine == null) saved.put(me.id, mine = new LinkedHashMap<Integer, Long>());
        if (!mine.containsKey(f.id)) mine.put(f.id, System.currentTimeMillis());
        return ok(true, "Feed saved.", feedJson(f, me, false));
    }

    private Response unsaveFeed(Req r, Account me) {
        int feedId = toInt(r.required("feed_id"));
        LinkedHashMap<Integer, Long> mine = saved.get(me.id);
        if (mine == null || mine.remove(feedId) == null) {
            return ok(false, "This feed is not saved.", JsonNull.INSTANCE);
        }
        return ok(true, "Removed from saved feeds.", JsonNull.INSTANCE);
    }

    private Response savedFeeds(Req r, Account me) {
        List<Feed> list = new ArrayList<Feed>();
        LinkedHashMap<Integer, Long> mine = saved.get(me.id);
        if (mine != null) {
            for (int id : mine.keySet()) list.add(feeds.get(id));
        }
        Collections.reverse(list); // last saved first
        return feedPage(me, list, r, false);
    }

    private Response report(Req r, Account me) {
        int id = toInt(r.required("reportable_id"));
        String type = r.p("type") == null ? "feed" : r.p("type");
        if (type.equals("feed")) feedOr404(id);
        reports.add(obj("user_id", me.id, "reportable_id", id, "type", type, "report", r.required("report"),
                "created_at", stamp(System.currentTimeMillis())));
        return ok(true, "Reported. Thank you.", JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ users and follows

    private Account userOr404(Req r) {
        Account a = accounts.get(toInt(r.required("user_id")));
        if (a == null || a.mentor) {
            throw new Fail(404, "No such user.");
        }
        return a;
    }

    private boolean following(int follower, int leader) {
        return follows.containsKey(follower) && follows.get(follower).contains(leader);
    }

    private FollowRequest request(int from, int to) {
        for (FollowRequest q : requests.values()) {
            if (q.from == from && q.to == to) return q;
        }
        return null;
    }

    private Response searchUsers(Req r, Account me) {
        String query = r.p("query");
        List<Account> list = new ArrayList<Account>();
        for (Account a : accounts.values()) {
            if (a.mentor || a.id == me.id || !a.verified) continue;
            if (query != null) {
                String q = query.trim().toLowerCase(Locale.ROOT);
                if (a.name.toLowerCase(Locale.ROOT).contains(q) || a.email.toLowerCase(Locale.ROOT).contains(q)) list.add(a);
            } else if (!following(me.id, a.id) && request(me.id, a.id) == null) {
                list.add(a); // suggestions: not yet followed or requested
            }
        }
        int page = query != null ? 1 : Math.max(1, r.intParam("page", 1));
        int per = query != null ? Math.max(1, list.size()) : PER_PAGE;
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * per; i < list.size() && i < page * per; i++) users.add(user(list.get(i)));
        JsonObject meta = obj("current_page", page, "total_pages", Math.max(1, (list.size() + per - 1) / per),
                "per_page", per, "total", list.size());
        return ok(true, "Users.", obj("users", users, "meta_data", meta));
    }

    private Response follow(Req r, Account me) {
        Account target = userOr404(r);
        if (target.id == me.id) throw new Fail(422, "You cannot follow yourself.");
        if (following(me.id, target.id)) return ok(false, "You already follow " + target.name + ".", JsonNull.INSTANCE);
        if (request(me.id, target.id) != null) return ok(false, "Follow request already sent.", JsonNull.INSTANCE);
        FollowRequest q = new FollowRequest();
        q.id = nextId++;
        q.from = me.id;
        q.to = target.id;
        requests.put(q.id, q);
        notify(target.id, me, null, "follow_notification", me.name + " sent you a follow request.");
        return ok(true, "Follow request sent.", obj("request_id", q.id));
    }

    private Response cancelRequest(Req r, Account me) {
        Account target = userOr404(r);
        FollowRequest q = request(me.id, target.id);
        if (q == null) return ok(false, "No follow request to cancel.", JsonNull.INSTANCE);
        requests.remove(q.id);
        dropFollowNotice(me.id, target.id);
        return ok(true, "Follow request cancelled.", JsonNull.INSTANCE);
    }

    private void dropFollowNotice(int by, int to) {
        for (Iterator<Notice> it = notices.iterator(); it.hasNext(); ) {
            Notice n = it.next();
            if (n.by == by && n.to == to && n.type.equals("follow_notification")) it.remove();
        }
    }

    private Response answerRequest(Req r, Account me, boolean accept) {
        FollowRequest q = requests.get(toInt(r.required("request_id")));
        if (q == null || q.to != me.id) throw new Fail(404, "No such follow request.");
        requests.remove(q.id);
        dropFollowNotice(q.from, me.id);
        if (!accept) return ok(true, "Follow request rejected.", JsonNull.INSTANCE);
        Set<Integer> leaders = follows.get(q.from);
        if (leaders == null) follows.put(q.from, leaders = new LinkedHashSet<Integer>());
        leaders.add(me.id);
        notify(q.from, me, null, "accepted_notification", me.name + " accepted your follow request.");
        return ok(true, "Follow request accepted.", JsonNull.INSTANCE);
    }

    private Response unfollow(Req r, Account me) {
        Account target = userOr404(r);
        if (!following(me.id, target.id)) return ok(false, "You do not follow " + target.name + ".", JsonNull.INSTANCE);
        follows.get(me.id).remove(target.id);
        return ok(true, "Unfollowed " + target.name + ".", JsonNull.INSTANCE);
    }

    private JsonObject followerJson(Account a, Account me, int follower, int leader) {
        return obj("id", a.id, "name", a.name, "email", a.email, "phone", a.phone, "profile_image", url(a.profileImage),
                "following", following(me.id, a.id), "requested", request(me.id, a.id) != null,
                "pivot", obj("follower_id", follower, "leader_id", leader));
    }

    private Response followers(Account me) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) {
            if (e.getValue().contains(me.id)) list.add(followerJson(accounts.get(e.getKey()), me, e.getKey(), me.id));
        }
        return ok(true, "Followers.", list);
    }

    private Response followings(Account me) {
        JsonArray list = new JsonArray();
        if (follows.containsKey(me.id)) {
            for (int id : follows.get(me.id)) list.add(followerJson(accounts.get(id), me, me.id, id));
        }
        return ok(true, "Followings.", list);
    }

    private Response requested(Account me) {
        JsonArray list = new JsonArray();
        for (FollowRequest q : requests.values()) {
            if (q.from == me.id) {
                Account a = accounts.get(q.to);
                list.add(obj("id", a.id, "name", a.name, "profile_image", url(a.profileImage), "request_id", q.id));
            }
        }
        return ok(true, "Requested.", list);
    }

    private Response followRequests(Account me) {
        JsonArray list = new JsonArray();
        for (FollowRequest q : requests.values()) {
            if (q.to == me.id) {
                Account a = accounts.get(q.from);
                list.add(obj("id", q.id, "user_id", a.id, "name", a.name, "profile_image", url(a.profileImage)));
            }
        }
        return ok(true, "Follow requests.", list);
    }

    // ------------------------------------------------------------------ notifications

    private void notify(int to, Account by, Feed feed, String type, String message) {
        if (to == by.id || accounts.get(to) == null || accounts.get(to).mentor) return;
        Notice n = new Notice();
        n.to = to;
        n.by = by.id;
        n.feedId = feed == null ? null : feed.id;
        n.type = type;
        n.message = message;
        notices.add(n);
    }

    private int unread(Account a) {
        int count = 0;
        for (Notice n : notices) {
            if (n.to == a.id && n.readAt == null && !n.seen) count++;
        }
        return count;
    }

    private Response notifications(Account me) {
        JsonArray list = new JsonArray();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.to != me.id) continue;
            Feed f = n.feedId == null ? null : feeds.get(n.feedId);
            list.add(obj("id", n.id, "created_at", stamp(n.created), "updated_at", stamp(n.created),
                    "formatted_date", human(n.created), "read_at", n.readAt == null ? null : stamp(n.readAt),
                    "data", obj("type", n.type, "message", n.message, "by", user(accounts.get(n.by)),
                            "user", user(me), "feed", f == null ? null : feedJson(f, me, false))));
        }
        return ok(true, "Notifications.", list);
    }

    private Notice noticeOr404(Account me, String id) {
        for (Notice n : notices) {
            if (n.id.equals(id) && n.to == me.id) return n;
        }
        throw new Fail(404, "No such notification.");
    }

    private Response markRead(Req r, Account me) {
        Notice n = noticeOr404(me, r.required("notification_id"));
        if (n.readAt == null) n.readAt = System.currentTimeMillis();
        return ok(true, "Marked as read.", obj("notification_count", unread(me)));
    }

    private Response deleteNotification(Account me, String id) {
        notices.remove(noticeOr404(me, id));
        return ok(true, "Notification deleted.", JsonNull.INSTANCE);
    }

    /** Clears the badge count (notification_count); the app calls it as the notifications tab opens, then reloads the list. */
    private Response clearNotifications(Account me) {
        for (Notice n : notices) {
            if (n.to == me.id) n.seen = true;
        }
        return ok(true, "Notifications cleared.", JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ mentors and chat

    private Account mentorOr404(String key) {
        Account m = mentors.get(key);
        if (m == null) {
            throw new Fail(404, "No such mentor.");
        }
        return m;
    }

    private Response mentorFeeds(String key) {
        Account m = mentorOr404(key);
        JsonArray list = new JsonArray();
        List<Feed> all = new ArrayList<Feed>(feeds.values());
        Collections.reverse(all);
        for (Feed f : all) {
            if (f.userId == m.id && f.parentId == null) list.add(feedJson(f, m, false));
        }
        return ok(true, "Mentor feeds.", list);
    }

    private JsonObject chatJson(ChatMessage c) {
        return obj("id", String.valueOf(c.id), "chat_id", c.userId + "-" + c.key, "sender_type", c.senderType,
                "sender_id", String.valueOf(c.senderType.equals("mentor") ? mentors.get(c.key).id : c.userId),
                "message", c.message, "image", url(c.image), "created_at", human(c.created),
                "updated_at", stamp(c.created), "time", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(c.created)),
                "query_reply", null);
    }

    private void greet(Account me, String key) {
        for (ChatMessage c : chat) {
            if (c.userId == me.id && c.key.equals(key)) return;
        }
        JsonObject mentor = null;
        for (JsonElement e : seed.getAsJsonArray("mentors")) {
            if (str(e.getAsJsonObject(), "key").equals(key)) mentor = e.getAsJsonObject();
        }
        if (mentor != null && mentor.has("greeting")) {
            ChatMessage c = new ChatMessage();
            c.id = nextId++;
            c.userId = me.id;
            c.key = key;
            c.senderType = "mentor";
            c.message = str(mentor, "greeting");
            chat.add(c);
        }
    }

    private Response chatMessages(Account me, String key) {
        mentorOr404(key);
        if (!me.enrolled()) throw new Fail(403, "Subscribe to chat with a mentor.");
        greet(me, key);
        JsonArray list = new JsonArray();
        for (ChatMessage c : chat) {
            if (c.userId == me.id && c.key.equals(key)) list.add(chatJson(c));
        }
        return ok(true, "Messages.", list);
    }

    private Response sendMessage(Req r, Account me) throws IOException {
        String key = r.required("speciality");
        mentorOr404(key);
        if (!me.enrolled()) throw new Fail(403, "Subscribe to chat with a mentor.");
        String message = r.p("message");
        byte[] image = r.file("image");
        if ((message == null || message.trim().isEmpty()) && image == null) {
            throw new Fail(422, "Write a message or add an image.");
        }
        greet(me, key);
        ChatMessage c = new ChatMessage();
        c.id = nextId++;
        c.userId = me.id;
        c.key = key;
        c.senderType = "user";
        c.message = message;
        c.image = image == null ? null : store(image);
        chat.add(c);
        return ok(true, "Message sent.", chatJson(c));
    }

    private Response subscriptions() {
        JsonObject map = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            map.add(str(s, "ref"), obj("package_name", str(s, "package_name"), "period", s.get("period").getAsInt(),
                    "price", s.get("price").getAsInt(), "ref", str(s, "ref"), "formatted_period", str(s, "formatted_period")));
        }
        return ok(true, "Packages.", map);
    }

    /** Granted only for a payment of the package's price that the billing stand-in confirmed, once. */
    private Response createSubscription(Req r, Account me) {
        JsonObject pkg = null;
        for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
            if (str(e.getAsJsonObject(), "ref").equals(r.p("reference_id"))) pkg = e.getAsJsonObject();
        }
        if (pkg == null || !str(pkg, "price").equals(r.p("amount"))
                || !billing.settle(r.p("transaction_id"), r.p("msisdn"), r.p("amount"), r.p("reference_id"))) {
            return ok(false, "Payment could not be verified.", JsonNull.INSTANCE);
        }
        me.subscribedUntil = Math.max(me.subscribedUntil, System.currentTimeMillis()) + pkg.get("period").getAsInt() * 86400000L;
        return ok(true, "Subscribed.", obj("id", nextId++, "expiration_date", day(me.subscribedUntil)));
    }

    /** The merchant's recording URL: the payment SDK posts the token the billing server made for a payment. */
    private Response recordPayment(Req r) {
        JsonObject in = JsonParser.parseString(r.tmpFiles.get("postData")).getAsJsonObject();
        boolean known = billing.issued(str(in, "TokenId"), str(in, "MerchantCode"), str(in, "Amount"), str(in, "ReferenceId"));
        JsonObject out = obj("ResponseCode", known ? 0 : 1, "ResponseDescription", known ? "Token recorded." : "Unknown token.");
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(out));
    }

    /** One of the settings' pages, as a short HTML page; 404 for an unknown name. */
    private Response page(String name) {
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            throw new Fail(404, "Not found.");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(str(page, "title")).append("</title></head><body><h1>").append(str(page, "title")).append("</h1>");
        for (JsonElement text : page.getAsJsonArray("text")) {
            html.append("<p>").append(text.getAsString()).append("</p>");
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    // ------------------------------------------------------------------ files

    /** Keeps an upload in memory and returns its path (/files/name); url() makes it absolute. */
    private String store(byte[] bytes) {
        Stored s = new Stored();
        s.bytes = bytes;
        boolean png = bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        boolean gif = bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I';
        s.mime = png ? "image/png" : gif ? "image/gif" : "image/jpeg";
        String name = "upload-" + (nextId++) + (png ? ".png" : gif ? ".gif" : ".jpg");
        files.put(name, s);
        return "/files/" + name;
    }

    private Response file(String name) throws IOException {
        Stored s = files.get(name);
        // The seed's videos are small files in the folder seed/ beside the seed file.
        File video = new File(new File(seedPath()).getAbsoluteFile().getParentFile(), name);
        if (s == null && name.startsWith("seed/") && name.endsWith(".mp4") && video.isFile()) {
            s = new Stored();
            s.bytes = Files.readAllBytes(video.toPath());
            s.mime = "video/mp4";
        }
        if (s == null && name.startsWith("seed/")) {
            s = placeholder(name);
        }
        if (s == null) {
            return json(404, envelope(false, "No such file.", JsonNull.INSTANCE));
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, s.mime, new ByteArrayInputStream(s.bytes), s.bytes.length);
    }

    /** A plain placeholder picture for the seed's image names: one solid rectangle, its colour from the name. */
    private Stored placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 640, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Stored s = new Stored();
        s.bytes = out.toByteArray();
        s.mime = "image/png";
        return s;
    }

    // ------------------------------------------------------------------ helpers

    private Account accountByEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        for (Account a : accounts.values()) {
            if (e.equals(a.email)) return a;
        }
        return null;
    }

    private String url(String path) {
        if (path == null) return null;
        return path.startsWith("/") ? base.get() + path.substring(1) : path;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            throw new Fail(404, "Not found: " + s);
        }
    }

    private static JsonArray sortById(JsonArray list) {
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (JsonElement e : list) items.add(e);
        Collections.sort(items, new java.util.Comparator<JsonElement>() {
            public int compare(JsonElement x, JsonElement y) {
                return x.getAsJsonObject().get("id").getAsInt() - y.getAsJsonObject().get("id").getAsInt();
            }
        });
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    private static String newToken() {
        byte[] b = new byte[30];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stand-in:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String stamp(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(t));
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(t));
    }

    private static String human(long t) {
        long s = (System.currentTimeMillis() - t) / 1000;
        if (s < 60) return "just now";
        if (s < 3600) return plural(s / 60, "minute");
        if (s < 86400) return plural(s / 3600, "hour");
        if (s < 7 * 86400) return plural(s / 86400, "day");
        return new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new Date(t));
    }

    private static String plural(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    private static JsonObject envelope(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private Response ok(boolean success, String message, JsonElement data) {
        return json(200, envelope(success, message, data));
    }

    private static Response json(final int status, JsonObject body) {
        Response.IStatus s = new Response.IStatus() {
            public String getDescription() {
                return status + (status == 200 ? " OK" : status == 401 ? " Unauthorized" : status == 403 ? " Forbidden"
                        : status == 404 ? " Not Found" : status == 422 ? " Unprocessable Entity" : " Error");
            }

            public int getRequestStatus() {
                return status;
            }
        };
        return NanoHTTPD.newFixedLengthResponse(s, "application/json; charset=utf-8", GSON.toJson(body));
    }
}

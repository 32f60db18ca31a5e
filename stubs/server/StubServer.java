package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend (the API host in app/network/ApiServices): a plain HTTP server on
 * 127.0.0.1 serving the endpoints that app/api declares. Users sign in by phone with an OTP that is
 * printed on the console (where an SMS gateway would deliver it); access tokens expire and are
 * refreshed; wallets, offers, daily tasks, check-ins, the spin wheel and referrals keep their state
 * in memory. Offers, daily tasks, news, banners and the reward tables come from stubs/server/data.json.
 * A new sign-in ends the user's earlier session, and data.json's suspendedPhones are disabled
 * accounts: both are answered 403 with the errorCode the app reads (-1 and 1003).
 *
 * Start: StubServer.start() (port from -Dstub.server.port, else a free port; a restart after stop()
 * keeps the port it had) or start(port) (0: a free port); stop(). main(args) serves on args[0], else
 * -Dstub.server.port, else 8089. start() also sets the system property api.base.url to this server,
 * which app.network.ApiServices reads when it loads (so start the server first).
 * Run alone: java server.StubServer [port]
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    private static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static HttpServer http;
    /** The port of the last start, so a restart keeps the address the app was pointed at (0: none yet). */
    private static int lastPort;
    private static JsonObject data;
    private static long tokenTtlMillis = Long.getLong("stub.server.tokenTtlSeconds", 3600L) * 1000;
    private static final Random RANDOM = new Random();
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, String> otps = new HashMap<>();
    private static final Map<String, Token> accessTokens = new HashMap<>();
    private static final Map<String, User> refreshTokens = new HashMap<>();
    /** Access tokens of sessions that a later sign-in of their user ended. */
    private static final Set<String> endedSessions = new HashSet<>();
    /** Every SMS sent, in order: "phone: text". */
    public static final List<String> sentSms = new ArrayList<>();

    static final class Token {
        User user;
        long expiresAt;
    }

    static final class User {
        String userId, walletId, phoneNumber, fullName, email, referralCode, fcmToken;
        User referredBy;
        long createdAt = System.currentTimeMillis() / 1000;
        double balance;
        final List<JsonObject> earnings = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();
        final List<User> referrals = new ArrayList<>();
        final Map<Integer, OfferState> offers = new HashMap<>();
        long lastCheckinDay = -2;
        int streak;
        long lastSpinAt;
        int basketApps;
    }

    static final class OfferState {
        String userStatus = "NIL", postback = "NIL", retention = "LOCKED";
    }

    static final class Reply extends RuntimeException {
        final int code;
        final String body;

        Reply(int code, String message) {
            super(message);
            this.code = code;
            this.body = message == null ? "" : "{\"error\":" + GSON.toJson(message) + "}";
        }

        /** With the errorCode the app tells these answers apart by. */
        Reply(int code, String message, int errorCode) {
            super(message);
            this.code = code;
            this.body = "{\"error\":" + GSON.toJson(message) + ",\"errorCode\":" + errorCode + "}";
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", DEFAULT_PORT));
        System.out.println("Stand-in server on " + baseUrl());
    }

    public static synchronized void start() throws IOException {
        start(Integer.getInteger("stub.server.port", lastPort));
    }

    /** Starts on 127.0.0.1:port; a server already running is kept. */
    public static synchronized void start(int port) throws IOException {
        if (http != null) {
            return;
        }
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("stub.server.data", "stubs/server/data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", StubServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        lastPort = http.getAddress().getPort();
        // Points the app at this server (app.network.ApiServices reads it when it loads).
        System.setProperty("api.base.url", baseUrl());
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How long an access token lives. */
    public static synchronized void setTokenTtlMillis(long millis) {
        tokenTtlMillis = millis;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            synchronized (StubServer.class) {
                Object result = route(exchange, new String(raw, StandardCharsets.UTF_8));
                body = result instanceof String ? (String) result : GSON.toJson(result);
            }
        } catch (Reply reply) {
            code = reply.code;
            body = reply.body;
        } catch (RuntimeException e) {
            code = 500;
            body = "{\"error\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, code == 204 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (code != 204) {
                os.write(out);
            }
        }
    }

    private static Object route(HttpExchange ex, String body) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = query(ex.getRequestURI().getRawQuery());
        switch (method + " " + path) {
            case "POST v1/user/otp": return sendOtp(json(body));
            case "POST v1/user/login": return login(json(body));
            case "POST v1/user/signup": return signUp(json(body));
            case "POST v1/user/token/refresh": return refresh(json(body));
            case "GET v2/offer/active/list": return page(offers(null, o -> true), params);
            case "GET v2/offer/trending/list": return page(offers(null, o -> bool(o, "isTrending")), params);
            case "GET v2/offer/high-paying/list": return page(highPaying(null), params);
            case "GET v2/offer/details": return offerDetails(null, integer(params, "offer_id"));
            case "GET v1/news": return page(news(params.get("category")), params);
            case "GET v1/banner/list": return data.getAsJsonArray("banners");
            case "GET v1/referral/token/validate":
                if (byReferralCode(params.get("code")) == null) {
                    throw new Reply(400, "Invalid referral code", 6001);
                }
                return new JsonObject();
            default: break;
        }
        User user = user(ex);
        Matcher wallet = Pattern.compile("v2/(wallet|transaction)/([^/]+)/(\\w+)").matcher(path);
        if (wallet.matches()) {
            if (!wallet.group(2).equals(user.walletId)) {
                throw new Reply(403, "Not your wallet");
            }
            path = "v2/" + wallet.group(1) + "/{wid}/" + wallet.group(3);
        }
        switch (method + " " + path) {
            case "PUT v1/user/profile/fcm_token/update":
                user.fcmToken = str(json(body), "fcmToken");
                return new JsonObject();
            case "PUT v1/user/profile/update": {
                JsonObject request = json(body);
                user.fullName = str(request, "fullName");
                user.email = str(request, "email");
                return new JsonObject();
            }
            case "GET v1/user/profile/me": return obj("fullName", user.fullName, "emailId", user.email,
                    "phoneNumber", user.phoneNumber, "createdAtUnix", user.createdAt);
            case "GET v1/transaction/total_inr/me": return obj("totalInrEarned", totalEarned(user) * data.get("conversionRate").getAsDouble());
            case "GET v2/wallet/{wid}/total": return obj("totalEarned", value(totalEarned(user)));
            case "GET v2/user/card/me": return obj("fullName", user.fullName, "balance", value(user.balance),
                    "totalEarned", value(totalEarned(user)), "referralCode", user.referralCode,
                    "offersCompleted", completedOffers(user), "referrals", user.referrals.size());
            case "GET v1/user_offer/total_offers/me": return obj("totalOffersTried", user.offers.size());
            case "GET v1/referral/progress/count": return obj("totalReferrals", user.referrals.size());
            case "GET v2/wallet/{wid}/minimum_payout": return obj("minimumPayout", value(data.get("minimumPayout").getAsDouble()),
                    "redeemUrl", data.get("redeemUrl").getAsString());
            case "GET v2/wallet/{wid}/balance": return obj("balance", value(user.balance), "conversionRate", data.get("conversionRate"));
            case "GET v2/transaction/{wid}/list": return page(user.transactions, params);
            case "GET v2/wallet/{wid}/transactions": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : user.earnings) {
                    if (params.get("transaction_type") == null || params.get("transaction_type").equals(str(e, "transactionType"))) {
                        list.add(e);
                    }
                }
                return page(list, params);
            }
            case "GET v1/referral/token/generate":
                if (user.referralCode == null) {
                    user.referralCode = user.userId.substring(0, 6).toUpperCase();
                }
                return referralCode(user);
            case "GET v1/referral/token/get":
                if (user.referralCode == null) {
                    throw new Reply(204, null); // no code yet: empty answer
                }
                return referralCode(user);
            case "GET v1/referral/progress": {
                JsonArray list = new JsonArray();
                for (User r : user.referrals) {
                    list.add(obj("fullName", r.fullName, "offersCompleted", completedOffers(r),
                            "earned", value(completedOffers(r) >= referral("minimumOffers") ? referral("bonus") : 0), "createdAt", r.createdAt));
                }
                return obj("referralCode", user.referralCode, "totalReferrals", user.referrals.size(), "referrals", list);
            }
            case "GET v2/dailycheckin/status": return checkinStatus(user);
            case "GET v1/dailycheckin/claim": return claimCheckin(user);
            case "POST v2/basket/create": {
                Matcher part = Pattern.compile("(?s)\\r\\n\\r\\n(\\[.*])\\r\\n--").matcher(body);
                if (!part.find()) {
                    throw new Reply(400, "No basket part");
                }
                user.basketApps = JsonParser.parseString(part.group(1)).getAsJsonArray().size();
                return new JsonObject();
            }
            case "GET v2/spinwheel/info": return spinInfo(user);
            case "POST v2/spinwheel/spin": return spin(user);
            case "GET v2/offer/daily_task/list": return page(dailyTasks(user, true), params);
            case "GET v2/offer/daily_task/get": {
                for (JsonObject task : dailyTasks(user, true)) {
                    if (str(task, "taskId").equals(params.get("task_id"))) {
                        return task;
                    }
                }
                throw new Reply(204, null);
            }
            case "GET v2/offer/daily_task/count": return obj("count", dailyTasks(user, true).size());
            case "GET v2/offer/user/active/list": return page(offers(user, o -> true), params);
            case "GET v2/offer/user/ongoing/list": return page(offers(user, o -> "ONGOING".equals(str(o, "userStatus"))), params);
            case "GET v2/offer/user/completed/list": return page(offers(user, o -> "COMPLETED".equals(str(o, "userStatus"))), params);
            case "GET v2/offer/user/trending/list": return page(offers(user, o -> bool(o, "isTrending")), params);
            case "GET v2/offer/user/high-paying/list": return page(highPaying(user), params);
            case "GET v2/offer/user/details": return offerDetails(user, integer(params, "offer_id"));
            case "GET v1/offer/reward/cta": {
                JsonObject offer = offerByReward(integer(params, "reward_id"));
                return obj("url", str(offer, "trackingUrl") + "?click_id=" + user.userId + "_" + params.get("reward_id")
                        + "&ga_id=" + params.getOrDefault("ga_id", ""));
            }
            case "POST v1/user_offer/signal/ongoing": {
                OfferState s = offerState(user, json(body));
                if ("NIL".equals(s.postback)) {
                    s.userStatus = "ONGOING";
                    s.postback = "ONGOING";
                }
                return new JsonObject();
            }
            case "POST v1/user_offer/signal/local_verify": {
                JsonObject request = json(body);
                OfferState s = offerState(user, request);
                if (!"ONGOING".equals(s.postback)) {
                    throw new Reply(400, "Offer not started");
                }
                JsonObject offer = offer(request.get("offerId").getAsInt());
                s.postback = "COMPLETED";
                credit(user, offer.getAsJsonObject("postbackReward").get("payout").getAsDouble(), str(offer, "title"), str(offer, "iconImage"), "OFFER");
                if (offer.get("retentionReward") != null) {
                    s.retention = "ONGOING";
                } else {
                    s.userStatus = "COMPLETED";
                }
                return new JsonObject();
            }
            case "POST v1/user_offer/retention/redeem": {
                JsonObject request = json(body);
                OfferState s = offerState(user, request);
                if (!"ONGOING".equals(s.retention)) {
                    throw new Reply(400, "Retention reward is not claimable");
                }
                JsonObject offer = offer(request.get("offerId").getAsInt());
                s.retention = "COMPLETED";
                s.userStatus = "COMPLETED";
                credit(user, offer.getAsJsonObject("retentionReward").get("payout").getAsDouble(), str(offer, "title"), str(offer, "iconImage"), "RETENTION");
                return new JsonObject();
            }
            default:
                throw new Reply(404, "No such endpoint: " + method + " " + path);
        }
    }

    // Sign-in

    private static Object sendOtp(JsonObject request) {
        String phone = str(request, "phoneNumber");
        if (phone == null || !phone.matches("\\+?\\d{10,13}")) {
            throw new Reply(400, "Enter a valid phone number");
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(phone, otp);
        sentSms.add(phone + ": Your OTP is " + otp);
        System.out.println("[stand-in server] SMS to " + phone + ": Your OTP is " + otp);
        return obj("resendSmsAt", System.currentTimeMillis() / 1000 + 30);
    }

    private static void checkOtp(JsonObject request) {
        String otp = otps.get(str(request, "phoneNumber"));
        if (otp == null || request.get("otp") == null || Integer.parseInt(otp) != request.get("otp").getAsInt()) {
            throw new Reply(400, "Incorrect OTP");
        }
    }

    private static Object login(JsonObject request) {
        checkOtp(request);
        User user = null;
        for (User u : users.values()) {
            if (u.phoneNumber.equals(str(request, "phoneNumber"))) {
                user = u;
            }
        }
        if (user == null) {
            return obj("newUser", true);
        }
        otps.remove(user.phoneNumber);
        return session(user, false);
    }

    private static Object signUp(JsonObject request) {
        checkOtp(request);
        String phone = str(request, "phoneNumber");
        for (User u : users.values()) {
            if (u.phoneNumber.equals(phone)) {
                throw new Reply(400, "This phone number is already registered");
            }
        }
        String code = str(request, "referralCode");
        User referrer = code == null || code.isEmpty() ? null : byReferralCode(code);
        if (code != null && !code.isEmpty() && referrer == null) {
            throw new Reply(400, "Invalid referral code");
        }
        User user = new User();
        user.userId = UUID.randomUUID().toString().replace("-", "");
        user.walletId = user.userId;
        user.phoneNumber = phone;
        user.fullName = (str(request, "first_name") + " " + (str(request, "last_name") == null ? "" : str(request, "last_name"))).trim();
        user.email = str(request, "email");
        user.referredBy = referrer;
        if (referrer != null && referrer.referrals.size() < referral("maxCount")) {
            referrer.referrals.add(user);
        }
        // Payouts come from the backend's payment side: data.json keeps them by phone number.
        JsonArray payouts = data.getAsJsonObject("payouts").getAsJsonArray(phone);
        for (JsonElement e : payouts == null ? new JsonArray() : payouts) {
            JsonObject p = e.getAsJsonObject();
            user.transactions.add(obj("transactionId", UUID.randomUUID().toString(), "paymentStatus", p.get("status"),
                    "errorReason", p.get("reason"), "amount", p.get("amount"), "createdAt", p.get("date")));
        }
        users.put(user.userId, user);
        otps.remove(phone);
        return session(user, true);
    }

    private static JsonObject session(User user, boolean newUser) {
        // One session per user: signing in again ends the earlier one.
        accessTokens.entrySet().removeIf(e -> e.getValue().user == user && endedSessions.add(e.getKey()));
        refreshTokens.values().removeIf(u -> u == user);
        return obj("tokens", tokens(user), "user", obj("userId", user.userId, "fullName", user.fullName,
                "email", user.email, "phoneNumber", user.phoneNumber), "walletId", user.walletId, "newUser", newUser);
    }

    private static JsonObject tokens(User user) {
        Token token = new Token();
        token.user = user;
        token.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, token);
        refreshTokens.put(refresh, user);
        return obj("accessToken", access, "refreshToken", refresh);
    }

    private static Object refresh(JsonObject request) {
        User user = refreshTokens.remove(str(request, "refreshToken"));
        if (user == null) {
            throw new Reply(401, "Invalid refresh token");
        }
        return tokens(user);
    }

    private static User user(HttpExchange ex) {
        if (endedSessions.contains(ex.getRequestHeaders().getFirst("Auth-Token"))) {
            throw new Reply(403, "Your session has ended", -1);
        }
        Token token = accessTokens.get(ex.getRequestHeaders().getFirst("Auth-Token"));
        if (token == null) {
            throw new Reply(401, "Please log in");
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            throw new Reply(401, "Token expired");
        }
        if (data.getAsJsonArray("suspendedPhones").contains(new JsonPrimitive(token.user.phoneNumber))) {
            throw new Reply(403, "Your account is disabled", 1003);
        }
        return token.user;
    }

    // Wallet

    private static void credit(User user, double amount, String title, String icon, String source) {
        user.balance += amount;
        user.earnings.add(0, obj("transactionId", UUID.randomUUID().toString(), "title", title, "iconUrl", icon,
                "value", value(amount), "sourceEntityType", source, "transactionType", "debit",
                "createdAt", System.currentTimeMillis() / 1000));
        // The referrer's bonus is paid once, when the referred user completes enough offers.
        if (user.referredBy != null && "OFFER".equals(source) && completedOffers(user) == referral("minimumOffers")) {
            credit(user.referredBy, referral("bonus"), "Referral bonus: " + user.fullName, null, "REFERRAL");
        }
    }

    private static double totalEarned(User user) {
        double total = 0;
        for (JsonObject e : user.earnings) {
            total += e.getAsJsonObject("value").get("amount").getAsDouble();
        }
        return total;
    }

    private static int completedOffers(User user) {
        int n = 0;
        for (OfferState s : user.offers.values()) {
            n += "COMPLETED".equals(s.postback) ? 1 : 0;
        }
        return n;
    }

    private static int referral(String key) {
        return data.getAsJsonObject("referral").get(key).getAsInt();
    }

    private static User byReferralCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equalsIgnoreCase(u.referralCode)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject referralCode(User user) {
        return obj("referralCode", user.referralCode, "minimumOffers", referral("minimumOffers"),
                "referrerPercentage", referral("referrerPercentage"), "refereePercentage", referral("refereePercentage"),
                "maxCount", referral("maxCount"), "shareUrl", data.get("shareUrl").getAsString() + user.referralCode);
    }

    // Daily check-in and spin wheel

    private static JsonObject checkinStatus(User user) {
        long today = System.currentTimeMillis() / DAY;
        int streak = user.lastCheckinDay >= today - 1 ? user.streak : 0;
        JsonArray rewards = data.getAsJsonArray("checkinRewards");
        JsonArray streaks = new JsonArray();
        for (int day = 1; day <= rewards.size(); day++) {
            streaks.add(obj("day", day, "payout", value(rewards.get(day - 1).getAsDouble()), "done", day <= streak % rewards.size()
                    || (streak > 0 && streak % rewards.size() == 0)));
        }
        boolean claimed = user.lastCheckinDay == today;
        return obj("nextRewardTimeLeft", claimed ? ((today + 1) * DAY - System.currentTimeMillis()) / 1000 : 0,
                "currentStreak", streak, "claimedToday", claimed, "streaks", streaks);
    }

    private static Object claimCheckin(User user) {
        long today = System.currentTimeMillis() / DAY;
        if (user.lastCheckinDay == today) {
            throw new Reply(400, "Today's reward is already claimed");
        }
        user.streak = user.lastCheckinDay == today - 1 ? user.streak + 1 : 1;
        user.lastCheckinDay = today;
        JsonArray rewards = data.getAsJsonArray("checkinRewards");
        credit(user, rewards.get((user.streak - 1) % rewards.size()).getAsDouble(), "Daily check-in", null, "DAILY_CHECKIN");
        return new JsonObject();
    }

    private static JsonObject spinInfo(User user) {
        JsonObject spin = data.getAsJsonObject("spin");
        long left = user.lastSpinAt + spin.get("cooldownSeconds").getAsLong() * 1000 - System.currentTimeMillis();
        JsonArray rewards = new JsonArray();
        for (JsonElement r : spin.getAsJsonArray("rewards")) {
            rewards.add(value(r.getAsDouble()));
        }
        return obj("spinCost", value(spin.get("cost").getAsDouble()), "nextSpinTimeLeft", Math.max(0, (left + 999) / 1000),
                "rewards", rewards, "balance", value(user.balance));
    }

    private static Object spin(User user) {
        JsonObject spin = data.getAsJsonObject("spin");
        double cost = spin.get("cost").getAsDouble();
        if (spinInfo(user).get("nextSpinTimeLeft").getAsLong() > 0) {
            throw new Reply(400, "Next spin is not available yet");
        }
        if (user.balance < cost) {
            throw new Reply(400, "Not enough coins to spin");
        }
        user.balance -= cost;
        user.lastSpinAt = System.currentTimeMillis();
        JsonArray rewards = spin.getAsJsonArray("rewards");
        int index = RANDOM.nextInt(rewards.size());
        double amount = rewards.get(index).getAsDouble();
        if (amount > 0) {
            credit(user, amount, "Spin & Win", null, "SPIN_WHEEL");
        }
        return obj("won", amount > 0, "reward", value(amount), "index", index);
    }

    // Offers and daily tasks

    private static JsonObject offer(int offerId) {
        for (JsonElement e : data.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("offerId").getAsInt() == offerId) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply(404, "No such offer");
    }

    private static JsonObject offerByReward(int rewardId) {
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject retention = o.getAsJsonObject("retentionReward");
            if (o.getAsJsonObject("postbackReward").get("rewardId").getAsInt() == rewardId
                    || retention != null && retention.get("rewardId").getAsInt() == rewardId) {
                return o;
            }
        }
        throw new Reply(404, "No such reward");
    }

    private static OfferState offerState(User user, JsonObject request) {
        int offerId = request.get("offerId").getAsInt();
        offer(offerId);
        return user.offers.computeIfAbsent(offerId, id -> new OfferState());
    }

    /** The offer as the list shows it, with the user's status. */
    private static JsonObject listed(User user, JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("postbackReward");
        copy.remove("retentionReward");
        OfferState s = user == null ? null : user.offers.get(o.get("offerId").getAsInt());
        copy.addProperty("userStatus", s == null ? "NIL" : s.userStatus);
        copy.add("payout", value(o.getAsJsonObject("postbackReward").get("payout").getAsDouble()
                + (o.get("retentionReward") == null ? 0 : o.getAsJsonObject("retentionReward").get("payout").getAsDouble())));
        return copy;
    }

    private static List<JsonObject> offers(User user, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject o = listed(user, e.getAsJsonObject());
            if ("ACTIVE".equals(str(o, "status")) && filter.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    private static List<JsonObject> highPaying(User user) {
        List<JsonObject> list = offers(user, o -> true);
        list.sort((a, b) -> Double.compare(b.getAsJsonObject("payout").get("amount").getAsDouble(),
                a.getAsJsonObject("payout").get("amount").getAsDouble()));
        return list;
    }

    private static JsonObject offerDetails(User user, int offerId) {
        JsonObject o = offer(offerId);
        OfferState s = user == null ? new OfferState() : user.offers.getOrDefault(offerId, new OfferState());
        JsonObject postback = o.getAsJsonObject("postbackReward").deepCopy();
        postback.addProperty("status", s.postback);
        postback.add("payout", value(postback.get("payout").getAsDouble()));
        JsonObject retention = null;
        if (o.get("retentionReward") != null) {
            retention = o.getAsJsonObject("retentionReward").deepCopy();
            retention.addProperty("status", s.retention);
            retention.add("payout", value(retention.get("payout").getAsDouble()));
        }
        return obj("offer", listed(user, o), "postbackReward", postback, "retentionReward", retention);
    }

    /** Daily tasks with the state of the offer behind each; finished tasks leave the list. */
    private static List<JsonObject> dailyTasks(User user, boolean openOnly) {
        List<JsonObject> list = new ArrayList<>();
        long today = System.currentTimeMillis() / DAY;
        for (JsonElement e : data.getAsJsonArray("dailyTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            String type = str(task, "taskType");
            boolean done;
            if (task.get("offerId") != null) {
                OfferState s = user.offers.getOrDefault(task.get("offerId").getAsInt(), new OfferState());
                task.addProperty("retentionState", "COMPLETED".equals(s.retention) ? "COMPLETED"
                        : "ONGOING".equals(s.retention) ? "ONGOING" : "NIL");
                done = "COMPLETED".equals(s.userStatus);
            } else if ("DAILY_CHECKIN".equals(type)) {
                done = user.lastCheckinDay == today;
            } else {
                done = user.lastSpinAt / DAY == today;
            }
            if (!openOnly || !done) {
                list.add(task);
            }
        }
        return list;
    }

    private static List<JsonObject> news(String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            if (category == null || category.isEmpty() || "ALL".equalsIgnoreCase(category)
                    || category.equalsIgnoreCase(str(item, "category"))) {
                list.add(item);
            }
        }
        return list;
    }

    // JSON helpers

    /** One page (?page=1 is the first) of the list; a page past the end is answered 204. */
    private static Object page(List<JsonObject> list, Map<String, String> params) {
        int page = params.containsKey("page") ? integer(params, "page") : 1;
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= list.size()) {
            throw new Reply(204, null);
        }
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static JsonObject value(double amount) {
        return obj("amount", amount);
    }

    private static JsonObject obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return GSON.toJsonTree(map).getAsJsonObject();
    }

    private static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply(400, "Malformed request body");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.get(key) != null && o.get(key).getAsBoolean();
    }

    private static int integer(Map<String, String> params, String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            throw new Reply(400, "Missing or bad " + key);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}

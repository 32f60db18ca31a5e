/*
 * Works as the client side of the stub server. It starts the server, signs a new user up through
 * the OTP and signup endpoints and copies the returned tokens and ids into the app's UserSession.
 * Server state is then read either through the same HTTP endpoints or by reflection on the
 * server's static fields. Every helper after logIn relies on the session it stored, and any failed
 * request becomes an AssertionError, so a test fails at the call that went wrong.
 */
package engage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import app.util.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

/** The stand-in server (stubs/server) these tests talk to over loopback, and a user signed up on it. */
final class StandIn {
    /**
     * One client shared by every call, so its connections are reused across requests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Used only to pick phone numbers; it has no fixed seed.
     */
    private static final Random RANDOM = new Random();

    private StandIn() {
    }

    static void start() throws Exception {
        StubServer.start();
    }

    /** Signs a new user up with the OTP the server "sends", and stores the session as the app does. */
    static void logIn() {
        // "98" plus an eight-digit part between 10000000 and 99999998 gives a ten-digit number, so
        // each login signs up a new user.
        String phone = "98" + (10000000 + RANDOM.nextInt(89999999));
        call("POST", "v1/user/otp", "{\"phoneNumber\":\"" + phone + "\"}", null);
        // The last SMS the server recorded is the one just sent for this phone; its last four
        // characters are the code.
        String sms = StubServer.sentSms.get(StubServer.sentSms.size() - 1);
        String otp = sms.substring(sms.length() - 4);
        // The code goes out as a JSON number; the response supplies the tokens, user id and wallet
        // id copied below.
        JsonObject session = call("POST", "v1/user/signup",
                "{\"phoneNumber\":\"" + phone + "\",\"otp\":" + Integer.parseInt(otp) + ",\"first_name\":\"Asha\"}", null);
        UserSession.INSTANCE.setAccessToken(session.getAsJsonObject("tokens").get("accessToken").getAsString());
        UserSession.INSTANCE.setRefreshToken(session.getAsJsonObject("tokens").get("refreshToken").getAsString());
        UserSession.INSTANCE.setUserId(session.getAsJsonObject("user").get("userId").getAsString());
        UserSession.INSTANCE.setWalletId(session.get("walletId").getAsString());
        UserSession.INSTANCE.setUserName("Asha");
        // Set last, once every session field is in place.
        UserSession.INSTANCE.setLoggedIn(true);
    }

    /** The user starts and completes offer 101 (as on its offer screen): its retention reward is then open. */
    static void completeOffer101() {
        // Both signals need the stored access token, so logIn must have run first.
        String token = UserSession.INSTANCE.getAccessToken();
        call("POST", "v1/user_offer/signal/ongoing", "{\"offerId\":101,\"ctaId\":1011}", token);
        // The ongoing signal is sent before local_verify, the order in which an offer is started
        // and then verified.
        call("POST", "v1/user_offer/signal/local_verify", "{\"offerId\":101,\"ctaId\":1011}", token);
    }

    /** The logged-in user's wallet balance on the server. */
    static double balance() {
        JsonObject wallet = call("GET", "v2/wallet/" + UserSession.INSTANCE.getWalletId() + "/balance", null,
                UserSession.INSTANCE.getAccessToken());
        // The amount is read from the balance object of the wallet response.
        return wallet.getAsJsonObject("balance").get("amount").getAsDouble();
    }

    /** Apps in the usage basket the server received from the logged-in user. */
    static int basketApps() {
        try {
            // Reads the server's private static users map by reflection and looks up the user that
            // logIn stored.
            Field users = StubServer.class.getDeclaredField("users");
            users.setAccessible(true);
            Object user = ((Map<?, ?>) users.get(null)).get(UserSession.INSTANCE.getUserId());
            // The count is the user record's int field basketApps.
            Field apps = user.getClass().getDeclaredField("basketApps");
            apps.setAccessible(true);
            return apps.getInt(user);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so callers need not declare them.
            throw new AssertionError(e);
        }
    }

    /** The server's daily tasks (data.json's, in memory); tasks added to it are listed from the next request. */
    static JsonArray dailyTasks() {
        try {
            Field data = StubServer.class.getDeclaredField("data");
            data.setAccessible(true);
            // Returns the live array inside the server's data, not a copy, so callers that change
            // it must undo their changes.
            return ((JsonObject) data.get(null)).getAsJsonArray("dailyTasks");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject call(String method, String path, String json, String token) {
        // A null body makes a GET; otherwise the JSON is sent as application/json with the given
        // method.
        Request.Builder request = new Request.Builder().url(StubServer.baseUrl() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            // The access token goes in the Auth-Token header.
            request.header("Auth-Token", token);
        }
        // try-with-resources closes the response and its body once the body is read.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String body = response.body().string();
            // Any non-2xx answer fails with the path, the status code and the body.
            if (!response.isSuccessful()) {
                throw new AssertionError(path + ": " + response.code() + " " + body);
            }
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

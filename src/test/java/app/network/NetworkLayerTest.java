/*
 * Runs the app's network calls end to end against StubServer, with the Koin graph started through
 * the androidx startup provider and stopped after each test. Each call is a flow built from a
 * coroutine or request object and collected by last. last blocks until the flow ends, checks that
 * Loading came first and returns the final NetworkResponse. signUp drives the OTP and sign-up
 * calls and writes the tokens and user id into UserSession, which the wallet and task calls then
 * depend on. Server settings such as the token lifetime are set before the calls that read them.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;

import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.OfferDetailsModel;
import com.velvalin.freemoney.pro.model.OfferType;
import com.velvalin.freemoney.pro.model.UserResponseModel;
import com.velvalin.freemoney.pro.model.UsersBalance;
import com.velvalin.freemoney.pro.network.request.LoginRequestBody;
import com.velvalin.freemoney.pro.network.request.OtpRequestBody;
import com.velvalin.freemoney.pro.network.request.SignUpRequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.continuations.WalletServiceHolder;
import app.network.continuations.AuthenticationServiceHolder;
import app.network.continuations.BalanceCoroutineKt;
import app.network.continuations.DailyTaskDetailsFetcherKt;
import app.network.continuations.LoginCoroutine;
import app.network.continuations.GuestOfferDetailsCoroutineKt;
import app.network.continuations.OffersServiceHolder;
import app.network.continuations.SendOtpCoroutine;
import app.network.continuations.SignupCoroutine;
import app.util.UserSession;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import server.StubServer;

/** The network layer as AppModule joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the whole class, so each test uses its own phone number
        // to keep the users it creates apart.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Registering the startup provider runs the app's initializers, which start the Koin graph
        // that tearDown stops after every test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        // Resets the token lifetime to one hour before each test, because one test shortens it.
        StubServer.setTokenTtlMillis(3_600_000);
    }

    @After
    public void tearDown() {
        // Stopping Koin lets the next setUp start a fresh graph, since Koin refuses to start while
        // a graph is already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void signUpThenReadTheWallet() throws Exception {
        signUp("9876500001");
        // The balance call authenticates with the user id and token that signUp stored, and a new
        // account reads a zero balance.
        NetworkResponse<?> balance = last(FlowKt.flow(BalanceCoroutineKt.BalanceCoroutine(
                KoinJavaComponent.get(WalletServiceHolder.class), UserSession.INSTANCE.getUserId())));
        assertEquals(0.0, ((UsersBalance) ((NetworkResponse.Success<?>) balance).getValue()).getBalance().getAmount(), 0);
    }

    @Test
    public void anErrorBodyReachesTheCallerAsNetworkError() throws Exception {
        AuthenticationServiceHolder auth = KoinJavaComponent.get(AuthenticationServiceHolder.class);
        // An OTP is requested first so the server knows the number; the login then sends -1 as the
        // OTP, and the server's 400 body is parsed into the error message.
        last(new SendOtpCoroutine(auth, new OtpRequestBody("9876500002")).flow());
        NetworkResponse<?> login = last(new LoginCoroutine(auth, new LoginRequestBody("9876500002", -1, "device")).flow());
        assertEquals(400, (int) ((NetworkResponse.NetworkError<?>) login).getCode());
        assertEquals("Incorrect OTP", ((NetworkResponse.NetworkError<?>) login).getError().getError());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        // A negative lifetime makes the tokens issued at sign-up already expired. The lifetime is
        // restored before the balance call, so the refreshed token is valid.
        StubServer.setTokenTtlMillis(-1);
        signUp("9876500003");
        StubServer.setTokenTtlMillis(3_600_000);
        String expired = UserSession.INSTANCE.getAccessToken();
        // This call succeeds only if the client refreshes the expired token and retries, which
        // also replaces the token stored in UserSession.
        NetworkResponse<?> balance = last(FlowKt.flow(BalanceCoroutineKt.BalanceCoroutine(
                KoinJavaComponent.get(WalletServiceHolder.class), UserSession.INSTANCE.getUserId())));
        assertTrue(balance instanceof NetworkResponse.Success);
        assertNotEquals(expired, UserSession.INSTANCE.getAccessToken());
    }

    @Test
    public void anEmptyReplyIsAnEmptyResponseError() throws Exception {
        signUp("9876500004");
        // An unknown task id gets an empty reply, which must surface as EmptyResponseError rather
        // than Success.
        NetworkResponse<?> task = last(FlowKt.flow(DailyTaskDetailsFetcherKt.DailyTaskDetailsFetcher(
                KoinJavaComponent.get(OffersServiceHolder.class), "no-such-task")));
        assertTrue(task instanceof NetworkResponse.EmptyResponseError);
    }

    @Test
    public void anUnknownEnumValueReadsAsInvalid() throws Exception {
        // Offer 105 is fetched without signing in; its reply carries an offer type that OfferType
        // lacks, so the type must read as INVALID.
        NetworkResponse<?> details = last(FlowKt.flow(GuestOfferDetailsCoroutineKt.GuestOfferDetailsCoroutine(
                KoinJavaComponent.get(OffersServiceHolder.class), 105)));
        OfferDetailsModel model = (OfferDetailsModel) ((NetworkResponse.Success<?>) details).getValue();
        assertEquals(OfferType.INVALID, model.getOffer().getOfferType());
    }

    /** Signs a new user up with the OTP the server sent, and stores the session as the app does. */
    private static void signUp(String phone) throws Exception {
        AuthenticationServiceHolder auth = KoinJavaComponent.get(AuthenticationServiceHolder.class);
        last(new SendOtpCoroutine(auth, new OtpRequestBody(phone)).flow());
        // The newest SMS is the one just sent, and its last four characters are the OTP; for
        // example, a message ending in 4821 gives 4821.
        String sms = StubServer.sentSms.get(StubServer.sentSms.size() - 1);
        int otp = Integer.parseInt(sms.substring(sms.length() - 4));
        NetworkResponse<?> signUp = last(new SignupCoroutine(auth,
                new SignUpRequestBody(phone, otp, "Asha", "Rao", null, null, "device")).flow());
        UserResponseModel user = (UserResponseModel) ((NetworkResponse.Success<?>) signUp).getValue();
        // Storing the tokens and id the way the app does lets later calls authenticate as this
        // user.
        UserSession.INSTANCE.setAccessToken(user.getTokens().getAccessToken());
        UserSession.INSTANCE.setRefreshToken(user.getTokens().getRefreshToken());
        UserSession.INSTANCE.setUserId(user.getUser().getUserId());
    }

    /** Collects the flow and returns what it emitted last (after Loading). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T last(Flow<? extends T> flow) throws InterruptedException {
        // runBlocking collects the whole flow into a list on the calling thread, so last returns
        // only after the flow has completed.
        List<T> all = (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) continuation));
        // The first emission must be Loading and the last is the result; a flow that emits nothing
        // fails here with an index error.
        assertTrue(all.get(0) instanceof NetworkResponse.Loading);
        return all.get(all.size() - 1);
    }
}

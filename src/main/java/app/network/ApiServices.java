/*
 * Builds one HTTP stack, once, when the class loads, and exposes it as twelve static Retrofit
 * service proxies. The static block assembles an OkHttp client (cookie jar, two header
 * interceptors, a token authenticator, 60-second limits), a Moshi instance with one adapter per
 * listed enum plus a model adapter factory, and a single Retrofit bound to both. Every service
 * field is created from that same Retrofit, so all calls share one cookie store, one set of
 * interceptors and one authenticator.
 */
package app.network;

import app.api.AuthApi;
import app.api.BannerApi;
import app.api.BasketApi;
import app.api.DailyCheckinApi;
import app.api.NewsApi;
import app.api.OfferApi;
import app.api.ProfileUpdateApi;
import app.api.ReferralApi;
import app.api.SpinWheelApi;
import app.api.TokenRefreshApi;
import app.api.UserStatsApi;
import app.api.WalletApi;

import com.velvalin.freemoney.pro.model.DailyTaskCtaAction;
import com.velvalin.freemoney.pro.model.DailyTaskType;
import com.velvalin.freemoney.pro.model.OfferStatus;
import com.velvalin.freemoney.pro.model.OfferType;
import com.velvalin.freemoney.pro.model.RetentionState;
import com.velvalin.freemoney.pro.model.RewardStatus;
import com.velvalin.freemoney.pro.model.RewardType;
import com.velvalin.freemoney.pro.model.SourceEntityType;
import com.velvalin.freemoney.pro.model.UserStatus;
import com.velvalin.freemoney.pro.network.adapter.EnumJsonAdapter;
import com.velvalin.freemoney.pro.network.adapter.ModelJsonAdapterFactory;
import com.squareup.moshi.Moshi;

import cookie.CookieJar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiServices {
   /** System property naming the server (e.g. http://127.0.0.1:8089/); read once, when the class loads. */
   public static final String BASE_URL_PROPERTY = "api.base.url";
   /**
    * Static initializers run in source order, so this object exists before the block below assigns
    * the service fields; they are still null while it is constructed, so construction must not
    * read them.
    */
   public static final ApiServices instance = new ApiServices();
   public static final AuthApi authenticationService;
   public static final WalletApi walletService;
   public static final OfferApi offersService;
   public static final UserStatsApi profileService;
   public static final TokenRefreshApi tokenService;
   public static final ProfileUpdateApi editProfileService;
   public static final ReferralApi referralService;
   public static final DailyCheckinApi dailyRewardService;
   public static final BasketApi basketService;
   public static final NewsApi newsService;
   public static final SpinWheelApi rouletteService;
   public static final BannerApi bannerService;

   static {
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.cookieJar(new CookieJar());
      // Application interceptors run in the order added: HeaderInterceptor sees the request first
      // and the response last. NoContentInterceptor runs inside it, sets the same headers again
      // with header(), which replaces rather than duplicates them, and rewrites a 204 before
      // HeaderInterceptor gets the reply.
      clientBuilder.addInterceptor(new HeaderInterceptor());
      clientBuilder.addInterceptor(new NoContentInterceptor());
      // OkHttp consults the authenticator on a 401 inside the application interceptors, so it sees
      // the server's raw status code before either interceptor above touches the response.
      clientBuilder.authenticator(new TokenAuthenticator());
      clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
      clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
      clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
      // The call timeout caps the whole call, including redirects and authenticator retries: for
      // example, a 40-second connect followed by a 30-second read is cancelled at 60 seconds,
      // although each phase alone is within its own limit.
      clientBuilder.callTimeout(60L, TimeUnit.SECONDS);
      // An unparsable property value makes baseUrl throw, which fails class initialization; every
      // later use of this class then fails as well.
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.rewardapp.example"));
      Moshi.Builder moshiBuilder = new Moshi.Builder();
      moshiBuilder.add(OfferType.class, new EnumJsonAdapter<>(OfferType.INVALID));
      moshiBuilder.add(OfferStatus.class, new EnumJsonAdapter<>(OfferStatus.INVALID));
      moshiBuilder.add(UserStatus.class, new EnumJsonAdapter<>(UserStatus.INVALID));
      moshiBuilder.add(RewardType.class, new EnumJsonAdapter<>(RewardType.INVALID));
      moshiBuilder.add(RewardStatus.class, new EnumJsonAdapter<>(RewardStatus.INVALID));
      moshiBuilder.add(SourceEntityType.class, new EnumJsonAdapter<>(SourceEntityType.INVALID));
      moshiBuilder.add(RetentionState.class, new EnumJsonAdapter<>(RetentionState.INVALID));
      moshiBuilder.add(DailyTaskType.class, new EnumJsonAdapter<>(DailyTaskType.INVALID));
      moshiBuilder.add(DailyTaskCtaAction.class, new EnumJsonAdapter<>(DailyTaskCtaAction.INVALID));
      // Moshi tries adapters in the order they were added, so the enum adapters registered above
      // take precedence over this factory for those nine types.
      moshiBuilder.add(new ModelJsonAdapterFactory());
      Moshi moshi = moshiBuilder.build();
      retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
      Retrofit retrofit = retrofitBuilder.client(clientBuilder.build()).build();
      // Retrofit parses each interface method's annotations on its first call unless eager
      // validation is enabled, so a badly declared endpoint fails at call time rather than here.
      authenticationService = retrofit.create(AuthApi.class);
      walletService = retrofit.create(WalletApi.class);
      offersService = retrofit.create(OfferApi.class);
      profileService = retrofit.create(UserStatsApi.class);
      tokenService = retrofit.create(TokenRefreshApi.class);
      editProfileService = retrofit.create(ProfileUpdateApi.class);
      referralService = retrofit.create(ReferralApi.class);
      dailyRewardService = retrofit.create(DailyCheckinApi.class);
      basketService = retrofit.create(BasketApi.class);
      newsService = retrofit.create(NewsApi.class);
      rouletteService = retrofit.create(SpinWheelApi.class);
      bannerService = retrofit.create(BannerApi.class);
   }
}

/*
 * Data holders for response bodies and for the values screens pass between them. Amounts travel as
 * ValueModel, an amount and a currency, and lists the server sends whole are named ArrayList
 * subclasses. Most classes implement SerialParcelable so they fit in a Bundle, and most fields
 * have defaults so a model can be built empty. Nothing here computes: BasketStats' packageInfo
 * only returns app.
 */
package com.velvalin.freemoney.pro.model

import android.content.pm.ApplicationInfo

// Bodies the server sends (Moshi reads them by property name) and models the screens pass on.

data class ValueModel(val amount: Double? = 0.0, val currency: String? = null) : SerialParcelable

// Authentication
data class OtpModel(val resendSmsAt: Long = 0L) : SerialParcelable
/**
 * Both tokens default to empty strings rather than null, so a blank token is what a default-built
 * model carries.
 */
data class TokenModel(val accessToken: String = "", val refreshToken: String = "") : SerialParcelable
data class UserModel(
    val userId: String = "",
    val fullName: String = "",
    val email: String = "",
    val phoneNumber: String = ""
) : SerialParcelable
/**
 * tokens and user may be null while walletId and newUser always hold values, empty and false by
 * default.
 */
data class UserResponseModel(
    val tokens: TokenModel? = null,
    val user: UserModel? = null,
    val walletId: String = "",
    val newUser: Boolean = false
) : SerialParcelable

// Referral
data class ReferralDeepLinkModel(
    val userId: String? = null,
    val userName: String? = null,
    val referralCode: String? = null
) : SerialParcelable
/**
 * isValid defaults to false, so a model built without arguments reads as an invalid code.
 */
data class ReferralValidityModel(
    val isValid: Boolean = false,
    val referralDeepLinkModel: ReferralDeepLinkModel? = null,
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : SerialParcelable
data class ReferralCodeModel(
    val referralCode: String? = null,
    val minimumOffers: Int = 0,
    val referrerPercentage: Int = 0,
    val refereePercentage: Int = 0,
    val maxCount: Int = 0,
    val shareUrl: String? = null
) : SerialParcelable
data class Referral(
    val fullName: String? = null,
    val offersCompleted: Int = 0,
    val earned: ValueModel? = null,
    val createdAt: Long? = null
) : SerialParcelable
data class ReferralsModel(
    val referralCode: String? = null,
    val totalReferrals: Int = 0,
    val referrals: List<Referral> = emptyList()
) : SerialParcelable

// Profile and statistics
data class ProfileInfoModel(
    val fullName: String? = null,
    val emailId: String? = null,
    val phoneNumber: String? = null,
    val createdAtUnix: Long? = null
) : SerialParcelable {
    /**
     * One shared all-null instance; as a data class, any ProfileInfoModel with every field null
     * equals it, so == detects an empty profile.
     */
    companion object {
        val DEFAULT = ProfileInfoModel()
    }
}
data class TotalInrEarned(val totalInrEarned: Double = 0.0) : SerialParcelable
data class TotalVelvalinEarned(val totalEarned: ValueModel = ValueModel()) : SerialParcelable
data class TotalOffersTried(val totalOffersTried: Int = 0) : SerialParcelable
data class TotalReferrals(val totalReferrals: Int = 0) : SerialParcelable
data class UserStats(
    val fullName: String? = null,
    val balance: ValueModel = ValueModel(),
    val totalEarned: ValueModel = ValueModel(),
    val referralCode: String? = null,
    val offersCompleted: Int = 0,
    val referrals: Int = 0
) : SerialParcelable

// Wallet
data class UsersBalance(val balance: ValueModel = ValueModel(), val conversionRate: Double = 0.0) : SerialParcelable
data class MinPayoutModel(val minimumPayout: ValueModel = ValueModel(), val redeemUrl: String? = null) : SerialParcelable
/**
 * A named subclass records Earnings as its superclass's type argument, which reflection can read
 * even though a plain ArrayList<Earnings> is erased at run time.
 */
class EarningHistory : ArrayList<Earnings>()
class TransactionsHistory : ArrayList<Transactions>()

// Daily check-in
data class DailyRewardStatusModel(
    val nextRewardTimeLeft: Long = 0L,
    val currentStreak: Int = 0,
    val claimedToday: Boolean = false,
    val streaks: List<Streak> = emptyList()
) : SerialParcelable {
    /**
     * done is a var in a data class, so flipping it changes equals and hashCode; the getter is
     * named isDone for Java callers.
     */
    data class Streak(val day: Int = 0, val payout: ValueModel = ValueModel(), @get:JvmName("isDone") var done: Boolean = false) :
        SerialParcelable
}

// Daily tasks
class DailyTaskModel : ArrayList<DailyTaskModelItem>()
/**
 * payout here is a plain Long, not a ValueModel as in the offer rewards, so it carries no
 * currency.
 */
data class DailyTaskModelItem(
    val taskId: String = "",
    val offerId: Int = 0,
    val rewardId: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val taskType: DailyTaskType? = null,
    val ctaAction: DailyTaskCtaAction? = null,
    val payout: Long = 0L,
    val androidPackageName: String? = null,
    val retentionState: RetentionState? = null
) : SerialParcelable
data class DailyTasksCountModel(val count: Int = 0) : SerialParcelable

// Offers
class OffersModel : ArrayList<Offer>()
data class CtaResponseModel(val url: String? = null) : SerialParcelable
/**
 * PostbackReward and RetentionReward differ only by retentionDays; status and rewardType may be
 * null as well as INVALID.
 */
data class PostbackReward(
    val rewardId: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val payout: ValueModel = ValueModel(),
    val rewardType: RewardType? = null,
    val status: RewardStatus? = null
) : SerialParcelable
data class RetentionReward(
    val rewardId: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val payout: ValueModel = ValueModel(),
    val retentionDays: Int = 0,
    val rewardType: RewardType? = null,
    val status: RewardStatus? = null
) : SerialParcelable

// Banners / what's new (the banner list and the remote-config home tab share this item)
class WhatsNewDataModel : ArrayList<WhatsNewDataModelItem>()
/**
 * title and body are maps, so each caller chooses its entry, and Map.get returns null for a key
 * that isn't present.
 */
data class WhatsNewDataModelItem(
    val imageUrl: String? = null,
    val title: Map<String, String>? = null,
    val body: Map<String, String>? = null,
    val data: Data? = null
) : SerialParcelable {
    /**
     * Data carries its own title and description maps; entityId and entityType are plain strings,
     * not enums, so no INVALID fallback applies.
     */
    data class Data(
        val title: Map<String, String>? = null,
        val description: Map<String, String>? = null,
        val entityId: String? = null,
        val entityType: String? = null
    ) : SerialParcelable
}

// Remote-config manual update prompt (Gson)
data class ManualUpdateModel(
    val version: Int = 0,
    val title: Map<String, String>? = null,
    val description: Map<String, String>? = null,
    val imageUrl: String? = null,
    val downloadLink: String? = null,
    val forceUpdate: Boolean = false
) : SerialParcelable

// News
class NewsListModel : ArrayList<NewsListModel.NewsListModelItem>() {
    /**
     * The item class is nested in its list, so it is referred to as
     * NewsListModel.NewsListModelItem.
     */
    data class NewsListModelItem(
        val title: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val publishedAt: Long = 0L,
        val source: String? = null,
        val url: String? = null,
        val category: String? = null
    ) : SerialParcelable
}

// Spin wheel
data class SpinWheelInfoModel(
    val spinCost: ValueModel = ValueModel(),
    val nextSpinTimeLeft: Long = 0L,
    val rewards: List<ValueModel> = emptyList(),
    val balance: ValueModel = ValueModel()
) : SerialParcelable
/**
 * Amounts default through ValueModel, whose own amount defaults to 0.0 but may also be null.
 */
data class SpinReward(val won: Boolean = false, val reward: ValueModel = ValueModel(), val index: Int = 0) :
    SerialParcelable

// Home screen
data class AdditionalOptionsModel(
    val itemType: AdditionalOptionsType,
    val icon: Int,
    val title: Int,
    val count: Int = 0
)
/**
 * AdditionalOptionsModel, GamesModel and BasketStats aren't SerialParcelable, and most of their
 * fields have no defaults, so each must be built with its values.
 */
data class GamesModel(val gameIcon: Int, val gameTitle: Int, val gameUrl: Int)

// App usage basket
data class BasketStats(val app: ApplicationInfo, val lastUsedTime: Long, val totalTimeInForeground: Long) {
    /** The app's info, under the name the usage list reads it by. */
    val packageInfo: ApplicationInfo get() = app
}

// Profile update body (the API takes it from this package)
data class UpdateProfileRequestBody(val fullName: String? = null, val email: String? = null)

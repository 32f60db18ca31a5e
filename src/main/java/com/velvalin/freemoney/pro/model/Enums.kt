/*
 * Constants shared by the models and screens. Each server-read enum ends in INVALID as its
 * catch-all, while the app-side ones have none. The three app-side enums that implement
 * SerialParcelable can go straight into a Bundle.
 */
package com.velvalin.freemoney.pro.model

// Enums read from the server: a value this build doesn't know reads as INVALID (ApiServices).
enum class OfferType { CPI, CPL, CPR, APK_INSTALL, APK_REGISTER, INVALID }
enum class OfferStatus { ACTIVE, CAPPED, PAUSED, INVALID }
enum class UserStatus { NIL, ONGOING, COMPLETED, EXPIRED, INVALID }
enum class RewardType { POSTBACK, RETENTION, INVALID }
enum class RewardStatus { NIL, ONGOING, LOCAL_VERIFIED, SERVER_VERIFIED, COMPLETED, LOCKED, EXPIRED, INVALID }
enum class SourceEntityType { OFFER, DAILY_TASK, DAILY_CHECKIN, SPIN_WHEEL, REFERRAL, RETENTION, INVALID }
enum class RetentionState { NIL, ONGOING, COMPLETED, EXPIRED, INVALID }
enum class DailyTaskType { APP_USAGE, RETENTION, LINK, SPIN_WHEEL, DAILY_CHECKIN, INVALID }
enum class DailyTaskCtaAction { SPIN_WHEEL, DAILY_CHECKIN, OPEN_LINK, VERIFY, CLAIM, INVALID }

// App-side states.
enum class Languages { HINDI, ENGLISH }
/**
 * Java serialization restores an enum by name, so the constant read back is the same object and ==
 * comparisons keep working.
 */
enum class LanguageSelectionType : SerialParcelable { SHOW_PRIVACY_POLICY_CHECKBOX, HIDE_PRIVACY_POLICY_CHECKBOX }
enum class OfferListType : SerialParcelable { ALL, TRENDING, HIGH_PAYING, ONGOING, AVAILED }
enum class ReferAndEarnEnum { SHARE, AUTO_GENERATE, API, REFER_A_FRIEND_NOW, RETRY, GENERATE_NEW_CODE }
enum class CtaActions { ACTION_OPEN_LINK, ACTION_OFFER_LOCKED, ACTION_OFFER_EXPIRED, ACTION_OFFER_COMPLETED }
enum class CtaButtonState { HIDE, INSTALL_NOW, SUBMIT_FORM, VERIFY, REDEEM }
enum class OfferState {
    ACTIVE, HIDE, COMPLETED, OFFER_PAUSED, OFFER_EXPIRED, NOT_AVAILABLE, OFFER_VERIFICATION_IN_PROGRESS
}
enum class OfferErrorType {
    APP_NOT_INSTALLED_FOR_VERIFICATION, APP_NOT_OPENED_FOR_VERIFICATION, APP_NOT_OPENED_FOR_REDEEM, ALREADY_INSTALLED
}
enum class OfferErrorMessages { APP_NOT_INSTALLED, APP_NOT_OPENED, USAGE_PERMISSION_REQUIRED }
/**
 * Tab titles index values() by pager position, so this order is the tab order: position 2 reads
 * TECHNOLOGY and shows Technology.
 */
enum class NewsCategories { ALL, BUSINESS, TECHNOLOGY, SPORTS, ENTERTAINMENT }
enum class AdditionalOptionsType { SpinWin, DailyTask, Games, News }
enum class PaymentStatus { PROCESSING, PROCESSED, FAILED, QUEUED, REVERSED, INVALID }

/** Row changes of a list shown in a RecyclerView. */
sealed class ListItemUpdates {
    /**
     * startPosition and itemCount describe a block: (10, 5) covers rows 10 to 14.
     */
    data class ItemRangeInserted(val startPosition: Int, val itemCount: Int) : ListItemUpdates()
    data class ItemChanged(val position: Int) : ListItemUpdates()
    data class ItemRemoved(val position: Int) : ListItemUpdates()
}

/** The animation a loader sheet plays. */
sealed class LoaderLottie(val rawRes: Int) : SerialParcelable {
    /**
     * 0 is Android's null resource id, so a loader built with the default names no animation;
     * these aren't data classes, so two loaders are equal only if they are the same object.
     */
    class VerificationLoader(rawRes: Int = 0) : LoaderLottie(rawRes)
    class LocalVerifiedLoader(rawRes: Int = 0) : LoaderLottie(rawRes)
    class CompletedOfferLoader(rawRes: Int = 0) : LoaderLottie(rawRes)
}

/** Who the home toolbar shows: a signed-in user with stats, or a guest. */
sealed class AuthType {
    /**
     * Guest defaults to a 0.0 balance; both cases are data classes, so equal stats or equal
     * balances make equal states.
     */
    data class User(val userStats: UserStats) : AuthType()
    data class Guest(val balance: Double = 0.0) : AuthType()
}

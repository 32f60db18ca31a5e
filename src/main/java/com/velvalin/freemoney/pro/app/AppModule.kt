/*
 * Builds the app's single Koin module. Each API, holder and view model is registered through its
 * di definition object, which receives the scope and the call's parameters and returns Object. The
 * cast after each call fixes the type Koin binds it under. Three holders, GamesRepository and
 * DashboardViewModel are built here directly, with their dependencies resolved from the same
 * module by type. Definitions run on first lookup, not at startup, so their order here doesn't
 * matter and a wrong cast only shows when that type is first requested.
 */
package com.velvalin.freemoney.pro.app

import app.api.AuthApi
import app.api.BannerApi
import app.api.BasketApi
import app.api.DailyCheckinApi
import app.api.NewsApi
import app.api.OfferApi
import app.api.ProfileUpdateApi
import app.api.ReferralApi
import app.api.SpinWheelApi
import app.api.TokenRefreshApi
import app.api.UserStatsApi
import app.api.WalletApi
import app.dailytask.viewmodel.DailyTasksViewModel
import app.dashboard.DashboardViewModel
import app.network.continuations.NewsServiceHolder
import app.network.continuations.WalletServiceHolder
import app.network.continuations.BasketServiceHolder
import app.network.continuations.ProfileUpdateServiceHolder
import app.network.continuations.UserStatsServiceHolder
import app.network.continuations.ReferralServiceHolder
import app.network.continuations.SpinWheelServiceHolder
import app.network.continuations.AuthenticationServiceHolder
import app.network.continuations.BannerServiceHolder
import app.network.continuations.DailyRewardServiceHolder
import app.network.continuations.OffersServiceHolder
import app.network.continuations.TokenRepository
import app.referral.ReferralViewModel
import app.stub.first.MyOffersViewModel
import app.stub.second.SettingsViewModel
import app.whatsnew.UserCardViewModel
import app.whatsnew.WhatsNewViewModel
import appusage.AppUsageViewModel
import authentication.viewmodel.AuthenticationViewModel
import di.*
import games.GamesViewModel
import home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import language.LanguageSelectionViewModel
import news2.NewsViewModel
import offerdetails.OfferDetailsViewModel
import offers.viewmodel.OffersListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.GamesRepository
import splash.SplashViewModel
import ui.dailyrewards.viewmodel.DailyRewardsViewModel
import viewmodel.ProfileViewModel
import viewmodel.RouletteViewModel
import viewmodels.ProfileStatsViewModel
import viewmodels.TutorialViewModel
import wallet.HistoryViewModel

/**
 * The app's Koin module: every definition in di/ under the type its callers ask for (the
 * definitions return Object), and the holders and view models that callers look up but no
 * definition builds.
 */
object AppModule {
    /**
     * A one-element list, so anything that loads these modules gets every definition below
     * together.
     */
    val modules: List<Module> = listOf(module {
        // APIs
        single<AuthApi> { AuthenticationServiceDefinition.INSTANCE.invoke(this, it) as AuthApi }
        // Each single keeps one instance for the container's lifetime, made on first request, and
        // bound only under the type in angle brackets, so asking by an implementation class finds
        // nothing.
        single<BannerApi> { BannerServiceDefinition.INSTANCE.invoke(this, it) as BannerApi }
        // The it passed on is the parameter holder of the get or inject call, so a definition can
        // read values the caller supplied.
        single<BasketApi> { BasketServiceDefinition.INSTANCE.invoke(this, it) as BasketApi }
        single<DailyCheckinApi> { DailyRewardServiceDefinition.INSTANCE.invoke(this, it) as DailyCheckinApi }
        single<ProfileUpdateApi> { EditProfileServiceDefinition.INSTANCE.invoke(this, it) as ProfileUpdateApi }
        single<NewsApi> { NewsServiceDefinition.INSTANCE.invoke(this, it) as NewsApi }
        single<OfferApi> { OffersServiceDefinition.INSTANCE.invoke(this, it) as OfferApi }
        single<UserStatsApi> { ProfileServiceDefinition.INSTANCE.invoke(this, it) as UserStatsApi }
        single<ReferralApi> { ReferralServiceDefinition.INSTANCE.invoke(this, it) as ReferralApi }
        single<SpinWheelApi> { RouletteServiceDefinition.INSTANCE.invoke(this, it) as SpinWheelApi }
        single<TokenRefreshApi> { TokenServiceDefinition.INSTANCE.invoke(this, it) as TokenRefreshApi }
        single<WalletApi> { WalletServiceDefinition.INSTANCE.invoke(this, it) as WalletApi }

        // Holders (repositories)
        single<NewsServiceHolder> { NewsServiceHolderDefinition.INSTANCE.invoke(this, it) as NewsServiceHolder }
        // Holders use the same pattern; one instance is shared by every caller that looks it up,
        // so any state kept inside a holder is shared too.
        single<AuthenticationServiceHolder> { AuthenticationServiceHolderDefinition.INSTANCE.invoke(this, it) as AuthenticationServiceHolder }
        single<BannerServiceHolder> { BannerServiceHolderDefinition.INSTANCE.invoke(this, it) as BannerServiceHolder }
        single<OffersServiceHolder> { OffersServiceHolderDefinition.INSTANCE.invoke(this, it) as OffersServiceHolder }
        single<TokenRepository> { TokenRepositoryDefinition.INSTANCE.invoke(this, it) as TokenRepository }
        // The definition's name says repository, but it is bound as ProfileUpdateServiceHolder,
        // the type callers must ask for.
        single<ProfileUpdateServiceHolder> { ProfileUpdateRepositoryDefinition.INSTANCE.invoke(this, it) as ProfileUpdateServiceHolder }
        single<SpinWheelServiceHolder> { SpinWheelRepositoryDefinition.INSTANCE.invoke(this, it) as SpinWheelServiceHolder }
        single<UserStatsServiceHolder> { UserStatsRepositoryDefinition.INSTANCE.invoke(this, it) as UserStatsServiceHolder }
        single<WalletServiceHolder> { WalletRepositoryDefinition.INSTANCE.invoke(this, it) as WalletServiceHolder }
        // Built here rather than by a definition: get() fills the first argument with the
        // registered instance of its declared type, and the dispatcher is fixed to Dispatchers.IO.
        single { DailyRewardServiceHolder(get(), Dispatchers.IO) }
        // Same shape as above; if no definition matches the first parameter's type, the lookup
        // fails when this holder is first requested.
        single { ReferralServiceHolder(get(), Dispatchers.IO) }
        single { BasketServiceHolder(get(), Dispatchers.IO) }
        // Takes no dependencies; its one instance is shared like the other holders.
        single { GamesRepository() }

        // View models
        viewModel<MyOffersViewModel> { MyOffersViewModelDefinition.INSTANCE.invoke(this, it) as MyOffersViewModel }
        // viewModel definitions give each ViewModelStoreOwner its own instance, kept across
        // configuration changes and cleared with the owner, unlike the shared singles above.
        viewModel<SettingsViewModel> { SettingsViewModelDefinition.INSTANCE.invoke(this, it) as SettingsViewModel }
        viewModel<TutorialViewModel> { TutorialViewModelDefinition.INSTANCE.invoke(this, it) as TutorialViewModel }
        viewModel<AppUsageViewModel> { AppUsageViewModelDefinition.INSTANCE.invoke(this, it) as AppUsageViewModel }
        viewModel<AuthenticationViewModel> { AuthenticationViewModelDefinition.INSTANCE.invoke(this, it) as AuthenticationViewModel }
        viewModel<DailyRewardsViewModel> { DailyRewardsViewModelDefinition.INSTANCE.invoke(this, it) as DailyRewardsViewModel }
        viewModel<DailyTasksViewModel> { DailyTasksViewModelDefinition.INSTANCE.invoke(this, it) as DailyTasksViewModel }
        viewModel<GamesViewModel> { GamesViewModelDefinition.INSTANCE.invoke(this, it) as GamesViewModel }
        viewModel<HistoryViewModel> { HistoryViewModelDefinition.INSTANCE.invoke(this, it) as HistoryViewModel }
        viewModel<HomeViewModel> { HomeViewModelDefinition.INSTANCE.invoke(this, it) as HomeViewModel }
        viewModel<LanguageSelectionViewModel> { LanguageSelectionViewModelDefinition.INSTANCE.invoke(this, it) as LanguageSelectionViewModel }
        viewModel<NewsViewModel> { NewsViewModelDefinition.INSTANCE.invoke(this, it) as NewsViewModel }
        viewModel<OfferDetailsViewModel> { OfferDetailsViewModelDefinition.INSTANCE.invoke(this, it) as OfferDetailsViewModel }
        viewModel<OffersListViewModel> { OffersListViewModelDefinition.INSTANCE.invoke(this, it) as OffersListViewModel }
        viewModel<ProfileStatsViewModel> { ProfileStatsViewModelDefinition.INSTANCE.invoke(this, it) as ProfileStatsViewModel }
        viewModel<ProfileViewModel> { ProfileViewModelDefinition.INSTANCE.invoke(this, it) as ProfileViewModel }
        viewModel<ReferralViewModel> { ReferralViewModelDefinition.INSTANCE.invoke(this, it) as ReferralViewModel }
        viewModel<UserCardViewModel> { UserCardViewModelDefinition.INSTANCE.invoke(this, it) as UserCardViewModel }
        viewModel<RouletteViewModel> { RouletteViewModelDefinition.INSTANCE.invoke(this, it) as RouletteViewModel }
        viewModel<SplashViewModel> { SplashViewModelDefinition.INSTANCE.invoke(this, it) as SplashViewModel }
        viewModel<WhatsNewViewModel> { WhatsNewViewModelDefinition.INSTANCE.invoke(this, it) as WhatsNewViewModel }
        // Both constructor arguments are resolved by type from this module, each with its own
        // get() call.
        viewModel { DashboardViewModel(get(), get()) }
    })
}

/*
 * Pure type aliases: they create no new types, so a value declared with a repository name is the
 * holder object itself and passes wherever the holder type is expected, with no wrapping.
 */
package com.velvalin.freemoney.pro.network.repository

import app.network.continuations.WalletServiceHolder
import app.network.continuations.BasketServiceHolder
import app.network.continuations.ProfileUpdateServiceHolder
import app.network.continuations.UserStatsServiceHolder
import app.network.continuations.AuthenticationServiceHolder
import app.network.continuations.BannerServiceHolder
import app.network.continuations.DailyRewardServiceHolder
import app.network.continuations.OffersServiceHolder

// The repositories under the names the network functions use; each is the holder of its API.
typealias AuthenticationRepository = AuthenticationServiceHolder
typealias BannerRepository = BannerServiceHolder
typealias BasketRepository = BasketServiceHolder
typealias DailyRewardsRepository = DailyRewardServiceHolder
/**
 * Editing the profile goes through the profile-update holder, while ProfileRepository below is the
 * user-stats holder.
 */
typealias EditProfileRepository = ProfileUpdateServiceHolder
typealias OffersRepository = OffersServiceHolder
typealias ProfileRepository = UserStatsServiceHolder
typealias WalletRepository = WalletServiceHolder

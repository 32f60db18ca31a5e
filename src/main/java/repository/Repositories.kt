/*
 * Gives the service holders the repository names that screens use. A typealias adds no type or
 * behaviour, so code written against either name is interchangeable. GamesRepository is an empty
 * class with no members.
 */
package repository

import app.network.continuations.WalletServiceHolder
import app.network.continuations.ProfileUpdateServiceHolder
import app.network.continuations.UserStatsServiceHolder
import app.network.continuations.ReferralServiceHolder
import app.network.continuations.SpinWheelServiceHolder

// The repositories under the names screens use; each is the holder of its API and dispatcher.
typealias WalletRepository = WalletServiceHolder
typealias ProfileUpdateRepository = ProfileUpdateServiceHolder
typealias UserStatsRepository = UserStatsServiceHolder
typealias AccountRepository = ReferralServiceHolder
typealias SpinWheelRepository = SpinWheelServiceHolder

/** The games list is built on the device; nothing is fetched for it. */
class GamesRepository

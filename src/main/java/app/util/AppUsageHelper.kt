package app.util

import com.velvalin.freemoney.pro.model.BasketStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The installed apps with their usage, for the app-usage screen. */
object AppUsageHelper {

    /** Loads the list off the main thread; the usage basket then goes to the server with it. */
    suspend fun getAppUsageList(): List<BasketStats> = withContext(Dispatchers.IO) {
        val list = AppUsageStatsLoader(ArrayList()).load()
        try {
            IncentUtils.sendBasket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }
}

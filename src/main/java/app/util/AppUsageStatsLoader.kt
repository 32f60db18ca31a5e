/*
 * Builds one BasketStats entry per app that appears in both the last 365 days of usage stats and
 * the installed-apps result and is not excluded, appending each to the caller's list. load returns
 * a sorted copy, most recently used first, while the passed-in list keeps insertion order.
 */
package app.util

import com.velvalin.freemoney.pro.model.BasketStats
import java.util.Calendar

class AppUsageStatsLoader(private val stats: ArrayList<BasketStats>) {

    suspend fun load() = IncentUtils.getInstalledApps().run {
        val startCalendar = Calendar.getInstance()

        startCalendar.add(Calendar.DAY_OF_YEAR, -365)

        val endCalendar = Calendar.getInstance()
        val usageStats =
            IncentUtils.getUsageStats(startCalendar.timeInMillis, endCalendar.timeInMillis)

        usageStats.forEach {
            get(it.key)?.let { app ->
                if (!IncentUtils.isExcluded(app)) {
                    val lastUsedTime = it.value?.lastTimeUsed ?: 0
                    val totalTimeInForeground = it.value?.totalTimeInForeground ?: 0
                    stats.add(
                        BasketStats(
                            app = app,
                            lastUsedTime = lastUsedTime,
                            totalTimeInForeground = totalTimeInForeground
                        )
                    )
                }
            }
        }
        stats.sortedWith(LastUsedTimeComparator())
    }

    class LastUsedTimeComparator : Comparator<BasketStats> {
        override fun compare(o1: BasketStats?, o2: BasketStats?): Int {
            // Arguments are swapped so a larger lastUsedTime sorts first, and since compareValues
            // ranks null lowest, a null entry sorts last.
            return compareValues(o2?.lastUsedTime, o1?.lastUsedTime)
        }
    }

}

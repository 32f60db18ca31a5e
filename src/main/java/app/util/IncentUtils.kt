package app.util

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.network.continuations.BasketServiceHolder
import app.network.continuations.sendBasket
import com.google.gson.Gson
import com.velvalin.freemoney.pro.app.VelvalinApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent

/** The apps on the device and their usage, for the app-usage list and the usage basket. */
object IncentUtils {
    private val context: Context get() = VelvalinApp.getInstance()

    /** Installed apps by package name. */
    fun getInstalledApps(): Map<String, ApplicationInfo> =
        context.packageManager.getInstalledApplications(0).associateBy { it.packageName }

    /** Usage of each package between the two times (needs the usage-access permission). */
    fun getUsageStats(beginTime: Long, endTime: Long): Map<String, UsageStats?> =
        (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
            .queryAndAggregateUsageStats(beginTime, endTime)

    /** System apps and this app stay out of the list and the basket. */
    fun isExcluded(app: ApplicationInfo): Boolean =
        app.flags and ApplicationInfo.FLAG_SYSTEM != 0 || app.packageName == context.packageName

    /** Writes the basket JSON to files/basket and returns the file. */
    suspend fun writeBasketData(context: Context, basketJson: String): File = withContext(Dispatchers.IO) {
        WriteBasketDataCoroutine(context, basketJson, null).invokeSuspend(Unit) as File
    }

    /** The daily usage basket: each app's usage, written to files/basket and uploaded as a part. */
    suspend fun sendBasket() {
        val stats = AppUsageStatsLoader(ArrayList()).load()
        val json = Gson().toJson(stats.map {
            mapOf("packageName" to it.app.packageName, "lastUsedTime" to it.lastUsedTime,
                "totalTimeInForeground" to it.totalTimeInForeground)
        })
        val file = writeBasketData(context, json)
        val part = MultipartBody.Part.createFormData("basket", file.name, file.asRequestBody("application/json".toMediaType()))
        KoinJavaComponent.get<BasketServiceHolder>(BasketServiceHolder::class.java).sendBasket(part)
    }
}

/*
 * Loads per-app usage statistics and publishes them to observers through a single LiveData. Each
 * load first posts a loading state. It then posts either the list or an empty-body error.
 */
package appusage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import app.util.AppUsageHelper
import com.velvalin.freemoney.pro.model.BasketStats
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.launch

class AppUsageViewModel : UserViewModel() {
    @JvmField
    val appUsageLiveData = MutableLiveData<NetworkResponse<List<BasketStats>>>()

    fun loadAppUsageList() {
        viewModelScope.launch {
            appUsageLiveData.value = NetworkResponse.loading()
            // Collects the usage stats on the IO dispatcher
            val list = AppUsageHelper.getAppUsageList()

            // An empty list is reported as an error rather than as a success with no rows.
            if (list.isEmpty()) {
                appUsageLiveData.value = NetworkResponse.emptyBodyError()
            } else {
                appUsageLiveData.value = NetworkResponse.success(list)
            }
        }
    }

}

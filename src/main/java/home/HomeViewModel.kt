/*
 * Holds the home screen's state as LiveData and starts two network loads when it is created.
 * Construction first sets a fixed four-item options list. It then launches the daily-task count
 * fetch and the what's-new fetch in viewModelScope. Each fetch runs its repository call on that
 * repository's dispatcher and passes the results to a collector, which writes them back into this
 * view model's LiveData. The options list must exist before the count fetch starts, since
 * DailyTasksCollector edits the existing list.
 */
package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.continuations.BannerServiceHolder
import app.network.continuations.OffersServiceHolder
import app.network.continuations.fetchDailyTasksCount
import app.network.continuations.fetchWhatsNewData
import app.util.UserSession
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.model.AdditionalOptionsModel
import com.velvalin.freemoney.pro.model.AdditionalOptionsType
import com.velvalin.freemoney.pro.model.DailyTasksCountModel
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.WhatsNewDataModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeViewModel(
    val offersRepository: OffersServiceHolder,
    val bannerRepository: BannerServiceHolder,
) : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>(true)
    @JvmField
    val additionalOptions = MutableLiveData<List<AdditionalOptionsModel>>()

    @JvmField
    val whatsNewData = MutableLiveData<NetworkResponse<WhatsNewDataModel>>()
    val dailyTasksCount = MutableLiveData<NetworkResponse<DailyTasksCountModel>>()

    init {
        val options = mutableListOf<AdditionalOptionsModel>()
        options.addAll(
            listOf(
                AdditionalOptionsModel(
                    itemType = AdditionalOptionsType.SpinWin,
                    icon = R.drawable.ic_spinner,
                    title = R.string.spin_and_win
                ),
                AdditionalOptionsModel(
                    itemType = AdditionalOptionsType.DailyTask,
                    icon = R.drawable.ic_daily_task,
                    title = R.string.daily_task
                ),

                AdditionalOptionsModel(
                    itemType = AdditionalOptionsType.Games,
                    icon = R.drawable.ic_game,
                    title = R.string.games
                ),
                AdditionalOptionsModel(
                    itemType = AdditionalOptionsType.News,
                    icon = R.drawable.ic_news,
                    title = R.string.news
                )
            )
        )

        additionalOptions.value = options

        loadDailyTasksCount()
        viewModelScope.launch {
            // fetchWhatsNewData gets the flow's own collector and emits into it. flowOn moves that
            // work onto the repository dispatcher, while collection stays in viewModelScope's
            // context.
            flow {
                bannerRepository.fetchWhatsNewData(this)
            }.flowOn(bannerRepository.dispatcher).collect(WhatsNewCollector(this@HomeViewModel))
        }
    }

    fun loadDailyTasksCount() {
        // The fetch is skipped when the user is logged out, or while the last stored response is
        // Loading, so repeated calls don't overlap. On the first call the value is null, which is
        // not Loading, so the fetch goes ahead.
        if (UserSession.isLoggedIn() && dailyTasksCount.value !is NetworkResponse.Loading) {
            viewModelScope.launch {
                flow {
                    offersRepository.fetchDailyTasksCount(this)
                }.flowOn(offersRepository.dispatcher)
                    .collect(DailyTasksCollector(this@HomeViewModel))
            }
        }
    }
}

/*
 * Keeps a paged list of daily tasks and runs the verify, claim and call-to-action requests for a
 * chosen task. Each request runs as a flow on the repository's dispatcher inside viewModelScope.
 * Its results go to LiveData or one-shot events that the screen observes. taskList and page are
 * shared state: loadDailyTasks appends a page and advances page, while loadTaskDetails replaces or
 * removes one row, or reloads from page 1 when no row matches. selectedTask must be set before a
 * verify or claim for the follow-up row refresh to run.
 */
package app.dailytask.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import app.network.continuations.ClaimRetentionRewardContinuation
import app.network.continuations.DailyTaskDetailsFetcher
import app.network.continuations.DailyTasksFetcher
import app.network.continuations.MarkLocallyVerifiedContinuation
import app.network.continuations.OfferCtaCoroutine
import app.network.continuations.OffersServiceHolder
import app.util.AccountDialogs
import app.util.AppUtils
import app.util.SingleLiveEvent
import com.velvalin.freemoney.pro.model.CtaResponseModel
import com.velvalin.freemoney.pro.model.DailyTaskCtaAction
import com.velvalin.freemoney.pro.model.DailyTaskModel
import com.velvalin.freemoney.pro.model.DailyTaskModelItem
import com.velvalin.freemoney.pro.model.ListItemUpdates
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.OfferErrorMessages
import com.velvalin.freemoney.pro.network.request.OfferRequest
import com.velvalin.freemoney.pro.network.request.OfferRequestWithDate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import offerdetails.FetchGaIdCoroutine

class DailyTasksViewModel(
    private val offersRepository: OffersServiceHolder
) : UserViewModel() {

    @JvmField
    var selectedTask: DailyTaskModelItem? = null
    @JvmField
    val dailyTasksState = MutableLiveData<NetworkResponse<DailyTaskModel>>()
    /**
     * Next page to request: starts at 1, goes up by one after each successful page, and goes back
     * to 1 in resetList.
     */
    var page = 1
    /**
     * Rows shown so far, in the order the pages arrived; the row indexes in listUpdates refer to
     * this list.
     */
    @JvmField
    val taskList = arrayListOf<DailyTaskModelItem>()
    @JvmField
    val verifyResult = SingleLiveEvent<NetworkResponse<Unit>>()
    @JvmField
    val claimResult = SingleLiveEvent<NetworkResponse<Unit>>()
    @JvmField
    val ctaResult = SingleLiveEvent<NetworkResponse<CtaResponseModel>>()
    @JvmField
    val ctaUrl = SingleLiveEvent<String>()
    @JvmField
    val ctaAction = SingleLiveEvent<DailyTaskCtaAction>()
    @JvmField
    val errorMessages = SingleLiveEvent<OfferErrorMessages>()
    @JvmField
    val listUpdates = SingleLiveEvent<ListItemUpdates>()
    var currentPackage: String = ""
    /**
     * Advertising id cached by getCtaUrlAndLaunch: it is fetched only while empty, so later calls
     * reuse it.
     */
    var gaId: String = ""

    init {
        // Starts fetching page 1 as soon as the view model is created, so the screen need not
        // request the first load.
        loadDailyTasks()
    }

    /**
     * Sends the offer and CTA ids as JSON. Every emission, not only success, reaches verifyResult,
     * after any row refresh has been launched.
     */
    fun markLocallyVerified(offerId: Int, ctaId: Int) {
        val json = AccountDialogs.toJson(OfferRequest(offerId, ctaId))
        viewModelScope.launch {
            flow(MarkLocallyVerifiedContinuation(offersRepository, json))
                .flowOn(offersRepository.dispatcher)
                .collect {
                    if (it is NetworkResponse.Success) {
                        // The refresh needs a selected task; loadTaskDetails clears selectedTask
                        // once its details arrive.
                        selectedTask?.let {
                            loadTaskDetails(it.taskId)
                        }
                    }
                    verifyResult.setValue(it)
                }
        }
    }

    /**
     * Runs its checks in order: usage access, then installation, then network, then whether the
     * app was opened today. If any check fails, no request is sent. A failed network check posts
     * no message here.
     */
    fun localVerifyWithCheck(
        packageName: String,
        offerId: Int,
        ctaId: Int
    ) {
        viewModelScope.launch {
            if (!AccountDialogs.checkPackage(packageName, true)) return@launch
            if (!AccountDialogs.isOnline()) return@launch

            AccountDialogs.confirmAction(packageName) { confirmed ->
                if (confirmed) {
                    markLocallyVerified(offerId, ctaId)
                }
            }
        }
    }

    /**
     * Works like markLocallyVerified, but the request also carries the current time in epoch
     * milliseconds and the result goes to claimResult.
     */
    fun claimRetentionReward(offerId: Int, ctaId: Int) {
        val json =
            AccountDialogs.toJson(OfferRequestWithDate(offerId, ctaId, System.currentTimeMillis()))
        viewModelScope.launch {
            flow(ClaimRetentionRewardContinuation(offersRepository, json))
                .flowOn(offersRepository.dispatcher)
                .collect { result ->
                    if (result is NetworkResponse.Success) {
                        selectedTask?.let {
                            loadTaskDetails(it.taskId)
                        }
                    }
                    claimResult.setValue(result)
                }
        }
    }

    /**
     * Uses the same checks as localVerifyWithCheck before it claims.
     */
    fun claimRetentionRewardWithCheck(
        packageName: String,
        offerId: Int,
        ctaId: Int
    ) {
        viewModelScope.launch {
            if (!AccountDialogs.checkPackage(packageName, true)) return@launch
            if (!AccountDialogs.isOnline()) return@launch

            AccountDialogs.confirmAction(packageName) { confirmed ->
                if (confirmed) {
                    claimRetentionReward(offerId, ctaId)
                }
            }
        }
    }

    fun getCtaUrlAndLaunch(offerId: Int?) {
        // A missing offer id is reported at once as a network error, with no coroutine or request.
        if (offerId == null) {
            ctaResult.value = NetworkResponse.networkError()
            return
        }
        viewModelScope.launch {
            // The advertising id goes with the request, as for offers.
            if (gaId.isEmpty()) withContext(Dispatchers.IO, FetchGaIdCoroutine { gaId = it })
            // This starts only after the IO fetch returns, so the request uses the id that the
            // callback has just stored.
            flow(OfferCtaCoroutine(offersRepository, offerId, gaId))
                .flowOn(offersRepository.dispatcher)
                .collect { response ->
                    if (response is NetworkResponse.Success) {
                        // Only a success sets ctaUrl, so its observers get only URLs to open;
                        // ctaResult gets every response, failures included.
                        ctaUrl.value = response.value.url
                    }

                    ctaResult.value = response
                }
        }
    }

    fun loadDailyTasks() {
        // On page 1 the list is cleared first, so this call is a full refresh; on later pages it
        // appends.
        if (page == 1) resetList()
        viewModelScope.launch {
            flow(DailyTasksFetcher(offersRepository, page))
                .flowOn(offersRepository.dispatcher)
                .collect {
                    if (it is NetworkResponse.Success) {
                        // For 10 held items and 5 new ones, this sends (10, 5). An empty list
                        // starts from 0.
                        taskList.addAll(it.value)
                        // The page counter moves only on success, so a failed page is requested
                        // again on the next call.
                        page++
                        listUpdates.value = ListItemUpdates.ItemRangeInserted(
                            taskList.size - it.value.size,
                            it.value.size
                        )
                    }

                    // Loading and error responses reach dailyTasksState as well, not just
                    // successes.
                    dailyTasksState.setValue(it)
                }
        }
    }

    /**
     * Refreshes one task row after a verify or claim. The row is found by taskId, and the last
     * match wins if the id appears twice.
     */
    fun loadTaskDetails(
        taskId: String
    ) {
        viewModelScope.launch {
            flow(DailyTaskDetailsFetcher(offersRepository, taskId))
                .flowOn(offersRepository.dispatcher)
                .collect {
                    when (it) {
                        is NetworkResponse.Loading -> {}
                        is NetworkResponse.Success -> {
                            selectedTask = null
                            val index = taskList.indexOfLast { task -> task.taskId == taskId }
                            if (index >= 0) {
                                val task = it.value
                                if (index < taskList.size) {
                                    taskList[index] = task
                                    listUpdates.value = ListItemUpdates.ItemChanged(index)
                                }
                            } else {
                                // The task is no longer in the held rows, so the whole list is
                                // rebuilt from page 1.
                                resetList()
                                loadDailyTasks()
                            }
                        }
                        else -> {
                            selectedTask = null
                            // An empty response means the task is gone: its row is removed and
                            // observers get its index. Any other error rebuilds the list.
                            if (it is NetworkResponse.EmptyResponseError) {
                                val index = taskList.indexOfLast { task -> task.taskId == taskId }
                                if (index >= 0) {
                                    if (index < taskList.size) {
                                        taskList.removeAt(index)
                                        listUpdates.value = ListItemUpdates.ItemRemoved(index)
                                    }
                                } else {
                                    resetList()
                                    loadDailyTasks()
                                }
                            } else {
                                resetList()
                                loadDailyTasks()
                            }
                        }
                    }
                }
        }
    }

    /** The task's app is installed and usage access granted: else the matching message is posted. */
    private fun AccountDialogs.checkPackage(packageName: String, recheck: Boolean): Boolean {
        // Usage access is checked before installation, so at most one message is posted. When both
        // checks pass, the else branch returns true before the assignment and leaves errorMessages
        // untouched.
        errorMessages.value = when {
            !isUsageAccessGranted() -> OfferErrorMessages.USAGE_PERMISSION_REQUIRED
            !isAppInstalled(packageName, recheck) -> OfferErrorMessages.APP_NOT_INSTALLED
            else -> return true
        }
        return false
    }

    /** Confirmed when the task's app was opened today: else the message is posted. */
    private fun AccountDialogs.confirmAction(packageName: String, onResult: (Boolean) -> Unit) {
        // onResult is called at once, with false as well as true, and the missing-open message is
        // posted first.
        val opened = wasAppOpenedToday(packageName)
        if (!opened) errorMessages.value = OfferErrorMessages.APP_NOT_OPENED
        onResult(opened)
    }

    /**
     * Serializes through AppUtils.toJson; the receiver only lets call sites write it as
     * AccountDialogs.toJson.
     */
    private fun AccountDialogs.toJson(value: Any): String = AppUtils.toJson(value)

    /** Paging from the first page again, under the names the refresh calls. */
    fun resetPaging() = resetList()

    /**
     * Loads the next page without resetting, unless page is still 1.
     */
    fun fetchDailyTasks() = loadDailyTasks()

    /**
     * Clears the rows, the page counter and the selection, but sends no ListItemUpdates itself.
     */
    fun resetList() {
        taskList.clear()
        page = 1
        selectedTask = null
    }
}

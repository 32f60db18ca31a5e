/*
 * Loads pages of offers for the chosen list type and publishes each network state through LiveData
 * for a screen to observe. It also keeps a running set of every offer loaded so far. loadOffers
 * picks the endpoint from listType and the login state, then requests the page held in pageNumber.
 * On success it advances the page, merges the offers and rechecks whether every offer's app is
 * installed while the offer is still untouched. pageNumber and offers carry over between calls, so
 * setting pageNumber back to 1 before calling loadOffers starts the list afresh.
 */
package offers.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserViewModel
import app.network.continuations.OffersServiceHolder
import app.network.continuations.fetchAllOffers
import app.network.continuations.fetchAllOffersForGuests
import app.network.continuations.fetchAvailedOffers
import app.network.continuations.fetchHighPayingOffers
import app.network.continuations.fetchHighPayingOffersForGuests
import app.network.continuations.fetchOngoingOffers
import app.network.continuations.fetchTrendingOffers
import app.util.AccountDialogs
import app.util.UserSession
import app.util.safeApiCall
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.Offer
import com.velvalin.freemoney.pro.model.OfferListType
import com.velvalin.freemoney.pro.model.OffersModel
import com.velvalin.freemoney.pro.model.UserStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The repository supplies both the fetch helpers and the dispatcher that each request flow runs
 * on.
 */
class OffersListViewModel(
    private val offersRepository: OffersServiceHolder,
) : UserViewModel() {

    /**
     * Gets a loading state and then the page result on every load. A failed result is passed on as
     * it is, and pageNumber and offers stay unchanged.
     */
    @JvmField
    val offersResponse = MutableLiveData<NetworkResponse<OffersModel>>()
    /**
     * Holds the outcome of checkOffersAvailability. With no offers loaded it becomes true, since
     * zero counted equals zero listed.
     */
    @JvmField
    val offersAvailable = MutableLiveData<Boolean>()
    /**
     * Next page to request, starting at 1. Each successful page adds one, so after pages 1 and 2
     * succeed it holds 3. A failed request leaves it as it was, so the next call asks for the same
     * page again.
     */
    @JvmField
    var pageNumber = 1
    /**
     * Chooses the branch in loadOffers. A type with no branch there loads nothing and posts
     * nothing.
     */
    @JvmField
    var listType = OfferListType.ALL
    /**
     * Holds every offer from the pages loaded since the last page-1 load. Because it is a set, an
     * offer equal to one already held is not added a second time.
     */
    @JvmField
    val offers = mutableSetOf<Offer>()
    // A login or logout reloads the list from page 1 with the endpoints of the new state.
    @JvmField
    val refreshTrigger = loginStatus

    // Posts true when the app of every listed offer is already installed.
    // Offers the user has started don't count: their rows are shown.
    private fun checkOffersAvailability() {
        viewModelScope.launch {
            // A copy taken on the main thread, where pages are added and cleared: the check on IO
            // counts and compares the offers as they stood, while the next page or list comes in.
            val offers = offers.toList()
            withContext(Dispatchers.IO) {

                // Example: with three offers, two installed with status NIL and one started, count
                // ends at 2, not 3, so false is posted.
                var count = 0
                offers.forEach {
                    if (AccountDialogs.isAppInstalled(it.androidPackageName, false) && it.userStatus == UserStatus.NIL) {
                        count += 1
                    }
                }
                // postValue is used because this runs on IO.
                offersAvailable.postValue(count == offers.size)
            }
        }

    }

    /**
     * Requests the page in pageNumber for listType. The outer IO block only refreshes
     * AccountDialogs and starts a child coroutine, then returns without waiting for the fetch.
     * Calls are not queued, so two calls made before the first page lands both read the same
     * pageNumber.
     */
    fun loadOffers() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AccountDialogs.refresh()
                when (listType) {
                    OfferListType.ALL -> {
                        // Each branch launches anew on viewModelScope, which runs on the main
                        // thread. So clearing, adding and the availability copy all happen there
                        // rather than on IO.
                        viewModelScope.launch {

                            // Only a page-1 load drops the old offers; later pages append. If
                            // listType changes while pageNumber is above 1, the new list is
                            // fetched at that page and merged onto the old set.
                            if (pageNumber == 1) {
                                offers.clear()
                            }

                            if (UserSession.isLoggedIn()) {
                                // The flow emits loading before the fetch result. flowOn runs both
                                // emits and the fetch on the repository dispatcher, while collect
                                // stays on the main thread.
                                flow {
                                    emit(NetworkResponse.loading())
                                    emit(offersRepository.fetchAllOffers(pageNumber))
                                }.flowOn(offersRepository.dispatcher)
                                    .collect {
                                        // Only a success advances the page and merges the offers.
                                        // The loading state and failures go straight to the post.
                                        if (it is NetworkResponse.Success) {
                                            pageNumber += 1
                                            offers.addAll(it.value)
                                            checkOffersAvailability()
                                        }
                                        offersResponse.postValue(it)
                                    }

                            } else {
                                // The guest branch keeps the same paging rules and only swaps in
                                // the guest endpoint.
                                flow {
                                    emit(NetworkResponse.loading())
                                    emit(offersRepository.fetchAllOffersForGuests(pageNumber))
                                }.flowOn(offersRepository.dispatcher)
                                    .collect {
                                        if (it is NetworkResponse.Success) {
                                            pageNumber += 1
                                            offers.addAll(it.value)
                                            checkOffersAvailability()
                                        }
                                        offersResponse.postValue(it)
                                    }
                            }
                        }
                    }

                    OfferListType.TRENDING -> {
                        viewModelScope.launch {
                            if (pageNumber == 1) {
                                offers.clear()
                            }

                            // Unlike ALL and HIGH_PAYING, one flow serves both login states here.
                            // The endpoint is chosen when the flow runs, not when the branch is
                            // entered.
                            flow {
                                emit(NetworkResponse.loading())
                                // Guests read the public trending list, like the other lists' guest calls.
                                emit(if (UserSession.isLoggedIn()) offersRepository.fetchTrendingOffers(pageNumber)
                                else safeApiCall(offersRepository.dispatcher) { offersRepository.service.getTrendingOffers(pageNumber) })
                            }.flowOn(offersRepository.dispatcher)
                                .collect {
                                    if (it is NetworkResponse.Success) {
                                        pageNumber += 1
                                        offers.addAll(it.value)
                                        checkOffersAvailability()
                                    }
                                    offersResponse.postValue(it)
                                }
                        }
                    }

                    // Splits like ALL: the member endpoint when logged in, the guest endpoint
                    // otherwise.
                    OfferListType.HIGH_PAYING -> {
                        viewModelScope.launch {

                            if (pageNumber == 1) {
                                offers.clear()
                            }

                            if (UserSession.isLoggedIn()) {
                                flow {
                                    emit(NetworkResponse.loading())
                                    emit(offersRepository.fetchHighPayingOffers(pageNumber))
                                }.flowOn(offersRepository.dispatcher)
                                    .collect {
                                        if (it is NetworkResponse.Success) {
                                            pageNumber += 1
                                            offers.addAll(it.value)
                                            checkOffersAvailability()
                                        }
                                        offersResponse.postValue(it)
                                    }

                            } else {
                                flow {
                                    emit(NetworkResponse.loading())
                                    emit(offersRepository.fetchHighPayingOffersForGuests(pageNumber))
                                }.flowOn(offersRepository.dispatcher)
                                    .collect {
                                        if (it is NetworkResponse.Success) {
                                            pageNumber += 1
                                            offers.addAll(it.value)
                                            checkOffersAvailability()
                                        }
                                        offersResponse.postValue(it)
                                    }
                            }
                        }
                    }

                    // For a guest this branch does nothing: it starts no coroutine and emits no
                    // loading state, and offers keep whatever the previous list left in them.
                    OfferListType.ONGOING -> {
                        if (UserSession.isLoggedIn()) {
                            viewModelScope.launch {
                                if (pageNumber == 1) {
                                    offers.clear()
                                }

                                flow {
                                    emit(NetworkResponse.loading())
                                    emit(offersRepository.fetchOngoingOffers(pageNumber))
                                }.flowOn(offersRepository.dispatcher)
                                    .collect {
                                        if (it is NetworkResponse.Success) {
                                            pageNumber += 1
                                            offers.addAll(it.value)
                                            checkOffersAvailability()
                                        }
                                        // Set, not posted: the reload on resume overlaps the
                                        // first load, and a later post would drop this answer.
                                        offersResponse.value = it
                                    }

                            }
                        }
                    }

                    // Mirrors ONGOING, including the empty guest case. It also sets offersResponse
                    // directly instead of posting it, for the same reason.
                    OfferListType.AVAILED -> {
                        if (UserSession.isLoggedIn()) {
                            viewModelScope.launch {
                                if (pageNumber == 1) {
                                    offers.clear()
                                }
                                flow {
                                    emit(NetworkResponse.loading())
                                    emit(offersRepository.fetchAvailedOffers(pageNumber))
                                }.flowOn(offersRepository.dispatcher)
                                    .collect {
                                        if (it is NetworkResponse.Success) {
                                            pageNumber += 1
                                            offers.addAll(it.value)
                                            checkOffersAvailability()
                                        }
                                        offersResponse.value = it
                                    }
                            }
                        }
                    }

                    else ->{

                    }
                }
            }
        }
    }
}

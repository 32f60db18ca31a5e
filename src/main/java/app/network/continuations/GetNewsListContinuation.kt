/*
 * Fetches one page of news for a search query as a cold flow that emits loading first and then the
 * call's result.
 */
package app.network.continuations

import com.velvalin.freemoney.pro.model.NetworkResponse
import app.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.velvalin.freemoney.pro.model.NewsListModel

fun NewsServiceHolder.getNewsList(query: String, page: Int): Flow<NetworkResponse<NewsListModel>> = flow {
    emit(NetworkResponse.loading())
    // Uses Dispatchers.IO directly instead of a dispatcher taken from the holder.
    emit(
        safeApiCall(Dispatchers.IO) {
            this@getNewsList.apiService.getNews(query, page)
        } 
    )
}

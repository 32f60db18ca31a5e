/*
 * Collects the repository's flow for one category and page inside the coroutine, posting every
 * emitted response to newsResponse, loading states and errors included.
 */
package news2

import app.network.continuations.getNewsList
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One page of news for a category, as fetchNews launches it: every result goes to newsResponse,
 * and a page that arrives moves paging on to the next one.
 */
class FetchNewsBlock(
    private val viewModel: NewsViewModel,
    private val category: String,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getNewsList(category, page).collect {
            // The page is advanced before posting, so an observer reacting to a Success already
            // sees the next number; for example, a success for page 2 leaves page 3.
            if (it is NetworkResponse.Success) viewModel.page = page + 1
            viewModel.newsResponse.value = it
        }
    }
}

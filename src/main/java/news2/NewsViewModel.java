/*
 * Keeps the news list's paging state, a category and a page number, and starts a news load with
 * it. fetchNews takes each of the two values either from its arguments or from these fields, as a
 * bit mask selects. It then launches FetchNewsBlock in the view model's coroutine scope, so a
 * running load is cancelled when the view model is cleared.
 */
package news2;

import androidx.lifecycle.MutableLiveData;

import app.base.UserViewModel;
import app.network.continuations.NewsServiceHolder;

import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.NewsCategories;
import com.velvalin.freemoney.pro.model.NewsListModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import java.util.Locale;
import java.util.Objects;

public final class NewsViewModel extends UserViewModel {
    public final NewsServiceHolder repository;
    /**
     * Set to 1 in the constructor; fetchNews reads it only when bit 2 of the mask is set.
     */
    public int page;
    public NewsCategories category;
    public final MutableLiveData<NetworkResponse<NewsListModel>> newsResponse = new MutableLiveData<>();

    public NewsViewModel(final NewsServiceHolder newsRepository) {
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        this.repository = newsRepository;
        this.page = 1;
    }

    // Bit 1 of the mask takes the current category, bit 2 the current page.
    public static void fetchNews(NewsViewModel viewModel, String category, int page, int mask) {
        String resolvedCategory;
        // With mask 3 both values come from the fields, and with mask 0 both arguments are used as
        // passed.
        if ((mask & 1) != 0) {
            NewsCategories newsCategories = viewModel.category;
            String categoryName;

            if (newsCategories != null && (categoryName = newsCategories.name()) != null) {
                // Locale.ROOT makes the lowercasing the same whatever the device locale is.
                resolvedCategory = categoryName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(
                        resolvedCategory,

                        "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)"
                );
            } else {
                resolvedCategory = null;
            }
            // A null category field yields no name, so an empty string is used in its place and
            // the null check below does not throw.
            if (resolvedCategory == null) {
                resolvedCategory = new String();
            }
        } else {
            resolvedCategory = category;
        }
        int pageToLoad = (mask & 2) != 0 ? viewModel.page : page;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(resolvedCategory, "category");


        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new FetchNewsBlock(viewModel, resolvedCategory, pageToLoad, null)

                );
    }
}

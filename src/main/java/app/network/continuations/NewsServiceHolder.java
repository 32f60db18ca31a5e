/*
 * Wraps the news API in one immutable object; apiService is public, final and non-null once the
 * constructor returns.
 */
package app.network.continuations;

import app.api.NewsApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NewsServiceHolder {
    /**
     * The holder's only field, so callers reach the news service through it directly.
     */
    public final NewsApi apiService;

    /**
     * Both arguments must be non-null, though only the news service is stored.
     */
    public NewsServiceHolder(NewsApi apiService, CoroutineDispatcher coroutineDispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
        this.apiService = apiService;
    }
}

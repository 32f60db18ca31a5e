/*
 * Fetches one page of news for a category. Retrofit leaves out the category query when it is null,
 * while page is an int and is always sent.
 */
package app.api;

import com.velvalin.freemoney.pro.model.NewsListModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsApi {

    @GET("/v1/news")
    public Object getNews(
            @Query("category") String category,
            @Query("page") int page,
            Continuation<? super NewsListModel> $completion
    );

}

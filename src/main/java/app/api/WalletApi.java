/*
 * Reads one wallet, identified by wid in every path: its minimum payout, its balance, and its
 * paged transaction and earning histories.
 */
package app.api;

import com.velvalin.freemoney.pro.model.EarningHistory;
import com.velvalin.freemoney.pro.model.MinPayoutModel;
import com.velvalin.freemoney.pro.model.TransactionsHistory;
import com.velvalin.freemoney.pro.model.UsersBalance;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WalletApi {

    /**
     * As with all four calls, a null wid makes Retrofit throw before any request is sent.
     */
    @GET("/v2/wallet/{wid}/minimum_payout")
    Object getMinimumPayout(
            @Path("wid") String wid,
            Continuation<? super MinPayoutModel> $completion
    );

    @GET("/v2/wallet/{wid}/balance")
    public Object getBalance(
            @Path("wid") String wid,
            Continuation<? super UsersBalance> $completion
    );

    @GET("/v2/transaction/{wid}/list")
    public Object getTransactions(
            @Path("wid") String wid,
            @Query("page") int page,
            Continuation<? super TransactionsHistory> $completion
    );

    /**
     * Combines the path wid with page and transaction_type queries. A null transactionType is left
     * out of the URL, while page is always sent.
     */
    @GET("/v2/wallet/{wid}/transactions")
    public Object getEarningHistory(
            @Path("wid") String wid,
            @Query("page") int page,
            @Query("transaction_type") String transactionType,
            Continuation<? super EarningHistory> $completion
    );

}

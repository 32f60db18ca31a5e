/*
 * Routes observer callbacks and pull-to-refresh events from the daily-tasks screen to the
 * fragment's views, view model and adapter. The kind set at construction fixes which value type
 * onChanged expects and how it reacts: 0 drives the paged task list from network responses, 1
 * turns offer errors into a toast or a permission screen, 2 and 3 confirm a completed task with a
 * snackbar, 4 opens a URL, and any other kind runs a call-to-action. Every branch reads state
 * shared on the fragment (binding, adapter, scroll listener), so the fragment's view must be set
 * up before values arrive. onRefresh restarts paging and fetches again.
 */
package app.dailytasks;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.DailyTaskAdapter;
import app.binding.FragmentDailyTasksBinding;
import kotlin.collections.CollectionsKt;
import app.dailyreward.DailyRewardStatusFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.EndlessScrollListener;

import com.approx.white.digicoinz.R;
import com.google.android.material.snackbar.Snackbar;
import com.velvalin.freemoney.pro.model.DailyTaskCtaAction;
import com.velvalin.freemoney.pro.model.DailyTaskModelItem;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.OfferErrorMessages;
import com.velvalin.freemoney.pro.ui.permission.AppUsagePermissionsActivity;
import com.velvalin.freemoney.pro.ui.roulette.activity.RouletteActivity;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

public final class DailyTaskEventHandler implements Observer, SwipeRefreshLayout.OnRefreshListener {
    // Selects which of the fragment's observers this instance acts as.
    public final int kind;
    /**
     * Shared by all kinds; each branch reads or changes this fragment's binding, adapter, view
     * model or scroll listener rather than holding its own state.
     */
    public final DailyTasksFragment fragment;

    /**
     * One instance is created per kind, so a fragment registers several handlers that share the
     * same fragment.
     */
    public DailyTaskEventHandler(DailyTasksFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DailyTasksFragment dailyTasksFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dailyTasksFragment, "this$0");
        // Clearing isLoading matters after an empty page, which leaves it set to true; without
        // this the scroll listener would stay blocked after a refresh.
        dailyTasksFragment.scrollListener.isLoading = false;
        // Paging is reset before the fetch so the request that follows uses the reset page instead
        // of continuing from the last loaded one.
        dailyTasksFragment.getViewModel().resetPaging();
        dailyTasksFragment.getViewModel().fetchDailyTasks();
    }

    @Override
    public final void onChanged(Object value) {
        if (kind != 0) {
            if (kind == 1) {
                Fragment hostFragment = this.fragment;
                OfferErrorMessages offerErrorMessages = (OfferErrorMessages) value;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // A null message keeps -1, which matches no case below and returns without any
                // feedback.
                int mapped = -1;
                if (offerErrorMessages != null) {
                    // The mapping array turns the enum ordinal into a case number from 1 to 3; any
                    // constant not listed maps to 0 and also falls through to the silent return.
                    mapped = DailyTasksFragment.WhenMappings.$SwitchMap$com$velvalin$freemoney$pro$model$OfferErrorMessages[offerErrorMessages.ordinal()];
                }
                int resId;
                // Case 1 and case 2 only pick a message here and share the toast at the end; case
                // 3 opens a screen instead and returns before the toast.
                if (mapped == 1) {
                    resId = R.string.app_is_not_installed_error;
                } else if (mapped == 2) {
                    resId = R.string.app_not_opened_error;
                } else {
                    if (mapped != 3) {
                        return;
                    }
                    Context context = hostFragment.getContext();
                    // getContext is null once the fragment is detached, so the permission screen
                    // is skipped in that state.
                    if (context == null) {
                        return;
                    }
                    AppUtils.startActivity(context, AppUsagePermissionsActivity.class, null, null, 6);
                    return;
                }
                AppUtils.showToast(hostFragment, resId, Toast.LENGTH_SHORT, 2);
            } else if (kind == 2 || kind == 3) {
                DailyTasksFragment dailyTasksFragment = this.fragment;
                NetworkResponse networkResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(dailyTasksFragment, "this$0");
                // Loading and error responses give no feedback in this kind; only a Success shows
                // the snackbar.
                if (!(networkResponse instanceof NetworkResponse.Loading)) {
                    if (networkResponse instanceof NetworkResponse.Success) {
                        FragmentDailyTasksBinding binding = dailyTasksFragment.binding;
                        // Throws if the view binding has not been set, so a Success must not
                        // arrive before the fragment's view exists.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout rootLayout = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.rootLayout");
                        String taskCompleted = dailyTasksFragment.getString(R.string.task_completed);
                        Intrinsics.checkNotNullExpressionValue(taskCompleted, "getString(R.string.task_completed)");
                        AppUtils.showSnackbar(rootLayout, taskCompleted, Snackbar.LENGTH_SHORT);
                    } else if (!(networkResponse instanceof NetworkResponse.EmptyResponseError)) {
                        boolean isNetworkError = networkResponse instanceof NetworkResponse.NetworkError;
                    }
                }
            } else if (kind == 4) {
                Fragment hostFragment = this.fragment;
                String launchUrl = (String) value;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Context context = hostFragment.getContext();
                // With no context the URL is dropped silently; with one, a null URL still throws
                // at the check below because the value is cast without a null test.
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(launchUrl, "launchUrl");
                    Uri uri = Uri.parse(launchUrl);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    AppUtils.openUrl(context, uri);
                }
            } else {
                Fragment hostFragment = this.fragment;
                DailyTaskCtaAction dailyTaskCtaAction = (DailyTaskCtaAction) value;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // A null action keeps -1 and does nothing, and so does any constant outside the
                // two mapped cases.
                int mapped = -1;
                if (dailyTaskCtaAction != null) {
                    mapped = DailyTasksFragment.WhenMappings.$SwitchMap$com$velvalin$freemoney$pro$model$DailyTaskCtaAction[dailyTaskCtaAction.ordinal()];
                }
                if (mapped != 1) {
                    // Case 2 opens the daily reward dialog on the parent fragment manager; case 1
                    // starts the roulette screen instead.
                    if (mapped == 2) {
                        DailyRewardStatusFragment dailyRewardStatusFragment = new DailyRewardStatusFragment();
                        dailyRewardStatusFragment.show(hostFragment.getParentFragmentManager(), dailyRewardStatusFragment.getTag());
                    }
                } else {
                    RouletteActivity.start(hostFragment.getContext());
                }
            }
        } else {
            DailyTasksFragment dailyTasksFragment = this.fragment;
            NetworkResponse networkResponse = (NetworkResponse) value;
            Intrinsics.checkNotNullParameter(dailyTasksFragment, "this$0");
            FragmentDailyTasksBinding binding;
            DailyTaskAdapter dailyTaskAdapter;
            if (networkResponse instanceof NetworkResponse.Loading) {
                dailyTaskAdapter = dailyTasksFragment.dailyTaskAdapter;
                if (dailyTaskAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                    throw null;
                }
                // When the adapter's loading row is not visible, the whole list is swapped for the
                // shimmer, with the error view and list hidden until a result arrives.
                if (!dailyTaskAdapter.isLoadingVisible()) {
                    binding = dailyTasksFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ShimmerLoadingView shimmerLoadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
                    shimmerLoadingView.setVisibility(View.VISIBLE);
                    ErrorView errorView = binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    errorView.setVisibility(View.GONE);
                    RecyclerView recyclerView = binding.dailyTasksRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "dailyTasksRecyclerView");
                    recyclerView.setVisibility(View.GONE);
                }
                DailyTaskAdapter pagingAdapter = dailyTasksFragment.dailyTaskAdapter;
                if (pagingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                    throw null;
                }
                // Appends an empty placeholder item that the adapter shows as a loading row.
                if (pagingAdapter.isLoadingVisible() && !pagingAdapter.isLoadingItemAdded) {
                    pagingAdapter.isLoadingItemAdded = true;
                    pagingAdapter.items.add(new DailyTaskModelItem());
                    if (CollectionsKt.getLastIndex(pagingAdapter.items) >= 0 && CollectionsKt.getLastIndex(pagingAdapter.items) < pagingAdapter.items.size()) {
                        // After the add the placeholder is the last item, e.g. 10 tasks become 11
                        // items, lastIndex is 10, and one insertion is reported at position 10.
                        int lastIndex = CollectionsKt.getLastIndex(pagingAdapter.items);
                        pagingAdapter.notifyItemRangeInserted(lastIndex, 1);
                    }
                }
                // isEndReached stays true while a request is in flight; the Success, empty and
                // error branches each set it back to false.
                dailyTasksFragment.scrollListener.isEndReached = true;
                // Returning here keeps the placeholder row, since the removal at the end of the
                // method is reached only by finished responses.
                return;
            } else if (networkResponse instanceof NetworkResponse.Success) {
                binding = dailyTasksFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Stops the pull-to-refresh spinner started by onRefresh; this branch only
                    // switches visibility and flags, with no items added to the adapter here.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    ShimmerLoadingView shimmerLoadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
                    shimmerLoadingView.setVisibility(View.GONE);
                    ErrorView errorView = binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    errorView.setVisibility(View.GONE);
                    RecyclerView recyclerView = binding.dailyTasksRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "dailyTasksRecyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Lets the scroll listener ask for the next page again.
                dailyTasksFragment.scrollListener.isEndReached = false;
                dailyTaskAdapter = dailyTasksFragment.dailyTaskAdapter;
                if (dailyTaskAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                    throw null;
                }
            } else if (networkResponse instanceof NetworkResponse.EmptyResponseError) {
                String title = dailyTasksFragment.getString(R.string.no_daily_tasks_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.no_daily_tasks_title)");
                String description = dailyTasksFragment.getString(R.string.no_daily_tasks_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.no_daily_tasks_description)");
                // The empty state passes no retry label and no action, so it offers no retry
                // button.
                // Past the last page the tasks stay listed: only an empty first page shows the empty state.
                if (dailyTasksFragment.getViewModel().getPage() == 1) {
                DailyTasksFragment.showStateView$default(dailyTasksFragment, 0, R.drawable.ic_no_offers, title, description, null, null, 49);
                }
                EndlessScrollListener scrollListener = dailyTasksFragment.scrollListener;
                // isLoading is left true so scrolling requests no more pages after an empty one;
                // only onRefresh clears it.
                scrollListener.isEndReached = false;
                scrollListener.isLoading = true;
                dailyTaskAdapter = dailyTasksFragment.dailyTaskAdapter;
                if (dailyTaskAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                    throw null;
                }
            } else if (networkResponse instanceof NetworkResponse.NetworkError) {
                String message = null;
                // The server's error text is used when the response carries one; otherwise the
                // generic fallback below is shown, e.g. a missing error body yields the
                // something-went-wrong string.
                ErrorResponse error = ((NetworkResponse.NetworkError) networkResponse).getError();
                if (error != null) {
                    message = error.getError();
                }
                String title = dailyTasksFragment.getString(R.string.network_error_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.network_error_title)");
                if (message == null) {
                    message = dailyTasksFragment.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                }
                String retry = dailyTasksFragment.getString(R.string.retry);
                Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                // Unlike the empty state, this view passes a retry label and the fragment's
                // retryAction, so the user can request the data again.
                DailyTasksFragment.showStateView$default(dailyTasksFragment, 0, R.drawable.ic_no_internet, title, message, retry, dailyTasksFragment.retryAction, 1);
                dailyTasksFragment.scrollListener.isEndReached = false;
                dailyTaskAdapter = dailyTasksFragment.dailyTaskAdapter;
                if (dailyTaskAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                    throw null;
                }
            } else {
                // Any other response type leaves views, flags and the placeholder unchanged.
                return;
            }
            // Reached by Success, the empty response and NetworkError alike, so the loading row is
            // removed once any request finishes.
            dailyTaskAdapter.removeLoadingView();
        }
    }
}

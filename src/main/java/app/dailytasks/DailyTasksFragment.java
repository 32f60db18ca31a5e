/*
 * Runs the daily-tasks screen. onCreateView inflates the layout and builds the binding, and the
 * binding must exist before the two init methods run. initFragmentViews sets up an adapter over
 * the view model's taskList with paging and pull-to-refresh. initFragmentListeners sends each
 * view-model stream to a DailyTaskEventHandler with its own type number. Row taps go to
 * onTaskClick, which starts verify, claim or link work in the view model or posts the action to
 * ctaAction for the handler; because the adapter and view model share one list, the view model's
 * edits show once the adapter is notified.
 */
package app.dailytasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.adapters.DailyTaskAdapter;
import app.base.BaseFragment;
import app.binding.FragmentDailyTasksBinding;
import app.dailytask.viewmodel.DailyTasksViewModel;
import app.dispatch.CallbackDispatcher;
import app.util.EndlessScrollListener;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.DailyTaskCtaAction;
import com.velvalin.freemoney.pro.model.DailyTaskModelItem;
import com.velvalin.freemoney.pro.model.OfferErrorMessages;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import di.KoinResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The daily tasks list: paged with pull to refresh, loading, empty and error states; a row's button
 * verifies, claims, opens the task's link, or jumps to Spin & Win or the daily reward.
 */
public final class DailyTasksFragment extends BaseFragment {

    public FragmentDailyTasksBinding binding;
    public DailyTaskAdapter dailyTaskAdapter;
    /**
     * Resolved through KoinResolver on the first getViewModel call, with this fragment as owner;
     * SYNCHRONIZED makes concurrent first calls share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> KoinResolver.getViewModel(this, null, Reflection.getOrCreateKotlinClass(DailyTasksViewModel.class), null));
    /**
     * The error view's action button loads the next page, the same call that endless scrolling
     * makes.
     */
    public final ErrorView.ErrorViewListener retryAction = new ErrorView.ErrorViewListener() {
        @Override
        public void onActionClick() {
            getPageController().loadNext();
        }
    };
    /**
     * Added to the list in initFragmentViews; EndlessScrollListener calls loadNextPage when it
     * decides a further page is due.
     */
    public final EndlessScrollListener scrollListener = new EndlessScrollListener() {
        @Override
        public void loadNextPage() {
            getPageController().loadNext();
        }
    };
    /**
     * One controller serves both retry and scroll, so they reach the same view-model calls.
     */
    private final PageController pageController = new PageController();

    /** Resets the task list to page 1 and loads the next page. */
    public final class PageController {
        public void reset() {
            getViewModel().resetList();
        }

        public void loadNext() {
            getViewModel().loadDailyTasks();
        }
    }

    /** Ordinal maps of the enums the event handler switches on. */
    public static final class WhenMappings {
        /**
         * Indexed by ordinal: the listed constants get 1, 2 and 3, and every other ordinal stays 0
         * from the zero-filled array, so a switch on those values falls to its default. For
         * example, APP_NOT_OPENED reads 2.
         */
        public static final int[] $SwitchMap$com$velvalin$freemoney$pro$model$OfferErrorMessages =
                new int[OfferErrorMessages.values().length];
        public static final int[] $SwitchMap$com$velvalin$freemoney$pro$model$DailyTaskCtaAction =
                new int[DailyTaskCtaAction.values().length];

        static {
            $SwitchMap$com$velvalin$freemoney$pro$model$OfferErrorMessages[OfferErrorMessages.APP_NOT_INSTALLED.ordinal()] = 1;
            $SwitchMap$com$velvalin$freemoney$pro$model$OfferErrorMessages[OfferErrorMessages.APP_NOT_OPENED.ordinal()] = 2;
            $SwitchMap$com$velvalin$freemoney$pro$model$OfferErrorMessages[OfferErrorMessages.USAGE_PERMISSION_REQUIRED.ordinal()] = 3;
            $SwitchMap$com$velvalin$freemoney$pro$model$DailyTaskCtaAction[DailyTaskCtaAction.SPIN_WHEEL.ordinal()] = 1;
            $SwitchMap$com$velvalin$freemoney$pro$model$DailyTaskCtaAction[DailyTaskCtaAction.DAILY_CHECKIN.ordinal()] = 2;
        }
    }

    public final DailyTasksViewModel getViewModel() {
        return (DailyTasksViewModel) viewModel.getValue();
    }

    public final PageController getPageController() {
        return pageController;
    }

    /** Shows the error view in place of the list and loader; each set bit of mask blanks one argument. */
    public static void showStateView$default(DailyTasksFragment fragment, int lottie, int image, String title,
            String description, String actionText, ErrorView.ErrorViewListener action, int mask) {
        // Each mask bit blanks one parameter: 1 lottie, 2 image, 4 title, 8 description, 16
        // actionText and 32 action. For example, mask 6 clears image and title and keeps the rest.
        if ((mask & 1) != 0) {
            lottie = 0;
        }
        if ((mask & 2) != 0) {
            image = 0;
        }
        if ((mask & 4) != 0) {
            title = "";
        }
        if ((mask & 8) != 0) {
            description = "";
        }
        if ((mask & 16) != 0) {
            actionText = "";
        }
        if ((mask & 32) != 0) {
            action = null;
        }
        FragmentDailyTasksBinding binding = fragment.binding;
        // Stops any pull-to-refresh spinner and hides the list and loader, so only the error view
        // shows.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        binding.dailyTasksRecyclerView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.errorView.setLottie(lottie);
        binding.errorView.setImage(image);
        binding.errorView.setErrorTitle(title);
        binding.errorView.setErrorDesc(description);
        // A null actionText is passed as an empty string.
        binding.errorView.setAction(actionText == null ? "" : actionText, action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_tasks, container, false);
        // The root must be a ConstraintLayout or the cast throws; the child views are found by id.
        binding = new FragmentDailyTasksBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.dailyTasksRecyclerView),
                ViewBindings.findChildViewById(view, R.id.errorView),
                ViewBindings.findChildViewById(view, R.id.loadingView),
                ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout));
        return binding.getRoot();
    }

    @Override
    public void initFragmentViews() {
        // Shares the view model's taskList with the adapter; the lambda returns Unit.INSTANCE
        // because Function1 must return a value.
        dailyTaskAdapter = new DailyTaskAdapter(getViewModel().taskList, task -> {
            onTaskClick(task);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = binding.dailyTasksRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dailyTaskAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh uses the same handler type as the dailyTasksState observer.
        binding.swipeRefreshLayout.setOnRefreshListener(new DailyTaskEventHandler(this, 0));
    }

    @Override
    public void initFragmentListeners() {
        DailyTasksViewModel viewModel = getViewModel();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with the next view.
        viewModel.dailyTasksState.observe(getViewLifecycleOwner(), new DailyTaskEventHandler(this, 0));
        viewModel.errorMessages.observe(getViewLifecycleOwner(), new DailyTaskEventHandler(this, 1));
        viewModel.verifyResult.observe(getViewLifecycleOwner(), new DailyTaskEventHandler(this, 2));
        viewModel.claimResult.observe(getViewLifecycleOwner(), new DailyTaskEventHandler(this, 3));
        viewModel.ctaUrl.observe(getViewLifecycleOwner(), new DailyTaskEventHandler(this, 4));
        viewModel.ctaAction.observe(getViewLifecycleOwner(), new DailyTaskEventHandler(this, 5));
        // listUpdates goes to a CallbackDispatcher that holds both the view model and the
        // fragment, not to an event handler.
        viewModel.listUpdates.observe(getViewLifecycleOwner(), new CallbackDispatcher(viewModel, this));
    }

    /** A row's button: verify or claim its app task, open its link, or jump to the screen it names. */
    private void onTaskClick(DailyTaskModelItem task) {
        DailyTasksViewModel viewModel = getViewModel();
        DailyTaskCtaAction action = task.getCtaAction();
        // A task with no action does nothing and leaves selectedTask unchanged.
        if (action == null) {
            return;
        }
        // Set before any of the calls below, so it names this task while they run.
        viewModel.selectedTask = task;
        // A missing package name is passed as an empty string.
        String packageName = task.getAndroidPackageName() == null ? "" : task.getAndroidPackageName();
        switch (action) {
            case VERIFY:
                viewModel.localVerifyWithCheck(packageName, task.getOfferId(), task.getRewardId());
                break;
            case CLAIM:
                viewModel.claimRetentionRewardWithCheck(packageName, task.getOfferId(), task.getRewardId());
                break;
            case OPEN_LINK:
                viewModel.getCtaUrlAndLaunch(task.getRewardId());
                break;
            default:
                // SPIN_WHEEL, DAILY_CHECKIN and any other action are posted to ctaAction, whose
                // observer switches on the WhenMappings table; setValue must run on the main
                // thread, which is where clicks arrive.
                viewModel.ctaAction.setValue(action);
                break;
        }
    }
}

/*
 * Shows a user card toolbar and keeps it in step with UserCardViewModel. onCreateView inflates the
 * layout and stores the binding. onViewCreated shows a guest card when logged out and wires the
 * toolbar callback. initFragmentListeners attaches two HomeStateObserver instances to the view
 * model's stats and login LiveData. Every onResume and every retry click asks the view model to
 * refresh, and the callback also handles login, wallet and copy clicks.
 */
package home2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
import app.util.AccountDialogs;
import app.util.AppUtils;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;
import app.whatsnew.UserCardViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.AuthType;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;
import com.velvalin.freemoney.pro.view.toolbar.HomeToolbar;

import databinding.FragmentUserCardBinding;

import androidx.viewbinding.ViewBindings;

import callback.ToolbarCallback;

public final class UserCardFragment extends BaseFragment {
    /**
     * Set in onCreateView and null before that; onViewCreated and the observers throw if they read
     * it while it is null.
     */
    public FragmentUserCardBinding binding;
    /**
     * Built on the first getViewModel call through UserCardViewModelInitializer; SYNCHRONIZED
     * makes concurrent first calls share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserCardViewModelInitializer(this, null, null));
    public final ToolbarCallback toolbarCallback = new ToolbarCallback() {

        @Override
        public void onLoginClicked() {
            AccountDialogs.INSTANCE.showLoginDialog(UserCardFragment.this.getParentFragmentManager(), null);
        }

        @Override
        public void onWalletClicked() {
            FragmentManager fragmentManager = UserCardFragment.this.getParentFragmentManager();
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            // A logged-out user gets the phone entry dialog instead of the wallet screen.
            if (!UserSession.INSTANCE.isLoggedIn()) {
                PhoneEntryFragment phoneEntryFragment = PhoneEntryFragment.Companion.newInstance(null);
                String tag = phoneEntryFragment.TAG;
                phoneEntryFragment.show(fragmentManager, tag);
                return;
            }
            WalletActivity.start(getContext());
        }

        @Override
        public void onRetryClicked() {
            getViewModel().refresh();
        }

        @Override
        public void onCopyClicked(String text) {
            Context context = UserCardFragment.this.getContext();
            // Copying needs a context, so it is skipped when the fragment is detached, but the
            // toast call runs either way.
            if (context != null) {
                AppUtils.copyToClipboard(context, text);
            }
            AppUtils.showToast(UserCardFragment.this, R.string.copied, Toast.LENGTH_SHORT, 2);
        }
    };

    @Override
    public void initFragmentViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, and the returned root is attached by the framework. The
        // container argument is not used.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_user_card, null, false);
        int id = R.id.userCard;
        // userCard is the only required child view; if it is absent, the code falls through to the
        // exception below.
        HomeToolbar homeToolbar = ViewBindings.findChildViewById(rootView, R.id.userCard);
        if (homeToolbar != null) {
            FragmentUserCardBinding userCardBinding = new FragmentUserCardBinding((ConstraintLayout) rootView, homeToolbar);
            this.binding = userCardBinding;
            ConstraintLayout root = userCardBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // id holds the id that was looked up, so the exception names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        // Every resume triggers a stats refresh.
        super.onResume();
        getViewModel().refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentUserCardBinding userCardBinding = this.binding;
        if (userCardBinding != null) {
            // A logged-out card starts as guest, while a logged-in card is filled later by the
            // kind 0 observer on a Success response.
            if (!getViewModel().loggedIn) {
                userCardBinding.userCard.setAuthAndData(new AuthType.Guest(0.0d));
            }
            // Set after the binding check, so toolbar clicks reach toolbarCallback only once the
            // view exists.
            userCardBinding.userCard.setCallback(this.toolbarCallback);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initFragmentListeners() {
        UserCardViewModel viewModel = getViewModel();
        // Kind 0 handles stats responses and kind 1 the login flag; both use the view lifecycle,
        // so they stop when the view is destroyed.
        viewModel.userStatsLiveData.observe(getViewLifecycleOwner(), new HomeStateObserver(this, 0));
        viewModel.loggedInLiveData.observe(getViewLifecycleOwner(), new HomeStateObserver(this, 1));
    }

    /**
     * The first call creates the view model, and later calls return the same instance from the
     * Lazy.
     */
    public final UserCardViewModel getViewModel() {
        return (UserCardViewModel) this.viewModel.getValue();
    }
}

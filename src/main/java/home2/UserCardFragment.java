package home2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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

/**
 * Hosts the home toolbar card. The binding field is set in onCreateView, and both onViewCreated
 * and the observers depend on it.
 */
public final class UserCardFragment extends BaseFragment {
    public final static int defaultIndex = 0;
    public FragmentUserCardBinding binding;
    /**
     * The view model is resolved on the first getViewModel call, under a lock, and reused
     * afterwards.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserCardViewModelInitializer(this, null, null));
    public final ToolbarCallback toolbarCallback = new ToolbarCallback() {

        @Override
        public void onLoginClicked() {
            AccountDialogs.INSTANCE.showLoginDialog(UserCardFragment.this.getParentFragmentManager(), null);
        }

        @Override
        public void onWalletClicked() {
            AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
            FragmentManager fragmentManager = UserCardFragment.this.getParentFragmentManager();
            Fragment fragment = UserCardFragment.this;
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            // Logged-out users get the phone entry dialog instead. The wallet opens only when
            // UserSession reports a login.
            if (!UserSession.INSTANCE.isLoggedIn()) {
                PhoneEntryFragment newInstance = PhoneEntryFragment.Companion.newInstance(null);
                String str = newInstance.TAG;
                newInstance.show(fragmentManager, str);
                return;
            }
            WalletActivity.start(fragment.getContext());
        }

        @Override
        public void onRetryClicked() {
            UserCardFragment userCardFragment = UserCardFragment.this;
            int i = UserCardFragment.defaultIndex;
            userCardFragment.getViewModel().refresh();
        }

        @Override
        public void onCopyClicked(String str) {
            // The context is null once the fragment is detached. The copy is then skipped, but the
            // toast is still shown.
            Context context = UserCardFragment.this.getContext();
            if (context != null) {
                AppUtils.copyToClipboard(context, str);
            }
            AppUtils.showToast(UserCardFragment.this, (int) R.string.copied, 0, 2);
        }
    };

    @Override
    public void initFragmentViews() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, and the returned root is attached by the framework. The
        // viewGroup argument is not used.
        View inflate = getLayoutInflater().inflate((int) R.layout.fragment_user_card, (ViewGroup) null, false);
        int i = R.id.userCard;
        HomeToolbar homeToolbar = (HomeToolbar) ViewBindings.findChildViewById(inflate, R.id.userCard);
        if (homeToolbar != null) {
            FragmentUserCardBinding userCardBinding = new FragmentUserCardBinding((ConstraintLayout) inflate, homeToolbar);
            this.binding = userCardBinding;
            ConstraintLayout root = userCardBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // i holds the id that was looked up, so the exception names the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        // Every call to Q triggers a stats refresh.
        super.onResume();
        getViewModel().refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentUserCardBinding userCardBinding = this.binding;
        if (userCardBinding != null) {
            // Guest state is shown up front only when logged out. Logged-in users wait for the
            // stats stream to fill the toolbar.
            if (!getViewModel().loggedIn) {
                ((HomeToolbar) userCardBinding.r).setAuthAndData(new AuthType.Guest(0.0d));
            }
            ((HomeToolbar) userCardBinding.r).setCallback(this.toolbarCallback);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initFragmentListeners() {
        UserCardViewModel viewModel = getViewModel();
        // Observers are bound to the view lifecycle, so they stop with the view. Kinds 0 and 1
        // must match the branches in HomeStateObserver.
        viewModel.userStatsLiveData.observe(getViewLifecycleOwner(), new HomeStateObserver(this, 0));
        viewModel.loggedInLiveData.observe(getViewLifecycleOwner(), new HomeStateObserver(this, 1));
    }

    public final UserCardViewModel getViewModel() {
        return (UserCardViewModel) this.viewModel.getValue();
    }
}

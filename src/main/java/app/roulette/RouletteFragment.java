/*
 * Shows the roulette screen: onCreateView inflates the layout, checks that every required child
 * view exists and keeps them all in a single binding, which the later setup and teardown methods
 * read. initFragmentViews attaches click handlers to the spin button, back button and wallet card.
 * initFragmentListeners subscribes four observers to the view model's streams. The view model is
 * resolved lazily, once, from the Koin container through ViewModelLazyInitializer. showError swaps
 * the body and loading view for the error view, whose action button asks the view model to retry.
 * onCreateView has to run before the other binding readers, which throw while the binding is still
 * null.
 */
package app.roulette;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import di.KoinResolver;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelStoreOwner;
import app.base.BaseFragment;
import databinding.FragmentRouletteBinding;
import viewmodel.RouletteViewModel;
import wallet.LayoutRouletteWalletBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.bluehomestudio.luckywheel.LuckyWheel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

public final class RouletteFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in onCreateView and null until then; every reader throws
     * UninitializedPropertyAccessException while it is null.
     */
    public FragmentRouletteBinding binding;

    /**
     * With SYNCHRONIZED, the initializer runs on the first getValue under a lock, so concurrent
     * first calls share one instance that is then reused. The fragment itself is the
     * ViewModelStoreOwner handed to the resolver.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, null, null));

    /**
     * Handed to the error view's action in showError, so a tap on that button asks the view model
     * to retry.
     */
    public final ErrorView.ErrorViewListener retryListener = new ErrorView.ErrorViewListener() {
        @Override
        public void onActionClick() {
            RouletteFragment.this.getViewModel().retry();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so container goes unused and the root
        // gets no layout params from it.
        View view = getLayoutInflater().inflate(R.layout.fragment_roulette, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id = R.id.body;
        // Each lookup sets id first and breaks out on null, so the throw after the block names the
        // first view not found. For example, if btnBack is absent, id still holds R.id.btnBack
        // when the block exits.
        missing:
        {
            ConstraintLayout body = ViewBindings.findChildViewById(view, R.id.body);
            if (body == null) {
                break missing;
            }
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack == null) {
                break missing;
            }
            id = R.id.btnSpinTheWheel;
            PrimaryActionButton btnSpinTheWheel = ViewBindings.findChildViewById(view, R.id.btnSpinTheWheel);
            if (btnSpinTheWheel == null) {
                break missing;
            }
            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(view, R.id.buttonLayout);
            if (buttonLayout == null) {
                break missing;
            }
            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(view, R.id.errorView);
            if (errorView == null) {
                break missing;
            }
            id = R.id.flowSpinCost;
            Flow flowSpinCost = ViewBindings.findChildViewById(view, R.id.flowSpinCost);
            if (flowSpinCost == null) {
                break missing;
            }
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(view, R.id.header);
            if (header == null) {
                break missing;
            }
            id = R.id.imgVelvalin;
            AppCompatImageView imgVelvalin = ViewBindings.findChildViewById(view, R.id.imgVelvalin);
            if (imgVelvalin == null) {
                break missing;
            }
            id = R.id.loadingView;
            VerticalLoadingView loadingView = ViewBindings.findChildViewById(view, R.id.loadingView);
            if (loadingView == null) {
                break missing;
            }
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(view, R.id.lottie);
            if (lottie == null) {
                break missing;
            }
            id = R.id.nextSpinText;
            AppCompatTextView nextSpinText = ViewBindings.findChildViewById(view, R.id.nextSpinText);
            if (nextSpinText == null) {
                break missing;
            }
            id = R.id.nextSpinTimeLayout;
            ConstraintLayout nextSpinTimeLayout = ViewBindings.findChildViewById(view, R.id.nextSpinTimeLayout);
            if (nextSpinTimeLayout == null) {
                break missing;
            }
            id = R.id.spin_and_win_desc;
            AppCompatTextView spinAndWinDesc = ViewBindings.findChildViewById(view, R.id.spin_and_win_desc);
            if (spinAndWinDesc == null) {
                break missing;
            }
            id = R.id.spin_and_win_title;
            AppCompatTextView spinAndWinTitle = ViewBindings.findChildViewById(view, R.id.spin_and_win_title);
            if (spinAndWinTitle == null) {
                break missing;
            }
            id = R.id.spinnerWheel;
            AppCompatImageView spinnerWheel = ViewBindings.findChildViewById(view, R.id.spinnerWheel);
            if (spinnerWheel == null) {
                break missing;
            }
            id = R.id.spinningWheel;
            LuckyWheel spinningWheel = ViewBindings.findChildViewById(view, R.id.spinningWheel);
            if (spinningWheel == null) {
                break missing;
            }
            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(view, R.id.toolbar_title);
            if (toolbarTitle == null) {
                break missing;
            }
            id = R.id.tvNextSpinInSec;
            AppCompatTextView tvNextSpinInSec = ViewBindings.findChildViewById(view, R.id.tvNextSpinInSec);
            if (tvNextSpinInSec == null) {
                break missing;
            }
            id = R.id.tvSpinCost;
            AppCompatTextView tvSpinCost = ViewBindings.findChildViewById(view, R.id.tvSpinCost);
            if (tvSpinCost == null) {
                break missing;
            }
            id = R.id.tvSpinCostTitle;
            AppCompatTextView tvSpinCostTitle = ViewBindings.findChildViewById(view, R.id.tvSpinCostTitle);
            if (tvSpinCostTitle == null) {
                break missing;
            }
            id = R.id.walletLayout;
            View walletView = ViewBindings.findChildViewById(view, R.id.walletLayout);
            if (walletView == null) {
                break missing;
            }
            // The wallet view is wrapped in its own binding type via bind, and that binding
            // becomes one field of the screen binding.
            LayoutRouletteWalletBinding walletLayout = LayoutRouletteWalletBinding.bind(walletView);
            // The inflated root is cast directly, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // Only reached when every lookup above found its view; the binding is kept in the
            // field for the other methods.
            this.binding = new FragmentRouletteBinding(root, body, btnBack, btnSpinTheWheel, buttonLayout,
                    errorView, flowSpinCost, header, imgVelvalin, loadingView, lottie, nextSpinText,
                    nextSpinTimeLayout, spinAndWinDesc, spinAndWinTitle, spinnerWheel, spinningWheel,
                    toolbarTitle, tvNextSpinInSec, tvSpinCost, tvSpinCostTitle, walletLayout);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // getResourceName gives the id in package:type/name form for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentRouletteBinding fragmentRouletteBinding = this.binding;
        // binding is assigned only in onCreateView, so this and the other methods here expect onCreateView to have run
        // first.
        if (fragmentRouletteBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same holds in the methods below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentRouletteBinding = null;
        }
        // Passing null removes the wheel's reach-target listener once the view is going away.
        fragmentRouletteBinding.spinningWheel.setLuckyWheelReachTheTarget(null);
    }

    @Override
    public void initFragmentViews() {
        FragmentRouletteBinding fragmentRouletteBinding = this.binding;
        if (fragmentRouletteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentRouletteBinding = null;
        }
        // The index 0, 1 or 2 tells RouletteClickListener which of the three views it is attached
        // to.
        fragmentRouletteBinding.btnSpinTheWheel.setOnClickListener(new RouletteClickListener(this, 0));
        fragmentRouletteBinding.btnBack.setOnClickListener(new RouletteClickListener(this, 1));
        fragmentRouletteBinding.walletLayout.walletCard.setOnClickListener(new RouletteClickListener(this, 2));
    }

    @Override
    public void initFragmentListeners() {
        RouletteViewModel viewModel = getViewModel();
        // The three data streams are observed with the owner returned by getViewLifecycleOwner(), while nextSpinSecondsLeft uses
        // the fragment itself. The index 0 to 3 selects the handler for each.
        viewModel.rouletteData.observe(getViewLifecycleOwner(), new RouletteObserver(this, 0));
        viewModel.spinData.observe(getViewLifecycleOwner(), new RouletteObserver(this, 1));
        viewModel.walletData.observe(getViewLifecycleOwner(), new RouletteObserver(this, 2));
        viewModel.nextSpinSecondsLeft.observe(this, new RouletteObserver(this, 3));
    }

    /**
     * The first call runs ViewModelLazyInitializer.invoke through the lazy delegate; later calls
     * return that same instance.
     */
    public final RouletteViewModel getViewModel() {
        return (RouletteViewModel) this.viewModel$delegate.getValue();
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public static void showError$default(RouletteFragment rouletteFragment, int lottie, int image, String title, String errorDesc, String btnText, int mask) {
        // Example: mask 12 (4 + 8) resets title and errorDesc and keeps the given lottie, image
        // and btnText. Mask 0 keeps all five arguments.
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
            errorDesc = "";
        }
        if ((mask & 16) != 0) {
            btnText = "";
        }
        // The binding is read through the fragment parameter because this helper is static.
        FragmentRouletteBinding fragmentRouletteBinding = rouletteFragment.binding;
        if (fragmentRouletteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentRouletteBinding = null;
        }
        View errorView = fragmentRouletteBinding.errorView;
        Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
        // Only the error view stays visible, and loading and body are removed from layout.
        errorView.setVisibility(View.VISIBLE);
        // All five values are pushed to the error view on every call, so the content of an earlier
        // error is overwritten. The button text is paired with retryListener.
        fragmentRouletteBinding.errorView.setLottie(lottie);
        fragmentRouletteBinding.errorView.setImage(image);
        fragmentRouletteBinding.errorView.setErrorTitle(title);
        fragmentRouletteBinding.errorView.setErrorDesc(errorDesc);
        fragmentRouletteBinding.errorView.setAction(btnText, rouletteFragment.retryListener);
        View loadingView = fragmentRouletteBinding.loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        loadingView.setVisibility(View.GONE);
        View body = fragmentRouletteBinding.body;
        Intrinsics.checkNotNullExpressionValue(body, "body");
        body.setVisibility(View.GONE);
    }

    // Resolves the roulette view model for the given owner from the dependency container
    public static final class ViewModelLazyInitializer extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        /**
         * qualifier and parameters are accepted but not kept. Only the owner is stored for the
         * lookup in invoke().
         */
        public ViewModelLazyInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // The KClass of RouletteViewModel is built from the Java class, and null is passed for
            // qualifier and parameters, so the lookup depends only on owner and type. The
            // SYNCHRONIZED lazy runs this at most once per fragment.
            return KoinResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(RouletteViewModel.class), null);
        }
    }
}

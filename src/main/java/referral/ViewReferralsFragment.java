/*
 * Shows the referral code passed in the arguments and the user's list of referrals. onCreateView
 * builds the binding by looking up each required child view and throws as soon as one is absent.
 * onViewCreated copies the code into the shared ReferralViewModel, shows it, starts the referrals
 * fetch and attaches a new list adapter. Results arrive through a ReferralsAndTutorialObserver
 * registered in initFragmentListeners. The static showError and the hide helpers switch the screen
 * between the list, the loader and the error view by changing visibility only. The view model sits
 * behind a Lazy, so it is created on first use rather than when the fragment is constructed.
 */
package referral;

import adapters.ReferralsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import app.ui.clicks.ClickDispatcher;

import com.approx.white.digicoinz.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import databinding.FragmentViewReferralsBinding;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import observers.ReferralsAndTutorialObserver;

import androidx.viewbinding.ViewBindings;

import app.referral.ReferralViewModel;

/**
 * Fragment that shows the user's referral code and the list of referrals. binding is null until
 * onCreateView returns, so every method that touches views must run after it.
 */
public final class ViewReferralsFragment extends BaseFragment {

    /**
     * The view model is resolved once, on the first getViewModel call, and the synchronized mode
     * makes concurrent first calls share that one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ReferralViewModelInitializer(this, null, null));
    /**
     * Assigned only after every required view was found. A failed lookup throws before the
     * assignment, so the field keeps whatever it held before.
     */
    public FragmentViewReferralsBinding binding;

    /**
     * Replaced in each onViewCreated, so it always belongs to the current view's list.
     */
    public ReferralsAdapter adapter;

    /**
     * The cast relies on ReferralViewModelInitializer producing a ReferralViewModel. If it
     * produced any other type, the first access would fail with a ClassCastException.
     */
    public final ReferralViewModel getViewModel() {
        return (ReferralViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and not attached. The container argument is
        // unused, and the framework attaches the returned root.
        View view = getLayoutInflater().inflate(R.layout.fragment_view_referrals, null, false);
        // id always holds the view about to be looked up, so that on failure the exception names
        // the first missing view. A new lookup must set id before its null check.
        int id = R.id.card_share;
        ShapeableImageView cardShare = ViewBindings.findChildViewById(view, R.id.card_share);
        if (cardShare != null) {
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(view, R.id.error_view);
            if (errorView != null) {
                id = R.id.layout_referral_code;
                PrimaryCard layoutReferralCode = ViewBindings.findChildViewById(view,
                        R.id.layout_referral_code);
                if (layoutReferralCode != null) {
                    id = R.id.layout_referrals;
                    ConstraintLayout layoutReferrals = ViewBindings.findChildViewById(view,
                            R.id.layout_referrals);
                    if (layoutReferrals != null) {
                        id = R.id.loading_view;
                        VerticalLoadingView loadingView = ViewBindings.findChildViewById(view,
                                R.id.loading_view);
                        if (loadingView != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                                    R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.refer_code_text;
                                AppCompatTextView referCodeText = ViewBindings.findChildViewById(view,
                                        R.id.refer_code_text);
                                if (referCodeText != null) {
                                    id = R.id.tv_referral_code;
                                    AppCompatTextView tvReferralCode = ViewBindings
                                            .findChildViewById(view, R.id.tv_referral_code);
                                    if (tvReferralCode != null) {
                                        id = R.id.your_referral_desc;
                                        AppCompatTextView yourReferralDesc = ViewBindings
                                                .findChildViewById(view, R.id.your_referral_desc);
                                        if (yourReferralDesc != null) {
                                            id = R.id.your_referral_text;
                                            AppCompatTextView yourReferralText = ViewBindings
                                                    .findChildViewById(view, R.id.your_referral_text);
                                            if (yourReferralText != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // The root goes first, then the ten children in the
                                                // order they were looked up. Several of them share a
                                                // type, so swapped arguments still compile.
                                                binding = new FragmentViewReferralsBinding(root, cardShare, errorView,
                                                        layoutReferralCode, layoutReferrals, loadingView, recyclerView,
                                                        referCodeText, tvReferralCode, yourReferralDesc,
                                                        yourReferralText);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id is then the first missing view, and
        // the later ones are never checked.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // Throwing here aborts view creation, so the fragment never shows a layout that lacks any
        // of these views.
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first view, this call creates the view model through the Lazy. Later calls return
        // the same instance.
        ReferralViewModel model = getViewModel();
        Bundle arguments = getArguments();
        // With no arguments bundle, or no "REFERRAL_CODE" entry, shownReferralCode becomes null.
        model.shownReferralCode = arguments == null ? null : arguments.getString("REFERRAL_CODE");
        // This reads shownReferralCode after it is assigned above, so swapping these two lines would show
        // the previous value.
        binding.tvReferralCode.setText(getViewModel().shownReferralCode);
        // The fetch runs in the view model's scope, so it continues across view recreation.
        getViewModel().fetchReferrals();

        adapter = new ReferralsAdapter();
        // LinearLayoutManager(context) lays the rows out vertically in one column, and a
        // RecyclerView without a layout manager lays out no rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * With 0 as defaults no bit is set, so showError uses all four arguments as given.
     */
    public static final int NONE = 0;

    // Each set bit in defaults replaces the matching argument with its default value.
    public static void showError(ViewReferralsFragment fragment, int lottie, int image, String title, String desc,
            int defaults) {
        // Example: defaults 12 (4 | 8) keeps lottie and image as given and clears title and desc.
        if ((defaults & 1) != 0) {
            lottie = 0;
        }
        if ((defaults & 2) != 0) {
            image = 0;
        }
        // The bits are 1 for lottie, 2 for image, 4 for title and 8 for desc. For example,
        // defaults 15 replaces all four with 0 or an empty string.
        if ((defaults & 4) != 0) {
            title = "";
        }
        if ((defaults & 8) != 0) {
            desc = "";
        }
        // This must run only while the view exists, because binding is null before onCreateView.
        FragmentViewReferralsBinding binding = fragment.binding;
        // The list and loader are hidden first so that the error view is the only visible state.
        fragment.hideReferralsLayout();
        fragment.hideLoadingView();
        binding.errorView.setVisibility(View.VISIBLE);
        // All four setters run on every call, so the content of a previous error is always
        // overwritten rather than kept. A cleared title or desc reaches the error view as an empty
        // string and is not skipped.
        binding.errorView.setLottie(lottie);
        binding.errorView.setImage(image);
        binding.errorView.setErrorTitle(title);
        binding.errorView.setErrorDesc(desc);
    }

    /**
     * Each of these helpers only sets GONE and reads binding, so, like showError, it needs the
     * view to exist. Nothing in this class sets the loader or the list back to VISIBLE.
     */
    public final void hideLoadingView() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * This hides the error view but leaves its lottie, image and texts in place, and the next
     * showError overwrites them.
     */
    public final void hideErrorView() {
        binding.errorView.setVisibility(View.GONE);
    }

    public final void hideReferralsLayout() {
        binding.layoutReferrals.setVisibility(View.GONE);
    }

    @Override
    public void initFragmentListeners() {
        // Updates are tied to the view lifecycle, so they stop when the view is destroyed even if
        // the fragment stays.
        getViewModel().referralsStateLive.observe(getViewLifecycleOwner(), new ReferralsAndTutorialObserver(this));
    }

    @Override
    public void initFragmentViews() {
        binding.cardShare.setOnClickListener(new ClickDispatcher(this));
    }
}

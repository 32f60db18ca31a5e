/*
 * Builds and drives the refer-and-earn screen. onCreateView inflates the layout, looks up every
 * required child by id and packs them into a FragmentReferralBinding that holds a nested
 * LayoutRulesBinding. If any child is missing, it throws a NullPointerException that names the
 * first id it could not find. A ReferralViewModel, resolved through Koin and created lazily on the
 * first getViewModel call, supplies three LiveData streams; initFragmentListeners observes them
 * against the view lifecycle, and onViewCreated asks the view model to fetch the referral code.
 * initFragmentViews attaches click handlers, and the hide and showErrorWithAction helpers switch
 * slips, loader and buttons between states through the shared binding field, so they can run only
 * after onCreateView has set it.
 */
package referral;

import di.KoinResolver;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import callbacks.ResultCallbacks;
import app.util.AccountDialogs;
import app.dispatch.CallbackDispatcher;
import app.language.OnClickHandler;
import app.referral.ReferralViewModel;

import com.google.android.material.card.MaterialCardView;
import org.koin.core.qualifier.Qualifier;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import databinding.LayoutRulesBinding;
import databinding.FragmentReferralBinding;

/**
 * Fragment that manages refer and earn screen
 *
 */

public final class ReferralFragment extends BaseFragment {
    /**
     * Holds the view model until it is first needed. With SYNCHRONIZED mode, the first getValue
     * call runs ReferralViewModelProvider.invoke under a lock and caches the result, and every
     * later call returns that same instance. The provider gets this fragment as its
     * ViewModelStoreOwner, so the view model is scoped to the fragment's store. The two nulls are
     * the qualifier and parameters arguments, which the provider does not keep.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReferralViewModelProvider(this, null, null));

    /**
     * To start activities to get result
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResultCallbacks.ACTIVITY_RESULT_CALLBACK);
    /**
     * Set only in onCreateView, and nothing in this class clears it again. initFragmentViews, the
     * hide helpers and showErrorWithAction all read it directly, so calling any of them before
     * onCreateView finishes throws a NullPointerException.
     */
    public FragmentReferralBinding binding;

    /**
     * When retry is pressed, shows the login dialog on the parent fragment manager. It does not
     * reload the screen's data. getParentFragmentManager throws IllegalStateException if the
     * fragment is not attached when onRetry runs.
     */
    public final ErrorView.ErrorViewListener errorListener = new ErrorView.ErrorViewListener() {
        @Override
        public void onRetry() {
            // Retrying from the error view does not call fetchReferralCode. It only passes the
            // parent fragment manager to AccountDialogs with a null second argument.
            AccountDialogs.INSTANCE.showLoginDialog(getParentFragmentManager(), null);
        }

    };

    /**
     * Reading the Lazy value builds the view model on the first call only. The cast succeeds
     * because the provider always asks for ReferralViewModel.class.
     */
    public final ReferralViewModel getViewModel() {
        return (ReferralViewModel) viewModel.getValue();
    }

    /**
     * Builds the view binding by hand. Each required view is looked up in turn, and the method
     * goes one level deeper only when the lookup succeeds. The first null ends the chain and falls
     * to one of the throws at the bottom. Success returns the inflated root. The inflater and
     * container parameters are not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation passes a null parent and attachToRoot false. The returned root is therefore a
        // detached view that the fragment framework adds to the container itself.
        View root = getLayoutInflater().inflate(com.approx.white.digicoinz.R.layout.fragment_referral, null, false);
        // id always holds the last root-level id that was looked up, so whichever throw is reached
        // can name the view that came back null. It starts at body because body is the first
        // lookup.
        int id = com.approx.white.digicoinz.R.id.body;
        // findChildViewById is generic, so the assigned type decides the cast. A view that exists
        // but has a different class fails with ClassCastException, not with the missing-view
        // exception.
        ConstraintLayout body = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.body);
        if (body != null) {
            id = com.approx.white.digicoinz.R.id.btn_cta;
            // For example, if btn_cta is absent, id was just set to btn_cta, this lookup returns
            // null, every nested branch is skipped, and the final throw reports the btn_cta
            // resource name.
            PrimaryActionButton btnCta = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.btn_cta);
            if (btnCta != null) {
                id = com.approx.white.digicoinz.R.id.btn_view_referrals;
                AppCompatButton btnViewReferrals = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.btn_view_referrals);
                if (btnViewReferrals != null) {
                    // The same pattern repeats for each view: set id first, then look it up.
                    // Reversing those two steps would make the error message name the previous
                    // view instead of the missing one.
                    id = com.approx.white.digicoinz.R.id.error_view;
                    ErrorView errorView = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.error_view);
                    if (errorView != null) {
                        id = com.approx.white.digicoinz.R.id.layout_rules;
                        // layout_rules is an included layout. Its own children are then searched
                        // inside this view rather than across the whole root, so matching ids
                        // elsewhere in the screen cannot be picked up by mistake.
                        View layoutRulesView = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.layout_rules);
                        if (layoutRulesView != null) {
                            // Views inside the included rules layout use a separate rulesId because
                            // their error message resolves the name through layoutRulesView's
                            // resources rather than root's. Mixing the two variables would report
                            // the wrong view.
                            int rulesId = com.approx.white.digicoinz.R.id.card_share;
                            // The first of 30 children of the rules layout. All of them must be
                            // present before the LayoutRulesBinding can be built.
                            ShapeableImageView cardShare = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.card_share);
                            if (cardShare != null) {
                                rulesId = com.approx.white.digicoinz.R.id.circle_1;
                                AppCompatImageView circle1 = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.circle_1);
                                if (circle1 != null) {
                                    rulesId = com.approx.white.digicoinz.R.id.circle_2;
                                    AppCompatImageView circle2 = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.circle_2);
                                    if (circle2 != null) {
                                        rulesId = com.approx.white.digicoinz.R.id.layout_no_referral_code_slip;
                                        ConstraintLayout layoutNoReferralCodeSlip = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.layout_no_referral_code_slip);
                                        if (layoutNoReferralCodeSlip != null) {
                                            rulesId = com.approx.white.digicoinz.R.id.layout_referral_code_slip;
                                            ConstraintLayout layoutReferralCodeSlip = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.layout_referral_code_slip);
                                            if (layoutReferralCodeSlip != null) {
                                                rulesId = com.approx.white.digicoinz.R.id.layout_tear_card;
                                                ConstraintLayout layoutTearCard = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.layout_tear_card);
                                                if (layoutTearCard != null) {
                                                    rulesId = com.approx.white.digicoinz.R.id.layout_top_card;
                                                    ConstraintLayout layoutTopCard = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.layout_top_card);
                                                    if (layoutTopCard != null) {
                                                        rulesId = com.approx.white.digicoinz.R.id.loading_view;
                                                        // The horizontal loader that hideLoadingView later
                                                        // removes with GONE and showErrorWithAction hides as
                                                        // well.
                                                        HorizontalLoadingView loadingView = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.loading_view);
                                                        if (loadingView != null) {
                                                            rulesId = com.approx.white.digicoinz.R.id.refer_code_text;
                                                            AppCompatTextView referCodeText = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.refer_code_text);
                                                            if (referCodeText != null) {
                                                                rulesId = com.approx.white.digicoinz.R.id.section_four;
                                                                ConstraintLayout sectionFour = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_four);
                                                                if (sectionFour != null) {
                                                                    rulesId = com.approx.white.digicoinz.R.id.section_four_desc;
                                                                    AppCompatTextView sectionFourDesc = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_four_desc);
                                                                    if (sectionFourDesc != null) {
                                                                        rulesId = com.approx.white.digicoinz.R.id.section_four_number;
                                                                        MaterialCardView sectionFourNumber = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_four_number);
                                                                        if (sectionFourNumber != null) {
                                                                            rulesId = com.approx.white.digicoinz.R.id.section_four_title;
                                                                            AppCompatTextView sectionFourTitle = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_four_title);
                                                                            if (sectionFourTitle != null) {
                                                                                rulesId = com.approx.white.digicoinz.R.id.section_one;
                                                                                ConstraintLayout sectionOne = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_one);
                                                                                if (sectionOne != null) {
                                                                                    rulesId = com.approx.white.digicoinz.R.id.section_one_desc;
                                                                                    AppCompatTextView sectionOneDesc = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_one_desc);
                                                                                    if (sectionOneDesc != null) {
                                                                                        rulesId = com.approx.white.digicoinz.R.id.section_one_number;
                                                                                        MaterialCardView sectionOneNumber = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_one_number);
                                                                                        if (sectionOneNumber != null) {
                                                                                            rulesId = com.approx.white.digicoinz.R.id.section_one_title;
                                                                                            AppCompatTextView sectionOneTitle = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_one_title);
                                                                                            if (sectionOneTitle != null) {
                                                                                                rulesId = com.approx.white.digicoinz.R.id.section_three;
                                                                                                ConstraintLayout sectionThree = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_three);
                                                                                                if (sectionThree != null) {
                                                                                                    rulesId = com.approx.white.digicoinz.R.id.section_three_desc;
                                                                                                    AppCompatTextView sectionThreeDesc = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_three_desc);
                                                                                                    if (sectionThreeDesc != null) {
                                                                                                        rulesId = com.approx.white.digicoinz.R.id.section_three_number;
                                                                                                        MaterialCardView sectionThreeNumber = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_three_number);
                                                                                                        if (sectionThreeNumber != null) {
                                                                                                            rulesId = com.approx.white.digicoinz.R.id.section_three_title;
                                                                                                            AppCompatTextView sectionThreeTitle = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_three_title);
                                                                                                            if (sectionThreeTitle != null) {
                                                                                                                rulesId = com.approx.white.digicoinz.R.id.section_two;
                                                                                                                ConstraintLayout sectionTwo = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_two);
                                                                                                                if (sectionTwo != null) {
                                                                                                                    rulesId = com.approx.white.digicoinz.R.id.section_two_desc;
                                                                                                                    AppCompatTextView sectionTwoDesc = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_two_desc);
                                                                                                                    if (sectionTwoDesc != null) {
                                                                                                                        rulesId = com.approx.white.digicoinz.R.id.section_two_number;
                                                                                                                        MaterialCardView sectionTwoNumber = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_two_number);
                                                                                                                        if (sectionTwoNumber != null) {
                                                                                                                            rulesId = com.approx.white.digicoinz.R.id.section_two_title;
                                                                                                                            AppCompatTextView sectionTwoTitle = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.section_two_title);
                                                                                                                            if (sectionTwoTitle != null) {
                                                                                                                                rulesId = com.approx.white.digicoinz.R.id.tv_error_desc;
                                                                                                                                AppCompatTextView tvErrorDesc = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.tv_error_desc);
                                                                                                                                if (tvErrorDesc != null) {
                                                                                                                                    rulesId = com.approx.white.digicoinz.R.id.tv_error_title;
                                                                                                                                    AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.tv_error_title);
                                                                                                                                    if (tvErrorTitle != null) {
                                                                                                                                        rulesId = com.approx.white.digicoinz.R.id.tv_referral_code;
                                                                                                                                        // The text view for the referral code itself. It
                                                                                                                                        // lives inside the rules layout, not at the top
                                                                                                                                        // level of the fragment.
                                                                                                                                        AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.tv_referral_code);
                                                                                                                                        if (tvReferralCode != null) {
                                                                                                                                            rulesId = com.approx.white.digicoinz.R.id.tv_top_card_title;
                                                                                                                                            AppCompatTextView tvTopCardTitle = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.tv_top_card_title);
                                                                                                                                            if (tvTopCardTitle != null) {
                                                                                                                                                rulesId = com.approx.white.digicoinz.R.id.warning_sign;
                                                                                                                                                MaterialCardView warningSign = ViewBindings.findChildViewById(layoutRulesView, com.approx.white.digicoinz.R.id.warning_sign);
                                                                                                                                                if (warningSign != null) {
                                                                                                                                                    // Built only once all 30 children were found.
                                                                                                                                                    // layoutRulesView is cast to PrimaryCard, so the
                                                                                                                                                    // included layout's root must be that class, or this
                                                                                                                                                    // line throws ClassCastException. The binding's
                                                                                                                                                    // field names such as layoutNoReferralCodeSlip and
                                                                                                                                                    // loadingView are what the helpers below use.
                                                                                                                                                    LayoutRulesBinding layoutRulesBinding = new LayoutRulesBinding((PrimaryCard) layoutRulesView, cardShare, circle1, circle2, layoutNoReferralCodeSlip, layoutReferralCodeSlip, layoutTearCard, layoutTopCard, loadingView, referCodeText, sectionFour, sectionFourDesc, sectionFourNumber, sectionFourTitle, sectionOne, sectionOneDesc, sectionOneNumber, sectionOneTitle, sectionThree, sectionThreeDesc, sectionThreeNumber, sectionThreeTitle, sectionTwo, sectionTwoDesc, sectionTwoNumber, sectionTwoTitle, tvErrorDesc, tvErrorTitle, tvReferralCode, tvTopCardTitle, warningSign);
                                                                                                                                                    // Lookup goes back to root-level views, so id takes
                                                                                                                                                    // over from rulesId again. The throw just below
                                                                                                                                                    // reports against root's resources when
                                                                                                                                                    // nestedScrollView or title is missing.
                                                                                                                                                    id = com.approx.white.digicoinz.R.id.nestedScrollView;
                                                                                                                                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.nestedScrollView);
                                                                                                                                                    if (nestedScrollView != null) {
                                                                                                                                                        id = com.approx.white.digicoinz.R.id.title;
                                                                                                                                                        AppCompatTextView title = ViewBindings.findChildViewById(root, com.approx.white.digicoinz.R.id.title);
                                                                                                                                                        if (title != null) {
                                                                                                                                                            // root is cast to ConstraintLayout, so the layout's
                                                                                                                                                            // top element must be one. The binding is saved in
                                                                                                                                                            // the field before its root is returned, which means
                                                                                                                                                            // every later caller sees the same view tree the
                                                                                                                                                            // framework attaches.
                                                                                                                                                            binding = new FragmentReferralBinding((ConstraintLayout) root, body, btnCta, btnViewReferrals, errorView, layoutRulesBinding, nestedScrollView, title);
                                                                                                                                                            return binding.getRoot();
                                                                                                                                                        }

                                                                                                                                                    }
                                                                                                                                                    // The top-level views are reported against the fragment's root view
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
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
                            // Reached when any view inside layout_rules is missing. rulesId holds the
                            // last id tried there, so the message names that child.
                            throw new NullPointerException("Missing required view with ID: ".concat(layoutRulesView.getResources().getResourceName(rulesId)));
                        }
                    }
                }
            }
        }
        // Reached when body, btn_cta, btn_view_referrals, error_view or layout_rules is missing.
        // id still names whichever of those five was tried last, which is the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Registers the three observers for this screen. Each observer is tied to
     * getViewLifecycleOwner, so LiveData removes them when the view is destroyed and adds no
     * duplicates if the view is created again. getViewLifecycleOwner throws IllegalStateException
     * if no view exists yet, so this method needs onCreateView to have returned a view first.
     */
    @Override
    public void initFragmentListeners() {
        // One view model instance is fetched once and shared by all three registrations and by
        // CallbackDispatcher.
        ReferralViewModel referralViewModel = getViewModel();
        // ReferralObserver is registered twice, told apart only by its second argument. The index
        // must match the stream it is attached to: 0 for loggedInLive and 1 for linkStateLive.
        referralViewModel.getLoggedInLive().observe(getViewLifecycleOwner(), new ReferralObserver(this, 0));
        referralViewModel.getLinkStateLive().observe(getViewLifecycleOwner(), new ReferralObserver(this, 1));
        // The referral code state goes to CallbackDispatcher. It receives both this fragment and
        // the view model, so it can update the screen and call back into the view model.
        referralViewModel.getReferralCodeStateLive().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, referralViewModel));
    }

    /**
     * Requests the referral code each time a view is created, so every new view starts a fresh
     * fetch. The request is made only after super.onViewCreated returns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ReferralViewModel referralViewModel = getViewModel();
        // Results come back through the getReferralCodeStateLive stream that initFragmentListeners
        // observes. The request only updates the screen if that observer is registered.
        referralViewModel.fetchReferralCode();
    }

    /**
     * Attaches click handling to three views. Two of them share the ReferralClickListener class
     * and differ only in the integer passed with the fragment.
     */
    @Override
    public void initFragmentViews() {
        // Reading the field once into a local keeps all three listener assignments on the same
        // binding instance.
        FragmentReferralBinding currentBinding = binding;
        // Index 0 goes with the main call-to-action button. showErrorWithAction can later change
        // this button's label and make it visible, but the listener stays the same.
        currentBinding.btnCta.setOnClickListener(new ReferralClickListener(this, 0));
        // OnClickHandler gets the whole binding as well as the fragment, so it can reach any view
        // on the screen.
        currentBinding.btnViewReferrals.setOnClickListener(new OnClickHandler(this, currentBinding));
        // The share card inside the rules layout uses index 1 of the same listener class as the
        // CTA.
        currentBinding.layoutRules.cardShare.setOnClickListener(new ReferralClickListener(this, 1));
    }

    /**
     * Removes the horizontal loader. Nothing in this class makes it visible again.
     */
    public final void hideLoadingView() {
        // GONE removes the loader from layout entirely instead of only
        // hiding it.
        binding.layoutRules.loadingView.setVisibility(View.GONE);
    }

    /**
     * Hides the slip shown when there is no referral code. It reverses the VISIBLE set in
     * showErrorWithAction.
     */
    public final void hideNoReferralCodeSlip() {
        // INVISIBLE: the slip keeps its space in the layout, unlike the
        // loading view, which is removed with GONE.
        binding.layoutRules.layoutNoReferralCodeSlip.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the slip that shows a referral code. It uses INVISIBLE, as the no-code slip does, so
     * the card keeps its size when the two slips are swapped.
     */
    public final void hideReferralCodeSlip() {
        binding.layoutRules.layoutReferralCodeSlip.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the rules card into its error state. The arguments are button label, title and
     * description, in that order, which differs from the order they are applied. For example,
     * showErrorWithAction("Retry", "No code", "Try later") puts "No code" and "Try later" into the
     * error title and description inside the rules card, and "Retry" on the CTA. All of these
     * calls touch views, so this must run on the main thread after onCreateView.
     */
    public final void showErrorWithAction(final String errorButtonText, final String tvErrorTitle, final String tvErrorDesc) {
        // The code slip and loader are taken away first, so the screen never shows a code, a
        // loader and an error together.
        hideReferralCodeSlip();
        hideLoadingView();

        // Kept in a local because the next three calls all go through the nested rules binding.
        LayoutRulesBinding layoutRules = binding.layoutRules;
        // The no-code slip takes the place of the referral code slip
        // that was hidden above.
        layoutRules.layoutNoReferralCodeSlip.setVisibility(View.VISIBLE);

        // Title and description go into the no-code slip made visible just above. The text is used
        // as given, so a null clears a text view.
        layoutRules.tvErrorTitle.setText(tvErrorTitle);
        layoutRules.tvErrorDesc.setText(tvErrorDesc);

        // The CTA is shown in case an earlier state had hidden it, so the error action can always
        // be pressed.
        binding.btnCta.setVisibility(View.VISIBLE);

        // GONE, so the view-referrals button gives up its space instead of
        // leaving a gap next to the CTA.
        binding.btnViewReferrals.setVisibility(View.GONE);

        // The label is set last, after the button is already visible. Its click still goes to
        // ReferralClickListener with index 0, set in initFragmentViews.
        binding.btnCta.setText(errorButtonText);
    }

    /**
     * A zero-argument function that the lazy viewModel field calls once to resolve the view model
     * through KoinResolver.
     */
    public static final class ReferralViewModelProvider extends Lambda implements Function0 {
        /**
         * The store owner the view model is scoped to. Here it is always the enclosing fragment.
         */
        public final ViewModelStoreOwner owner;

        @Override
        public Object invoke() {
            // Asks KoinResolver for a ReferralViewModel tied to owner. The two nulls are passed
            // where a qualifier and parameters would go, so the default definition is used without
            // extra arguments.
            return KoinResolver.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(ReferralViewModel.class), null);
        }

        /**
         * The qualifier and parameters arguments are accepted but not stored. invoke always passes
         * null in their place, whatever the caller supplies.
         */
        public ReferralViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            // The 0 passed to Lambda is the function's arity. It matches Function0, whose invoke
            // takes no arguments.
            super(0);
            this.owner = owner;
        }
    }
}

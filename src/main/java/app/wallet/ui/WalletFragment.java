/*
 * Shows the wallet screen. onCreateView inflates the layout and gathers every child view into one
 * FragmentWalletBinding; all later view methods read that binding and throw if it is not yet set.
 * onViewCreated wires a ViewPager2 holding two history tabs to a TabLayout. initFragmentListeners
 * observes three LiveData streams of a HistoryViewModel resolved lazily through Koin, and onResume
 * starts a BalanceLoader coroutine in that view model's scope. showError$default swaps the wallet
 * content for the error view.
 */
package app.wallet.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import adapters.WalletPagerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import bindings.FragmentWalletBinding;
import app.ui.clicks.ClickDispatcher;
import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import di.KoinResolver;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import wallet.BalanceLoader;
import wallet.HistoryViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class WalletFragment extends BaseFragment {
   public static final int DEFAULT_FLAG;
   /**
    * Set only in onCreateView; every other method that reads it throws through Intrinsics while it
    * is still null.
    */
   public FragmentWalletBinding binding;
   /**
    * Resolved on the first getViewModel call through WalletViewModelProvider, with this fragment
    * as owner; SYNCHRONIZED makes concurrent first calls share one instance.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WalletViewModelProvider(this, null, null));
   /**
    * Pages for the ViewPager2; the order they are added fixes each tab's position.
    */
   public final ArrayList<Fragment> tabFragments = new ArrayList<>();

   public WalletFragment() {
      // Earnings history is page 0 and transaction history is page 1. Both are created once with
      // the fragment and reused each time onViewCreated builds a new pager adapter.
      this.tabFragments.add(new EarningHistoryFragment());
      this.tabFragments.add(new TransactionHistoryFragment());
   }

   /**
    * Triggers the lazy resolution on first use; the cast holds because the provider resolves
    * HistoryViewModel.
    */
   public final HistoryViewModel getViewModel() {
      return (HistoryViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflates through getLayoutInflater() with a null parent, not through the passed inflater
      // and container.
      View root = getLayoutInflater().inflate(R.layout.fragment_wallet, null, false);
      // id always holds the ID about to be looked up, so when a lookup returns null the exception
      // below names that view.
      int id = R.id.btn_redeem_now;
      // Each lookup is nested inside the previous one's null check, so the first missing child
      // falls through to the exception after the chain.
      PrimaryActionButton btnRedeemNow = ViewBindings.findChildViewById(root, R.id.btn_redeem_now);
      if(btnRedeemNow != null) {
         id = R.id.circular_progress_minimum_payout;
         ProgressBar circularProgressMinimumPayout = ViewBindings.findChildViewById(root, R.id.circular_progress_minimum_payout);
         if (circularProgressMinimumPayout != null) {
            id = R.id.conversion_rate;
            AppCompatTextView conversionRate = ViewBindings.findChildViewById(root, R.id.conversion_rate);
            if (conversionRate != null) {
               id = R.id.error_view;
               ErrorView errorView = ViewBindings.findChildViewById(root, R.id.error_view);
               if (errorView != null) {
                  id = R.id.layout_min_payout;
                  ConstraintLayout layoutMinPayout = ViewBindings.findChildViewById(root, R.id.layout_min_payout);
                  if (layoutMinPayout != null) {
                     id = R.id.layout_min_payout_progress;
                     ConstraintLayout layoutMinPayoutProgress = ViewBindings.findChildViewById(root, R.id.layout_min_payout_progress);
                     if (layoutMinPayoutProgress != null) {
                        id = R.id.layout_wallet;
                        ConstraintLayout layoutWallet = ViewBindings.findChildViewById(root, R.id.layout_wallet);
                        if (layoutWallet != null) {
                           id = R.id.layout_wallet_card;
                           PrimaryCard layoutWalletCard = ViewBindings.findChildViewById(root, R.id.layout_wallet_card);
                           if (layoutWalletCard != null) {
                              id = R.id.loading_view;
                              HorizontalLoadingView loadingView = ViewBindings.findChildViewById(root, R.id.loading_view);
                              if (loadingView != null) {
                                 id = R.id.lottie;
                                 LottieAnimationView lottie = ViewBindings.findChildViewById(root, R.id.lottie);
                                 if (lottie != null) {
                                    id = R.id.lottie_2;
                                    LottieAnimationView lottie2 = ViewBindings.findChildViewById(root, R.id.lottie_2);
                                    if (lottie2 != null) {
                                       id = R.id.minimum_payout;
                                       AppCompatTextView minimumPayout = ViewBindings.findChildViewById(root, R.id.minimum_payout);
                                       if (minimumPayout != null) {
                                          id = R.id.progress_min_payout;
                                          LinearProgressIndicator progressMinPayout = ViewBindings.findChildViewById(root, R.id.progress_min_payout);
                                          if (progressMinPayout != null) {
                                             id = R.id.tab_layout;
                                             TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tab_layout);
                                             if (tabLayout != null) {
                                                id = R.id.tv_min_payout;
                                                AppCompatTextView tvMinPayout = ViewBindings.findChildViewById(root, R.id.tv_min_payout);
                                                if (tvMinPayout != null) {
                                                   id = R.id.tv_wallet_balance;
                                                   AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(root, R.id.tv_wallet_balance);
                                                   if (tvWalletBalance != null) {
                                                      id = R.id.view_pager;
                                                      ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
                                                      if (viewPager != null) {
                                                         // The inflated root is itself the CoordinatorLayout,
                                                         // so the cast depends on the layout's top element
                                                         // keeping that type.
                                                         CoordinatorLayout coordinatorLayout = (CoordinatorLayout)root;
                                                         // Passes the root and the seventeen children in the
                                                         // order the binding's constructor takes them.
                                                         binding = new FragmentWalletBinding(coordinatorLayout,btnRedeemNow,circularProgressMinimumPayout,conversionRate,errorView,layoutMinPayout,layoutMinPayoutProgress,layoutWallet,layoutWalletCard,loadingView,lottie,lottie2,minimumPayout,progressMinPayout,tabLayout,tvMinPayout,tvWalletBalance,viewPager);

                                                         // The returned view is the binding's root, as the
                                                         // check label says.
                                                         Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                                         return coordinatorLayout;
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

      // Reached only when some lookup returned null; getResourceName turns the numeric ID into its
      // resource name for the message.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void onResume() {
      super.onResume();

      // Resolves the view model on first resume if nothing has resolved it earlier.
      HistoryViewModel viewModel = this.getViewModel();
      Objects.requireNonNull(viewModel);
      // Runs on every resume, so returning to the screen reloads the balance. The job lives in the
      // view model's scope, not the fragment's, so pausing the fragment does not cancel it.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceLoader(viewModel, null));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Copied to a local so the null check and the uses below read one reference.
      FragmentWalletBinding currentBinding = this.binding;
      if (currentBinding != null) {
         // A new adapter is built on each view creation, but over the same two tab fragments.
         currentBinding.viewPager.setAdapter(new WalletPagerAdapter(this.tabFragments, this));
         // Allows swiping between pages. The mediator's attach then links each tab to its page,
         // with HistoryEventHandler(this, 0) as the tab configuration callback.
         currentBinding.viewPager.setUserInputEnabled(true);
         (new TabLayoutMediator(currentBinding.tabLayout, currentBinding.viewPager, new HistoryEventHandler(this, 0))).attach();
      } else {
         // This call always throws; the throw null after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public void initFragmentListeners() {
      HistoryViewModel viewModel = this.getViewModel();
      // Observers are bound to the view lifecycle, so they stop when the view is destroyed. Each
      // handler gets the fragment and its own integer, 1 to 3, one per stream.
      viewModel.balanceAndMinPayout.observe(this.getViewLifecycleOwner(), new HistoryEventHandler(this, 1));
      viewModel.balanceResult.observe(this.getViewLifecycleOwner(), new HistoryEventHandler(this, 2));
      viewModel.minPayoutResult.observe(this.getViewLifecycleOwner(), new HistoryEventHandler(this, 3));
   }

   @Override
   public void initFragmentViews() {
      FragmentWalletBinding currentBinding = this.binding;
      if (currentBinding != null) {
         // Taps on the redeem button go to a ClickDispatcher built with this fragment.
         currentBinding.btnRedeemNow.setOnClickListener(new ClickDispatcher(this));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * GONE removes the error view from layout as well as hiding it.
    */
   public final void hideErrorView() {
      FragmentWalletBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View errorView = currentBinding.errorView;
         Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
         errorView.setVisibility(View.GONE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Hides the horizontal loading view; showError$default calls it before showing the error.
    */
   public final void hideLoadingView() {
      FragmentWalletBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View loadingView = currentBinding.loadingView;
         Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
         loadingView.setVisibility(View.GONE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Hides the minimum-payout layout; showError$default calls it as well.
    */
   public final void hideMinPayout() {
      FragmentWalletBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View layoutMinPayout = currentBinding.layoutMinPayout;
         Intrinsics.checkNotNullExpressionValue(layoutMinPayout, "layoutMinPayout");
         layoutMinPayout.setVisibility(View.GONE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Hides the circular minimum-payout progress bar, the last view showError$default clears.
    */
   public final void hideProgress() {
      FragmentWalletBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View progress = currentBinding.circularProgressMinimumPayout;
         Intrinsics.checkNotNullExpressionValue(progress, "circularProgressMinimumPayout");
         progress.setVisibility(View.GONE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   static {
      DEFAULT_FLAG = 0;
   }

   // Bits of mask select the defaults: 1 lottie, 2 image, 4 title, 8 description.
   public static void showError$default(WalletFragment fragment, int lottie, int image, String title, String description, int mask) {
      // Each set bit replaces the caller's argument with its default, so mask 1 gives lottie 0
      // whatever lottie value was passed.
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

      FragmentWalletBinding currentBinding = fragment.binding;
      if (currentBinding != null) {
         // INVISIBLE hides the wallet content but keeps its space, unlike the GONE used by the
         // hide helpers.
         currentBinding.layoutWallet.setVisibility(View.INVISIBLE);
         // Each helper reads binding again itself and hides a view that would otherwise show next
         // to the error.
         fragment.hideLoadingView();
         fragment.hideMinPayout();
         fragment.hideProgress();
         // Re-read after the helpers; it is the same field checked just above, so it is still set
         // here.
         FragmentWalletBinding errorBinding = fragment.binding;
         if (errorBinding != null) {
            View errorView = errorBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
            // With mask 15 the view is shown with lottie 0, image 0 and empty title
            // and description.
            errorView.setVisibility(View.VISIBLE);
            // ErrorView receives all four values, defaults included.
            errorBinding.errorView.setLottie(lottie);
            errorBinding.errorView.setImage(image);
            errorBinding.errorView.setErrorTitle(title);
            errorBinding.errorView.setErrorDesc(description);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Lazy initializer for viewModel$delegate; invoke resolves HistoryViewModel through
    * KoinResolver for the stored owner.
    */
   public static final class WalletViewModelProvider extends Lambda implements Function0 {
      /**
       * Owner passed to KoinResolver; WalletFragment passes itself.
       */
      public final ViewModelStoreOwner owner;

      @Override
      public Object invoke() {
         return KoinResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null);
      }

      public WalletViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
         // Arity 0 matches Function0, whose invoke takes no arguments.
         super(0);
         this.owner = owner;
      }
   }
}

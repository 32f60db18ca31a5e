/*
 * Shows the user's offers as two swipeable tabs, ongoing and availed, or a login prompt in their
 * place. onCreateView builds the binding that every later step reads. onViewCreated fills the
 * pager with one OfferListFragment per list type and names the tabs through OffersCallback.
 * initFragmentListeners has a second OffersCallback switch between the body and the error view
 * whenever the view model's loggedIn value changes. The view model is resolved lazily through Koin
 * the first time viewModel is read.
 */
package offers;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.stub.first.MyOffersViewModel;
import app.util.AccountDialogs;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.OfferListType;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import org.koin.core.qualifier.Qualifier;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import bindings.FragmentMyOffersBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import offers3.OfferListFragment;

import di.KoinResolver;

import pager.FragmentListPagerAdapter;

import java.util.ArrayList;

public final class MyOffersFragment extends BaseFragment {
 /**
  * Assigned only in onCreateView; onViewCreated and OffersCallback throw an uninitialized-property
  * exception if they run before it is set.
  */
 public FragmentMyOffersBinding binding;
 /**
  * Built once, on the first getValue call, and the SYNCHRONIZED mode keeps two concurrent first
  * reads from resolving two instances.
  */
 public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));
 /**
  * Pager pages in tab order: index 0 is the ongoing list and index 1 the availed list, the same
  * positions OffersCallback uses for tab titles.
  */
 public final ArrayList<Fragment> pages = new ArrayList<>();
 /**
  * OffersCallback hands this to the error view's action button when the user is logged out, so
  * tapping the button opens the login dialog on the parent fragment manager.
  */
 public final ErrorView.ErrorViewListener errorListener = new ErrorView.ErrorViewListener() {
  @Override
  public void onActionClick() {
   AccountDialogs.INSTANCE.showLoginDialog(MyOffersFragment.this.getParentFragmentManager(), null);
  }
 };

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  Intrinsics.checkNotNullParameter(inflater, "inflater");
  View view = getLayoutInflater().inflate(R.layout.fragment_my_offers, null, false);
  // id always holds the ID being looked up, so when a lookup returns null the exception below
  // names that view; for example, with body found but error_view missing, id is R.id.error_view
  // and the message names error_view.
  int id = R.id.body;
  ConstraintLayout body = ViewBindings.findChildViewById(view, R.id.body);
  if (body != null) {
   id = R.id.error_view;
   ErrorView errorView = ViewBindings.findChildViewById(view, R.id.error_view);
   if (errorView != null) {
    id = R.id.offersTabLayout;
    TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.offersTabLayout);
    if (tabLayout != null) {
     id = R.id.offersViewPager;
     ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.offersViewPager);
     if (viewPager != null) {
      // Reached only when all four child views exist; the inflated root is cast to
      // ConstraintLayout and becomes binding.root.
      this.binding = new FragmentMyOffersBinding((ConstraintLayout) view, body, errorView, tabLayout, viewPager);
      ConstraintLayout root = this.binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
     }
    }
   }
  }
  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
 }

 /**
  * Ties the body and error view visibility to the view model's loggedIn through OffersCallback.
  */
 @Override // app.base.BaseFragment
 public void initFragmentListeners() {
  ((MyOffersViewModel) this.viewModel.getValue()).loggedIn.observe(getViewLifecycleOwner(), new OffersCallback(this, 1));
 }

 @Override // app.base.BaseFragment
 public void initFragmentViews() {
 }

 @Override
 public void onViewCreated(View view, Bundle savedInstanceState) {
  Intrinsics.checkNotNullParameter(view, "view");
  super.onViewCreated(view, savedInstanceState);
  FragmentMyOffersBinding binding = this.binding;
  if (binding == null) {
   Intrinsics.throwUninitializedPropertyAccessException("binding");
   throw null;
  }
  // A recreated view gets a fresh pair of pages, not two more.
  this.pages.clear();
  // Each page carries its list type in its arguments under the key OFFER_LIST_TYPE.
  OfferListType offerListType = OfferListType.ONGOING;
  Intrinsics.checkNotNullParameter(offerListType, "offerListType");
  OfferListFragment ongoingFragment = new OfferListFragment();
  ongoingFragment.setArguments(BundleKt.bundleOf(new Pair("OFFER_LIST_TYPE", offerListType)));
  this.pages.add(ongoingFragment);
  OfferListType offerListType2 = OfferListType.AVAILED;
  Intrinsics.checkNotNullParameter(offerListType2, "offerListType");
  OfferListFragment availedFragment = new OfferListFragment();
  availedFragment.setArguments(BundleKt.bundleOf(new Pair("OFFER_LIST_TYPE", offerListType2)));
  this.pages.add(availedFragment);
  // The adapter receives this.pages itself, so page positions follow the order in which the two
  // fragments were added above.
  FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(this.pages, this, 1);
  binding.viewPager.setAdapter(pagerAdapter);
  // attach() links each tab to a pager position, and OffersCallback gives each tab its title from
  // that position.
  new TabLayoutMediator(binding.tabLayout, binding.viewPager, new OffersCallback(this, 0)).attach();
 }

 /**
  * Lazy initializer for the MyOffersViewModel view model scoped to owner. The qualifier and function
  * arguments are accepted but ignored.
  */
 public static final class ViewModelInitializer extends Lambda implements Function0 {
  /**
   * The fragment whose ViewModelStore holds the view model.
   */
  public final ViewModelStoreOwner owner;

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
   // Resolves MyOffersViewModel from the owner's ViewModelStore with no qualifier and no
   // parameters.
   return KoinResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(MyOffersViewModel.class), null);
  }

  public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0) {
   super(0);
   this.owner = owner;
  }
 }
}

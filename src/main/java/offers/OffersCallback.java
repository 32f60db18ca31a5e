/*
 * Serves MyOffersFragment in two roles. As a tab configuration strategy it titles the pager's
 * tabs. As a LiveData observer it swaps the screen between the offer lists and a login prompt.
 * Both roles read the fragment's binding, so they must run only after onCreateView has assigned
 * it.
 */
package offers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import bindings.FragmentMyOffersBinding;

public final class OffersCallback implements TabLayoutMediator.TabConfigurationStrategy, Observer {
 /**
  * The fragment whose strings, binding and errorListener both callbacks use.
  */
 public final MyOffersFragment fragment;

 @Override
 public void onConfigureTab(TabLayout.Tab tab, int position) {
  MyOffersFragment myOffersFragment = this.fragment;
  Intrinsics.checkNotNullParameter(myOffersFragment, "this$0");
  // Positions follow the page order in MyOffersFragment: 0 gets the ongoing title, 1 the availed
  // title, and any other position keeps the tab's existing text.
  if (position != 0) {
   if (position != 1) {
    return;
   }
   tab.setText(myOffersFragment.getString(R.string.availed));
   return;
  }
  tab.setText(myOffersFragment.getString(R.string.ongoing));
 }

 @Override
 public void onChanged(Object obj) {
  MyOffersFragment myOffersFragment = this.fragment;
  // A null value makes the non-null check below throw, so the observed value has to be a real
  // Boolean.
  Boolean isLoggedIn = (Boolean) obj;
  Intrinsics.checkNotNullParameter(myOffersFragment, "this$0");
  Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
  // Logged in: the offer body is shown and the error view is hidden.
  if (isLoggedIn.booleanValue()) {
   FragmentMyOffersBinding binding = myOffersFragment.binding;
   if (binding == null) {
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
   }
   ConstraintLayout body = binding.body;
   Intrinsics.checkNotNullExpressionValue(body, "body");
   body.setVisibility(View.VISIBLE);
   ErrorView errorView = binding.errorView;
   Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
   errorView.setVisibility(View.GONE);
  } else {
   // Logged out: the body is hidden and the error view becomes a login prompt. It shows an image,
   // a title, an empty description and a log-in button whose click goes to the fragment's
   // errorListener, which opens the login dialog.
   String title = myOffersFragment.getString(R.string.not_logged_in);
   Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.not_logged_in)");
   String buttonText = myOffersFragment.getString(R.string.log_in_now);
   Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.log_in_now)");
   ErrorView.ErrorViewListener errorViewListener = myOffersFragment.errorListener;
   FragmentMyOffersBinding binding = myOffersFragment.binding;
   if (binding == null) {
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
   }
   ConstraintLayout body = binding.body;
   Intrinsics.checkNotNullExpressionValue(body, "body");
   body.setVisibility(View.GONE);
   ErrorView errorView = binding.errorView;
   Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
   errorView.setVisibility(View.VISIBLE);
   errorView.setLottie(0);
   errorView.setImage(R.drawable.ic_not_logged_in);
   errorView.setErrorTitle(title);
   errorView.setErrorDesc("");
   errorView.setAction(buttonText, errorViewListener);
  }
 }

 public OffersCallback(MyOffersFragment myOffersFragment, int index) {
  this.fragment = myOffersFragment;
 }
}

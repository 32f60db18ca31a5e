/*
 * Turns LiveData emissions on the offer details screen into changes on OfferDetailsFragment's
 * views. One class serves several streams: onChanged switches on kind, casts the value to the type
 * that kind expects and works through fragment.binding, string resources, toasts and the view
 * model's loadOfferDetails(). Handlers share the fragment's binding, fullscreenLoader and
 * bottomLoader fields, so a dialog stored by one emission, or by another kind, is the one a later
 * emission checks or dismisses. Every loader swap follows one order: dismiss the stored dialog,
 * build the new one with its bundle, store it in the field, then show it.
 */
package app.offer.detail;

import kotlin.Pair;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.announcements.BottomLoaderFragment;
import app.announcements.FullscreenLoaderFragment;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvalin.freemoney.pro.model.CtaButtonState;
import com.velvalin.freemoney.pro.model.CtaResponseModel;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.LoaderLottie;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.Offer;
import com.velvalin.freemoney.pro.model.OfferDetailsModel;
import com.velvalin.freemoney.pro.model.OfferErrorType;
import com.velvalin.freemoney.pro.model.OfferState;
import com.velvalin.freemoney.pro.model.PostbackReward;
import com.velvalin.freemoney.pro.model.RetentionReward;
import com.velvalin.freemoney.pro.view.offers.OfferFailureCard;

import androidx.core.os.BundleKt;

import coil.Coil;
import coil.ImageLoader;

import p3.OfferDetailsFragmentBinding;

import coil.request.ImageRequest;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * A single observer whose handler is picked by kind. Kind 0 expects an OfferState, 1 an
 * OfferErrorType, 2 a CtaButtonState and 3 a Boolean; 4 to 7 and every other kind expect a
 * NetworkResponse. The value is cast without a check, so registering an instance on data of
 * another type throws ClassCastException on the first non-null emission.
 */
public final class OfferDetailsObserver implements Observer {
   /**
    * Read on every emission; an int outside 0 to 7 is not rejected anywhere and quietly routes to
    * the default handler, for example kind 8 or -1.
    */
   public final int kind;
   /**
    * Every handler reaches views, loader fields, strings and the view model through this reference
    * rather than through the emitted value.
    */
   public final OfferDetailsFragment fragment;

   /**
    * kind is fixed for the lifetime of the observer and selects one branch of onChanged.
    */
   public OfferDetailsObserver(OfferDetailsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Runs on every emission. All handlers except kinds 1 and 3 need fragment.binding to be set and
    * throw when it is not.
    */
   @Override
   public final void onChanged(Object value) {
      // Java lets a null value pass every cast below, so each case decides for itself whether null
      // is ignored, hides something, or still has to get past the binding check first.
      switch (this.kind) {
         case 0: {
            OfferDetailsFragment fragment = this.fragment;
            // For example, OFFER_EXPIRED reaches the EXPIRED case below, while null hides the card
            // and returns before the switch is entered.
            OfferState state = (OfferState)value;
            // Throws when this observer was built with a null fragment; the constructor stores
            // fragment unchecked, so each handler repeats this check as its first step.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Case 0 does all its view work through this one local, checked against null once.
            OfferDetailsFragmentBinding binding = fragment.binding;
            if (binding != null) {
               // A null state hides the status card and leaves the action button untouched.
               if (state == null) {
                  View statusCardView = binding.statusCard;
                  Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                  statusCardView.setVisibility(View.GONE);
                  return;
               }

               // Declared without values: each case below either assigns all five and breaks to
               // the shared tail, or returns, which satisfies Java's definite-assignment rule.
               OfferFailureCard card;
               String title;
               String description;
               int gradientStart;
               int gradientEnd;
               // The null return above has to stay ahead of this switch, because switching on a
               // null enum reference throws NullPointerException.
               switch (state) {
                  case OFFER_EXPIRED: {
                     // Every state that shows the card, except pending verification, hides the
                     // action button first and makes the card visible next; the card's text and
                     // colours come last.
                     View actionButton = binding.actionButton;
                     Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
                     actionButton.setVisibility(View.GONE);
                     View statusCardView = binding.statusCard;
                     Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                     // The card becomes visible before its text is set, but both happen within
                     // this one main-thread LiveData callback, so no frame is drawn in between.
                     statusCardView.setVisibility(View.VISIBLE);
                     card = binding.statusCard;
                     title = fragment.getString(R.string.offer_expired);
                     // These checks reject a null from the Java getString() call at once, so a
                     // null string never reaches showFailureDetails.
                     Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.offer_expired)");
                     description = fragment.getString(R.string.offer_expired_description);
                     Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.offer_expired_description)");
                     // The card receives colour resource ids, not resolved colour values; the
                     // shared tail passes them on unchanged.
                     gradientStart = R.color.colorOfferExpiredGradientStart;
                     gradientEnd = R.color.colorOfferExpiredGradientEnd;
                     break;
                  }
                  case OFFER_PAUSED: {
                     View actionButton = binding.actionButton;
                     Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
                     actionButton.setVisibility(View.GONE);
                     View statusCardView = binding.statusCard;
                     Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                     statusCardView.setVisibility(View.VISIBLE);
                     OfferFailureCard pausedCard = binding.statusCard;
                     String pausedTitle = fragment.getString(R.string.offer_paused);
                     Intrinsics.checkNotNullExpressionValue(pausedTitle, "getString(R.string.offer_paused)");
                     String pausedDescription = fragment.getString(R.string.offer_paused_description);
                     Intrinsics.checkNotNullExpressionValue(pausedDescription, "getString(R.string.offer_paused_description)");
                     pausedCard.showFailureDetails(pausedTitle, pausedDescription, R.color.colorOfferPausedGradientStart, R.color.colorOfferPausedGradientEnd);
                     Fragment shownLoader = fragment.fullscreenLoader;
                     // isAdded() is false both for a loader that was never added and for one that
                     // has been removed again, so in either case a new loader is built below.
                     boolean loaderShown;
                     // While the dialog stored in fragment.fullscreenLoader is still added, a repeated
                     // PAUSED or COMPLETED emission refreshes the card and returns here, so a
                     // second fullscreen loader is not stacked on top.
                     if (shownLoader != null && shownLoader.isAdded()) {
                        loaderShown = true;
                     } else {
                        loaderShown = false;
                     }

                     // the fullscreen loader is already on screen
                     if (loaderShown) {
                        return;
                     }

                     // Reached only when the stored loader is null or not added; it is dismissed
                     // before the field is overwritten.
                     DialogFragment previousLoader = fragment.fullscreenLoader;
                     if (previousLoader != null) {
                        // The field is shared, so the dialog dismissed here may have been stored
                        // by kind 5 or 6 rather than by this case.
                        previousLoader.dismiss();
                     }

                     // The animation object reaches the loader only through the bundle below; this
                     // observer keeps no other reference to it.
                     LoaderLottie.CompletedOfferLoader loader = new LoaderLottie.CompletedOfferLoader();
                     FullscreenLoaderFragment loaderFragment = new FullscreenLoaderFragment();
                     // bundleOf stores the null title as an explicit entry, so LOADING_TITLE is
                     // present with a null value rather than missing.
                     loaderFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("LOADING_ANIMATION", loader), new Pair("LOADING_TITLE", null)}));
                     // The new loader is stored before show() so that the isAdded() check on the
                     // next emission sees it.
                     fragment.fullscreenLoader = loaderFragment;
                     // getParentFragmentManager() throws IllegalStateException when the fragment
                     // is not attached to a fragment manager, so an emission arriving after detach
                     // fails here.
                     FragmentManager fragmentManager = fragment.getParentFragmentManager();
                     // currentLoader is the loader assigned just above, so it is never null here
                     // and its tag is read before it has been shown.
                     Fragment currentLoader = fragment.fullscreenLoader;
                     String tag;
                     if (currentLoader == null) {
                        tag = null;
                     } else {
                        tag = currentLoader.getTag();
                     }
                     // A fragment that was never added has no tag, so tag is null and the dialog
                     // is added to the parent manager without one.
                     loaderFragment.show(fragmentManager, tag);
                     return;
                  }
                  // ACTIVE changes nothing: the status card and the action button keep whatever
                  // visibility the previous state left them with.
                  case ACTIVE:
                     return;
                  // Steps match OFFER_PAUSED one for one apart from the strings and gradient
                  // colours, so a change to the loader handling there belongs here too.
                  case COMPLETED: {
                     View actionButton = binding.actionButton;
                     Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
                     actionButton.setVisibility(View.GONE);
                     View statusCardView = binding.statusCard;
                     Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                     statusCardView.setVisibility(View.VISIBLE);
                     OfferFailureCard completedCard = binding.statusCard;
                     String completedTitle = fragment.getString(R.string.offer_completed);
                     Intrinsics.checkNotNullExpressionValue(completedTitle, "getString(R.string.offer_completed)");
                     String completedDescription = fragment.getString(R.string.offer_completed_description);
                     Intrinsics.checkNotNullExpressionValue(completedDescription, "getString(R.string.offer_completed_description)");
                     completedCard.showFailureDetails(completedTitle, completedDescription, R.color.colorOfferCompletedGradientStart, R.color.colorOfferCompletedGradientEnd);
                     Fragment shownLoader = fragment.fullscreenLoader;
                     boolean loaderShown;
                     // Same isAdded() gate as OFFER_PAUSED: a completed offer whose loader is
                     // still on screen only refreshes the card.
                     if (shownLoader != null && shownLoader.isAdded()) {
                        loaderShown = true;
                     } else {
                        loaderShown = false;
                     }

                     // the fullscreen loader is already on screen
                     if (loaderShown) {
                        return;
                     }

                     DialogFragment previousLoader = fragment.fullscreenLoader;
                     if (previousLoader != null) {
                        previousLoader.dismiss();
                     }

                     LoaderLottie.CompletedOfferLoader loader = new LoaderLottie.CompletedOfferLoader();
                     FullscreenLoaderFragment loaderFragment = new FullscreenLoaderFragment();
                     loaderFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("LOADING_ANIMATION", loader), new Pair("LOADING_TITLE", null)}));
                     fragment.fullscreenLoader = loaderFragment;
                     FragmentManager fragmentManager = fragment.getParentFragmentManager();
                     Fragment currentLoader = fragment.fullscreenLoader;
                     String tag;
                     if (currentLoader == null) {
                        tag = null;
                     } else {
                        tag = currentLoader.getTag();
                     }
                     loaderFragment.show(fragmentManager, tag);
                     return;
                  }
                  // Takes the shared tail like OFFER_EXPIRED, differing only in its strings and
                  // colours.
                  case NOT_AVAILABLE: {
                     View actionButton = binding.actionButton;
                     Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
                     actionButton.setVisibility(View.GONE);
                     View statusCardView = binding.statusCard;
                     Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                     statusCardView.setVisibility(View.VISIBLE);
                     card = binding.statusCard;
                     title = fragment.getString(R.string.offer_not_available);
                     Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.offer_not_available)");
                     description = fragment.getString(R.string.offer_not_available_description);
                     Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.offer\u2026ot_available_description)");
                     gradientStart = R.color.colorOfferUnavailableGradientStart;
                     gradientEnd = R.color.colorOfferUnavailableGradientEnd;
                     break;
                  }
                  // Unlike the other states that show the card, pending verification leaves the
                  // action button's visibility as it was.
                  case OFFER_VERIFICATION_IN_PROGRESS: {
                     View statusCardView = binding.statusCard;
                     Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                     statusCardView.setVisibility(View.VISIBLE);
                     card = binding.statusCard;
                     title = fragment.getString(R.string.pending_verification);
                     Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pending_verification)");
                     description = fragment.getString(R.string.pending_verification_description);
                     Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.pendi…verification_description)");
                     gradientStart = R.color.colorOfferVerificationGradientStart;
                     gradientEnd = R.color.colorOfferVerificationGradientEnd;
                     break;
                  }
                  // Any OfferState constant not named above ends here, hiding the card and leaving
                  // the action button as it was.
                  default: {
                     View statusCardView = binding.statusCard;
                     Intrinsics.checkNotNullExpressionValue(statusCardView, "statusCard");
                     statusCardView.setVisibility(View.GONE);
                     return;
                  }
               }

               // Shared tail for EXPIRED, NOT_AVAILABLE and PENDING_VERIFICATION. PAUSED and
               // COMPLETED fill the card themselves because they return early to show the loader.
               card.showFailureDetails(title, description, gradientStart, gradientEnd);
               return;
            }

            // Reached only when binding is null; the state is rejected with an exception rather
            // than dropped.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // throwUninitializedPropertyAccessException always throws, so throw null is never
            // reached; it only tells the Java compiler that this case cannot fall into case 1.
            throw null;
         }
         case 1: {
            OfferDetailsFragment fragment = this.fragment;
            // The error type only selects a string resource, so this kind touches no view.
            OfferErrorType errorType = (OfferErrorType)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null error type is ignored, so no toast is shown for it.
            if (errorType == null) {
               return;
            }

            int messageRes;
            int duration;
            switch (errorType) {
               case APP_NOT_INSTALLED_FOR_VERIFICATION:
                  // Every branch passes duration 0; only the message differs.
                  duration = 0;
                  messageRes = R.string.app_is_not_installed_error;
                  break;
               // NOT_OPENED and OTHER share the same message.
               case APP_NOT_OPENED_FOR_VERIFICATION:
               case APP_NOT_OPENED_FOR_REDEEM:
                  duration = 0;
                  messageRes = R.string.app_not_opened_error;
                  break;
               case ALREADY_INSTALLED:
                  duration = 0;
                  messageRes = R.string.app_already_installed_error;
                  break;
               // Error types outside the three groups above return without a toast.
               default:
                  return;
            }

            // Only messageRes varies between error types; duration and the last argument are the
            // same on every path.
            AppUtils.showToast(fragment, messageRes, duration, 2);
            return;
         }
         case 2: {
            OfferDetailsFragment fragment = this.fragment;
            CtaButtonState buttonState = (CtaButtonState)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            OfferDetailsFragmentBinding binding = fragment.binding;
            // The binding check runs before the null check on the state, so a null emission still
            // throws when binding is not set.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               if (buttonState == null) {
                  return;
               }

               View actionButton;
               // Same null-before-switch order as kind 0, since the enum switch would throw on
               // null.
               switch (buttonState) {
                  case HIDE:
                     actionButton = binding.actionButton;
                     Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
                     // Only visibility changes; any loading state already set on the button stays
                     // as it was.
                     actionButton.setVisibility(View.GONE);
                     return;
                  // These four states only make the button visible; their enabled, disabled or
                  // loading appearance is not set here.
                  case INSTALL_NOW:
                  case SUBMIT_FORM:
                  case VERIFY:
                  case REDEEM:
                     actionButton = binding.actionButton;
                     Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
                     actionButton.setVisibility(View.VISIBLE);
                     return;
                  // Any other constant leaves the button as it is.
                  default:
                     return;
               }
            }
         }
         case 3: {
            OfferDetailsFragment fragment = this.fragment;
            // The cast still runs, so a non-Boolean emission throws ClassCastException before any
            // reload, while null passes the cast.
            Boolean loggedIn = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The emitted Boolean is not read; every emission, whether true, false or null,
            // reloads the offer details.
            fragment.getViewModel().loadOfferDetails();
            return;
         }
         case 4: {
            // Handles the action button request: Loading starts the button spinner, Success
            // reloads the details and opens the URL held in the view model, and every other
            // response shows a toast and stops the spinner.
            OfferDetailsFragment fragment = this.fragment;
            NetworkResponse response = (NetworkResponse)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            OfferDetailsFragmentBinding binding = fragment.binding;
            if (binding == null) {
               // As in kinds 2 and 5 to 7, an unset binding throws before the response type is
               // looked at, even for a null emission.
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else if (response instanceof NetworkResponse.Loading) {
               // Only the button shows progress here; this kind uses no loader dialog.
               binding.actionButton.setLoading(true);
            } else if (response instanceof NetworkResponse.Success) {
               // Details are reloaded before the CTA URL is opened, so the offer refresh is
               // requested even when opening fails.
               fragment.getViewModel().loadOfferDetails();
               // Stopped before the URL is opened, so the button is idle whether or not opening
               // succeeds.
               binding.actionButton.setLoading(false);
               // The URL is taken from the view model's ctaResponse field, not from the Success
               // value, so it has to be set before Success is emitted or nothing opens.
               CtaResponseModel ctaResponse = fragment.getViewModel().ctaResponse;
               String url;
               if (ctaResponse == null) {
                  url = null;
               } else {
                  url = ctaResponse.getUrl();
               }

               // With no CTA response or no URL the handler ends quietly: loading is stopped, but
               // nothing is opened and no message is shown.
               if (url != null) {
                  Context context = fragment.getContext();
                  boolean opened;
                  // A null context, meaning the fragment is detached, counts as a failed open and
                  // shows the generic toast.
                  if (context == null) {
                     opened = false;
                  } else {
                     // Uri.parse() does not validate its input, so a malformed URL still yields a
                     // Uri and shows up only as openUrl() returning false.
                     Uri uri = Uri.parse(url);
                     Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                     // openUrl() reports whether the URL was opened, and only false leads to the
                     // toast below.
                     opened = AppUtils.openUrl(context, uri);
                  }

                  if (!opened) {
                     // The spinner was already stopped above, so this return leaves the button
                     // idle with the toast showing.
                     AppUtils.showToast(fragment, R.string.something_went_wrong, Toast.LENGTH_SHORT);
                     return;
                  }
               }
            } else {
               // Any other response, including EmptyResponseError and a null value, gets the
               // generic toast instead.
               if (response instanceof NetworkResponse.NetworkError) {
                  // Either layer can be missing: a NetworkError whose ErrorResponse is null and
                  // one whose message is null both end on something_went_wrong.
                  ErrorResponse error = ((NetworkResponse.NetworkError)response).getError();
                  String message;
                  if (error == null) {
                     message = null;
                  } else {
                     message = error.getError();
                  }

                  // A network error without a server message falls back to the generic string.
                  if (message == null) {
                     message = fragment.getString(R.string.something_went_wrong);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                  }

                  // The server text is shown as it came through the String overload; the branch
                  // below uses the resource id overload.
                  AppUtils.showToast(fragment, message, Toast.LENGTH_SHORT);
               } else {
                  AppUtils.showToast(fragment, R.string.something_went_wrong, Toast.LENGTH_SHORT);
               }

               // Every outcome other than Loading and Success resets the button spinner here;
               // Success resets it above.
               binding.actionButton.setLoading(false);
               return;
            }

            // Reached after Loading, and after a Success that either opened its URL or had none to
            // open.
            return;
         }
         case 5: {
            // Drives the verification request with a bottom-sheet loader: Loading shows the sheet
            // and starts the spinner, Success replaces it with the verified animation and reloads,
            // and any other response dismisses it and shows a toast.
            OfferDetailsFragment fragment = this.fragment;
            NetworkResponse response = (NetworkResponse)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            OfferDetailsFragmentBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else if (response instanceof NetworkResponse.Loading) {
               // A sheet still held from an earlier Loading emission is dismissed first, so
               // repeated Loading emissions do not stack sheets.
               BottomSheetDialogFragment previousSheet = fragment.bottomLoader;
               if (previousSheet != null) {
                  previousSheet.dismiss();
               }

               // The sheet always shows the verification animation; the fullscreen loaders use
               // other LoaderLottie types.
               LoaderLottie.VerificationLoader loader = new LoaderLottie.VerificationLoader();
               // Resolved now and carried in the bundle as a plain string.
               String loadingTitle = fragment.getString(R.string.verification_in_progress);
               BottomLoaderFragment sheet = new BottomLoaderFragment();
               // Unlike the fullscreen loaders, which store a null title, this sheet gets a real
               // title string under LOADING_TITLE.
               sheet.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("LOADING_ANIMATION", loader), new Pair("LOADING_TITLE", loadingTitle)}));
               // Stored before show() so that the Success and error branches can dismiss this same
               // sheet.
               fragment.bottomLoader = sheet;
               // Shown through the parent fragment manager, so this throws if the fragment has
               // been detached, as in kind 0.
               FragmentManager fragmentManager = fragment.getParentFragmentManager();
               Fragment currentSheet = fragment.bottomLoader;
               String tag;
               if (currentSheet == null) {
                  tag = null;
               } else {
                  tag = currentSheet.getTag();
               }

               sheet.show(fragmentManager, tag);
               // The spinner starts once the sheet has been handed to show(), and the next
               // non-Loading emission clears both together.
               binding.actionButton.setLoading(true);
            } else {
               if (response instanceof NetworkResponse.Success) {
                  // The field holds whatever sheet was last stored by kind 5 or 6, or null if none
                  // was, so a Success with no Loading before it dismisses nothing new.
                  BottomSheetDialogFragment sheet = fragment.bottomLoader;
                  if (sheet != null) {
                     sheet.dismiss();
                  }

                  // Once verified, the fullscreen LocalVerifiedLoader replaces any stored loader
                  // before the details are reloaded. Unlike the status
                  // paths, this is not gated on isAdded.
                  DialogFragment previousLoader = fragment.fullscreenLoader;
                  if (previousLoader != null) {
                     previousLoader.dismiss();
                  }

                  // This success path is the only one in this class that uses LocalVerifiedLoader;
                  // kind 6 puts CompletedOfferLoader in the same place.
                  LoaderLottie.LocalVerifiedLoader loader = new LoaderLottie.LocalVerifiedLoader();
                  FullscreenLoaderFragment loaderFragment = new FullscreenLoaderFragment();
                  loaderFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("LOADING_ANIMATION", loader), new Pair("LOADING_TITLE", null)}));
                  // Stored before show() so that a later PAUSED or COMPLETED state finds it
                  // through kind 0's isAdded() gate and does not stack a second fullscreen loader
                  // on it.
                  fragment.fullscreenLoader = loaderFragment;
                  FragmentManager fragmentManager = fragment.getParentFragmentManager();
                  Fragment currentLoader = fragment.fullscreenLoader;
                  String tag;
                  if (currentLoader == null) {
                     tag = null;
                  } else {
                     tag = currentLoader.getTag();
                  }

                  loaderFragment.show(fragmentManager, tag);

                  // Reload is requested only after the fullscreen loader has been stored and
                  // shown.
                  fragment.getViewModel().loadOfferDetails();
               } else if (response instanceof NetworkResponse.NetworkError) {
                  BottomSheetDialogFragment sheet = fragment.bottomLoader;
                  if (sheet != null) {
                     sheet.dismiss();
                  }

                  ErrorResponse error = ((NetworkResponse.NetworkError)response).getError();
                  String message;
                  if (error == null) {
                     message = null;
                  } else {
                     message = error.getError();
                  }

                  if (message == null) {
                     message = fragment.getString(R.string.something_went_wrong);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                  }

                  // Same message fallback as kind 4: the server text when present, otherwise
                  // something_went_wrong.
                  AppUtils.showToast(fragment, message, Toast.LENGTH_SHORT);
               } else {
                  // Covers EmptyResponseError and a null value: the sheet is dismissed and the
                  // generic message is shown.
                  BottomSheetDialogFragment sheet = fragment.bottomLoader;
                  if (sheet != null) {
                     sheet.dismiss();
                  }

                  AppUtils.showToast(fragment, R.string.something_went_wrong, Toast.LENGTH_SHORT);
               }

               // Reached by every non-Loading response, including null, so the spinner started on
               // Loading is cleared whichever way verification ends.
               binding.actionButton.setLoading(false);
               return;
            }

            // Reached only after the Loading branch; every other response returns above.
            return;
         }
         case 6: {
            // Handles Loading and errors like kind 5; on Success it shows the completed-offer
            // animation instead of the verified one before reloading.
            OfferDetailsFragment fragment = this.fragment;
            NetworkResponse response = (NetworkResponse)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            OfferDetailsFragmentBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else if (response instanceof NetworkResponse.Loading) {
               // A sheet left over from kind 5 is dismissed here too, since both kinds store into
               // the same bottomLoader field.
               BottomSheetDialogFragment previousSheet = fragment.bottomLoader;
               if (previousSheet != null) {
                  previousSheet.dismiss();
               }

               LoaderLottie.VerificationLoader loader = new LoaderLottie.VerificationLoader();
               // Same sheet flow as kind 5, but titled please_wait.
               String loadingTitle = fragment.getString(R.string.please_wait);
               BottomLoaderFragment sheet = new BottomLoaderFragment();
               sheet.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("LOADING_ANIMATION", loader), new Pair("LOADING_TITLE", loadingTitle)}));
               fragment.bottomLoader = sheet;
               FragmentManager fragmentManager = fragment.getParentFragmentManager();
               Fragment currentSheet = fragment.bottomLoader;
               String tag;
               if (currentSheet == null) {
                  tag = null;
               } else {
                  tag = currentSheet.getTag();
               }

               sheet.show(fragmentManager, tag);
               // As in kind 5, the button spinner starts once the sheet is on its way and stops on
               // the next non-Loading response.
               binding.actionButton.setLoading(true);
            } else {
               if (response instanceof NetworkResponse.Success) {
                  BottomSheetDialogFragment sheet = fragment.bottomLoader;
                  if (sheet != null) {
                     sheet.dismiss();
                  }

                  // On success, any stored fullscreen loader is replaced with the completed-offer
                  // animation before the details are reloaded.
                  DialogFragment previousLoader = fragment.fullscreenLoader;
                  if (previousLoader != null) {
                     previousLoader.dismiss();
                  }

                  LoaderLottie.CompletedOfferLoader loader = new LoaderLottie.CompletedOfferLoader();
                  FullscreenLoaderFragment loaderFragment = new FullscreenLoaderFragment();
                  loaderFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("LOADING_ANIMATION", loader), new Pair("LOADING_TITLE", null)}));
                  // Like kind 5, stored before show() so that kind 0's isAdded() gate sees this
                  // loader.
                  fragment.fullscreenLoader = loaderFragment;
                  FragmentManager fragmentManager = fragment.getParentFragmentManager();
                  Fragment currentLoader = fragment.fullscreenLoader;
                  // The tag lookup is written inline here but reads the same just-stored loader,
                  // so the tag is null as in the other loader paths.
                  loaderFragment.show(fragmentManager, currentLoader == null ? null : currentLoader.getTag());
                  fragment.getViewModel().loadOfferDetails();
               } else if (response instanceof NetworkResponse.NetworkError) {
                  BottomSheetDialogFragment sheet = fragment.bottomLoader;
                  if (sheet != null) {
                     sheet.dismiss();
                  }

                  ErrorResponse error = ((NetworkResponse.NetworkError)response).getError();
                  String message;
                  if (error == null) {
                     message = null;
                  } else {
                     message = error.getError();
                  }

                  if (message == null) {
                     message = fragment.getString(R.string.something_went_wrong);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                  }

                  // Unlike kind 5, an error here only shows the message and opens no fullscreen
                  // loader.
                  AppUtils.showToast(fragment, message, Toast.LENGTH_SHORT);
               } else {
                  BottomSheetDialogFragment sheet = fragment.bottomLoader;
                  if (sheet != null) {
                     sheet.dismiss();
                  }

                  // EmptyResponseError and a null value land here, as in kind 5.
                  AppUtils.showToast(fragment, R.string.something_went_wrong, Toast.LENGTH_SHORT);
               }

               binding.actionButton.setLoading(false);
               return;
            }

            return;
         }
         case 7: {
            OfferDetailsFragment fragment = this.fragment;
            NetworkResponse response = (NetworkResponse)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Binding is checked once before any branch runs, so even a response type that is
            // ignored below throws when it is not set; each branch re-reads the field after
            // calling fragment helpers.
            if (fragment.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Details and error panes are hidden before the spinner is shown, so only the loading
            // pane is visible.
            if (response instanceof NetworkResponse.Loading) {
               fragment.hideDetailsContainer();
               fragment.hideErrorView();
               OfferDetailsFragmentBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               View loadingView = binding.loadingView;
               Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
               loadingView.setVisibility(View.VISIBLE);
            } else if (response instanceof NetworkResponse.Success) {
               // The Success value is cast to OfferDetailsModel without a check, and getOffer()
               // must return non-null because its getters are called directly.
               OfferDetailsModel details = (OfferDetailsModel)((NetworkResponse.Success)response).getValue();
               Offer offer = details.getOffer();
               // The postback reward is handed to its card as returned, null included; only the
               // retention reward decides whether a card is shown.
               PostbackReward postbackReward = details.getPostbackReward();
               RetentionReward retentionReward = details.getRetentionReward();
               OfferDetailsFragmentBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ImageView appLogo = binding.appLogoImageView;
               Intrinsics.checkNotNullExpressionValue(appLogo, "appLogoImageView");
               String iconImage = offer.getIconImage();
               Context context = appLogo.getContext();
               Intrinsics.checkNotNullExpressionValue(context,
                       "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
               // Coil.imageLoader(context) returns Coil's shared singleton loader, so each
               // emission reuses one loader rather than building a new one.
               ImageLoader imageLoader = Coil.imageLoader(context);
               Context builderContext = appLogo.getContext();
               Intrinsics.checkNotNullExpressionValue(builderContext, "context");
               // The icon request uses no_image both while it loads and when loading fails.
               ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
               builder.data(iconImage);
               builder.target(appLogo);
               builder.placeholder(R.drawable.no_image);
               builder.error(R.drawable.no_image);
               // The request runs on Dispatchers.IO.
               CoroutineDispatcher dispatcher = Dispatchers.getIO();
               Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
               builder.dispatcher(dispatcher);
               // enqueue() returns at once and the logo arrives asynchronously, so the text fields
               // below are set without waiting for the image.
               imageLoader.enqueue(builder.build());
               // Title and description go straight from the offer to their views without
               // formatting.
               binding.titleTextView.setText(offer.getTitle());
               binding.descriptionTextView.setText(offer.getDescription());
               TextView payoutTextView = binding.payoutTextView;
               // The formatted string, not the raw amount, is what gets split at the dot below.
               String payout = AppUtils.formatAmount(offer.getPayout().getAmount());
               // Index of the first dot in the formatted payout, or -1 when it has none.
               int dotIndex = payout.indexOf(".");
               SpannableString payoutText;
               // For a payout string such as "12.50" the dot is at index 2, so characters 2 to 5
               // (".50") are drawn at 80% size with flag 33, Spanned.SPAN_INCLUSIVE_INCLUSIVE. A
               // string without a dot is shown as it is.
               if (dotIndex == -1) {
                  // payout is a plain String, so valueOf() wraps it in a new SpannableString with
                  // no spans.
                  payoutText = SpannableString.valueOf(payout);
                  Intrinsics.checkNotNullExpressionValue(payoutText, "valueOf(this)");
               } else {
                  payoutText = new SpannableString(payout);
                  // draw the decimal part smaller
                  payoutText.setSpan(new RelativeSizeSpan(0.8F), dotIndex, payout.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               }

               payoutTextView.setText(payoutText);
               // A null retention reward hides the additional card; the card is filled only when a
               // reward is present.
               if (retentionReward == null) {
                  View additionalOfferCard = binding.additionalOfferCard;
                  Intrinsics.checkNotNullExpressionValue(additionalOfferCard, "additionalOfferCard");
                  additionalOfferCard.setVisibility(View.GONE);
               }

               binding.postbackRewardCard.setData(postbackReward);
               // Visibility is set back to VISIBLE before filling, because an earlier emission
               // without a retention reward may have hidden this card.
               if (retentionReward != null) {
                  binding.additionalOfferCard.setVisibility(View.VISIBLE);
                  binding.additionalOfferCard.setData(retentionReward);
               }

               // The loading and error panes are hidden only after every field is filled, so the
               // details container appears with its content already set.
               fragment.hideLoadingView();
               fragment.hideErrorView();
               // Read again after the helper calls; this is the binding whose detailsContainer is
               // shown.
               OfferDetailsFragmentBinding currentBinding = fragment.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               View detailsContainer = currentBinding.detailsContainer;
               Intrinsics.checkNotNullExpressionValue(detailsContainer, "detailsContainer");
               detailsContainer.setVisibility(View.VISIBLE);
            } else {
               String title;
               String description;
               int imageRes;
               // An empty body gets its own title, description and image, none of which come from
               // the response.
               if (response instanceof NetworkResponse.EmptyResponseError) {
                  title = fragment.getString(R.string.empty_response_title);
                  Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.empty_response_title)");
                  description = fragment.getString(R.string.empty_response_desc);
                  Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.empty_response_desc)");
                  imageRes = R.drawable.ic_no_earning_transaction_history;
               } else {
                  // Responses other than Success, Loading, EmptyResponseError and NetworkError,
                  // including null, return here and leave the current panes as they are.
                  if (!(response instanceof NetworkResponse.NetworkError)) {
                     return;
                  }

                  // Network failures use the network error title and the no-internet image; only
                  // the description can come from the server.
                  title = fragment.getString(R.string.network_error_title);
                  Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.network_error_title)");
                  ErrorResponse error = ((NetworkResponse.NetworkError)response).getError();
                  // Server message when present, otherwise the generic string.
                  description = error == null ? null : error.getError();
                  if (description == null) {
                     // For example, a NetworkError with a null ErrorResponse shows
                     // network_error_title above something_went_wrong.
                     description = fragment.getString(R.string.something_went_wrong);
                  }
                  imageRes = R.drawable.ic_no_internet;
               }

               // Both error shapes meet in the fragment's static showErrorState() with the title,
               // description and image chosen above; the two int arguments are 0 and 1 on either
               // path.
               OfferDetailsFragment.showErrorState(fragment, 0, imageRes, title, description, 1);
            }

            return;
         }
         // Covers every kind outside 0 to 7, including negative values. It only toggles the button
         // spinner; a null or unrecognised response leaves the spinner unchanged.
         default: {
            OfferDetailsFragment fragment = this.fragment;
            // Null passes this cast and then matches none of the instanceof checks below.
            NetworkResponse response = (NetworkResponse)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            OfferDetailsFragmentBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else if (response instanceof NetworkResponse.Loading) {
               // Same spinner start as kind 4, with no dialog.
               binding.actionButton.setLoading(true);
            } else if (response instanceof NetworkResponse.Success || response instanceof NetworkResponse.EmptyResponseError || response instanceof NetworkResponse.NetworkError) {
               binding.actionButton.setLoading(false);
            }

            return;
         }
      }
   }
}

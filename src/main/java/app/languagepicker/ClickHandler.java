/*
 * Sends clicks from the language picker to one of two actions, chosen by the mode fixed at
 * construction.
 */
package app.languagepicker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.velvalin.freemoney.pro.callback.RetryCallback;

import app.util.AccountDialogs;

public final class ClickHandler implements View.OnClickListener {
 public final int mode;  public final LanguagePickerFragment fragment;  
 /**
  * Mode 0 opens the privacy policy. Any other mode forwards to the fragment's retryCallback and
  * does nothing when no callback is set.
  */
 @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: { LanguagePickerFragment fragment = this.fragment;
// The policy is opened with the fragment's current context, which is null once the fragment has
// been detached.
Intrinsics.checkNotNullParameter(fragment, "this$0"); AccountDialogs.INSTANCE.openPrivacyPolicy(fragment.getContext()); break; }
            default: { LanguagePickerFragment fragment = this.fragment;
Intrinsics.checkNotNullParameter(fragment, "this$0");
                RetryCallback retryCallback = fragment.retryCallback;
                if (retryCallback != null) retryCallback.onRetryClicked();
                break;
            }
        }
    } 
 /**
  * Note the argument order: fragment first, then mode.
  */
 public ClickHandler(final LanguagePickerFragment fragment, final int mode) {this.mode = mode; this.fragment = fragment; }
}

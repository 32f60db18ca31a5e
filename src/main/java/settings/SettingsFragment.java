/*
 * Builds the settings screen. onCreateView inflates the layout and checks that all nineteen of its
 * child views exist before building the binding. initFragmentViews then wires nine rows to
 * SettingsClickListener by index, and initFragmentListeners observes the view model's loggedIn
 * value through ScreenCallbacks. The binding has to be assigned before initFragmentViews reads it,
 * and the view model is resolved lazily through Koin on first use.
 */
package settings;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.BaseFragment;
import app.stub.second.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import org.koin.core.qualifier.Qualifier;

import androidx.viewbinding.ViewBindings;

import callbacks.ScreenCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import settingsbinding.FragmentSettingsBinding;

import di.KoinResolver;

public final class SettingsFragment extends BaseFragment {
 /**
  * Assigned only in onCreateView; initFragmentViews throws an uninitialized-property exception if
  * it runs before that.
  */
 public FragmentSettingsBinding binding;
 /**
  * Created once, on the first getValue call; the SYNCHRONIZED mode makes concurrent first reads
  * share a single resolution.
  */
 public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  Intrinsics.checkNotNullParameter(inflater, "inflater");
  // Inflated with no parent and not attached, and the returned root becomes the fragment's view.
  View view = getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
  // id tracks the view being looked up, so the exception at the end names the first missing one;
  // for example, if btn_login and img_contact are found but img_help is not, id is R.id.img_help
  // when the chain gives up.
  int id = R.id.btn_login;
  AppCompatButton btnLogin = ViewBindings.findChildViewById(view, R.id.btn_login);
  if (btnLogin != null) {
   id = R.id.img_contact;
   AppCompatImageView imgContact = ViewBindings.findChildViewById(view, R.id.img_contact);
   if (imgContact != null) {
    id = R.id.img_help;
    AppCompatImageView imgHelp = ViewBindings.findChildViewById(view, R.id.img_help);
    if (imgHelp != null) {
     id = R.id.img_language;
     AppCompatImageView imgLanguage = ViewBindings.findChildViewById(view, R.id.img_language);
     if (imgLanguage != null) {
      id = R.id.img_privacy;
      AppCompatImageView imgPrivacy = ViewBindings.findChildViewById(view, R.id.img_privacy);
      if (imgPrivacy != null) {
       id = R.id.img_profile;
       AppCompatImageView imgProfile = ViewBindings.findChildViewById(view, R.id.img_profile);
       if (imgProfile != null) {
        id = R.id.img_refer;
        AppCompatImageView imgRefer = ViewBindings.findChildViewById(view, R.id.img_refer);
        if (imgRefer != null) {
         id = R.id.img_tnc;
         AppCompatImageView imgTnc = ViewBindings.findChildViewById(view, R.id.img_tnc);
         if (imgTnc != null) {
          id = R.id.img_tutorial;
          AppCompatImageView imgTutorial = ViewBindings.findChildViewById(view, R.id.img_tutorial);
          if (imgTutorial != null) {
           id = R.id.layout_app_status;
           PrimaryCard layoutAppStatus = ViewBindings.findChildViewById(view, R.id.layout_app_status);
           if (layoutAppStatus != null) {
            id = R.id.layout_contact;
            PrimaryCard layoutContact = ViewBindings.findChildViewById(view, R.id.layout_contact);
            if (layoutContact != null) {
             id = R.id.layout_help;
             PrimaryCard layoutHelp = ViewBindings.findChildViewById(view, R.id.layout_help);
             if (layoutHelp != null) {
              id = R.id.layout_language;
              PrimaryCard layoutLanguage = ViewBindings.findChildViewById(view, R.id.layout_language);
              if (layoutLanguage != null) {
               id = R.id.layout_privacy;
               PrimaryCard layoutPrivacy = ViewBindings.findChildViewById(view, R.id.layout_privacy);
               if (layoutPrivacy != null) {
                id = R.id.layout_profile;
                PrimaryCard layoutProfile = ViewBindings.findChildViewById(view, R.id.layout_profile);
                if (layoutProfile != null) {
                 id = R.id.layout_tnc;
                 PrimaryCard layoutTnc = ViewBindings.findChildViewById(view, R.id.layout_tnc);
                 if (layoutTnc != null) {
                  id = R.id.layout_tutorial;
                  PrimaryCard layoutTutorial = ViewBindings.findChildViewById(view, R.id.layout_tutorial);
                  if (layoutTutorial != null) {
                   id = R.id.toolbar_title;
                   AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(view, R.id.toolbar_title);
                   if (toolbarTitle != null) {
                    id = R.id.tv_login;
                    AppCompatTextView tvLogin = ViewBindings.findChildViewById(view, R.id.tv_login);
                    if (tvLogin != null) {
                     // Reached only when all nineteen lookups succeed; the binding holds every
                     // view, though initFragmentViews uses only tvLogin and eight layout rows.
                     this.binding = new FragmentSettingsBinding((ConstraintLayout) view, btnLogin, imgContact, imgHelp, imgLanguage, imgPrivacy, imgProfile, imgRefer, imgTnc, imgTutorial, layoutAppStatus, layoutContact, layoutHelp, layoutLanguage, layoutPrivacy, layoutProfile, layoutTnc, layoutTutorial, toolbarTitle, tvLogin);
                     // The root is the inflated view itself, so the layout's top element has to be
                     // a ConstraintLayout or this cast throws.
                     ConstraintLayout root = (ConstraintLayout) view;
                     Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
          }
         }
        }
       }
      }
     }
    }
   }
  }
  // Any failed lookup ends here, with the resource name of the missing ID in the message.
  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
 }

 /**
  * Observes the SettingsViewModel loggedIn with a ScreenCallbacks bound to this fragment.
  */
 @Override // app.base.BaseFragment
 public void initFragmentListeners() {
  ((SettingsViewModel) this.viewModel.getValue()).loggedIn.observe(getViewLifecycleOwner(), new ScreenCallbacks(this));
 }

 @Override // app.base.BaseFragment
 public void initFragmentViews() {
  FragmentSettingsBinding binding = this.binding;
  if (binding == null) {
   Intrinsics.throwUninitializedPropertyAccessException("binding");
   throw null;
  }
  // Index-to-row map read by SettingsClickListener: 0 login text, 1 profile, 2 app status, 3
  // terms, 4 help, 5 tutorial, 6 privacy, 7 language and 8 contact. Index 8 has no case of its own
  // and reaches the default branch.
  binding.tvLogin.setOnClickListener(new SettingsClickListener(this, 0));
  binding.layoutProfile.setOnClickListener(new SettingsClickListener(this, 1));
  binding.layoutAppStatus.setOnClickListener(new SettingsClickListener(this, 2));
  binding.layoutTnc.setOnClickListener(new SettingsClickListener(this, 3));
  binding.layoutHelp.setOnClickListener(new SettingsClickListener(this, 4));
  binding.layoutTutorial.setOnClickListener(new SettingsClickListener(this, 5));
  binding.layoutPrivacy.setOnClickListener(new SettingsClickListener(this, 6));
  binding.layoutLanguage.setOnClickListener(new SettingsClickListener(this, 7));
  binding.layoutContact.setOnClickListener(new SettingsClickListener(this, 8));
 }

 /**
  * Lazy initializer for the SettingsViewModel view model scoped to owner. The qualifier and parameters
  * arguments are accepted but ignored.
  */
 public static final class ViewModelInitializer extends Lambda implements Function0 {
  /**
   * The fragment whose ViewModelStore holds the view model.
   */
  public final ViewModelStoreOwner owner;

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
   // Resolves SettingsViewModel from the owner's ViewModelStore with no qualifier and no
   // parameters.
   return KoinResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null);
  }

  public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
   super(0);
   this.owner = owner;
  }
 }
}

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

/**
 * Settings screen built from cards. Each card opens a screen, dialog or link through a
 * SettingsClickListener with its own index.
 */
public final class SettingsFragment extends BaseFragment {
 public static final int defaultValue;
 public FragmentSettingsBinding binding;
 /**
  * Resolved on first access; SYNCHRONIZED mode yields one instance even under concurrent first
  * reads.
  */
 public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));

 static {
  defaultValue = 0;
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  Intrinsics.checkNotNullParameter(inflater, "inflater");
  // Inflated with no parent, so the container argument is not used.
  View view = getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
  // id always names the lookup in progress, so the exception below reports the first missing
  // child. Every child listed here is required.
  int id = R.id.btn_login;
  AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_login);
  if (appCompatButton != null) {
   id = R.id.img_contact;
   AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_contact);
   if (appCompatImageView != null) {
    id = R.id.img_help;
    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_help);
    if (appCompatImageView2 != null) {
     id = R.id.img_language;
     AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_language);
     if (appCompatImageView3 != null) {
      id = R.id.img_privacy;
      AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_privacy);
      if (appCompatImageView4 != null) {
       id = R.id.img_profile;
       AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_profile);
       if (appCompatImageView5 != null) {
        id = R.id.img_refer;
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_refer);
        if (appCompatImageView6 != null) {
         id = R.id.img_tnc;
         AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_tnc);
         if (appCompatImageView7 != null) {
          id = R.id.img_tutorial;
          AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_tutorial);
          if (appCompatImageView8 != null) {
           id = R.id.layout_app_status;
           PrimaryCard primaryCard = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_app_status);
           if (primaryCard != null) {
            id = R.id.layout_contact;
            PrimaryCard primaryCard2 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_contact);
            if (primaryCard2 != null) {
             id = R.id.layout_help;
             PrimaryCard primaryCard3 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_help);
             if (primaryCard3 != null) {
              id = R.id.layout_language;
              PrimaryCard primaryCard4 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_language);
              if (primaryCard4 != null) {
               id = R.id.layout_privacy;
               PrimaryCard primaryCard5 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_privacy);
               if (primaryCard5 != null) {
                id = R.id.layout_profile;
                PrimaryCard primaryCard6 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_profile);
                if (primaryCard6 != null) {
                 id = R.id.layout_tnc;
                 PrimaryCard primaryCard7 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_tnc);
                 if (primaryCard7 != null) {
                  id = R.id.layout_tutorial;
                  PrimaryCard primaryCard8 = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_tutorial);
                  if (primaryCard8 != null) {
                   id = R.id.toolbar_title;
                   AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.toolbar_title);
                   if (appCompatTextView != null) {
                    id = R.id.tv_login;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_login);
                    if (appCompatTextView2 != null) {
                     // Arguments follow the lookups above in order. Swapping two views of the same
                     // type would still compile but bind the wrong view.
                     this.binding = new FragmentSettingsBinding((ConstraintLayout) view, appCompatButton, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, primaryCard, primaryCard2, primaryCard3, primaryCard4, primaryCard5, primaryCard6, primaryCard7, primaryCard8, appCompatTextView, appCompatTextView2);
                     // The root returned is the inflated view itself.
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
  // Reached only when the layout lacks one of the required children.
  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
 }

 /**
  * Observes the SettingsViewModel liveData with a ScreenCallbacks bound to this fragment.
  */
 @Override // app.base.BaseFragment
 public void initFragmentListeners() {
  ((SettingsViewModel) this.viewModel.getValue()).loggedIn.observe(getViewLifecycleOwner(), new ScreenCallbacks(this));
 }

 /**
  * Reads binding, so it must run after onCreateView; called earlier, it throws.
  */
 @Override // app.base.BaseFragment
 public void initFragmentViews() {
  FragmentSettingsBinding binding = this.binding;
  if (binding == null) {
   Intrinsics.throwUninitializedPropertyAccessException("binding");
   throw null;
  }
  // Each index picks the branch in SettingsClickListener.onClick, so renumbering here means
  // renumbering there.
  binding.tvLogin.setOnClickListener(new SettingsClickListener(this, 0));
  binding.layoutProfile.setOnClickListener(new SettingsClickListener(this, 1));
  binding.layoutAppStatus.setOnClickListener(new SettingsClickListener(this, 2));
  binding.layoutTnc.setOnClickListener(new SettingsClickListener(this, 3));
  binding.layoutHelp.setOnClickListener(new SettingsClickListener(this, 4));
  binding.layoutTutorial.setOnClickListener(new SettingsClickListener(this, 5));
  binding.layoutPrivacy.setOnClickListener(new SettingsClickListener(this, 6));
  binding.layoutLanguage.setOnClickListener(new SettingsClickListener(this, 7));
  // Index 8 has no case of its own and lands in the default branch, which opens contact.
  binding.layoutContact.setOnClickListener(new SettingsClickListener(this, 8));
 }

 /**
  * Lazy initializer for the SettingsViewModel view model scoped to owner. The qualifier and function
  * arguments are accepted but ignored.
  */
 public static final class ViewModelInitializer extends Lambda implements Function0 {
  public final ViewModelStoreOwner owner;

  @Override // functions.Function0
  public Object invoke() {
   return KoinResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null);
  }

  public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0) {
   super(0);
   this.owner = owner;
  }
 }
}

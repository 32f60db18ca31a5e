package app.base;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvalin.freemoney.pro.model.Languages;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import app.util.UserSession;

/**
 * Exposes session values as LiveData. A preference listener registered in the constructor and
 * removed in onCleared keeps them current.
 */
public class UserViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> profileComplete;
    public final boolean wasLoggedInAtStart;
    public final MutableLiveData<Boolean> loggedIn;
    public final MutableLiveData<Boolean> sessionExpired;
    public final MutableLiveData<Boolean> onHoldStatus;
    public final MutableLiveData<Boolean> suspendedStatus;
    public final MutableLiveData<Double> walletBalance;

    /**
     * This one instance is kept so that onCleared can unregister the same listener it registered.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new PreferenceChangeListener(this);

    public final void subscribeToLanguageTopic() {
        // Every language other than "hi" maps to the English topic.
        String topic = Intrinsics.areEqual(UserSession.INSTANCE.getLanguageCode(), "hi") ? Languages.HINDI.name() : Languages.ENGLISH.name();
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public UserViewModel() {
        UserSession userSession = UserSession.INSTANCE;

        //Profile
        {
            // Starts true when a non-empty token exists; later updates come from the listener.
            this.profileComplete = new MutableLiveData<>(userSession.getAccessToken().length() > 0);
        }

        //Login
        {
            // This is a snapshot taken once; unlike loggedIn, it never changes afterwards.
            this.wasLoggedInAtStart = userSession.isLoggedIn();
            this.loggedIn = new MutableLiveData<>(userSession.isLoggedIn());
        }
        {
            this.onHoldStatus = new MutableLiveData<>(userSession.isOnHold());
            this.suspendedStatus = new MutableLiveData<>(userSession.isUserDisabled());
            // Construction throws if the stored balance is not a number.
            this.walletBalance = new MutableLiveData<>(Double.parseDouble(userSession.getWalletBalance()));
            this.sessionExpired = new MutableLiveData<>(userSession.isSessionExpired());
        }
        userSession.registerListener(this.preferenceListener);
        // Subscribes once at creation; after that the listener resubscribes on language or login
        // changes.
        this.subscribeToLanguageTopic();
    }


    @Override
    public void onCleared() {
        UserSession.INSTANCE.unregisterListener(this.preferenceListener);
    }
}

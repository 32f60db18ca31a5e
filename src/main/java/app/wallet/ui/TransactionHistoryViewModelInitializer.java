package app.wallet.ui;

import androidx.fragment.app.Fragment;

import functions.Provider;

import qualifiers.ScopeQualifier;

import runtime.ClassReferences;
import runtime.LambdaBase;

import viewmodels.ViewModelResolver;

import wallet.HistoryViewModel;

/**
 * Provider that resolves HistoryViewModel for the given fragment. The qualifier and parameters are
 * accepted but not stored, and null goes in their place.
 */
public final class TransactionHistoryViewModelInitializer extends LambdaBase implements Provider {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelResolver.resolve(fragment, null, ClassReferences.of(HistoryViewModel.class), null);
    }

    public TransactionHistoryViewModelInitializer(Fragment fragment, ScopeQualifier qualifier, Provider parameters) {
        super(0);
        this.fragment = fragment;
    }
}

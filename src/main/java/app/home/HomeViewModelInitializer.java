package app.home;

import androidx.lifecycle.h0_2;

import di.KoinResolver;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

import qualifier.Qualifier;

import home.HomeViewModel;

/**
 * Resolves HomeViewModel through Koin for owner. It runs once, on the first read of
 * HomeFragment.viewModel.
 */
public final class HomeViewModelInitializer extends Lambda implements Function0 {
    public final h0_2 owner;

    @Override
    public Object invoke() {
        return KoinResolver.resolveViewModel(owner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }

    public HomeViewModelInitializer(h0_2 owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

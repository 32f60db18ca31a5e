package di;

import news2.NewsViewModel;
import app.network.continuations.ApiServiceBinding;

/**
 * Holds no state; each call builds a new NewsViewModel.
 */
public final class NewsViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final NewsViewModelDefinition INSTANCE = new NewsViewModelDefinition();

    public NewsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The ApiServiceBinding is looked up by class; the cast throws if the lookup yields
        // another type.
        return new NewsViewModel((ApiServiceBinding) scope.a(le.p_2.a(ApiServiceBinding.class), null, null));
    }
}

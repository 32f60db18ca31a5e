package di;

import extra.ExtraViewModel;

/**
 * Holds no state, so INSTANCE can be shared.
 */
public final class ExtraViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final ExtraViewModelDefinition INSTANCE = new ExtraViewModelDefinition();

    public ExtraViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // Neither argument is used after the checks; every call returns a new ExtraViewModel.
        return new ExtraViewModel();
    }
}

package di;

import basic.BasicViewModel;

/**
 * Holds no state, so INSTANCE can be shared.
 */
public final class BasicViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final BasicViewModelDefinition INSTANCE = new BasicViewModelDefinition();

    public BasicViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // Neither argument is used after the checks; every call returns a new BasicViewModel.
        return new BasicViewModel();
    }
}

package di;

import misc.MiscViewModel;

/**
 * Holds no state, so INSTANCE can be shared.
 */
public final class MiscViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final MiscViewModelDefinition INSTANCE = new MiscViewModelDefinition();

    public MiscViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // Neither scope nor it is used after the checks; every call returns a new MiscViewModel.
        return new MiscViewModel();
    }
}

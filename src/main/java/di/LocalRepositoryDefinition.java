package di;

import repository.LocalRepository;

/**
 * Holds no state, so INSTANCE can be shared.
 */
public final class LocalRepositoryDefinition extends le.j_2 implements ke.p_2 {
    public static final LocalRepositoryDefinition INSTANCE = new LocalRepositoryDefinition();

    public LocalRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$single");
        c7.e_2.n(it, "it");
        // Takes nothing from scope; every call returns a new LocalRepository.
        return new LocalRepository();
    }
}

package di;

import profile.ProfileViewModel;
import repository.ProfileUpdateRepository;

/**
 * Holds no state; each call builds a new ProfileViewModel.
 */
public final class ProfileViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The ProfileUpdateRepository is looked up by class; a lookup that yields another type
        // fails at this cast.
        return new ProfileViewModel((ProfileUpdateRepository) scope.a(le.p_2.a(ProfileUpdateRepository.class), null, null));
    }
}

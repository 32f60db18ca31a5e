package di;

import language.LanguageSelectionViewModel;
import repository.AccountRepository;

/**
 * Holds no state; each call builds a new LanguageSelectionViewModel.
 */
public final class LanguageSelectionViewModelDefinition extends le.j_2 implements ke.p_2 {
    public static final LanguageSelectionViewModelDefinition INSTANCE = new LanguageSelectionViewModelDefinition();

    public LanguageSelectionViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object parameters) {
        ig.a_2 scope = (ig.a_2) receiver;
        fg.a_2 it = (fg.a_2) parameters;
        c7.e_2.n(scope, "$this$viewModel");
        c7.e_2.n(it, "it");
        // The AccountRepository is looked up by class; a lookup that yields another type fails at
        // this cast.
        return new LanguageSelectionViewModel((AccountRepository) scope.a(le.p_2.a(AccountRepository.class), null, null));
    }
}

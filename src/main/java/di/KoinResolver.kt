/*
 * Gives Java callers two equal entry points: resolveViewModel only forwards to getViewModel.
 * getViewModel calls Koin's resolveViewModel with the owner's ViewModelStore, a null key, empty
 * CreationExtras, the given qualifier and parameters, and the root scope of the global Koin
 * context. Koin must already be started before either is called, because otherwise
 * GlobalContext.get() throws.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * The view model of [owner]'s store from Koin, for the Java lazy initialisers (Koin's own
 * `getViewModel`/`by viewModel()` are reified inline and not callable from Java).
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
object KoinResolver {
    @JvmStatic
    fun <T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        parameters: (() -> ParametersHolder)?
    ): T = resolveViewModel(
        clazz, owner.viewModelStore, null, androidx.lifecycle.viewmodel.CreationExtras.Empty, qualifier,
        GlobalContext.get().scopeRegistry.rootScope, parameters
    )

    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        owner: ViewModelStoreOwner,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        parameters: (() -> ParametersHolder)?
    ): T = getViewModel(owner, qualifier, clazz, parameters)
}

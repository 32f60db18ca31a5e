package language

import androidx.lifecycle.ViewModel
import app.network.continuations.ApiServiceHolderE
import com.velvalin.freemoney.pro.model.LanguageSelectionType

/**
 * State of the language sheets: which variant was opened (with or without the privacy-policy
 * checkbox).
 */
class LanguageSelectionViewModel(val accountRepository: ApiServiceHolderE) : ViewModel() {
    @JvmField
    var languageSelectionType: LanguageSelectionType? = null
}

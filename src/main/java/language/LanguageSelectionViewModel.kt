package language

import androidx.lifecycle.ViewModel
import com.velvalin.freemoney.pro.model.LanguageSelectionType

/**
 * State of the language sheets: which variant was opened (with or without the privacy-policy
 * checkbox).
 */
class LanguageSelectionViewModel : ViewModel() {
    @JvmField
    var languageSelectionType: LanguageSelectionType? = null
}

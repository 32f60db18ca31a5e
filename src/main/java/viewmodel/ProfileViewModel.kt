/*
 * Holds three LiveData values that callers set and observe directly, plus the repository through
 * which UpdateProfileCoroutine sends the save request.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.UserSession
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.ProfileInfoModel
import com.velvalin.freemoney.pro.network.repository.EditProfileRepository

/**
 * Edit-profile state: the app language code (languageCode), the profile being edited (profileInfo)
 * and the answer to the save request (updateResponse).
 */
class ProfileViewModel(val editProfileRepository: EditProfileRepository) : ViewModel() {
    @JvmField
    val languageCode = MutableLiveData<String>()

    @JvmField
    val profileInfo = MutableLiveData<ProfileInfoModel>()

    @JvmField
    val updateResponse = MutableLiveData<NetworkResponse<Any?>>()

    /** Applies a saved name and e-mail to the profile handed back and to the session. */
    fun updateProfile(fullName: String, email: String) {
        // Both values are trimmed, so "  Ann " becomes "Ann", and the same trimmed strings go to
        // profileInfo and to UserSession.
        val name = fullName.trim()
        val mail = email.trim()
        // With no profile set yet, copy starts from ProfileInfoModel.DEFAULT; every field except
        // the name and e-mail keeps its value.
        val current = profileInfo.value ?: ProfileInfoModel.DEFAULT
        profileInfo.value = current.copy(fullName = name, emailId = mail)
        UserSession.userName = name
        UserSession.email = mail
    }
}

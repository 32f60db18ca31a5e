/*
 * Updates the edit-profile screen from observed values, using one observer instance per source,
 * chosen by kind. Kind 0 fills the language label and kind 1 fills the name, email and phone
 * fields. Every other kind handles the submit response: it shows the loading state and, on
 * success, passes the typed name and email to the view model, returns the profile as the activity
 * result and goes back. Each branch casts the value to the type it expects, so a kind paired with
 * the wrong source throws ClassCastException.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.approx.white.digicoinz.R
import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.ProfileInfoModel

/**
 * One class serves three sources; kind decides how the value is cast: 0 a language code,
 * 1 profile info, anything else the submit response.
 */
class ProfileObserver(
    private val editProfileFragment: EditProfileFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // selected language
            0 -> {
                val language: String? = value as String?
                val textView = editProfileFragment.binding.tvPrimaryLanguage
                // Only "hi" shows Hindi; any other code, including null, shows English.
                textView.text =
                    if (language == "hi") editProfileFragment.getString(R.string.hindi) else editProfileFragment.getString(
                        R.string.english
                    )
            }

            // profile info
            1 -> {
                val profileInfo: ProfileInfoModel? = value as ProfileInfoModel?
                val fullName = editProfileFragment.binding.layoutFullName
                // A null profile passes null to each field, which leaves the field empty.
                fullName.textEntryTextView.setText(profileInfo?.fullName)

                val emailId = editProfileFragment.binding.layoutEmailId
                emailId.textEntryTextView.setText(profileInfo?.emailId)

                val phoneNumber = editProfileFragment.binding.layoutPhoneNumber
                phoneNumber.textEntryTextView.setText(profileInfo?.phoneNumber)
            }

            else -> {

                // The outer when only runs this branch when kind is neither 0 nor 1.
                when (val response = value as NetworkResponse<*>?) {
                    is NetworkResponse.Loading -> {
                        editProfileFragment.setSubmitLoading(true)
                    }

                    is NetworkResponse.Success<*> -> {
                        editProfileFragment.setSubmitLoading(false)
                        // The values are read from the input fields when the success arrives, so
                        // they hold whatever the user has typed by then.
                        val fullName = editProfileFragment.binding.layoutFullName.textEntryTextView.text
                        val emailId = editProfileFragment.binding.layoutEmailId.textEntryTextView.text
                        editProfileFragment.viewModel.updateProfile(
                            fullName.toString(),
                            emailId.toString()
                        )
                        // The screen closes only after the local profile is updated.
                        // The updated profile goes back to the profile screen first.
                        editProfileFragment.activity?.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("PROFILE_INFO", editProfileFragment.viewModel.profileInfo.value as Parcelable?)
                        )
                        // The result is set before going back, so the profile screen receives it
                        // when this screen finishes.
                        editProfileFragment.activity?.onBackPressed()

                    }

                    is NetworkResponse.NetworkError -> {
                        // The message comes from the error body and may be null when the body
                        // carries none.
                        editProfileFragment.showError(response.error?.error)
                    }

                    is NetworkResponse.AccessBlockedError -> {
                        editProfileFragment.showError(editProfileFragment.getString(R.string.access_blocked_desc))
                    }

                    is NetworkResponse.EmptyResponseError -> {
                        editProfileFragment.showError(editProfileFragment.getString(R.string.something_went_wrong))
                    }

                    // A null value changes nothing on screen.
                    null -> {}

                }
            }
        }

    }
}

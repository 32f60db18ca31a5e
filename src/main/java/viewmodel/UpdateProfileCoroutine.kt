/*
 * Builds a flow whose block runs updateProfileInfo with the repository and the request body. It
 * collects that flow in the caller's context, so each emitted answer replaces updateResponse in
 * turn.
 */
package viewmodel

import app.network.continuations.updateProfileInfo
import com.velvalin.freemoney.pro.model.UpdateProfileRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/**
 * Launch block of the edit-profile save: sends the name and e-mail and posts each answer to
 * updateResponse.
 */
class UpdateProfileCoroutine(
    private val fullName: String,
    private val email: String,
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The name and e-mail are sent as given; nothing here trims them.
        val body = UpdateProfileRequestBody(fullName, email)
        flow { updateProfileInfo(viewModel.editProfileRepository, body) }
            .collect { viewModel.updateResponse.value = it }
    }
}

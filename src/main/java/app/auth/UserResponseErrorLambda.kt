/*
 * Wraps a user response's message in an ErrorMessageEffect. Branches 0 and 2 throw on a null
 * response, branch 1 falls back to "Login failed", and other branches allow a null message.
 */
package app.auth

import app.mvi.ErrorMessageEffect
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.data.responses.UserResponse

class UserResponseErrorLambda(
    private val response: UserResponse?,
    private val branch: Int,
) : Function0<ViewSideEffect> {
    override fun invoke(): ViewSideEffect = when (branch) {
        0 -> ErrorMessageEffect(response!!.message)
        1 -> ErrorMessageEffect(response?.message ?: "Login failed")
        2 -> ErrorMessageEffect(response!!.message)
        else -> ErrorMessageEffect(response?.message)
    }
}

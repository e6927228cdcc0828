/*
 * Gson request body that sends the password under the JSON key newPassword.
 */
package app.auth.request

import com.google.gson.annotations.SerializedName

data class SetPasswordInput(
    @SerializedName("newPassword") val password: String
)

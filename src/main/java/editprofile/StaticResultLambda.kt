/*
 * Provides four shared callbacks, each returning a fixed value when invoked: Unit, the OTP success
 * event, the empty text-style event, or the successfully-updated string message.
 */
package editprofile

import app.mvi.StringResourceMessage
import com.talravia.dalvivio.R

/**
 * The private constructor limits instances to the four in the companion.
 */
internal class StaticResultLambda private constructor(private val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            1 -> EditProfileEvent.OtpSuccessEvent
            2 -> EditProfileEvent.TextStyleEmpty
            else -> StringResourceMessage(R.string.successfully_updated)
        }
    }

    companion object {
        val returnUnit = StaticResultLambda(0)
        val returnOtpSuccess = StaticResultLambda(1)
        val returnTextStyleEmpty = StaticResultLambda(2)
        val returnStringResource = StaticResultLambda(3)
    }
}

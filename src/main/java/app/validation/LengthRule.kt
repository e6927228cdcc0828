/*
 * Checks a string's length against the inclusive range from minimum to maximum, counting null as
 * length 0, and returns the shared passing result or a failure that carries the string and the
 * range.
 */
package app.validation

import com.cisco.android.common.utils.validation.rules.Rule
import app.mlkit.NoOpCallbacks
import java.nio.charset.Charset

public class LengthRule(
    minimumValue: Int,
    maximumValue: Int,
    public val charset: Charset
) : ValidationRule(false) {

    public val range: IntRange = IntRange(minimumValue, maximumValue)

    override fun validate(value: Any?): Rule.Result {
        val string = value as String?
        return when {
            (string?.length ?: 0) > range.last -> {
                FailedResult(
                    LengthRangeCause(
                        string,
                        range
                    )
                )
            }

            else -> {
                // These two charsets are measured in chars, all others in encoded bytes
                val length = if (charset == Charsets.d || charset == Charsets.e) {
                    string?.length ?: 0
                } else {
                    string?.toByteArray(
                        charset = charset
                    )?.size ?: 0
                }
                // With range 1..3, a two-char string that encodes to four bytes passes the first
                // check but fails here under a byte-measured charset.
                if (length <= range.last && range.first <= length) {
                    NoOpCallbacks.defaultInstance
                } else {
                    FailedResult(
                        LengthRangeCause(
                            string,
                            range
                        )
                    )
                }
            }
        }
    }
}

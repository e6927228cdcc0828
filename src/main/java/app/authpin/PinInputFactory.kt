/*
 * Builds the request for generating a PIN. It draws a random six-digit PIN and reads the device's
 * Android ID. It then hashes both, together with the phone, country code, language and the fixed
 * "1", into a resident token, and packs everything into one GeneratePinInput.
 */
package app.authpin

import android.content.Context
import android.provider.Settings
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import java.security.SecureRandom
import kotlin.collections.joinToString

object PinInputFactory {

    /**
     * Creates a [GeneratePinInput] with a random six-digit PIN and an encrypted resident token.
     */
    fun createPinInput(
        context: Context,
        phoneNumber: String,
        countryCode: String?,
        language: String,
        sessionId: String?
    ): GeneratePinInput {
        val random = SecureRandom()
        // Each of the six draws picks an index from 0 to 9 into the digit string, so draws
        // 3,0,9,1,1,7 give "309117"; because the PIN is a String, leading zeros are kept.
        val generatedPin = (1..6)
            .map { random.nextInt("0123456789".length) }
            .map("0123456789"::get)
            .joinToString("")

        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // Resident token: phone + countryCode + pin + language + regulationId + androidId + salt
        val tokenInput = phoneNumber + countryCode + generatedPin + language + "1" + androidId + "<RESIDENT_TOKEN_SALT>"
        val residentToken = Hashing().generateHashWithHmac256(tokenInput, "<RESIDENT_TOKEN_KEY>")

        // Arguments are positional. A null countryCode or sessionId becomes "", and the "1" passed
        // here is the same value hashed into the token above.
        val pinInput = GeneratePinInput(
            phoneNumber,
            countryCode ?: "",
            language,
            phoneNumber,
            generatedPin,
            "1",
            residentToken,
            sessionId ?: "",
            androidId ?: ""
        )

        return pinInput
    }
}

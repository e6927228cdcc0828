/*
 * Each id casts the five slots to the types its case needs, so callers must fill them in the order
 * that id expects or a ClassCastException follows. Id 0 throws the return-type error used by
 * ReflectionHelper.findMethod. The other ids draw a texture snapshot, update a scroll holder,
 * submit a phone check, send an upload with a length header, or submit a cancellation and apply
 * keyboard visibility.
 */
package reflect

import app.frame.SceneJsonMapper
import app.ui.scale.DensityHolder
import app.snapshot.ViewSnapshot
import app.motion.keys.HolderOptions
import app.motion.keys.ScrollStateHolder
import app.image.fetch.InteractionSink
import app.accountsetting.MultiCaseLambda
import app.payload.HttpHeader
import app.subscription.ui.CheckUserPhone
import app.phone.PhoneNumbers
import app.frame.LockBarrier
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.talravia.dalvivio.utils.extensions.keyboardVisibility
import com.cisco.android.common.http.HttpClient
import verification.cancel.compose.VerifyCancelSubscription
import verification.cancel.compose.VerifyCancelState
import mapping.MultipartUploader
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.lang.reflect.Method

// Runs one of several actions, selected by id, over the five stored arguments.
class SwitchedAction(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val id: Int) : () -> Any? {

    /**
     * Reorders its arguments into the slots the else branch reads: view second, state third, text
     * fourth and input fifth. Id 5 reaches that branch.
     */
    constructor(model: VerifyCancelViewModel, text: String, view: View, state: VerifyCancelState, input: MutableState<String?>) : this(model, view, state, text, input, 5)

    /**
     * Stores fieldType in the third slot and fieldName in the fourth, matching what id 0 reads for
     * its message.
     */
    constructor(method: Method, owner: Class<*>, fieldName: String, parameterTypes: Array<out Class<*>>, fieldType: Class<*>) : this(method, owner, fieldType, fieldName, parameterTypes, 0)

    override fun invoke(): Any? = when (id) {
        0 -> throw NoSuchMethodException("Method '${(first as Method).returnType} ${(second as Class<*>).name}.${fourth as String}(${(fifth as Array<Class<*>>).joinToString(", ", transform = SceneJsonMapper.classNameOfType)})' found with different return type. Expected '${(third as Class<*>).name}'.")
        // The draw happens only when the texture view yields a bitmap; the release always happens.
        1 -> {
            (first as TextureView).bitmap?.also { (second as Canvas).drawBitmap(it, null, (third as ViewSnapshot).rect, (fourth as InteractionSink).paint as Paint) }
            (fifth as LockBarrier).release()
            Unit
        }
        // Passes the four remaining slots to update in order and discards its result.
        2 -> {
            (first as ScrollStateHolder).update(second as () -> Unit, third as HolderOptions, fourth as String, fifth as DensityHolder)
            Unit
        }
        3 -> {
            // The country code falls back to "+00" when the selected country has none. The same
            // number goes into both the request and the log line.
            val phone = PhoneNumbers.withCountryCode((second as MutableState<String>).value, (third as MutableState<CountriesWithOperatorsToUiModel>).value.code ?: "+00")
            (first as DcpViewModel).onEvent(CheckUserPhone(CheckUserSubscriptionStatusRequest(phone,null, (third as MutableState<CountriesWithOperatorsToUiModel>).value.enGeoName,(fourth as MutableState<String>).value,(fifth as MutableIntState).intValue, null)))
            Log.e("dcpUserData", "${(third as MutableState<CountriesWithOperatorsToUiModel>).value.geoName}&${phone},${(fifth as MutableIntState).intValue}&${(fourth as MutableState<String>).value}")
            Unit
        }
        4 -> {
            val payload = second as ByteArray
            // Appends a Content-Length header equal to the payload's byte count, so a 512-byte
            // payload adds "512". The payload also goes to send, inside MultiCaseLambda(1,
            // payload) as the last argument.
            val headers = (first as List<HttpHeader>) + HttpHeader("Content-Length", payload.size.toString())
            (third as MultipartUploader).send(fourth as String, emptyList(), headers, fifth as HttpClient.Callback, MultiCaseLambda(1, payload))
            Unit
        }
        else -> {
            (first as VerifyCancelViewModel).onEvent(VerifyCancelSubscription((fifth as MutableState<String?>).value ?: "",fourth as String))
            val state = third as VerifyCancelState
            keyboardVisibility(second as View, state.keyboardVisibility)
            Unit
        }
    }
}

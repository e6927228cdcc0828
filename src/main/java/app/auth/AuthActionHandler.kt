/*
 * Runs one of several UI actions as a no-argument callback, with kind choosing the branch in
 * invoke. Its six slots are untyped, and each branch casts them to the types it needs, so what
 * owner, host, source, input, target and extra hold changes with kind. Kinds 0 and 1 write a
 * formatted phone number into shared state before sending a view-model event. Kind 3 updates a
 * saveable holder in place, and any kind outside 0 to 4 builds and sends a multipart upload.
 */
package app.auth

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.compose.ComposeHelpers
import app.home.ui.LoadingIndicator
import app.subscription.googleui.PackageListHolder
import app.auth.password.LoginByOtpGeneratePin
import app.auth.password.PasswordMode
import app.auth.password.ResetPasswordPhoneInput
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItemForView
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePackagesSharedViewModel
import com.talravia.dalvivio.utils.extensions.getFormattedPhoneNumber
import com.talravia.dalvivio.utils.extensions.keyboardVisibility
import com.cisco.android.common.http.HttpClient
import com.cyvazo.l2_2
import app.navigation.ScreenEvent
import kotlin.jvm.internal.Lambda
import L1.D_2
import Q.Z_2
import app.network.MultipartUploader
import app.headers.HttpHeader
import app.multipart.MultipartWriter
import app.requestbody.StreamBodyWriter
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.UUID

class AuthActionHandler : Lambda<Unit>, Function0<Unit> {
    // Selects which of the grouped actions invoke() runs
    val kind: Int
    /**
     * A slot whose type does not match the cast in the selected branch fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    val owner: Any?
    val host: Any?
    val source: Any?
    val input: Any?
    val target: Any?
    val extra: Any?

    constructor(
        owner: Any?,
        host: Any?,
        source: MutableState<*>,
        input: MutableState<*>,
        target: MutableState<*>,
        extra: MutableState<*>,
        kind: Int
    ) : super(0) {
        this.kind = kind
        this.owner = owner
        this.host = host
        this.source = source
        this.input = input
        this.target = target
        this.extra = extra
    }

    /**
     * This constructor takes extra third, unlike the first one, so callers must follow this order;
     * it also accepts the plain strings, mode and lists that kind 2 and the upload branch need.
     */
    constructor(
        owner: Any?,
        host: Any?,
        extra: Any?,
        source: Any?,
        input: Any?,
        target: Any?,
        kind: Int
    ) : super(0) {
        this.kind = kind
        this.owner = owner
        this.host = host
        this.extra = extra
        this.source = source
        this.input = input
        this.target = target
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val country = source as MutableState<CountryDtoToUiModel>
                val code = country.value.code
                val formattedPhoneNumber = getFormattedPhoneNumber(
                    code ?: "",
                    (input as MutableState<String>).value
                )
                // The formatted number is stored first, so the event built next reads the new
                // value through formattedPhone.value.
                val formattedPhone = target as MutableState<String>
                formattedPhone.value = formattedPhoneNumber
                (owner as AuthViewModel).sendEvent(
                    AuthV2State(
                        formattedPhone.value,
                        country.value.enGeoName ?: "",
                        country.value.key ?: ""
                    )
                )

                // Keyboard visibility follows the isVisible flag of the current AuthUiState held
                // in extra, and it is applied only after the event is sent.
                val isVisible = ((extra as Z_2).value as AuthUiState).isVisible
                keyboardVisibility(host as View, isVisible)
            }

            1 -> {
                val country = source as MutableState<CountryDtoToUiModel>
                val code = country.value.code
                val phone = input as MutableState<String>
                val formattedPhoneNumber = getFormattedPhoneNumber(code ?: "", phone.value)
                val formattedPhone = target as MutableState<String>
                formattedPhone.value = formattedPhoneNumber
                // Blankness is tested on the raw input, not the formatted text, which has already
                // been written by this point even when the error path follows.
                val isBlank = phone.value.isBlank()
                val message = extra as MutableState<LoadingIndicator>
                if (isBlank) {
                    ComposeHelpers.showError((owner as Context).getString(2131886529), true, message)
                } else {
                    message.value = LoadingIndicator()
                    (host as PasswordViewModel).handleEvent(
                        ResetPasswordPhoneInput(
                            formattedPhone.value,
                            country.value.enGeoName ?: "",
                            country.value.code ?: ""
                        )
                    )
                }
            }

            2 -> {
                // Only HAVE_PASSWORD sends the pin event, with null strings turned into empty
                // ones; every other mode runs the target callback instead.
                if (owner as PasswordMode == PasswordMode.HAVE_PASSWORD) {
                    (host as PasswordViewModel).handleEvent(
                        LoginByOtpGeneratePin(
                            (extra as String?) ?: "",
                            (source as String?) ?: "",
                            (input as String?) ?: ""
                        )
                    )
                } else {
                    (target as Function0<*>).invoke()
                }
            }

            3 -> {
                val holder = owner as SaveableHolder<Any?>
                // The changed flag starts true, so a new key alone forces re-registration; with
                // the same key, only a replaced registry does. For example, same key and same
                // registry leave the entry registered.
                var registryChanged = false
                var changed = true
                val registry = extra as SaveableStateRegistry?
                if (holder.registry !== registry) {
                    holder.registry = registry
                    registryChanged = true
                }
                val key = source as String
                if (holder.key != key) {
                    holder.key = key
                } else {
                    changed = registryChanged
                }
                // Saver, value and inputs are refreshed on every call, whether or not anything
                // changed.
                holder.saver = host as Saver<Any?, Any>
                holder.value = input
                holder.inputs = target as Array<Any?>
                // Re-register only when the registry or key was replaced
                val entry = holder.entry
                if (entry != null && changed) {
                    entry.unregister()
                    holder.entry = null
                    holder.d()
                }
            }

            4 -> {
                // A null list counts as empty, whose lastIndex is -1, so every index from 0 up
                // shows the error.
                val packages = (owner as PackageListHolder).packages ?: emptyList()
                val selectedIndex = extra as MutableIntState
                // With three packages, lastIndex is 2, so index 3 shows the error while 0 to 2 go
                // on; a negative index passes this test, but getOrNull returns null and nothing
                // happens.
                if (selectedIndex.intValue > packages.lastIndex) {
                    val string = (host as Context).getString(2131886548)
                    (source as MutableState<LoadingIndicator>).value = LoadingIndicator(string, true)
                } else {
                    val view = packages.getOrNull(selectedIndex.intValue) as StorePackagesDataModelItemForView?
                    if (view != null) {
                        val dataModel: StorePackagesDataModelItem = view.dataModel
                        val model = input as GooglePackagesSharedViewModel
                        // The chosen package and its store details are set on the shared view
                        // model before D_2.l is called with the route name.
                        model.selectedPackage = dataModel
                        model.selectedProductDetails = view.storeProductDetails
                        val screen = ScreenEvent
                        D_2.l(target as D_2, "CreditCardVerifiyPhoneScreen", null, 6)
                    }
                }
            }

            else -> {
                // This branch handles every kind outside 0 to 4; the host's callback gets the
                // failure here or is handed to sendRequest.
                val callback: HttpClient.Callback = host as l2_2.g
                // A fresh random boundary is used for each request and is written into both the
                // body and the Content-Type header.
                val boundary = UUID.randomUUID().toString()
                // The whole body is buffered in memory first, which is what lets Content-Length be
                // taken from stream.size().
                val stream = ByteArrayOutputStream()
                try {
                    MultipartWriter.write(stream, owner as List<*>, boundary)
                } catch (e: FileNotFoundException) {
                    callback.onFailed(e)
                    return
                }
                // The two generated headers come first, followed by the caller's extra headers.
                val headers = listOf(
                    HttpHeader("Content-Type", "multipart/form-data; boundary=" + boundary),
                    HttpHeader("Content-Length", stream.size().toString())
                ) + (extra as ArrayList<HttpHeader>)
                val body = StreamBodyWriter(2, stream)
                val url = input as String
                val params = target as List<*>
                MultipartUploader.sendRequest(source as MultipartUploader, url, params, headers, callback, body)
            }
        }
    }
}

package app.shorts.ui

import android.util.Log
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.example.shaerdmodule.short_link.data.ShortLinkService
import com.example.shaerdmodule.short_link.data.UrlRequest
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Ref

/**
 * Job for creating and sharing a short link for a deep link.
 */
public suspend fun ShortsViewModel.shareShortLink(url: String, resultRef: Ref.ObjectRef<ShortLinkResponse?>): Int {
    // The cast fails with ClassCastException if that field holds anything other than a
    // ShortLinkService.
    val service = billingClient.shortLinkService as ShortLinkService
    val request = UrlRequest(url)
    resultRef.element = service.shareDeepLink(request)

    // Returns the result of Log.w, not the short link itself, which is left in resultRef for the
    // completion handler and pretty-printed into the log.
    return Log.w("shortLink", GsonBuilder().setPrettyPrinting().create().toJson(resultRef.element))
}

/*
 * Requests a short link for the url through the view model's repository and keeps the response in
 * the shared reference. It then logs that response as pretty-printed JSON.
 */
package app.reels.ui

import android.util.Log
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.example.shaerdmodule.short_link.data.UrlRequest
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Ref

class ShortLinkCoroutine(
    private val linkRef: Ref.ObjectRef<Any?>,
    private val viewModel: ReelsViewModel,
    private val url: String,
) {
    suspend fun run(): Int {
        linkRef.element = viewModel.reelsRepository.shortLink(UrlRequest(url))
        val json: String? = GsonBuilder().setPrettyPrinting().create().toJson(linkRef.element)
        // Returns Log.w's count, not the link.
        return Log.w("shortLink", json)
    }
}

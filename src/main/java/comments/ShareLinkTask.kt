/*
 * Asks the short-link service for a share link to the content. The response is stored in
 * resultRef, where a later callback reads it, and is logged as pretty JSON.
 */
package comments

import android.util.Log
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.example.shaerdmodule.short_link.data.ShortLinkService
import com.example.shaerdmodule.short_link.data.UrlRequest
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Ref

public class ShareLinkTask(
    private val model: DetailsViewModel,
    private val contentId: String,
    private val resultRef: Ref.ObjectRef<ShortLinkResponse?>,
) {
    public suspend operator fun invoke(): Int {
        val repository = model.repository
        resultRef.element = (repository.shortLinkService as ShortLinkService).shareDeepLink(UrlRequest(contentId))
        // The Int returned is what Log.w returns; the response itself can only be read through
        // resultRef.
        return Log.w(
            "shortLink",
            GsonBuilder().setPrettyPrinting().create().toJson(resultRef.element),
        )
    }
}

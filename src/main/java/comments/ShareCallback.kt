package comments

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import kotlin.jvm.internal.Ref

/**
 * Runs after the share work (kind 0) or the details load (other kinds) finishes. The Throwable is
 * ignored in both branches.
 */
public class ShareCallback(
    private val kind: Int,
    private val model: DetailsViewModel,
    private val resultRef: Ref.ObjectRef<*>,
) {
    public operator fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // Returns without effect when no response was stored.
                val result = resultRef.element as ShortLinkResponse? ?: return
                // The share side effect is sent only when result equals exactly "success".
                if (result.result == "success") {
                    model.sendSideEffect { Share(result.shortUrl) }
                }
            }
            // The loaded details replace the state; a failed load leaves content null.
            else -> model.reduceState { ContentDetailsState(content = resultRef.element as ContentDetailsModel?) }
        }
    }
}

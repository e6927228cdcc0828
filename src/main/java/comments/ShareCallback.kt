package comments

import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import app.smarttv.share.ShareScreenResultLambda
import app.compose.lambdas.StateUpdateLambda
import kotlin.jvm.internal.Ref

/**
 * Runs after the share work finishes. The Throwable is ignored in both branches.
 */
public class ShareCallback(
    private val kind: Int,
    private val model: DetailsViewModel,
    private val resultRef: Ref.ObjectRef<ShortLinkResponse?>,
) {
    public operator fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // Returns without effect when no response was stored.
                val result = resultRef.element ?: return
                // The share side effect is sent only when result equals exactly "success".
                if (result.result == "success") {
                    model.sendSideEffect(ShareScreenResultLambda(resultRef))
                }
            }
            else -> model.reduceState(StateUpdateLambda(resultRef))
        }
    }
}

/*
 * Renders one comment through DetailsComponents.CommentItem, as the per-item body of a list.
 */
package comments

import androidx.compose.runtime.Composer
import models.CommentData

class FlowColumnContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return invoke(p1 as CommentData, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }

    operator fun invoke(
        item: CommentData,
        i: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.changed(item)) 4 else 2
        }
        // With changed 0, flags become 4 or 2 and neither masks to 130, so CommentItem always
        // runs; a skip needs the caller to set bit 128.
        if ((flags and 0x28b) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DetailsComponents.CommentItem(item, composer, flags and 0xe)
        }
    }

    companion object {
        val INSTANCE: FlowColumnContent = FlowColumnContent()
    }
}

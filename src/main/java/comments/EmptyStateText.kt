/*
 * Draws the empty-list message as text, sized from the local dimensions, styled with the body
 * typography and tinted with the secondary text colour.
 */
package comments

import androidx.compose.material3.O1_2
import androidx.compose.runtime.Composer
import com.talravia.dalvivio.utils.theme.Typography
import resources.StringResources
import app.theme.AppDimensions
import app.theme.AppFonts
import app.theme.AppPalette
import app.theme.DimensionsLocal

class EmptyStateText : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The untyped entry casts p1 to Composer and p2 to Number, then calls the typed overload.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    operator fun invoke(composer: Composer, i: Int) {
        // When the masked flags equal 2 and the composer is skipping, the text is not drawn again.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = StringResources.get(composer, 2131886120)
            val textSize = (composer.consume(DimensionsLocal.localDimensions) as AppDimensions).textSize
            val style = (composer.consume(AppFonts.localTypography) as Typography).body()
            O1_2.a(text, null, AppPalette.secondaryText, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65522)
        }
    }

    companion object {
        val INSTANCE: EmptyStateText = EmptyStateText()
    }
}

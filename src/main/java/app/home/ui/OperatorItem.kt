/*
 * Renders one selectable operator tile: a rounded, bordered box with the operator name and its
 * logo loaded through Coil, plus a check icon at the top-end corner when isSelected is true. The
 * caller owns the selection state; the tile only reads isSelected and reports a tap by passing the
 * whole OperatorItemModel to carsClick. The logo URL is normalised once for each distinct
 * operatorImage value and cached with remember. The caller's modifier starts the box's modifier
 * chain, so size and outer spacing come from outside.
 */
package app.home.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.subscription.data.responses.OperatorItemModel
import app.theme.AppTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource

object OperatorItem {
    @Composable
    fun renderOperatorItem(operatorItemModel: OperatorItemModel,
        context: Context,
        carsClick: (OperatorItemModel) -> Unit,
        isSelected: Boolean,
        modifier: Modifier
    ) {
        // Trimmed image URL, upgraded from http to https; null when blank
        val normalizedImage = remember(operatorItemModel.operatorImage) {
            val raw = operatorItemModel.operatorImage?.trim()
            when {
                raw.isNullOrEmpty() -> null
                raw.startsWith("http://", ignoreCase = true) -> raw.replaceFirst("http://", "https://", ignoreCase = true)
                else -> raw
            }
        }

        // Selected tiles take the background colour for the border, the same colour that tints the
        // check icon, so the border and the icon change together.
        val borderColor = if (isSelected){
            AppTheme.colors.background
        }else{
            AppTheme.colors.text
        }
        val backColor = AppTheme.colors.accent

        // clip comes first, so the border, the background and the click ripple are all confined to
        // the 16 dp rounded shape; the border uses the same shape so it follows the clipped edge.
        Box(
            modifier =
                modifier
                    .clip(RoundedCornerShape(16.dp))
                    .border(
                        width = 1.5.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .background(backColor)
                    .clickable {
                        carsClick(operatorItemModel)
                    }
        ) {
            // Box stacks its children, so the icon overlays the tile at its top-end corner with an
            // 8 dp inset instead of taking space in the layout.
            if (isSelected) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = AppTheme.colors.background,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)) {

                // A null operatorName shows an empty label, and maxLines = 1 keeps long names to
                // one line, so the logo below stays at the same height.
                Text(
                    text = operatorItemModel?.operatorName ?: "",
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = AppTheme.typography.labelStyle.copy(
                        color = Color.White,
                        fontSize = AppTheme.dimensions.textSizeMedium14,
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(Modifier.height(4.dp))

                // With no usable URL the model is null and no request is built; otherwise the
                // request uses the passed context, and ContentScale.Fit scales the logo into the
                // full-width, 48 dp high slot without cropping.
                AsyncImage(
                    model = normalizedImage?.let { ImageRequest.Builder(context).data(it).build() },
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

}

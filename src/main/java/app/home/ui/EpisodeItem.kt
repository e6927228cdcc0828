/*
 * Draws one episode entry: a rounded 150 by 90 dp card holding the episode name and its
 * customState text, a column beside it with the name again and the duration when present, and a
 * progress bar below both. The whole entry is clickable and reports only the episode's id through
 * onItemClicked. Colours and text styles come from LocalPalette, LocalTypography and AppTheme, and
 * spacing from the LocalDimensions value read once at the top.
 */
package app.home.ui

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel
import app.theme.AppTheme
import com.talravia.dalvivio.utils.theme.LocalDimensions
import com.talravia.dalvivio.utils.theme.LocalPalette
import com.talravia.dalvivio.utils.theme.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape

object EpisodeItem {
    /**
     * Holds no state of its own: everything shown comes from episodeDataModel and progress, and
     * the only output is the id passed to onItemClicked.
     */
    @Composable
    fun renderEpisodeItem(episodeDataModel: EpisodeDataModel,
        onItemClicked: (String) -> Unit,
        progress: Float
    ) {
        val dimensions = LocalDimensions.current

        // The clickable modifier sits on the outer Column, so a tap on the card, the text beside
        // it or the progress bar reports the same id.
        Column(
            modifier =
                Modifier
                    .padding(bottom = dimensions.paddingMedium)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { onItemClicked(episodeDataModel.id) }
        ) {
            Row {
                // The inner Column adds only bottom padding, so the name and customState text
                // start at the card's top-left corner, inside the 8 dp rounded corners.
                Card(
                    modifier =
                        Modifier
                            .width(150.dp)
                            .height(90.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {

                    Column(
                        modifier = Modifier.padding(bottom = 8.dp),
                    ) {

                    Text(text = episodeDataModel.name,
                        color = LocalPalette.current.primary,
                        style = LocalTypography.current.headingStyle,
                    )

                        // customState is shown through toString(), so whatever that type's
                        // toString returns is the visible label.
                        Text(text = episodeDataModel.customState.toString(),
                            color = Color.LightGray,
                            style = LocalTypography.current.labelStyle,
                        )
                    }

                }

                Column(
                    modifier = Modifier.padding(start = dimensions.paddingNormal),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(text = episodeDataModel.name,
                        modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
                        color = LocalPalette.current.primary,
                        style = LocalTypography.current.labelStyle,
                    )

                    Log.e("EpisodeItemDuration", "Description: ${episodeDataModel.duration}")
                    // Reading duration once into a local val lets the null check smart-cast it for
                    // Text, which a property of another class may not allow; when it is null the
                    // duration line is left out.
                    val duration = episodeDataModel.duration
                    if (duration != null) {
                        Text(text = duration,
                            modifier = Modifier.padding(top = dimensions.paddingSmall),
                            color = Color.LightGray,
                            style = LocalTypography.current.labelStyle,
                        )
                    }

                }



            }


            // Only an exact 0f hides the bar; for example, progress 0.5f draws a half-filled bar
            // that is 40% of the entry's width and sits 8 dp below the row.
            if (progress != 0f) {
                LinearProgressIndicator(
                    progress = progress,
                    trackColor = AppTheme.colors.surface,
                    color = AppTheme.colors.background,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .padding(top = 8.dp)
                )
            }
        }
    }
}

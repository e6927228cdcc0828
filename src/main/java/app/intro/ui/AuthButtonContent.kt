/*
 * Renders the text inside an authentication button row, choosing the title by button position and
 * styling it white with the label style at the large text size.
 */
package app.intro.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import app.theme.AppTheme
import app.theme.DimensionsLocal.LocalDimensions

@Composable
fun RowScope.AuthButtonContent(index: Int, model: IntroScreenUiModel) {
    // Index 0 gives the join title; every other index, including negative ones, falls to the login
    // title.
    when (index) {
        0 ->
            Text(
                text = model.joinBtnTitle, color = Color.White,
                style = AppTheme.typography.labelStyle.copy(fontSize = LocalDimensions.current.textSizeLarge16)
            )

        else -> Text(
            text = model.loginBtnTitle, color = Color.White,
            style = AppTheme.typography.labelStyle.copy(fontSize = LocalDimensions.current.textSizeLarge16)
        )
    }
}

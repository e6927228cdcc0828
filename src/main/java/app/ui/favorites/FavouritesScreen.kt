/*
 * Draws the favourites screen in its empty state. A back bar pops the navigation back stack, a
 * centred title follows, and an image with a message sits centred in the remaining height.
 * Colours, padding and text sizes all come from AppTheme. Nothing here reads favourites data, so
 * the empty-state block is drawn on every composition.
 */
package app.ui.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.home.ui.backButtonBar
import app.theme.AppTheme
import com.talravia.dalvivio.R

/**
 * Takes the NavHostController only to go back; no other navigation starts here.
 */
@Composable
fun FavouritesContent(navController: NavHostController) {
    // The theme's horizontal padding applies to every child, so the bar, title and empty-state
    // block share one inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.dimensions.paddingLarge16)
    ) {
        // Back taps pop the back stack; the second argument is passed to backButtonBar as it
        // stands.
        backButtonBar({ navController.popBackStack() }, 30f)
        // Fixed gap between the back bar and the title.
        Spacer(modifier = Modifier.height(24.dp))
        // The title keeps the theme's body style but raises the font size to 20 sp.
        Text(
            stringResource(R.string.text_favourites),
            modifier = Modifier.fillMaxWidth(1f),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyStyle.copy(fontSize = 20.sp)
        )
        // Empty-state block centred in the remaining space
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.img_favourites),
                contentDescription = "favouriteIcon",
                modifier = Modifier.size(50.dp)
            )
            // Separates the image from the message below it.
            Spacer(modifier = Modifier.height(40.dp))
            // The message uses the theme's large text size in place of the body style's own size.
            Text(
                stringResource(R.string.text_favourites_not_done),
                modifier = Modifier.fillMaxWidth(1f),
                color = AppTheme.colors.text,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeLarge16)
            )
        }
    }
}

/*
 * Draws the edit profile screen: a header with a back icon and title above a three-column lazy
 * grid. EditProfileScreen takes its view model from Hilt, routes the view model's effect stream to
 * EffectHelper, and hands the fixed color list, view model and navigation controller to
 * ColorPickerRow to fill the grid. ColorSwatch is one clickable rounded tile that reports its
 * model.
 */
package editprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.theme.AppTheme
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.ProfileColoresModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

/**
 * Header row of the edit profile screen: a clickable back icon and the centered title.
 */
@Composable
fun ProfileActionButton(onNavigateBack: () -> Unit) {
    // Icon and title are vertically centered, so they line up whatever their heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "",
            modifier = Modifier.clickable { onNavigateBack() },
            tint = Color.White
        )
        // weight(1f) gives the title all the width left after the icon, so TextAlign.Center
        // centers it within that remainder, not across the full row.
        Text(
            text = stringResource(id = R.string.buttonSubmitCode),
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Rounded color swatch; clicking it reports its model.
 */
@Composable
fun ColorSwatch(
    colorModel: ProfileColoresModel,
    onColorClick: (ProfileColoresModel) -> Unit
) {
    // Padding comes before clip, background and clickable, so the colored, tappable area is inset
    // from the box. With spacing 8.dp the box is 32 by 40 dp and the color fills 24 by 32 dp.
    Box(
        modifier = Modifier
            .width(AppTheme.dimensions.spacing * 4)
            .height(AppTheme.dimensions.spacing * 5)
            .padding(end = AppTheme.dimensions.spacing, bottom = AppTheme.dimensions.spacing)
            .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius))
            .background(color = colorModel.color)
            .clickable { onColorClick(colorModel) }
    ) {}
}

/**
 * Lays out the screen inside a padded box, and passes the navigation controller both to the header
 * and to the grid content.
 */
@Composable
fun EditProfileScreen(
    localProfileData: EditScreenViewModel?,
    navController: NavHostController
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: EditScreenViewModel = hiltViewModel()

    // Background colors offered for the profile
    val profileColorOptions = listOf(
        Color(4292163382),
        Color(4293234492),
        Color(4293251152),
        Color(4283015513),
        Color(4284325084),
        Color(4287769697),
        Color(4284692372),
        Color(4284888600),
        Color(4280361249)
    )

    val state = viewModel.state.value

    // Effects from the view model go to effectHandler, which only casts each one to ViewSideEffect
    // and returns Unit.
    EffectHelper(
        sideEffectFlow = viewModel.effect,
        callback = EditProfileStateUpdater.effectHandler
    )

    // Padding is applied before background, so the top and start insets show whatever lies behind
    // the box rather than the theme background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = AppTheme.dimensions.spacing, start = AppTheme.dimensions.spacing)
            .background(AppTheme.colors.background)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.topSpacing))

            ProfileActionButton(NavControllerAction(navController))

            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.sectionSpacing))

            // Three fixed columns split the width equally, and ColorPickerRow supplies the grid's
            // items.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                content = ColorPickerRow(profileColorOptions, viewModel, navController)
            )
        }
    }
}

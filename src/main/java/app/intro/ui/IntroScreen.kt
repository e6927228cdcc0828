/*
 * Renders the intro carousel as three layers in one full-screen Box: a pager over model.states, a
 * bottom block with the page indicator and two buttons, and a top bar with the logo and a language
 * chip. A single remembered pager state is shared by AutoScrolling, HorizontalPager and
 * HorizontalPagerIndicator, so all three work from the same current page. The language read from
 * AppThemeViewModel sets the chip label and is passed to the languages sheet together with a
 * LanguageChangeAction. IntroPage draws one page, and its spinner follows the loading state that
 * AsyncImage reports.
 */
package app.intro.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.talravia.dalvivio.features.intro.domain.IntroScreenStateView
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import com.talravia.dalvivio.utils.extensions.AutoScrolling
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import app.theme.AppTheme
import app.theme.DimensionsLocal.LocalDimensions
import com.talravia.dalvivio.R
import com.talravia.dalvivio.utils.extensions.showLanguagesSheet
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import components.LoadingIndicator
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import java.util.Locale

/**
 * Shows the pages of [model] in an auto-scrolling pager with a page indicator,
 * two action buttons and a top bar with the logo and the language selector.
 *
 * [onFirstClick] handles the first button, [onThirdClick] the second one.
 * [onSecondClick] is not used by this screen.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
fun IntroScreen(
	model: IntroScreenUiModel,
	onFirstClick: () -> Unit,
	onSecondClick: () -> Unit,
	onThirdClick: () -> Unit,
) {
	// hiltViewModel() takes the instance from the current ViewModelStoreOwner, so recompositions
	// reuse the same view model rather than creating a new one.
	val viewModel: AppThemeViewModel = hiltViewModel()
	// Read once per composition; the click handler below passes this same value to the languages sheet.
	val language = viewModel.getLanguage()
	// This state is remembered across recompositions and starts on page 0; the same instance must
	// reach the pager and the indicator or the dots would not follow the visible page.
	val pagerState = rememberPagerState()
	val context = LocalContext.current

	// This runs on every composition with the same pager state that the pager and the indicator
	// read.
	pagerState.AutoScrolling()


	// Box draws its children in order, so the button block and the top bar are painted over the
	// pager and receive touches before it.
	Box(
		Modifier
			.fillMaxSize()
			.background(AppTheme.colors.background)
	) {
		// The pager fills the width and is centred vertically in the full-screen column.
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// The page count comes from the list size, so each page index stays within
			// model.states; an empty list gives a pager with no pages. A fling snaps to a page
			// with an 800 ms tween.
			HorizontalPager(
				count = model.states.size,
				modifier = Modifier.fillMaxWidth(),
				state = pagerState,
				flingBehavior = PagerDefaults.flingBehavior(
					state = pagerState,
					snapAnimationSpec = tween(durationMillis = 800, easing = LinearOutSlowInEasing)
				)
			) { page ->
				IntroPage(model.states[page])
			}
		}

		// Page indicator and the action buttons
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.BottomCenter)
				.padding(bottom = AppTheme.dimensions.paddingXLarge24 + 15.dp)
		) {
			// The 50 dp side padding narrows both the indicator and the buttons.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 50.dp)
			) {
				// The active dot uses the primary colour and the others are white.
				HorizontalPagerIndicator(
					pagerState = pagerState,
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.padding(8.dp),
					activeColor = AppTheme.colors.primary,
					inactiveColor = Color.White
				)
				Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
				// The first button shows the join title and calls onFirstClick.
				Button(
					onClick = { onFirstClick() },
					modifier = Modifier
						.fillMaxWidth()
						.height(55.dp)
						.padding(horizontal = AppTheme.dimensions.paddingMedium8)
						.padding(bottom = AppTheme.dimensions.paddingSmall4),
					shape = RoundedCornerShape(30.dp),
					colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary)
				) {
					// This passes index 0 with the whole model; the second button passes index 1
					// with the same model.
					AuthButtonContent(0, model)
				}
				// This reads the dimensions from LocalDimensions.current directly, while the other
				// spacers use AppTheme.dimensions.
				Spacer(modifier = Modifier.height(LocalDimensions.current.paddingSmall4))
				// The second button shows the login title and calls onThirdClick; onSecondClick
				// is never called from this screen.
				Button(
					onClick = { onThirdClick() },
					modifier = Modifier
						.fillMaxWidth()
						.height(50.dp)
						.padding(horizontal = AppTheme.dimensions.paddingMedium8),
					shape = RoundedCornerShape(30.dp),
					colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.secondary)
				) {
					AuthButtonContent(1, model)
				}
			}
		}

		// Top bar with the logo and the language selector
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.TopStart)
				.padding(
					start = AppTheme.dimensions.paddingSmall4,
					top = 42.dp,
					end = AppTheme.dimensions.paddingSmall4
				)
		) {
			// The logo has a fixed size of 105 by 24 dp and is centred in the top bar; an empty
			// contentDescription gives it no spoken label.
			Image(
				painter = painterResource(id = R.drawable.logo),
				contentDescription = "",
				modifier = Modifier
					.width(105.dp)
					.height(24.dp)
					.align(Alignment.TopCenter),
				alignment = Alignment.Center
			)
			// Modifier order matters here: the background comes before the padding, so the pill
			// also covers the 8 dp padding, and clickable comes after it, so the whole padded pill
			// opens the sheet. RoundedCornerShape(100) is a percent value, which rounds the ends
			// fully.
			Row(
				modifier = Modifier
					.wrapContentWidth()
					.wrapContentHeight()
					.align(Alignment.CenterStart)
					.background(Color(0xFF0FF181D27), RoundedCornerShape(100))
					.padding(horizontal = 8.dp)
					.clickable { context.showLanguagesSheet(language, LanguageChangeAction(viewModel, context)) },
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				// Only "ar" and "fr" have fixed labels. Any other code is upper-cased with
				// Locale.ENGLISH, so "en" becomes "EN" whatever the device locale is.
				val languageLabel = when (language) {
					"ar" -> "AR"
					"fr" -> "FR"
					else -> language.uppercase(Locale.ENGLISH)
				}
				// The 20 dp minimum width keeps the chip from shrinking around a short label.
				Text(
					text = languageLabel,
					modifier = Modifier
						.widthIn(min = 20.dp)
						.align(Alignment.CenterVertically)
						.padding(end = 4.dp, bottom = 4.dp),
					color = Color.White,
					style = AppTheme.typography.bodyStyle.copy(fontSize = 16.sp)
				)
				// This is a fixed 12 dp gap between the label and the arrow.
				Spacer(modifier = Modifier.width(12.dp))
				// The 3 dp top padding inside the 12 dp box shrinks the arrow and lowers it
				// slightly against the text.
				Icon(
					painter = painterResource(id = R.drawable.ic_arrow_down),
					contentDescription = "",
					modifier = Modifier
						.width(12.dp)
						.height(12.dp)
						.align(Alignment.CenterVertically)
						.padding(top = 3.dp),
					tint = Color.White
				)
			}
		}
	}
}


/**
 * Draws one page as a full-width image with a centred spinner behind it and the title and
 * description placed over its lower part.
 */
@Composable
fun IntroPage(view: IntroScreenStateView) {
	Column(
		modifier = Modifier.background(Color.Blue)
	) {
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.background(Color.Blue)
		) {
			// This flag is remembered per page and starts false, so the spinner stays hidden until
			// AsyncImage reports that it is loading.
			val isLoading = remember { mutableStateOf(false) }
			// The spinner is drawn before AsyncImage, so the image is layered above it once it is
			// painted.
			LoadingIndicator(
				isLoading.value,
				Modifier
					.align(Alignment.Center)
					.size(45.dp)
			)
			// onState sets the flag to true only for Loading; Success, Error and Empty all hide
			// the spinner. An empty image string therefore leaves no spinner. FillBounds stretches
			// the image to its bounds without keeping the aspect ratio.
			AsyncImage(
				model = view.image,
				contentDescription = null,
				modifier = Modifier.fillMaxWidth(),
				onState = { state -> isLoading.value = state is AsyncImagePainter.State.Loading },
				contentScale = ContentScale.FillBounds
			)
			// Title and description over the lower part of the image
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.BottomCenter)
					.padding(bottom = 250.dp)
			) {
				// The title is centred and white; only its font size is changed from the theme
				// title style.
				Text(
					view.title,
					modifier = Modifier.fillMaxWidth(),
					color = Color.White,
					textAlign = TextAlign.Center,
					style = AppTheme.typography.titleStyle.copy(fontSize = LocalDimensions.current.textSizeXLarge)
				)
				Spacer(modifier = Modifier.height(LocalDimensions.current.paddingMedium8))
				// The description is limited to three lines with a 30 sp line height, so longer
				// text is cut after the third line.
				Text(
					view.desc,
					modifier = Modifier
						.fillMaxWidth()
						.padding(
							start = LocalDimensions.current.paddingLarge16,
							end = LocalDimensions.current.paddingLarge16
						),
					color = Color.White,
					textAlign = TextAlign.Center,
					lineHeight = 30.sp,
					maxLines = 3,
					style = AppTheme.typography.bodyStyle.copy(fontSize = LocalDimensions.current.textSizeMedium14)
				)
			}
		}
	}
}

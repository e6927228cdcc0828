/*
 * Draws fixed placeholder layouts for screens that are still loading: grey or light-grey blocks,
 * blank text lines and disabled buttons, sized from the screen configuration and the theme's
 * dimensions. None of the composables takes content data or holds state. The larger layouts are
 * built from the smaller ones: SkeletonList stacks NoDataMessage, rows of PlaceholderItem and
 * SpacerBlock under one shimmer modifier, so all its children animate together. Several root
 * modifiers are passed through b_2.S before use, and text placeholders go through the private i2_2
 * wrapper, where the length of a blank string sets a bar's width.
 */
@file:JvmName("ProfileScreens")

package app.home.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.common.util.concurrent.a_2
import com.google.common.util.concurrent.b_2
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.shimmer
import app.theme.AppTheme
import app.theme.DimensionsLocal
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.theme.SkeletonBlock
import app.theme.SkeletonLine

// Loading skeleton: three user rows with avatar, blank text lines and a divider
@Composable
fun ProfileHeaderSection() {
    // The background sits on the root, so the gaps between the padded rows show the theme
    // background.
    Column(
        modifier = b_2.S(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        )
    ) {
        // The loop index is ignored, so all three rows are identical.
        repeat(3) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionsLocal.current.paddingSmall)
            ) {
                Row {
                    // The white circle surrounds the avatar image, which has paddingSmall on every
                    // side, so the circle is 40.dp plus twice paddingSmall across. For example, it
                    // is 56.dp if paddingSmall is 8.dp.
                    Box(
                        modifier = Modifier.background(Color.White, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(2131231479),
                            contentDescription = "userImage",
                            modifier = Modifier
                                .padding(DimensionsLocal.current.paddingSmall)
                                .size(40.dp)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(start = DimensionsLocal.current.paddingMedium),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The text is only spaces, so the painted bar's width follows the number
                        // of spaces in the h5 font. The next line, with fewer spaces, is shorter,
                        // and the third line, with more, is longer.
                        i2_2(
                            text = "          ",
                            modifier = Modifier.background(SkeletonLine),
                            style = LocalTypography.current.h5,
                        )
                        i2_2(
                            text = "       ",
                            modifier = Modifier.background(SkeletonLine),
                            style = LocalTypography.current.h5,
                        )
                        // Padding comes before background, so the top gap stays unpainted and the
                        // bar starts below it.
                        i2_2(
                            text = "                           ",
                            modifier = Modifier
                                .padding(top = DimensionsLocal.current.paddingMedium)
                                .background(SkeletonLine),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalTypography.current.body1,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(DimensionsLocal.current.paddingMedium))
                // The fully qualified name is needed because this package declares its own
                // HorizontalDivider(modifier), which an unqualified call here would resolve to.
                androidx.compose.material3.HorizontalDivider(color = SkeletonLine)
                Spacer(modifier = Modifier.height(DimensionsLocal.current.paddingMedium))
            }
        }
    }
}

// Loading skeleton: half-screen banner, title line, disabled button and a bar
@Composable
fun EmptyStateContent() {
    Column(
        modifier = b_2.S(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        )
    ) {
        // The height is the screen height minus its integer half, which rounds up for odd values.
        // For example, 731 gives 731 - 365 = 366.dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((LocalConfiguration.current.screenHeightDp - LocalConfiguration.current.screenHeightDp / 2).dp)
                .background(Color.LightGray.copy(alpha = 0.5f))
        )
        // The text is empty, so the bar's size comes only from height(20.dp) and a width of half
        // the screen, where 411 gives 205.dp by integer division. The two paddings are applied
        // before the background, so they stay unpainted.
        i2_2(
            text = "",
            modifier = Modifier
                .padding(top = DimensionsLocal.current.paddingMedium)
                .padding(horizontal = DimensionsLocal.current.paddingLarge)
                .background(Color.LightGray.copy(alpha = 0.5f))
                .height(20.dp)
                .width((LocalConfiguration.current.screenWidthDp / 2).dp),
            color = Color.LightGray.copy(alpha = 0.5f),
            style = AppTheme.typography.body2,
        )
        // The button is disabled, has no content and does nothing on click. Setting
        // disabledBackgroundColor to the same grey keeps the disabled state from changing its
        // look, and its height comes from Button's own minimum size.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionsLocal.current.paddingMedium)
                .padding(top = DimensionsLocal.current.paddingLarge, bottom = DimensionsLocal.current.paddingMedium),
            enabled = false,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.LightGray.copy(alpha = 0.5f),
                disabledBackgroundColor = Color.LightGray.copy(alpha = 0.5f),
            ),
        ) {
        }
        // height(25.dp) is set before the paddings, so the 25.dp includes the top padding and the
        // grey fill is only 25.dp minus paddingMedium tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
                .padding(top = DimensionsLocal.current.paddingMedium)
                .padding(horizontal = DimensionsLocal.current.paddingLarge)
                .background(Color.LightGray.copy(alpha = 0.5f))
        )
    }
}

// Non-scrollable three-column skeleton grid
@Composable
fun SettingsCard(modifier: Modifier) {
    // The grid declares no items and cannot be scrolled, so it draws only the theme background
    // over whatever size the caller's modifier gives. The spacing settings would only affect
    // items.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = b_2.S(modifier.background(AppTheme.colors.background)),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        userScrollEnabled = false,
    ) {
    }
}

// Shimmering skeleton of the whole screen
@Composable
fun SkeletonList() {
    // Because shimmer wraps the whole column, every child block shimmers in one sweep. The shader
    // runs from 25% white to opaque white and back, and the copied theme is passed through a_2.Q
    // first.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .shimmer(
                a_2.Q(
                    defaultShimmerTheme.copy(
                        shaderColors = listOf(
                            Color.White.copy(alpha = 0.25f),
                            Color.White.copy(alpha = 1.0f),
                            Color.White.copy(alpha = 0.25f),
                        )
                    )
                )
            )
    ) {
        // The banner comes first, followed by two identical runs, each made of a row of cards, a
        // large gap and a full-width block.
        NoDataMessage()
        Row(modifier = Modifier.padding(top = AppTheme.dimensions.paddingLarge)) {
            // Ten 120.dp cards plus their gaps need more than 1200.dp. The Row neither scrolls nor
            // wraps, so cards past the available width are not shown in full.
            repeat(10) {
                PlaceholderItem()
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge))
        SpacerBlock()
        Row(modifier = Modifier.padding(top = AppTheme.dimensions.paddingLarge)) {
            repeat(10) {
                PlaceholderItem()
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge))
        SpacerBlock()
    }
}

/**
 * Draws a fixed 120 by 180 dp card. The caller's modifier comes first, so any padding it adds
 * stays outside the card. Clipping before the background rounds the fill's corners by 8 percent of
 * the shorter side, which is 9.6.dp for 120.dp.
 */
@Composable
fun PlaceholderItem(
    modifier: Modifier = Modifier,
    color: Color = SkeletonBlock,
) {
    Box(
        modifier = b_2.S(
            modifier
                .width(120.dp)
                .height(180.dp)
                .clip(RoundedCornerShape(8))
                .background(color)
        )
    ) {
    }
}

/**
 * Draws a full-width block 200.dp tall. The Box has no children, so contentAlignment has nothing
 * to place.
 */
@Composable
fun SpacerBlock() {
    Box(
        modifier = b_2.S(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(SkeletonBlock)
        ),
        contentAlignment = Alignment.Center,
    ) {
    }
}

/**
 * The Box has no content, so the caller's modifier must give it a size. Otherwise it measures to
 * zero and nothing shows. Its light-grey background is added after the caller's modifier, so it
 * paints on top of any background the caller set.
 */
@Composable
fun HorizontalDivider(modifier: Modifier) {
    Box(modifier = modifier.background(Color.LightGray.copy(alpha = 0.5f)))
}

/**
 * The theme background and the divider's 50% light grey cover the same area, so the result is a
 * translucent grey over the theme colour. It fills all the available space below the paddingHuge
 * gap.
 */
@Composable
fun SectionDivider() {
    HorizontalDivider(
        modifier = b_2.S(
            Modifier
                .fillMaxSize()
                .padding(top = AppTheme.dimensions.paddingHuge)
                .background(AppTheme.colors.background)
        )
    )
}

/**
 * Has the same layout as SettingsCard: an empty, non-scrolling three-column grid on the theme
 * background.
 */
@Composable
fun ProgressCard(
    modifier: Modifier,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = b_2.S(modifier.background(AppTheme.colors.background)),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        userScrollEnabled = false,
    ) {
    }
}

// Single-page pager banner with its page indicator below
@OptIn(ExperimentalPagerApi::class)
@Composable
fun NoDataMessage() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Clipping this wrapper with 12 percent corners rounds the pager's visible corners.
        Column(modifier = Modifier.clip(RoundedCornerShape(12))) {
            // The pager has one empty page, and its height is the screen height minus an integer
            // third. For example, 731 - 243 = 488.dp.
            HorizontalPager(
                count = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp - LocalConfiguration.current.screenHeightDp / 3).dp),
            ) {
            }
        }
        // The Spacer has no content, so its minimum height becomes its height, which is exactly
        // paddingExtraLarge.
        Spacer(modifier = Modifier.heightIn(min = AppTheme.dimensions.paddingExtraLarge))
        // Primary marks the active page and secondary marks the others.
        HorizontalPagerIndicator(
            rememberPagerState(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = AppTheme.colors.primary,
            inactiveColor = AppTheme.colors.secondary,
        )
    }
}

// Skeleton of the bottom panel with a title line and two disabled buttons
@Composable
fun AuthButtonsPanel() {
    // The block is the screen height minus an integer third tall, the same as the banner in
    // NoDataMessage.
    Box(
        modifier = b_2.S(
            Modifier
                .height((LocalConfiguration.current.screenHeightDp - LocalConfiguration.current.screenHeightDp / 3).dp)
                .background(SkeletonBlock)
        )
    ) {
        // Aligning to BottomCenter pins the title and buttons to the bottom edge of the block.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text is empty, so the bar is 150.dp wide and one default text line tall. It is
            // painted in the theme background so it stands out against SkeletonBlock.
            i2_2(
                text = "",
                modifier = Modifier
                    .width(150.dp)
                    .background(AppTheme.colors.background),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Both buttons have weight(1f), so each gets half the row's width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The padding is applied before the border, so the primary-coloured outline is
                // drawn inside the margins. This button is filled with primary.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = AppTheme.dimensions.paddingMedium,
                            end = AppTheme.dimensions.paddingMedium,
                            bottom = AppTheme.dimensions.paddingSmall,
                        )
                        .border(1.dp, AppTheme.colors.primary, CircleShape)
                        .fillMaxWidth()
                        .heightIn(min = 45.dp)
                        .clip(RoundedCornerShape(25.dp)),
                    enabled = false,
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
                ) {
                }
                // This button matches the first one except for its fill. Using the theme
                // background leaves only the primary outline visible.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = AppTheme.dimensions.paddingMedium,
                            end = AppTheme.dimensions.paddingMedium,
                            bottom = AppTheme.dimensions.paddingSmall,
                        )
                        .border(1.dp, AppTheme.colors.primary, CircleShape)
                        .fillMaxWidth()
                        .heightIn(min = 45.dp)
                        .clip(RoundedCornerShape(25.dp)),
                    enabled = false,
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.background),
                ) {
                }
            }
        }
    }
}

/**
 * Forwards every argument to material Text. With the default Color.Unspecified, the colour comes
 * from the style or the surrounding content colour.
 */
@Composable
private fun i2_2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: androidx.compose.ui.text.TextStyle = androidx.compose.material.LocalTextStyle.current,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)

/*
 * Draws the shorts bottom sheet by emitting Compose nodes by hand. ShortsSection builds a column
 * holding SectionTitle, which is the title text plus a close icon, and ShortsList, a lazy grid fed
 * by ShortsGridContent. ShortVideoItem draws one tile with the video title and, while the video
 * plays, a gradient box holding LoadingLottie. Every function opens a restart group with its own
 * key and emits nodes in a fixed open, update, close order. At the end it stores a lambda on the
 * returned scope that can rerun it with the same arguments.
 */
package app.shorts.ui

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.W_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.material3.O1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.BillingCoroutines
import app.brush.GradientBrushes
import app.common.ComposeHelpers
import app.common.ShortItemHandler
import app.compose.grid.GridCellsSpec
import app.compose.grid.ShortsGridContent
import app.compose.lambdas.ComposeDispatchLambda
import app.mvi.ComposeLambdaWrapper
import app.compose.modifier.ModifierMaterializer
import app.compose.node.NodeUpdaters
import app.compose.runtime.ComposeRuntime
import app.graphics.ColorFilterApi29
import app.graphics.ColorUtils
import app.graphics.ColorValue
import app.graphics.TintColorFilter
import app.image.ImageComposables
import app.modifiers.ClipModifiers
import app.resources.PainterResources
import app.shape.CornerShapes
import app.theme.AppTheme
import app.util.ResultUtils
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo

/**
 * Compiled composables of the shorts bottom sheet, written against an explicit [Composer].
 */
object ShortsComposables {
    /**
     * Draws one tile: a box holding the video title, followed, when video.isPlaying, by a second
     * box of the same size holding a gradient and a small LoadingLottie.
     */
    fun ShortVideoItem(video: ShortVideo, onItemClicked: () -> Unit, composer: Composer, changed: Int) {
        // The integer key distinguishes this group. The endRestartGroup call at the end runs on
        // every path, including the skip path, so the group is always closed.
        val restartComposer = composer.p(-932729004)
        val dirty: Int
        // Bits 0xe hold the video's change state. When the caller left them at 0, the composer is
        // asked instead, giving 4 if the video changed since the last composition and 2 if it did
        // not.
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.changed(video)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The click-handler flag only takes part in the skip check.
        if (((if ((changed and 0x70) == 0) dirty or (if (restartComposer.changedInstance(onItemClicked)) 32 else 16) else dirty) and 0x5b) == 18 && restartComposer.skipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.j.a
            // The same 55f is used for the overlay box below and for GridCellsSpec in ShortsList,
            // so tiles and grid cells use one size.
            val itemSize = 55f
            // The tile modifier combines the 55f size, a fixed ARGB colour, a rounded shape from
            // the theme corner radius, and onItemClicked.
            val modifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.a_2.b(
                    W_2.i(companion, itemSize),
                    ColorUtils.fromArgb(4282467921L),
                    CornerShapes.rounded(AppTheme.dimens(restartComposer).cornerRadius)
                ),
                false,
                null,
                onItemClicked,
                7
            )
            val topStart = androidx.compose.ui.b_2.a
            val boxPolicy = androidx.compose.foundation.layout.p.e(topStart, false)
            val keyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(restartComposer, modifier)
            val nodeConstructor = NodeUpdaters.CONSTRUCTOR
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused. Each startReusableNode must be matched by end(true) after the node's
            // updates.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeConstructor)
            } else {
                restartComposer.useNode()
            }
            val setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY
            // The measure policy, composition locals, key hash and modifier are pushed onto the
            // node in that order, matching the same sequence used in every other node emitted
            // here.
            ComposeRuntime.updateNode(restartComposer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeUpdaters.SET_COMPOSITION_LOCALS
            ComposeRuntime.updateNode(restartComposer, localMap, setLocals)
            val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
            // The key hash is written only on first insertion or when the remembered value
            // differs, so ordinary recompositions skip that node update.
            if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash)
            }
            val setModifier = NodeUpdaters.SET_MODIFIER
            ComposeRuntime.updateNode(restartComposer, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.r_2.b
            val title = video.title
            val titleStyle = androidx.compose.ui.text.K_2.a(
                AppTheme.typography(restartComposer).itemTitleStyle(),
                AppTheme.colors(restartComposer).textColor(),
                AppTheme.dimens(restartComposer).itemTitleSize,
                null, null, 0L, null, 0, 0, 0L, null, null, 16777212
            )
            // The title text is placed inside the box scope, using the item title style, text
            // colour and title size read from AppTheme.
            O1_2.a(
                title, boxScope.l(companion, androidx.compose.ui.b_2.e), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65532
            )
            // Closes the tile box before the playing overlay is emitted, so the overlay becomes a
            // sibling of the tile rather than its child.
            restartComposer.end(true)
            if (video.isPlaying) {
                // Gradient overlay with the loading animation while the video plays.
                val overlaySize = W_2.i(companion, itemSize)
                val gradientStart = ColorValue.GRADIENT_START
                val firstStop = ColorValue(gradientStart)
                val secondColor = ColorUtils.fromArgb(4282467921L)
                val secondStop = ColorValue(secondColor)
                val thirdColor = ColorUtils.fromInt(783351903)
                val thirdStop = ColorValue(thirdColor)
                val lastColor = ColorUtils.fromArgb(2576416837L)
                // The overlay uses the same 55f size and theme corner shape as the tile, with four
                // colour stops running from GRADIENT_START through two fixed colours to a last
                // one.
                val overlayModifier = androidx.compose.foundation.a_2.a(
                    overlaySize,
                    GradientBrushes.fromColors(listOf(firstStop, secondStop, thirdStop, ColorValue(lastColor))),
                    CornerShapes.rounded(AppTheme.dimens(restartComposer).cornerRadius),
                    4
                )
                val overlayPolicy = androidx.compose.foundation.layout.p.e(topStart, false)
                val overlayKeyHash = restartComposer.compoundKeyHash
                val overlayLocals = restartComposer.currentCompositionLocalMap()
                val overlayMaterialized = ModifierMaterializer.materialize(restartComposer, overlayModifier)
                restartComposer.startReusableNode()
                if (restartComposer.inserting) {
                    restartComposer.createNode(nodeConstructor)
                } else {
                    restartComposer.useNode()
                }
                ComposeRuntime.updateNode(restartComposer, overlayPolicy, setMeasurePolicy)
                ComposeRuntime.updateNode(restartComposer, overlayLocals, setLocals)
                if (restartComposer.inserting || restartComposer.rememberedValue() != overlayKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(overlayKeyHash, restartComposer, overlayKeyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(restartComposer, overlayMaterialized, setModifier)
                // Passing changed as 0 leaves LoadingLottie's 0xe bits empty, so it asks the
                // composer itself whether its modifier changed.
                LoadingLottie(
                    androidx.compose.foundation.layout.b_2.t(
                        W_2.i(boxScope.l(companion, androidx.compose.ui.b_2.g), 20f),
                        2f, 0.0f, 0.0f, 0.0f, 14
                    ),
                    restartComposer,
                    0
                )
                restartComposer.end(true)
            }
        }
        // When a scope is returned, it gets a lambda that reruns ShortVideoItem with the same
        // video, handler and original changed flags, tagged kind 6.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = ComposeLambdaWrapper(video, onItemClicked, changed, 6)
        }
    }

    /**
     * Lays out the shorts in a lazy grid whose cells are 55f, matching the tile size. There is no
     * skip check, so every call rebuilds the grid arguments, and changed is only forwarded to the
     * restart lambda.
     */
    fun ShortsList(shorts: MutableList<ShortVideo>, itemHandler: ShortItemHandler, composer: Composer, changed: Int) {
        val restartComposer = composer.p(-1891605682)
        val cells = GridCellsSpec(55f)
        val modifier = W_2.e(
            androidx.compose.foundation.layout.b_2.t(
                androidx.compose.foundation.layout.b_2.r(
                    androidx.compose.ui.j.a,
                    AppTheme.dimens(restartComposer).padding,
                    0.0f,
                    2
                ), 0.0f, AppTheme.dimens(restartComposer).topPadding, 0.0f, 0.0f, 13
            ), 340f
        )
        val startArrangement = androidx.compose.foundation.layout.k_2.a
        // Row and column spacing both come from the theme spacing value, so the gaps between tiles
        // are the same in both directions.
        val columnSpacing = androidx.compose.foundation.layout.k_2.g(AppTheme.dimens(restartComposer).spacing)
        val rowSpacing = androidx.compose.foundation.layout.k_2.g(AppTheme.dimens(restartComposer).spacing)
        ResultUtils.LazyGrid(
            cells,
            modifier,
            null,
            androidx.compose.foundation.layout.b_2.c(0.0f, AppTheme.dimens(restartComposer).padding, 7),
            false,
            rowSpacing,
            columnSpacing,
            null,
            false,
            ShortsGridContent(11, shorts, itemHandler),
            restartComposer,
            0,
            404
        )
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // Restart lambda of kind 7 reruns ShortsList with the same list, handler and flags.
            scope.d = ComposeLambdaWrapper(shorts, itemHandler, changed, 7)
        }
    }

    /**
     * A column holding the section title and the grid, drawn on the theme background colour with
     * corners from the theme spacing. There is no skip check, so both children are called on every
     * run and make their own skip decisions.
     */
    fun ShortsSection(closeAction: LaunchSheetAction, itemHandler: ShortItemHandler, shorts: MutableList<ShortVideo>, composer: Composer, changed: Int) {
        val restartComposer = composer.p(-767810436)
        val modifier = W_2.e(W_2.c(androidx.compose.ui.j.a, 1.0f), 340f)
        val insetsHolders = c0_2.v
        val background = androidx.compose.foundation.a_2.b(
            e0_2.a(modifier, androidx.compose.foundation.layout.r_2.m(restartComposer).e),
            AppTheme.colors(restartComposer).backgroundColor(),
            CornerShapes.roundedPair(AppTheme.dimens(restartComposer).spacing, AppTheme.dimens(restartComposer).spacing)
        )
        // The column policy is computed before the node is opened, and then pushed onto the node
        // with the other updates below.
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.layout.k_2.c,
            androidx.compose.ui.b_2.m,
            restartComposer,
            0
        )
        val keyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(restartComposer, background)
        val nodeConstructor = NodeUpdaters.CONSTRUCTOR
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        ComposeRuntime.updateNode(restartComposer, columnPolicy, NodeUpdaters.SET_MEASURE_POLICY)
        ComposeRuntime.updateNode(restartComposer, localMap, NodeUpdaters.SET_COMPOSITION_LOCALS)
        val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            ComposeHelpers.updateCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash)
        }
        ComposeRuntime.updateNode(restartComposer, materialized, NodeUpdaters.SET_MODIFIER)
        // Moves closeAction's bits from this function's first slot (0xe) into SectionTitle's
        // second slot (0x70). For example, changed 4 becomes 32, which SectionTitle reads as a
        // changed closeAction. The title slot stays 0, so SectionTitle asks the composer about the
        // title.
        SectionTitle(BillingCoroutines.getString(restartComposer, 2131886238), closeAction, restartComposer, changed shl 3 and 0x70)
        // Keeps itemHandler's bits, which sit in 0x70 in both signatures, and sets 8 in the list's
        // slot; ShortsList only forwards this value to its restart lambda.
        ShortsList(shorts, itemHandler, restartComposer, changed and 0x70 or 8)
        restartComposer.end(true)
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // Restart lambda of kind 3 reruns ShortsSection with the same action, handler, list
            // and flags.
            scope.d = ComposeDispatchLambda(closeAction, itemHandler, shorts, changed, 3)
        }
    }

    /**
     * A row with the title text followed by a 25f circular close icon whose modifier carries
     * closeAction.
     */
    fun SectionTitle(title: String, closeAction: LaunchSheetAction, composer: Composer, changed: Int) {
        val restartComposer = composer.p(896180583)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Unlike ShortVideoItem, the action bits are kept in dirty here. Skipping still needs
        // (dirty and 0x5b) == 18, which means title same (2) plus action same (16).
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(closeAction)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && restartComposer.skipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.j.a
            val modifier = androidx.compose.foundation.layout.b_2.r(
                androidx.compose.foundation.layout.b_2.t(
                    W_2.c(companion, 1.0f),
                    0.0f, AppTheme.dimens(restartComposer).padding, 0.0f, 0.0f, 13
                ), AppTheme.dimens(restartComposer).padding, 0.0f, 2
            )
            val centerVertically = androidx.compose.ui.b_2.k
            val rowPolicy = T_2.a(androidx.compose.foundation.layout.k_2.a, centerVertically, restartComposer, 48)
            val keyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(restartComposer, modifier)
            val nodeConstructor = NodeUpdaters.CONSTRUCTOR
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeConstructor)
            } else {
                restartComposer.useNode()
            }
            ComposeRuntime.updateNode(restartComposer, rowPolicy, NodeUpdaters.SET_MEASURE_POLICY)
            ComposeRuntime.updateNode(restartComposer, localMap, NodeUpdaters.SET_COMPOSITION_LOCALS)
            val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
            if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash)
            }
            ComposeRuntime.updateNode(restartComposer, materialized, NodeUpdaters.SET_MODIFIER)
            val rowScope = V_2.a
            val titleStyle = androidx.compose.ui.text.K_2.a(
                AppTheme.typography(restartComposer).sectionTitleStyle(),
                AppTheme.colors(restartComposer).textColor(),
                AppTheme.dimens(restartComposer).sectionTitleSize,
                null, null, 0L, null, 0, 0, 0L, null, null, 16777212
            )
            // Only the title's bits (dirty and 0xe) are forwarded, so the text call receives the
            // title's own change state.
            O1_2.a(
                title,
                rowScope.a(companion, true),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                restartComposer,
                dirty and 0xe,
                0,
                65532
            )
            val closeIcon = PainterResources.painter(restartComposer, 2131231273)
            val closeModifier = androidx.compose.foundation.a_2.d(
                ClipModifiers.clip(W_2.i(companion, 25f), CornerShapes.CIRCLE),
                false,
                null,
                closeAction,
                7
            )
            val tint = ColorValue.CLOSE_ICON_TINT
            // On API 29 and above the tint filter is built through ColorFilterApi29. On older
            // versions it falls back to a PorterDuffColorFilter built from the tint's ARGB value
            // and the mode mapped from the same 5.
            ImageComposables.image(
                closeIcon,
                "close_bottom_sheet",
                closeModifier,
                null,
                null,
                0.0f,
                TintColorFilter(
                    tint,
                    5,
                    if (Build.VERSION.SDK_INT >= 29) ColorFilterApi29.INSTANCE.create(tint, 5)
                    else PorterDuffColorFilter(ColorUtils.toArgb(tint), ColorUtils.toPorterDuffMode(5))
                ),
                restartComposer,
                56,
                56
            )
            restartComposer.end(true)
        }

        // Restart lambda of kind 8 reruns SectionTitle with the same title, action and flags.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = ComposeLambdaWrapper(title, closeAction, changed, 8)
        }
    }

    /**
     * Hosts the view built by ShortsLambda.lottieFactory with the given modifier. Because modifier
     * is the only parameter, mask 0xb (change bits plus bit 0) must equal 2 for the body to be
     * skipped.
     */
    fun LoadingLottie(modifier: Modifier, composer: Composer, changed: Int) {
        val restartComposer = composer.p(1037525229)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }

        if ((dirty and 0xb) == 2 && restartComposer.skipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            // dirty shl 3 and 0x70 moves the modifier's bits into the second slot, where modifier
            // is the second argument; for example, dirty 2 becomes 16.
            androidx.compose.ui.viewinterop.c_2.a(ShortsLambda.lottieFactory, modifier, null, restartComposer, dirty shl 3 and 0x70 or 6, 4)
        }

        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // Here the restart lambda is a ComposableUpdater of kind 0, which calls LoadingLottie
            // again with the saved modifier and flags.
            scope.d = ComposableUpdater(modifier, changed, 0)
        }
    }
}

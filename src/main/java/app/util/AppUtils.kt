/*
 * Collects unrelated helpers in one singleton: bitmap decoding, edge-effect and typeface
 * compatibility wrappers, tinting for text-field icons, parsing and range checks, lazy and handler
 * factories, and several Compose functions written directly against the Composer API. The only
 * mutable state is idCounter, which generateId advances. Each Compose function follows one
 * pattern. It folds per-parameter change checks into a dirty mask and skips its body when nothing
 * changed and the composer allows skipping. Otherwise it opens groups and nodes, then registers a
 * restart lambda so the same call can be replayed on recomposition. snackbarHostState feeds
 * snackbarHost, and ContentContainer nests StatefulContainer inside the node it emits.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import android.widget.ImageView
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import billing.BillingCoroutines
import bannercontent.BannerBody
import bannercontent.BannerDefaults
import bannercontent.BannerSlots
import banner.ActionBannerRestart
import bitmaps.ScaleMessage
import collectionutils.ListUtils
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ParserException
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import composables.ComposableContent
import composables.ComposableContents
import constraints.Anchor
import constraints.AnchorLink
import constraints.ConstraintScope
import converters.Converters
import core.LazyValue
import core.Uninitialized
import core.UnitResult
import core.UnsafeLazy
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.dispatch.DispatchLambda
import drawables.DrawableTint
import edges.EdgeEffectApi31
import edges.EdgeEffectLegacy
import entrypoints.EntryPointLookup
import extras.EmptyExtras
import factories.PlayerFactoryLambda
import factories.SnackbarItemLambda
import fonts.FontVariations
import fonts.PaintCache
import geometry.TextRange
import graphics.ColorKt
import helpers.ComposeHelpers
import http.HttpProtocol
import input.PointerInputs
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.compose.lambdas.ComposeDispatchLambda
import app.compose.lambdas.ContentLambda
import layouts.ComposeLayoutKt
import loader.BuilderLazy
import loader.ComponentLists
import loader.Loader
import loader.LoaderDefaults
import logging.Logger
import mappers.VariationMapper
import modifiers.ModifierMaterializer
import node.NodeSetters
import offsets.IndicatorOffset
import options.LoaderOptions
import overlay.OverlayContent
import overlay.OverlayHolder
import overlay.OverlayKeys
import overlay.OverlayPointerHandler
import overlay.OverlayRestart
import overlay.OverlayShown
import overlay.OverlayState
import overlay.OverlayStatus
import pager.PagerIndicatorsRestart
import app.list.scroll.PagerState
import paints.PaintVariations
import app.home.ui.LoadingIndicator
import app.home.ui.PlayerComposable
import player.PlayerEffect
import app.home.ui.PlayerViewFactory
import requests.DefaultOptions
import runtime.ApplierFactory
import runtime.ComposerEmptyMarker
import runtime.Effects
import runtime.EmptySlot
import runtime.StateHelpers
import saveable.Saveables
import scroll.NodeConsumer
import scroll.ScrollableNode
import semantics.AxisRange
import semantics.SemanticsActions
import semantics.SemanticsKeys
import shapes.Shapes
import snackbar.DefaultSnackbar
import snackbar.SnackbarDismissEffect
import snackbar.SnackbarHostState
import snackbar.SnackbarItem
import snackbar.SnackbarQueueState
import text.StringHelpers
import units.Direction
import units.PixelRect
import vectors.NodeVector
import viewmodel.StoreOwners

object AppUtils {

    /**
     * A getter, not a stored value: AppFlags.enabled is read again on every access, so a change to
     * the flag shows on the next read.
     */
    val isFeatureEnabled: Boolean
        get() = AppFlags.enabled

    /**
     * Public and mutable, so any caller can reset it or skip values; generateId is the only code
     * here that advances it.
     */
    var idCounter = 0

    /**
     * Post-increment returns the current counter and then bumps it, so the first call yields 0 and
     * the second 1; past Int.MAX_VALUE the counter wraps to negative values.
     */
    fun generateId(): Int {
        return idCounter++
    }

    /**
     * Decodes a file into a bitmap of exactly width by height in two passes. A bounds-only pass
     * sizes a power-of-two sample, the real decode follows, and the result is stretched to the
     * target if needed. Aspect ratio is not kept when the file's proportions differ from the
     * target.
     */
    fun decodeScaledBitmap(
        filePath: String,
        width: Int,
        height: Int
    ): Bitmap {
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight on options and
        // allocates no pixels.
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)

        val outHeight: Int = options.outHeight
        val outWidth: Int = options.outWidth
        var inSampleSize: Int = 1

        // Sampling starts only when either side exceeds its target, and the loop doubles
        // inSampleSize while both halved sides still exceed their targets. Example: a 4000x3000
        // file for 500x500 gives halfWidth 2000 and halfHeight 1500. 1500/1 and 1500/2 exceed 500,
        // but 1500/4 = 375 does not, so inSampleSize ends at 4 and the decode is about 1000x750.
        if (outHeight > height || outWidth > width) {
            val halfHeight: Int = outHeight / 2
            val halfWidth: Int = outWidth / 2

            while (halfHeight / inSampleSize > height && halfWidth / inSampleSize > width) {
                inSampleSize *= 2
            }
        }

        // The same options object is reused for the second pass, so inJustDecodeBounds must be
        // cleared or no pixels are decoded. RGB_565 with dithering uses half the memory of
        // ARGB_8888 but has no alpha.
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inDither = true

        // A file that cannot be decoded yields a blank bitmap of the requested size.
        val bitmap: Bitmap = BitmapFactory.decodeFile(filePath, options)
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // Logs the requested size together with the decoded bitmap before any final scaling.
        Logger.log(64L, "BitmapLoader", ScaleMessage(width, height, bitmap))
        // The sampled decode only approximates the target, so createScaledBitmap forces exact
        // dimensions. The intermediate bitmap is recycled because the scaled result is a separate
        // bitmap in this branch, and it must not be touched afterwards.
        return if (bitmap.width != width || bitmap.height != height) {
            val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            bitmap.recycle()
            scaledBitmap
        } else {
            bitmap
        }
    }

    /**
     * Each read builds a new state holding UnitResult.instance under neverEqualPolicy, so callers
     * must keep the returned object instead of reading the property again.
     */
    val emptyListState: MutableState<UnitResult>
        get() = StateHelpers.mutableState(UnitResult.instance, ComposerEmptyMarker.neverEqualPolicy)

    @JvmStatic
    fun clearState(state: MutableState<UnitResult>) {
        // Writes the shared UnitResult.instance back. The value never actually differs, so whether
        // readers are notified rests on the state's policy, which is neverEqualPolicy for states
        // from emptyListState.
        state.value = UnitResult.instance
    }

    /**
     * Forwards an overscroll pull to the EdgeEffect. On API 31 and above the returned amount comes
     * from EdgeEffectApi31.onPullDistance. On older releases the legacy pull is applied and the
     * full deltaDistance is reported as consumed.
     */
    fun pullEdge(
        edgeEffect: EdgeEffect,
        deltaDistance: Float,
        displacement: Float
    ): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(
                edgeEffect,
                deltaDistance,
                displacement
            )
        } else {
            EdgeEffectLegacy.onPull(
                edgeEffect,
                deltaDistance,
                displacement
            )
        }
        return deltaDistance
    }

    /**
     * Distance is only available from API 31. Older releases always report 0, so a 0 result does
     * not tell an unstretched edge from an old platform.
     */
    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.distance(edgeEffect)
        } else {
            return 0.0f
        }
    }

    /**
     * Gives the end icon one fixed tint, picked from colorStateList for the current merged state
     * of layout and icon. It does nothing without a drawable or with a null or non-stateful list,
     * which leaves any earlier tint in place. Because the tint is a snapshot, it has to be applied
     * again whenever either view's state changes.
     */
    fun tintEndIcon(
        textInputLayout: TextInputLayout,
        endIconView: CheckableImageButton,
        colorStateList: ColorStateList?
    ) {
        val drawable1: Drawable? = endIconView.getDrawable()
        if (endIconView.getDrawable() == null || colorStateList == null || !colorStateList.isStateful) {
            return
        }
        // The merged state is the layout's state followed by the icon's: copyOf grows the layout
        // array and arraycopy appends the icon array, so layout [a, b] and icon [c] give [a, b,
        // c]. getColorForState falls back to the default color when no entry matches.
        val drawableState: IntArray = textInputLayout.getDrawableState()
        val drawableState2: IntArray = endIconView.getDrawableState()
        val iArr: IntArray = drawableState
        val copyOf: IntArray =
            Arrays.copyOf(iArr, iArr.size + drawableState2.size)
        System.arraycopy(drawableState2, 0, copyOf, iArr.size, drawableState2.size)
        val colorForState: Int = colorStateList.getColorForState(
            copyOf,
            colorStateList.defaultColor
        )
        // mutate gives this icon its own drawable state, so the tint does not leak to other users
        // of the same drawable resource.
        val mutate: Drawable = drawable1!!.mutate()
        DrawableTint.setTintList(mutate, ColorStateList.valueOf(colorForState))
        endIconView.setImageDrawable(mutate)
    }

    /**
     * Applies font variation settings to a typeface by routing it through a per-thread Paint.
     * Below API 26, with a null typeface or with an empty settings list, the input is returned
     * untouched.
     */
    @JvmStatic
    fun Typeface?.resolveTypeface(
        variationSettings: FontVariations,
        context: Context
    ): Typeface? {
        var typeface = this@resolveTypeface
        if (Build.VERSION.SDK_INT < 26) {
            return typeface
        }
        if (typeface != null && !variationSettings.settings.isEmpty()) {
            // The Paint lives in a ThreadLocal, so each thread reuses one instance without sharing
            // it; it is created and stored on that thread's first call.
            val tl: ThreadLocal<Paint?> = PaintCache.threadPaint
            val paint: Paint? = tl.get()
            var paint2: Paint? = paint
            if (paint == null) {
                paint2 = Paint()
                tl.set(paint2)
            }
            paint2?.typeface = typeface
            // The settings list is passed through ListUtils.join with a VariationMapper before
            // being applied to the paint. The result is read back from the paint afterwards, so it
            // can be a different object from the input typeface.
            PaintVariations.setVariationSettings(
                paint2!!, ListUtils.join(
                    variationSettings.settings, null,
                    VariationMapper(5, com.google.common.util.concurrent.a_2.e(context)),
                    31
                )
            )
            return paint2.typeface
        } else {
            return typeface
        }
    }

    /**
     * Derives the button's interactivity from its listeners. It is focusable with either a click
     * or a long-click listener, clickable and pressable only with a click listener, and
     * long-clickable only with a long-click listener. Example: only a long-click listener gives
     * focusable true, clickable false and long-clickable true.
     */
    fun updateInteractiveState(
        checkableImageButton: CheckableImageButton,
        onLongClickListener: View.OnLongClickListener?
    ) {
        val hasOnClickListeners = checkableImageButton.hasOnClickListeners()
        val z = onLongClickListener != null
        val z2 = hasOnClickListeners || z
        checkableImageButton.isFocusable = z2
        checkableImageButton.isClickable = hasOnClickListeners
        checkableImageButton.setPressable(hasOnClickListeners)
        checkableImageButton.isLongClickable = z
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so a button with neither
        // listener is hidden from accessibility services.
        checkableImageButton.setImportantForAccessibility(if (!z2) 2 else 1)
    }

    /**
     * Converts CountryDto to CountryDtoToUiModel with language-based name selection.
     */
    fun CountryDto.toUiModel(lang: String): CountryDtoToUiModel {
        // For ar, en and fr the localized name is used, falling back to geoName and then to an
        // empty string. Any other lang, such as de, yields an empty name even when geoName is set.
        // defaultName ignores lang and always takes the English name or empty.
        return CountryDtoToUiModel(
            geoName = this.geoName,
            code = this.code,
            key = this.key,
            flagUrl = this.flagUrl,
            name = when (lang) {
                "ar" -> this.names?.ar ?: this.geoName ?: ""
                "en" -> this.names?.en ?: this.geoName ?: ""
                "fr" -> this.names?.fr ?: this.geoName ?: ""
                else -> ""
            },
            defaultName = this.names?.en ?: ""
        )
    }

    // Walks the semantics tree and reports each visible scrollable node with its depth.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun collectScrollableNodes(node: SemanticsNode, depth: Int, consumer: NodeConsumer) {
        // Depth-first walk with an explicit stack whose backing array starts at 16 slots. Nodes
        // are popped from the end, so the most recently pushed list is explored first. Scrollable
        // nodes are handled by recursion with a fresh stack, not on this one.
        val stack = NodeVector(arrayOfNulls<SemanticsNode>(16))
        // The list from g on the starting node seeds the stack, and every node reached through
        // this stack shares the same depth.
        var children: List<*> = node.g(false, false, false)
        // The outer loop only pushes a newly found list and resumes popping; the function returns
        // once the stack is empty.
        outer@ while (true) {
            stack.addAll(stack.size, children)
            while (stack.isNotEmpty()) {
                val child = stack.removeAt(stack.size - 1) as SemanticsNode
                // A transparent node, or one carrying skipKey or hiddenKey, is dropped together
                // with everything below it, because its list from g is never pushed.
                if (!child.isTransparent) {
                    val config = child.d
                    val props = config.props
                    if (!props.containsKey(SemanticsKeys.skipKey) && !props.containsKey(SemanticsKeys.hiddenKey)) {
                        // A visible node without a coordinator stops the walk: ListUtils.fail is
                        // called, and a NullPointerException follows if fail returns.
                        val coordinator = child.c()
                        if (coordinator == null) {
                            ListUtils.fail("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        // Bounds are rounded to whole pixels, and a node whose rounded rectangle
                        // has zero or negative width or height is skipped along with its subtree.
                        // Example: left 10.4 and right 10.6 round to 10 and 11 and pass, while
                        // 10.2 and 10.4 both round to 10 and fail.
                        val bounds: TextRange = ComposeLayoutKt.boundsOf(coordinator)
                        val left = Math.round(bounds.left)
                        val top = Math.round(bounds.top)
                        val right = Math.round(bounds.right)
                        val bottom = Math.round(bounds.bottom)
                        val rect = PixelRect(left, top, right, bottom)
                        if (left < right && top < bottom) {
                            // A node counts as scrollable only with both a scrollBy action and a
                            // scroll range whose maxValue, evaluated now, is above 0. A list that
                            // cannot currently scroll is treated like any other container.
                            val scrollBy = config.props.get(SemanticsActions.scrollByKey) as Function2<*, *, *>?
                            val range = props.get(SemanticsKeys.scrollRangeKey) as AxisRange?
                            if (scrollBy != null && range != null &&
                                ((range.maxValue as Function0<*>).invoke() as Number).toFloat() > 0.0f
                            ) {
                                // Reported at depth + 1 and then searched recursively with that
                                // depth, so nesting raises the depth. From a start depth of 0, a
                                // scrollable inside a scrollable is reported at 1 and the inner
                                // one at 2.
                                val nextDepth = depth + 1
                                consumer.invoke(ScrollableNode(child, nextDepth, rect, coordinator))
                                collectScrollableNodes(child, nextDepth, consumer)
                                continue
                            }
                            // A visible node that cannot scroll is not reported, but its list from
                            // g is pushed, so its descendants are searched at the unchanged depth.
                            children = child.g(false, false, false)
                            continue@outer
                        }
                    }
                }
            }
            return
        }
    }

    // Maps a zero-based index to its one-based type value; unknown indices give 1.
    fun typeForIndex(index: Int): Int {
        // Worked values: index 3 matches value 4 on the fourth pass. Index 0 and any index outside
        // 0..5, such as 9, all end with 1, so a result of 1 does not prove the index was 0.
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (i in 0 until 6) {
            val value = values[i]
            val ordinal = value - 1
            if (value == 0) {
                throw NullPointerException()
            }
            if (ordinal == index) {
                return value
            }
        }
        return 1
    }

    /**
     * Guard for parsing: a false z throws the ParserException built from obj, and a true z returns
     * with no effect.
     */
    @Throws(ParserException::class)
    fun checkParsed(obj: String, z: Boolean) {
        if (!z) {
            throw ParserException.a(obj, null)
        }
    }

    /**
     * Shifts right by shift and keeps the low five bits, so the result is always 0..31. Example:
     * 352 is binary 1011 followed by five zeros, so shift 5 yields 11. shr is arithmetic, but the
     * mask discards any copied sign bits.
     */
    fun Int.extractBits(shift: Int): Int {
        return (this@extractBits shr shift) and 0x1F
    }

    /**
     * Bounds are checked before ordering. (-1, 20, 10) throws IndexOutOfBoundsException even
     * though it is also misordered, and (5, 3, 10) throws IllegalArgumentException. fromIndex
     * equal to toIndex, or toIndex equal to size, passes.
     */
    fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException(StringHelpers.rangeBuilder(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString())
        } else if (fromIndex > toIndex) {
            throw IllegalArgumentException(ComposeHelpers.rangeMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
        }
    }


    /**
     * 4 has no case of its own and, like any other unlisted or negative value, falls back to
     * CENTER.
     */
    fun toScaleType(value: Int): ImageView.ScaleType {
        return when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }


    /**
     * Builds a Loader from one u_2 made from context. Two LazyValue wrappers over BuilderLazy with
     * 0 and 1 share that same object, a third wraps LoaderDefaults.initializer, and the component
     * lists are five empty lists. Context, options and loader options are read from u_2's b, c and
     * d fields by cast, so a type mismatch there throws ClassCastException here.
     */
    fun createBillingRepository(context: Context): Loader {
        val lazyDeps = com.android.billingclient.api.u_2(context)
        val backendApiLazy = createLazyValue(BuilderLazy(0, lazyDeps))
        val firebaseConfigLazy = createLazyValue(BuilderLazy(1, lazyDeps))
        val analyticsLazy = createLazyValue(LoaderDefaults.initializer)

        val lazyDataStore = ComponentLists(
            emptyList<Any?>(),
            emptyList<Any?>(),
            emptyList<Any?>(),
            emptyList<Any?>(),
            emptyList<Any?>()
        )

        return Loader(
            lazyDeps.b as Context,
            lazyDeps.c as DefaultOptions,
            backendApiLazy,
            firebaseConfigLazy,
            analyticsLazy,
            lazyDataStore,
            lazyDeps.d as LoaderOptions
        )
    }

    /**
     * Builds an UnsafeLazy by setting its fields directly. storedValue starts at the Uninitialized
     * sentinel rather than null, so a null produced later by the initializer stays distinguishable
     * from the unset state.
     */
    fun lazyUnsynchronized(initializer: Function0<Any?>): Lazy<Any?> {
        val lazy = UnsafeLazy()
        lazy.initializer = initializer
        lazy.storedValue = Uninitialized.value
        return lazy
    }

    fun createLazyValue(initializer: Function0<Any?>): LazyValue {
        return LazyValue(initializer)
    }

    fun isSameInt(valueA: Int, valueB: Int): Boolean {
        return valueA == valueB
    }

    /**
     * Returns a Handler on looper. From API 28 it delegates to e_2.a. Earlier releases reflect on
     * Handler's hidden (Looper, Callback, boolean) constructor with a null callback and true. If
     * reflection cannot find, reach or instantiate that constructor, the failure is logged and a
     * plain Handler(looper) is returned.
     */
    fun createHandler(
        looper: Looper,
    ): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return androidx.core.os.e_2.a(looper)
        }
        try {
            return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (ignored: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored)
            return Handler(looper)
        } catch (ignored: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored)
            return Handler(looper)
        } catch (ignored: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            val thrown = e.cause
            if (thrown is RuntimeException) {
                throw thrown
            }
            if (thrown is Error) {
                throw thrown
            }
            throw RuntimeException(thrown)
        }
    }

    /**
     * Looks up Hilt's ActivityEntryPoint for owner and combines two values from its a() result
     * with the caller's factory into a d_2. The lookup result is cast, so a different type throws
     * ClassCastException here.
     */
    fun createViewModelFactory(
        owner: androidx.activity.m_2,
        userFactory: ViewModelProvider.Factory
    ): dagger.hilt.android.internal.lifecycle.d_2 {
        val entryPoint = EntryPointLookup.get(DefaultViewModelFactories.ActivityEntryPoint::class.java, owner)
            as DefaultViewModelFactories.ActivityEntryPoint
        val delegateFactories = entryPoint.a()
        userFactory.javaClass
        return dagger.hilt.android.internal.lifecycle.d_2(
            delegateFactories.a,
            userFactory,
            delegateFactories.b
        )
    }

    /**
     * Tints the icon from colorStateList and an optional mode. A null or non-stateful list goes to
     * setTintList as is. A stateful list is collapsed to the single color matching the layout's
     * state followed by the button's, so that case must be reapplied when either state changes.
     */
    fun applyIconTint(
        textInputLayout: TextInputLayout,
        checkableImageButton: CheckableImageButton,
        colorStateList: ColorStateList?,
        mode: PorterDuff.Mode?
    ) {
        var drawable: Drawable? = checkableImageButton.getDrawable()
        if (drawable != null) {
            // The drawable is mutated before tinting so the tint lands on this button's copy of
            // the drawable state, not on others sharing the same resource.
            val mutate: Drawable = drawable.mutate()
            if (colorStateList == null || !colorStateList.isStateful) {
                DrawableTint.setTintList(mutate, colorStateList)
            } else {
                val drawableState: IntArray = textInputLayout.getDrawableState()
                val drawableState2: IntArray = checkableImageButton.getDrawableState()
                val iArr: IntArray = drawableState
                val copyOf: IntArray = Arrays.copyOf(iArr, iArr.size + drawableState2.size)
                System.arraycopy(drawableState2, 0, copyOf, iArr.size, drawableState2.size)
                DrawableTint.setTintList(
                    mutate, ColorStateList.valueOf(
                        colorStateList.getColorForState(
                            copyOf,
                            colorStateList.defaultColor
                        )
                    )
                )
            }
            // The tint mode changes only when one is given; with null the drawable keeps whatever
            // mode it already had.
            if (mode != null) {
                DrawableTint.setTintMode(mutate, mode)
                drawable = mutate
            } else {
                drawable = mutate
            }
        }
        // setImageDrawable runs only when mutate returned a different object from the one the
        // button holds. With no drawable both sides are null and nothing happens.
        if (checkableImageButton.getDrawable() !== drawable) {
            checkableImageButton.setImageDrawable(drawable)
        }
    }

    // String to protocol conversion helper function
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): HttpProtocol {
        // Matching is exact and case-sensitive, so HTTP/1.1 in capitals throws. Only the h3 case
        // matches by prefix: h3 and h3-29 both map to HTTP_3, while h2 must match exactly. Any
        // other value throws IOException with the value in its message.
        return when {
            protocol == "http/1.0" -> HttpProtocol.HTTP_1_0
            protocol == "http/1.1" -> HttpProtocol.HTTP_1_1
            protocol == "h2_prior_knowledge" -> HttpProtocol.H2_PRIOR_KNOWLEDGE
            protocol == "h2" -> HttpProtocol.HTTP_2
            protocol == "spdy/3.1" -> HttpProtocol.SPDY_3
            protocol == "quic" -> HttpProtocol.QUIC
            protocol.startsWith("h3") -> HttpProtocol.HTTP_3
            else -> throw IOException("Unexpected protocol: $protocol")
        }
    }

    /**
     * Composes overlay content only while state.status holds OverlayShown. Change bits for state,
     * content and onAction are merged into dirty, set to 4 when the composer reports a change and
     * 2 otherwise, unless the caller already supplied them; the modifier bits are forced. When the
     * checked bits show nothing changed and the composer is skipping, the body is skipped and the
     * previous output stays.
     */
    fun StatefulContainer(
        state: OverlayState,
        content: Function0<Unit>?,
        modifier: Modifier?,
        onAction: DispatchLambda?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.p(645832757)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        dirty = (if ((changed and 0x30) == 0) {
            dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
        } else {
            dirty
        }) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAction)) 2048 else 1024)
        }
        val modifier1: Modifier?
        if ((dirty and 0x493) == 1170 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
            modifier1 = modifier
        } else {
            // The modifier argument is not read in the body. Modifier is used instead, and that is
            // what the restart lambda receives after a full pass.
            modifier1 = Modifier
            val uiState = state.status.value as OverlayStatus
            // For any status other than OverlayShown, the function registers its restart lambda
            // and returns before emitting anything, so nothing is drawn on this pass.
            if (uiState !is OverlayShown) {
                composerImpl.endRestartGroup()?.d = OverlayRestart(state, content, modifier1, onAction, changed, 0)
                return
            }
            // The OverlayHolder is rebuilt only on first run or when uiState differs from the last
            // composition, so its converted value survives recompositions with the same status.
            val stateChanged = composerImpl.changed(uiState)
            var remembered = composerImpl.rememberedValue()
            if (stateChanged || remembered === EmptySlot.value) {
                remembered = OverlayHolder(Converters.convert(uiState.value))
                composerImpl.updateRememberedValue(remembered)
            }
            // Only the dirty bits selected by 0x1ff0 are forwarded; the mask clears the low four
            // bits used for state.
            OverlayContent.show(remembered as OverlayHolder, content, modifier1, onAction, composerImpl, dirty and 0x1ff0)
        }
        // Registering the restart lambda with the original changed value lets the runtime call
        // this function again with the same arguments when its scope is invalidated.
        composerImpl.endRestartGroup()?.d = OverlayRestart(state, content, modifier1, onAction, changed, 1)
    }


    /**
     * Emits one layout node holding uiState's content followed by a StatefulContainer for the same
     * state. When stateful is true, the node's modifier adds pointer input keyed by
     * OverlayKeys.key with an OverlayPointerHandler for state; otherwise the bare Modifier is
     * used. The caller's modifier is ignored in both cases.
     */
    fun ContentContainer(
        state: OverlayState,
        content: Function0<Unit>?,
        onAction: DispatchLambda?,
        modifier: Modifier?,
        stateful: Boolean,
        uiState: ComposableContent,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.p(-84584070)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
        }
        dirty = (if ((changed and 0x180) == 0) {
            dirty or (if (composerImpl.changedInstance(onAction)) 256 else 128)
        } else {
            dirty
        }) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(stateful)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(uiState)) 131072 else 65536)
        }
        val modifier1: Modifier?
        if ((0x12493 and dirty) == 74898 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
            modifier1 = modifier
        } else {
            val defaultModifier = Modifier
            val containerModifier = if (stateful) {
                PointerInputs.pointerInput(defaultModifier, OverlayKeys.key, OverlayPointerHandler(state, null))
            } else {
                defaultModifier
            }
            val policy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.a, true)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composerImpl, containerModifier)
            val factory = NodeSetters.factory
            // Emission order matters. The code starts the reusable node, creates it on insert or
            // reuses the existing one, and sets measure policy, locals, key hash and modifier
            // before any child composes. endGroup(true) below closes this node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            StateHelpers.update(composerImpl, policy, NodeSetters.setMeasurePolicy)
            StateHelpers.update(composerImpl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written on insert or when the remembered hash differs, so
            // a reused node picks up the key of its new position.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeHelpers.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
            }
            StateHelpers.update(composerImpl, materialized, NodeSetters.setModifier)
            // uiState gets its own change bits shifted down from their slot in dirty.
            // StatefulContainer gets the state and content bits unchanged plus onAction's bits
            // moved up three places to the slot it checks with 0xc00, and null for modifier.
            uiState.invoke(composerImpl, (dirty shr 15) and 0xe)
            StatefulContainer(state, content, null, onAction, composerImpl, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
            composerImpl.endGroup(true)
            modifier1 = defaultModifier
        }
        composerImpl.endRestartGroup()?.d =
            androidx.compose.material3.o1(state, content, onAction, modifier1, stateful, uiState, changed)
    }

    /**
     * Renders the banner through M0_2.a, passing onAction, the sheetState from M0_2.f, a rounded
     * shape with both radii 24, two fixed colors, the BannerSlots.handle slot and a BannerBody
     * content. Change bits are tracked for message, showBack, onAction, onBack and bannerModel.
     * actionLabel and dismissLabel are never checked.
     */
    fun ActionBanner(
        message: String?,
        actionLabel: String?,
        dismissLabel: String?,
        showBack: String?,
        onAction: Function0<Unit>?,
        onBack: Function0<Unit>?,
        bannerModel: LoadingIndicator?,
        composer: Composer,
        i: Int,
    ) {
        val composerImpl = composer.p(-188403398)
        var dirty = (if ((i and 0xe) == 0) {
            (if (composerImpl.changed(message)) 4 else 2) or i
        } else {
            i
        }) or 0x30
        if ((i and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(showBack)) 2048 else 1024)
        }
        if ((0xe000 and i) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAction)) 16384 else 8192)
        }
        if ((0x70000 and i) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onBack)) 131072 else 65536)
        }
        if ((0x380000 and i) == 0) {
            dirty = dirty or (if (composerImpl.changed(bannerModel)) 1048576 else 524288)
        }
        val actionLabel1: String?
        if ((0x2db45b and dirty) == 599058 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
            actionLabel1 = actionLabel
        } else {
            val sheetState = androidx.compose.material3.M0_2.f(false, composerImpl, 6, 2)
            // messageState is remembered through Saveables with an empty key array and overwritten
            // with message on every non-skipped pass.
            @Suppress("UNCHECKED_CAST")
            val messageState = Saveables.remember(
                arrayOf<Any?>(),
                null,
                BannerDefaults.initialValue,
                composerImpl,
                3080,
                6
            ) as MutableState<Any?>
            // modelState is created once for this slot with a fresh LoadingIndicator and kept
            // afterwards. A non-null bannerModel replaces its value on each pass, while null
            // leaves the last model in place.
            composerImpl.startReplaceableGroup(1412593912)
            var remembered = composerImpl.rememberedValue()
            if (remembered === EmptySlot.value) {
                remembered = StateHelpers.mutableState(LoadingIndicator(), ComposerEmptyMarker.structuralPolicy)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val modelState = remembered as MutableState<Any?>
            composerImpl.endGroup(false)
            if (bannerModel != null) {
                modelState.value = bannerModel
            }
            messageState.value = message
            val cornerRadius = 24f
            androidx.compose.material3.M0_2.a(
                onAction,
                null,
                sheetState,
                0.0f,
                Shapes.rounded(cornerRadius, cornerRadius),
                ColorKt.color(4279770407L),
                0L,
                0.0f,
                ColorKt.color(2566914048L),
                BannerSlots.handle,
                null,
                null,
                ComposableContents.create(
                    -1808926851,
                    composerImpl,
                    BannerBody(null, onBack, showBack, messageState, modelState)
                ),
                composerImpl,
                ((dirty shr 12) and 0xe) or 0x36030000,
                384,
                3274
            )
            // After a full pass the restart lambda receives null as actionLabel; only a skipped
            // pass forwards the caller's value.
            actionLabel1 = null
        }

        composerImpl.endRestartGroup()?.d = ActionBannerRestart(
            message, actionLabel1,
            dismissLabel, showBack,
            onAction, onBack,
            bannerModel,
            i
        )
    }

    /**
     * Keeps a remembered queue of SnackbarItem entries keyed by SnackbarData and composes each one
     * inside a box. The list is rebuilt only when data differs from queue.current. Each item is
     * composed in a movable group keyed by its data, so it keeps its composition state while
     * others are added or removed.
     */
    fun snackbarHost(
        data: SnackbarData?,
        modifier: Modifier?,
        content: Function3<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer.p(2036134589)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(data)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        val contentDirty = if ((changed and 0x380) == 0) {
            dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
        } else {
            dirty
        }
        if ((contentDirty and 0x2db) == 146 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceableGroup(-492369756)
            var remembered = composerImpl.rememberedValue()
            if (remembered === EmptySlot.value) {
                // current starts as a fresh Any, which neither a SnackbarData nor null equals, so
                // the first composition always builds the item list, even for null data.
                val newQueue = SnackbarQueueState()
                remembered = newQueue
                newQueue.current = Any()
                newQueue.items = ArrayList<Any?>()
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.endGroup(false)
            val queue = remembered as SnackbarQueueState
            val sameData = data == queue.current
            val items = queue.items
            if (!sameData) {
                queue.current = data
                // The new key list is the old item keys in order, with data appended if absent.
                // Example: items for A and data B give [A, B]; later, data null gives [A, B,
                // null], and withoutNulls leaves [A, B]. Each item gets a SnackbarItemLambda
                // capturing the current data, the full key list and the queue.
                val keys = ArrayList<Any?>(items.size)
                val size = items.size
                for (index in 0 until size) {
                    keys.add((items[index] as SnackbarItem).key)
                }
                val keyList = ArrayList<Any?>(keys)
                if (!keyList.contains(data)) {
                    keyList.add(data)
                }
                items.clear()
                val nonNullKeys = ListUtils.withoutNulls(keyList)
                val count = nonNullKeys.size
                for (index in 0 until count) {
                    val itemData = nonNullKeys[index] as SnackbarData
                    val item = SnackbarItem(
                        itemData,
                        ComposableContents.create(
                            1471040642, composerImpl,
                            SnackbarItemLambda(itemData, data, keyList, queue, 2)
                        )
                    )
                    items.add(item)
                }
            }
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = androidx.compose.foundation.layout.p.f(androidx.compose.ui.b_2.a, false, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val factory = NodeSetters.factory
            val boxContent = ComposeLayoutKt.modifierMaterializer(modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            StateHelpers.update(composerImpl, boxPolicy, NodeSetters.setMeasurePolicy)
            StateHelpers.update(composerImpl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeHelpers.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
            }
            boxContent.invoke(ApplierFactory(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // The current recompose scope is marked used and stored on queue.scope; composing
            // without one throws IllegalStateException.
            val scope = composerImpl.currentScope()
                ?: throw IllegalStateException("no recompose scope found")
            composerImpl.recordUsed(scope)
            queue.scope = scope
            composerImpl.startReplaceableGroup(-1656513092)
            val itemCount = items.size
            for (index in 0 until itemCount) {
                val item = items[index] as SnackbarItem
                val key = item.key
                // startMovableGroup keyed by the item's data lets the runtime match items by key
                // rather than by position.
                composerImpl.startMovableGroup(-208579669, key)
                val itemContent = ComposableContents.create(
                    2041982076, composerImpl,
                    ContentLambda(8, content, key)
                )
                item.content.invoke(itemContent, composerImpl, 6)
                composerImpl.endGroup(false)
            }
            // These closes run in reverse order of the starts: the item loop group, the scope
            // group, the box node, then the two replaceable groups opened before it. They must
            // stay balanced with those starts.
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
        }

        composerImpl.endRestartGroup()?.d = ComposeDispatchLambda(data, modifier, content, changed, 4)
    }

    /**
     * Draws page indicators as a box holding a row with one element per page, then one more
     * element moved by a remembered IndicatorOffset. finalState goes with the shape to a_2.b for
     * the per-page elements, and assetDownloadListCount does the same for the extra one. When the
     * defaults block runs, the three floats become 8 and shape becomes Shapes.defaultShape:
     * passing 10, 4 and 2 yields 8, 8 and 8.
     */
    fun pagerIndicators(
        pagerState: PagerState,
        modifier: Modifier?,
        assetDownloadListCount: Long,
        finalState: Long,
        attributeValues: Float,
        spacerWidth: Float,
        indicatorCornerRadius: Float,
        shape: Shape?,
        composer: Composer,
        changed: Int,
    ) {
        var attributeValues = attributeValues
        var spacerWidth = spacerWidth
        var indicatorCornerRadius = indicatorCornerRadius
        val composerImpl = composer.p(-1521407968)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(pagerState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(assetDownloadListCount)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(finalState)) 2048 else 1024)
        }
        // The float bits are forced rather than checked, and the shape bit is set unless the
        // caller supplied it; the combined mask then decides skipping.
        var dirty2 = dirty or 0x6000
        if ((0x70000 and changed) == 0) {
            dirty2 = 0x16000 or dirty
        }
        if ((0x380000 and changed) == 0) {
            dirty2 = dirty2 or 0x80000
        }
        val shapeDirty = if ((0x1c00000 and changed) == 0) dirty2 or 0x400000 else dirty2
        val shape1: Shape?
        if (((0x16db6db and shapeDirty) xor 0x492492) == 0 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
            shape1 = shape
        } else {
            composerImpl.startDefaults()
            val defaultModifier = Modifier
            // The passed floats and shape are kept only when the caller's lowest changed bit is
            // set and the defaults are still valid; otherwise they are reset as described above.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                shape1 = shape
            } else {
                attributeValues = 8f
                val defaultShape = Shapes.defaultShape
                indicatorCornerRadius = attributeValues
                shape1 = defaultShape
                spacerWidth = indicatorCornerRadius
            }
            composerImpl.endDefaults()
            val localDensity = androidx.compose.ui.platform.n0_2.f
            val indicatorWidthPx = (composerImpl.consume(localDensity) as Density).L0(attributeValues)
            val spacingPx = (composerImpl.consume(localDensity) as Density).L0(indicatorCornerRadius)
            val boxAlignment = androidx.compose.ui.b_2.d
            composerImpl.startReplaceableGroup(-1990474327)
            val boxPolicy = androidx.compose.foundation.layout.p.f(boxAlignment, false, composerImpl, 6)
            composerImpl.startReplaceableGroup(1376089394)
            val density = composerImpl.consume(localDensity) as Density
            val localDirection = androidx.compose.ui.platform.n0_2.l
            val direction = composerImpl.consume(localDirection) as Direction
            val localViewConfiguration = androidx.compose.ui.platform.n0_2.q
            val configuration = composerImpl.consume(localViewConfiguration) as ViewConfiguration
            val factory = NodeSetters.factory
            val boxContent = ComposeLayoutKt.legacyModifierMaterializer(modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            composerImpl.reusing = false
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            StateHelpers.update(composerImpl, boxPolicy, setMeasurePolicy)
            val setDensity = NodeSetters.setDensity
            StateHelpers.update(composerImpl, density, setDensity)
            val setLayoutDirection = NodeSetters.setLayoutDirection
            StateHelpers.update(composerImpl, direction, setLayoutDirection)
            val setViewConfiguration = NodeSetters.setViewConfiguration
            StateHelpers.update(composerImpl, configuration, setViewConfiguration)
            composerImpl.enableReusing()
            com.google.i18n.phonenumbers.f.C(0, boxContent, ApplierFactory(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-1253629305)
            val arrangement = androidx.compose.foundation.layout.k_2.g(indicatorCornerRadius)
            val verticalAlignment = androidx.compose.ui.b_2.k
            composerImpl.startReplaceableGroup(-1989997165)
            val rowPolicy = androidx.compose.foundation.layout.T_2.a(arrangement, verticalAlignment, composerImpl, 48)
            composerImpl.startReplaceableGroup(1376089394)
            val rowDensity = composerImpl.consume(localDensity) as Density
            val rowDirection = composerImpl.consume(localDirection) as Direction
            val rowConfiguration = composerImpl.consume(localViewConfiguration) as ViewConfiguration
            val rowContent = ComposeLayoutKt.legacyModifierMaterializer(defaultModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            composerImpl.reusing = false
            StateHelpers.update(composerImpl, rowPolicy, setMeasurePolicy)
            StateHelpers.update(composerImpl, rowDensity, setDensity)
            StateHelpers.update(composerImpl, rowDirection, setLayoutDirection)
            StateHelpers.update(composerImpl, rowConfiguration, setViewConfiguration)
            composerImpl.enableReusing()
            com.google.i18n.phonenumbers.f.C(0, rowContent, ApplierFactory(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-326682362)
            val indicatorModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.W_2.j(defaultModifier, attributeValues, spacerWidth),
                finalState,
                shape1
            )
            composerImpl.startReplaceableGroup(-29725260)
            // Emits pageCount elements with the same modifier. A pageCount of 0 emits none, but
            // the surrounding groups still open and close.
            val pageCount = pagerState.pageCount()
            var page = 0
            while (page < pageCount) {
                page++
                androidx.compose.foundation.layout.p.a(indicatorModifier, composerImpl, 0)
            }
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.startReplaceableGroup(-3686095)
            // The offset is built on first run and rebuilt only when pagerState, spacingPx or
            // indicatorWidthPx change, so page scrolling alone reuses the same object.
            val pagerChanged = composerImpl.changed(pagerState)
            val invalid = composerImpl.changed(spacingPx) or pagerChanged or composerImpl.changed(indicatorWidthPx)
            var offset = composerImpl.rememberedValue()
            if (invalid || offset === EmptySlot.value) {
                offset = IndicatorOffset(pagerState, spacingPx, indicatorWidthPx, 3)
                composerImpl.updateRememberedValue(offset)
            }
            composerImpl.endGroup(false)
            // The extra element is composed after the row inside the box and uses the remembered
            // offset with the same width, height and shape as the per-page ones.
            androidx.compose.foundation.layout.p.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.W_2.j(
                        androidx.compose.foundation.layout.b_2.m(defaultModifier, offset as Function1<*, *>),
                        attributeValues,
                        spacerWidth
                    ),
                    assetDownloadListCount,
                    shape1
                ),
                composerImpl,
                0
            )
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
        }

        composerImpl.endRestartGroup()?.d = PagerIndicatorsRestart(
            pagerState, modifier, assetDownloadListCount,
            finalState, attributeValues, spacerWidth,
            indicatorCornerRadius, shape1, changed
        )
    }

    /**
     * Hosts a player through c_2.a and picks a factory by input. With playerItems it uses a
     * PlayerViewFactory carrying the theme view model. With only the ExoPlayer passed as composer
     * it uses a PlayerFactoryLambda. With neither, nothing is emitted. There is no skip check, so
     * the body runs on every composition.
     */
    fun videoPlayerView(
        modifier: Modifier?,
        playerItems: DalvivioPlayerViewItem?,
        dependency: androidx.lifecycle.n_2?,
        onPlayerEvent: Function1<Any?, Unit>?,
        onQualitySelected: Function0<Unit>?,
        composer: ExoPlayer?,
        force: Boolean,
        q: List<*>?,
        composer1: Composer,
        changed: Int,
        changed1: Int,
    ) {
        var force: Boolean = force
        val composerImpl = composer1.p(-304074183)
        // Bits 0x40 and 0x80 of changed1 mark force and q as defaulted, turning force into false
        // and qualities into an empty list whatever was passed.
        if ((changed1 and 0x40) != 0) {
            force = false
        }
        val qualities: List<*>? = if ((changed1 and 0x80) != 0) {
            emptyList<Any?>()
        } else {
            q
        }
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.startReplaceableGroup(1890788296)
        // A ViewModelStoreOwner must be present in composition; without one this throws
        // IllegalStateException.
        val key = StoreOwners.current(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val lifeCycle = com.google.common.util.concurrent.a_2.x(key, composerImpl)
        composerImpl.startReplaceableGroup(1729797275)
        // Extras come from the owner when it offers a default factory and are EmptyExtras.instance
        // otherwise; they are handed to BillingCoroutines.createViewModel to obtain the
        // AppThemeViewModel.
        val l = (if (key is HasDefaultViewModelProviderFactory) {
            key.e()
        } else {
            EmptyExtras.instance
        })
        val s0 = BillingCoroutines.createViewModel(
            AppThemeViewModel::class.java,
            key,
            lifeCycle,
            l,
            composerImpl
        )
        composerImpl.endGroup(false)
        composerImpl.endGroup(false)
        val themeViewModel = s0 as AppThemeViewModel
        // PlayerEffect is launched with a null key on every path, whichever player branch runs
        // below.
        Effects.launched(composerImpl, null, PlayerEffect(context, null))
        if (playerItems != null) {
            composerImpl.startReplaceableGroup(-1547747032)
            androidx.compose.ui.viewinterop.c_2.a(
                PlayerViewFactory(
                    force,
                    qualities,
                    dependency,
                    playerItems,
                    themeViewModel,
                    onPlayerEvent,
                    onQualitySelected
                ),
                modifier,
                null,
                composerImpl,
                (changed shl 3) and 0x70,
                4
            )
            composerImpl.endGroup(false)
        } else {
            // Each branch opens its own replaceable group with a different key, so the slot table
            // tells the two branches apart when the inputs switch.
            composerImpl.startReplaceableGroup(-1547746267)
            if (composer != null) {
                androidx.compose.ui.viewinterop.c_2.a(
                    PlayerFactoryLambda(
                        qualities,
                        dependency,
                        composer,
                        onPlayerEvent,
                        onQualitySelected,
                        7
                    ),
                    modifier,
                    null,
                    composerImpl,
                    (changed shl 3) and 0x70,
                    4
                )
            }
            composerImpl.endGroup(false)
        }
        composerImpl.endRestartGroup()?.d =
            PlayerComposable(
                modifier,
                playerItems,
                dependency,
                onPlayerEvent,
                onQualitySelected,
                composer,
                force,
                qualities,
                changed,
                changed1
            )
    }

    /**
     * Shows the current data of state through snackbarHost. In a non-skipped pass, modifier and
     * content are replaced by Modifier and DefaultSnackbar.content, and the restart lambda
     * receives those replacements, not the caller's values. A SnackbarDismissEffect keyed on the
     * current data and given the accessibility manager is launched each pass.
     */
    fun snackbarHostState(
        state: SnackbarHostState,
        modifier: Modifier?,
        content: Function3<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer.p(431012348)
        var modifier = modifier
        var content = content
        val dirty = (if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(state)) 4 else 2) or changed
        } else {
            changed
        }) or 0x1b0
        if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            modifier = Modifier
            content = DefaultSnackbar.content
            val current = state.currentData.value as SnackbarData?
            val manager = composerImpl.consume(androidx.compose.ui.platform.n0_2.a) as AccessibilityManager?
            Effects.launched(composerImpl, current, SnackbarDismissEffect(current, manager, null))
            // The data is read from state again instead of reusing current. Masking dirty with
            // 0x3f0 forwards only the modifier and content bits.
            snackbarHost(
                state.currentData.value as SnackbarData?,
                modifier,
                content,
                composerImpl,
                dirty and 0x3f0
            )
        }

        composerImpl.endRestartGroup()?.d =
            ComposeDispatchLambda(state, modifier, content, changed, 5)
    }

    /**
     * Appends an AnchorLink built with zero for its three int arguments to scope.links. Duplicates
     * are not checked, so adding the same anchor twice gives two links.
     */
    fun addAnchor(scope: ConstraintScope, anchor: Anchor) {
        val link = AnchorLink(scope, anchor, 0, 0, 0)
        scope.links.add(link)
    }
}

/*
 * Helpers for Compose code that concatenate strings in a fixed order, issue composer calls in a
 * set order, measure intrinsic sizes through a layout modifier node, and convert between sp, px
 * and packed offset or size values. The functions share no state and depend only on their
 * arguments or receiver.
 */
package app.compose

import B0.Z_2
import N6.j0_2
import Q.S_2
import androidx.compose.foundation.layout.W_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.FontScaling
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import app.home.ui.c0_2

fun createBuilder(first: String?, second: String?): StringBuilder {
    kotlin.jvm.internal.i_2.e(second, first)
    return StringBuilder()
}

fun startAndEmit(stateEntry: Int, composer: Q.n_2, snapshotIndex: Int, block: B0.g) {
    composer.E(stateEntry)
    composer.x(snapshotIndex, block)
}

/**
 * Returns normally only for null; any non-null argument of any type throws ClassCastException.
 */
fun failNonNullCast(source: Any?) {
    if (source != null) throw ClassCastException()
}

fun setPairState(cacheKey: String?, loadingPercentage: Boolean, state: MutableState<Any?>) {
    state.value = c0_2(cacheKey, loadingPercentage)
}

/**
 * The Int is written as digits, with nothing between fields, so 3, "a", null, "b" appends
 * "3anullb" because StringBuilder writes null as the text null.
 */
fun StringBuilder.appendFields(separator: Int, first: String?, second: String?, third: String?) {
    append(separator)
    append(first)
    append(second)
    append(third)
}

/**
 * Builds the same text as appendFields and passes the whole builder content to Q.d_2.N, then
 * always throws NullPointerException, so it never returns normally.
 */
fun StringBuilder.appendFieldsAndFail(separator: Int, first: String?, second: String?, third: String?) {
    append(separator)
    append(first)
    append(second)
    append(third)
    Q.d_2.N(toString())
    throw NullPointerException()
}

/**
 * Any code outside 1 to 5, including 0 and negatives, returns the four-letter text "null", not a
 * null reference.
 */
fun getLayoutStateName(stateCode: Int): String = when (stateCode) {
    1 -> "Measuring"
    2 -> "LookaheadMeasuring"
    3 -> "LayingOut"
    4 -> "LookaheadLayingOut"
    5 -> "Idle"
    else -> "null"
}

/**
 * Measures through node.w and reads the height. The max variants differ only in passing 1 instead
 * of 2 as Z_2's second argument. The width variants put the size second in b_2.d, use 7 as its
 * last argument and read the width.
 */
fun minHeightIntrinsic(
    node: LayoutModifierNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    val intrinsic = Z_2(measurable, 2, 2, 0)
    val constraints = com.google.common.util.concurrent.b_2.d(width, 0, 13)

    return node.w(z0.m_2(scope, scope.layoutDirection), intrinsic, constraints).height
}

fun minWidthIntrinsic(
    node: LayoutModifierNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    val intrinsic = Z_2(measurable, 2, 1, 0)
    val constraints = com.google.common.util.concurrent.b_2.d(0, height, 7)

    return node.w(z0.m_2(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * If both styles are S0.b_2, the result is other's a with other's alpha. If only one is, that one
 * is returned unchanged. If neither is, the result is other.b applied to S0.m_2(previous, 1).
 */
fun mergeForegroundStyle(previous: TextForegroundStyle, other: TextForegroundStyle): TextForegroundStyle {
    return if (other is S0.b_2 && previous is S0.b_2) {
        val fallback = S0.m_2(previous, 0)
        val alpha = other.b
        // a NaN alpha falls back to the previous style's value
        S0.b_2(other.a, if (alpha.isNaN()) (fallback.invoke() as Number).toFloat() else alpha)
    } else if (other is S0.b_2 && previous !is S0.b_2) {
        other
    } else if (other !is S0.b_2 && previous is S0.b_2) {
        previous
    } else {
        other.b(S0.m_2(previous, 1))
    }
}

fun maxHeightIntrinsic(
    node: LayoutModifierNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    val intrinsic = Z_2(measurable, 1, 2, 0)
    val constraints = com.google.common.util.concurrent.b_2.d(width, 0, 13)

    return node.w(z0.m_2(scope, scope.layoutDirection), intrinsic, constraints).height
}

fun maxWidthIntrinsic(
    node: LayoutModifierNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    val intrinsic = Z_2(measurable, 1, 1, 0)
    val constraints = com.google.common.util.concurrent.b_2.d(0, height, 7)

    return node.w(z0.m_2(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2. Both positive and negative infinity
 * map to Int.MAX_VALUE, and NaN rounds to 0.
 */
fun toRoundedPx(value: Float, density: Density): Int {
    val px: Float = density.z0(value)
    return if (java.lang.Float.isInfinite(px)) Int.MAX_VALUE else Math.round(px)
}

/**
 * Below a scale of 1.03, or with a NaN scale because the test is negated, the value is divided by
 * u0(). Otherwise a converter looked up for the scale does the work, falling back to the same
 * division when the lookup gives null. For example, value 16 at scale 1.0 gives 16 before y8.a_2.G
 * packs it.
 */
fun FontScaling.pxToSp(
    value: Float
): Long {
    val scaleTable = U0.a_2.a
    return if (!(u0() >= 1.03f)) {
        val scaled = value / u0()
        y8.a_2.G(
            scaled,
            4294967296L
        )
    } else {
        val converter: FontScaleConverter? = U0.a_2.a(u0())
        val scaled = converter?.a(value) ?: (value / u0())
        y8.a_2.G(
            scaled,
            4294967296L
        )
    }
}

/**
 * A value whose T0.l_2.b tag fails the T0.m_2.a check throws. Any other value uses pxToSp's
 * threshold: below it the number is multiplied by u0(), so 10 at scale 1.0 gives 10.0; at or above
 * it the converter's b is used.
 */
fun FontScaling.spToPx(
    spValue: Long
): Float {
    if (T0.m_2.a(T0.l_2.b(spValue), 4294967296L)) {
        val scaleTable = U0.a_2.a
        return if (!(u0() >= 1.03f)) {
            T0.l_2.c(spValue) * u0()
        } else {
            val converter: FontScaleConverter? = U0.a_2.a(u0())
            converter?.b(T0.l_2.c(spValue)) ?: (T0.l_2.c(spValue) * u0())
        }
    }
    throw IllegalStateException("Only Sp can convert to Px")
}

/**
 * The compared constant passes through unchanged. Any other offset has both components converted
 * by density.m0 and repacked. toPxSize follows the same path using z0 and u7.a_2.i.
 */
fun toPxOffset(offset: Long, density: Density): Long {
    return if (offset != 9205357640488583168L) {
        u7.a_2.g(
            density.m0(i0.f.d(offset)),
            density.m0(i0.f.b(offset))
        )
    } else {
        9205357640488583168L
    }
}

fun toPx(value: Long, density: Density): Float {
    if (T0.m_2.a(T0.l_2.b(value), 4294967296L)) {
        return density.z0(density.R(value))
    }
    throw IllegalStateException("Only Sp can convert to Px")
}

fun toPxSize(size: Long, density: Density): Long {
    return if (size != 9205357640488583168L) {
        u7.a_2.i(
            density.z0(T0.f.b(size)),
            density.z0(T0.f.a(size))
        )
    } else {
        9205357640488583168L
    }
}

// bit 0 of mask replaces the list with null
fun LazyListScope.addItemsDefault(list: List<*>?, content: Y.a_2, mask: Int) {
    d(if ((mask and 1) != 0) null else list, null, content)
}

// bit 1 of mask replaces the key with null
fun LazyGridScope.addGridItems(count: Int, key: K3.x_2?, content: Y.a_2, mask: Int) {
    // Mask 1 keeps the key, while mask 2 or 3 replaces it with null. The third argument is always
    // null whatever the mask.
    e(
        count,
        if ((mask and 2) != 0) null else key,
        null,
        B.s_2.j,
        content
    )
}

/**
 * Int overflow wraps. For example, a hash of 5, receiver 1 and multiplier 31 give 186.
 */
fun Int.combineHash(multiplier: Int, value: androidx.compose.ui.text.K_2): Int {
    return (value.hashCode() + this) * multiplier
}

fun combineStringHash(value: String, hash: Int, multiplier: Int): Int {
    return (value.hashCode() + hash) * multiplier
}

fun rememberValueNode(quality: Long, policy: S_2): Q.Z_2 {
    return Q.d_2.E(j0.v_2(quality), policy)
}

/**
 * The state is passed to composer.E before it is returned, so the composer and the caller hold the
 * same instance.
 */
fun rememberCreated(policy: S_2, composer: Q.n_2): Q.Z_2 {
    val state = Q.d_2.E(c0_2(), policy)
    composer.E(state)
    return state
}

fun emitBooleanState(composer: Q.n_2, flag: Boolean, key: Int): Any? {
    composer.T(flag)
    composer.e(key)
    return composer.f()
}

/**
 * separator becomes the leading text, so buildLabel(2, 5, "a", "x") returns "a2x5".
 */
fun buildLabel(multiplier: Int, offset: Int, separator: String?, suffix: String?): String {
    return StringBuilder(separator).append(multiplier).append(suffix).append(offset).toString()
}

/**
 * Appends to the caller's builder, so the result keeps earlier content: a builder holding "n",
 * given 7 and "s", returns "n7s".
 */
fun appendIntAndString(prefix: Int, suffix: String?, receiver: StringBuilder): String {
    receiver.append(prefix)
    receiver.append(suffix)
    return receiver.toString()
}

fun layoutAndRender(
    modifier: androidx.compose.ui.j,
    size: Float,
    composer: Q.n_2,
    key: Int,
    labelComposer: Q.n_2
): String {
    androidx.compose.foundation.layout.b_2.d(composer, W_2.e(modifier, size))
    return j0_2.T(labelComposer, key)
}

fun concatWithInt(prefix: String?, id: Int, suffix: String?): String {
    return StringBuilder(prefix).append(id).append(suffix).toString()
}

fun concat3(prefix: String?, id: String?, suffix: String?): String {
    return StringBuilder(prefix).append(id).append(suffix).toString()
}

fun concat5(prefix: String?, receiver: String?, id: String?, delimiter: String?, suffix: String?): String {
    return StringBuilder(prefix).append(receiver).append(id).append(delimiter).append(suffix).toString()
}

fun StringBuilder.appendStringAndChar(second: String?, third: Char): String {
    append(second)
    append(third)
    return toString()
}

fun newBuilderOf(prefix: String?): StringBuilder {
    return StringBuilder().append(prefix)
}

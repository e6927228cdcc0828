/*
 * Bundles many unrelated zero-argument actions behind one Function0, with invoke choosing a branch
 * by caseId and casting target to the type that branch needs. Most branches build an event or
 * effect, call invoke or sendEvent and return Unit, or read one value. A few do real work. One
 * groups key infos into a map. One resumes a frame awaiter under a lock. One passes invalidated
 * elements of scope maps to callbacks while a0.r_2.a asks for another pass. One decodes an image
 * stream into an oriented, sampled and scaled drawable.
 */
package app.auth.password

import com.talravia.dalvivio.features.authentication.data.NewPasswordResponse
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import com.talravia.dalvivio.features.splash.presentation.SplashViewModel
import app.compose.PasswordNavigationEvent
import app.mvi.ErrorMessageEffect
import app.intro.ui.IntroActivityAction
import app.dispatch.OnItemClick
import app.dispatch.ToPlayerScreen
import app.subscription.googleui.OnErrorHappened
import app.smarttv.share.ShareEvent
import app.splash.SplashEvent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import java.io.IOException
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.internal.http.ExchangeCodec
import okio.BufferedSource

/**
 * caseId and target are fixed at construction. A target of the wrong type for its caseId fails
 * with ClassCastException only when invoke runs.
 */
class DispatchLambda(
    val caseId: Int,
    val target: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> ErrorMessageEffect((target as NewPasswordResponse?)?.message)
            // Side-effect branches end in an explicit Unit, so they return Unit whatever the
            // wrapped call returns.
            1 -> {
                (target as ShareScreenViewModel).sendEvent(ShareEvent)
                Unit
            }
            2 -> {
                // Groups the key infos by key; several infos under one key are kept in a list
                val pending = target as Q.c0_2
                val map = s.x_2<Any, Any>(pending.a.size)
                val keyInfos = pending.a
                for (index in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[index] as Q.G_2
                    var value: Any = keyInfo
                    val key: Any = if (keyInfo.b != null) Q.F_2(keyInfo.a, keyInfo.b) else keyInfo.a
                    // A negative slot means the key is absent, and its bitwise inverse is where
                    // the key and value are written into b and c. For example, -4 writes index 3,
                    // while a slot of 3 overwrites c[3].
                    val slot = map.d(key)
                    val isNew = slot < 0
                    val existing = if (isNew) null else map.c[slot]
                    // The first info under a key is stored as it is. A later info is appended in
                    // place when the stored value is a MutableList, and is otherwise merged with
                    // the stored value through n_2.P.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = existing as MutableList<Any>
                            list.add(value)
                            value = list
                        } else {
                            value = kotlin.collections.n_2.P(existing, value)
                        }
                    }
                    if (isNew) {
                        val insertIndex = slot.inv()
                        map.b[insertIndex] = key
                        map.c[insertIndex] = value
                    } else {
                        map.c[slot] = value
                    }
                }
                Q.Q_2(map)
            }
            3 -> {
                val frame = target as Q.o0_2
                // The continuation is taken and the state checked together under frame.b, so other
                // code locking frame.b cannot run between them. resume happens only after the lock
                // is released, and a null from y() resumes nothing.
                val continuation: CancellableContinuation<Unit>? = synchronized(frame.b) {
                    val pendingContinuation = frame.y()
                    // Any state ordered at or below ShuttingDown aborts with a
                    // CancellationException caused by frame.d instead of resuming.
                    if ((frame.r.value as Q.i0_2) <= Q.i0_2.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply {
                                initCause(frame.d)
                            }
                    }
                    pendingContinuation
                }
                continuation?.resume(Unit)
                Unit
            }
            4 -> (target as UserHistoryActivity).finish()
            5 -> {
                val event = target as OnItemClick
                ToPlayerScreen(event.contentId, event.episodeId)
            }
            6 -> ((target as U8.f).f as ExchangeCodec).h()
            7 -> {
                val state = target as R0.b_2
                // The value's a goes to state.a.b, whose result is returned, only when it differs
                // from the fixed constant and i0.f.e returns false. Otherwise the branch yields
                // null.
                if ((state.c.value as i0.f).a != 9205357640488583168L && !i0.f.e((state.c.value as i0.f).a)) {
                    state.a.b((state.c.value as i0.f).a)
                } else null
            }
            8 -> {
                (target as IntroActivityAction).invoke()
                Unit
            }
            9 -> {
                (target as IntroActivityAction).invoke()
                Unit
            }
            10 -> {
                (target as SplashViewModel).sendEvent(SplashEvent)
                Unit
            }
            11 -> {
                val holder = target as U3.c_2
                val lazy = holder.c
                // holder is stored into lazy.c before a() is called, so that field is already set
                // while a() runs. The result of a() is returned.
                lazy.c = holder
                lazy.a()
            }
            12 -> ((target as Q8.m_2).a() as Iterable<*>).map { it as X509Certificate }
            13 -> {
                (target as V7.a_2).v1()
                Unit
            }
            14 -> {
                val obj = target as V7.e_2
                V7.d_2(obj.n, obj.o)
            }
            15 -> {
                val element = target as X0.w_2
                // Yields true only when i returns coordinates whose x() is true and
                // popupContentSize is non-null. A null from i gives false.
                X0.w_2.i(element)?.let { coords ->
                    coords.x() && element.popupContentSize != null
                } ?: false
            }
            16 -> {
                // An IOException from k(2, 0, false) goes to a(2, 2, e) instead of propagating.
                // Other exceptions still escape.
                try {
                    (target as X8.m_2).w.k(2, 0, false)
                } catch (e: IOException) {
                    (target as X8.m_2).a(2, 2, e)
                }
                Unit
            }
            17 -> (target as B0.h_2).invoke()
            18 -> (target as Y1.o_2).s.value as i2.h_2
            19 -> {
                (target as PasswordNavigationEvent).invoke()
                Unit
            }
            20 -> {
                (target as L1.q_2).invoke()
                Unit
            }
            21 -> {
                val holder = target as androidx.compose.runtime.saveable.a_2
                // An unset d throws IllegalArgumentException. Otherwise the value is saved with
                // holder.a as receiver, and the result of save is returned.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                with(holder.a) { holder.save(value) }
            }
            22 -> Z0.I_2(
                (target as Z0.y_2).f_2
                    ?: throw UninitializedPropertyAccessException("lateinit property density has not been initialized")
            )
            // Decodes in two passes. Bounds are read through bufferedSource.d(), options are then
            // set for color, sampling and scaling, and the real decode reads bufferedSource
            // itself. The bitmap is finally mirrored or rotated per EXIF and wrapped in a
            // BitmapDrawable.
            23 -> {
                val o = BitmapFactory.Options()
                val drawableDecoder = target as Z1.e_2
                val fetchResult = drawableDecoder.a
                val source: BufferedSource = fetchResult.c()
                // exceptionSource.a is checked and rethrown after each stage that reads the
                // stream, so a stored read failure stops decoding before that stage's result is
                // used.
                val exceptionSource = Z1.b_2(source)
                val bufferedSource = K5.d_2.m(exceptionSource)
                // First pass only reads the image bounds and mime type
                o.inJustDecodeBounds = true
                BitmapFactory.decodeStream(d9.f(bufferedSource.d(), 1), null as Rect?, o)
                exceptionSource.a?.let { throw it }
                o.inJustDecodeBounds = false
                val mimeType = o.outMimeType
                // The policy decides whether EXIF is read: 0 never, 1 only for mime types in
                // Z1.j.a, and 2 always. Skipping gives Z1.g.c, and any other value throws
                // NoWhenBranchMatchedException.
                val policy = h.a_2.b(drawableDecoder.d)
                val exifData: Z1.g = if (policy == 0) {
                    Z1.g.c
                } else if (policy == 1 && (mimeType == null || !Z1.j.a.contains(mimeType))) {
                    Z1.g.c
                } else if (policy != 1 && policy != 2) {
                    throw NoWhenBranchMatchedException()
                } else {
                    val exif = A1.g(Z1.h_2(d9.f(bufferedSource.d(), 1)))
                    // EXIF orientations run from 1 to 8, and 2, 4, 5 and 7 are the mirrored ones.
                    // A missing or unparsable tag counts as 1. Traced through both lookups, 7
                    // gives a mirrored image turned 90 degrees, and 3 gives 180 degrees with no
                    // mirror.
                    val flipAttribute = exif.c("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exif.f_2)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                        flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.f_2)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val rotationDegrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    Z1.g(rotationDegrees, isFlipped)
                }
                exceptionSource.a?.let { throw it }
                o.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val config = drawableDecoder.b
                // Color spaces on Options exist from API 26, so config.c is applied only there and
                // only when set.
                if (sdkInt >= 26) {
                    val colorSpace = config.c
                    if (colorSpace != null) {
                        A5.d_2.v(o, colorSpace)
                    }
                }
                o.inPremultiplied = config.h_3
                val rotation = exifData.b
                var bitmapConfig = config.b
                val flipped = exifData.a
                // If the image will be mirrored or rotated, a null config, or one that u7.a_2.E
                // accepts, becomes ARGB_8888 before decoding.
                if ((flipped || rotation > 0) && (bitmapConfig == null || u7.a_2.E(bitmapConfig))) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // With config.g set, an ARGB_8888 JPEG decodes as RGB_565, which halves the bytes
                // per pixel. JPEG has no alpha to lose.
                if (config.g && bitmapConfig == Bitmap.Config.ARGB_8888 && o.outMimeType == "image/jpeg") {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                o.inPreferredConfig = if (sdkInt >= 26 && o.outConfig == Bitmap.Config.RGBA_F16 &&
                    bitmapConfig != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else bitmapConfig
                val metadata = fetchResult.a()
                val size = config.d
                // Z1.m_2 metadata with the j2.f.c size skips sampling and lets BitmapFactory scale
                // from the metadata density to the screen density. For example, 160 to 480 dpi
                // triples each side.
                if (metadata is Z1.m_2 && size == j2.f.c) {
                    o.inSampleSize = 1
                    o.inScaled = true
                    o.inDensity = metadata.b
                    o.inTargetDensity = config.a.getResources().getDisplayMetrics().densityDpi
                } else {
                    val outWidth = o.outWidth
                    if (outWidth > 0) {
                        val outHeight = o.outHeight
                        if (outHeight > 0) {
                            // Width and height swap for quarter turns
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val original = j2.f.c
                            val scale = config.e
                            val dstWidth = if (size == original) srcWidth else l2.f.e(size.a, scale)
                            val dstHeight = if (size == original) srcHeight else l2.f.e(size.b, scale)
                            // Samples are powers of two. A 4000x3000 source with a 1000x1000
                            // target gives 4 across and highestOneBit(3) = 2 down, so scale mode 0
                            // picks 2 and mode 1 picks 4. A quotient of 0 is raised to 1.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (h.a_2.b(scale)) {
                                0 -> Math.min(widthSample, heightSample)
                                1 -> Math.max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            o.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // The remaining factor is measured against the sampled size. Sample 2
                            // turns the source into 2000x1500, giving 0.5 across and about 0.667
                            // down, so mode 0 takes 0.667 and mode 1 takes 0.5. config.f caps the
                            // factor at 1.0.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (h.a_2.b(scale)) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (config.f && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            val unscaled = scaleFactor == 1.0
                            o.inScaled = !unscaled
                            if (!unscaled) {
                                // BitmapFactory scales by inTargetDensity over inDensity, so the
                                // factor is written as that ratio with Int.MAX_VALUE on the larger
                                // side. A factor of 0.5 puts MAX on inDensity and y8.a_2.I of half
                                // of it on the target.
                                if (scaleFactor > 1.0) {
                                    o.inDensity = y8.a_2.I(Int.MAX_VALUE / scaleFactor)
                                    o.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    o.inDensity = Int.MAX_VALUE
                                    o.inTargetDensity = y8.a_2.I(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        } else {
                            // A non-positive bounds size, such as the -1 BitmapFactory reports
                            // when the bounds pass fails, decodes at full size without scaling.
                            o.inSampleSize = 1
                            o.inScaled = false
                        }
                    } else {
                        o.inSampleSize = 1
                        o.inScaled = false
                    }
                }
                // K5.d_2.p gets the failure before it is rethrown, or null after a normal decode,
                // so it runs on both paths.
                val decoded: Bitmap? = try {
                    BitmapFactory.decodeStream(d9.f(bufferedSource, 1), null as Rect?, o)
                } catch (e: Throwable) {
                    K5.d_2.p(bufferedSource, e)
                    throw e
                }
                K5.d_2.p(bufferedSource, null)
                exceptionSource.a?.let { throw it }
                var bitmap = decoded
                // BitmapFactory reports undecodable data as null rather than throwing, so null
                // becomes an IllegalStateException.
                if (bitmap == null)
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                bitmap.setDensity(config.a.getResources().getDisplayMetrics().densityDpi)
                // The bitmap is mirrored, then rotated, both about the center. The mapped bounds
                // show where the image landed, and translating by minus their top-left corner
                // brings it back. A 100x50 bitmap turned 90 degrees maps to left 25, top -25, so
                // it shifts by (-25, 25) onto a new 50x100 bitmap, and the decoded bitmap is
                // recycled.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    val output = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(output).drawBitmap(bitmap, matrix, Z1.i_2.a)
                    bitmap.recycle()
                    bitmap = output
                }
                val drawable = BitmapDrawable(config.a.getResources(), bitmap)
                val shared = o.inSampleSize > 1 || o.inScaled
                Z1.f(drawable, shared)
            }
            24 -> {
                (target as Y3.a_2).invoke()
                Unit
            }
            25 -> {
                do {
                    val holder = target as a0.r_2
                    // c marks a pass in progress under the lock of holder.f. JVM locks are
                    // reentrant, so a nested call on the same thread finds c true and skips the
                    // body. The outer loop repeats while a0.r_2.a(holder) returns true.
                    synchronized(holder.f) {
                        if (!holder.c) {
                            holder.c = true
                            try {
                                val scopeMaps = holder.f
                                val size = scopeMaps.c
                                if (size > 0) {
                                    val content = scopeMaps.a
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as a0.q_2
                                        // Each Long in metadata packs eight one-byte slots. A slot
                                        // whose byte is below 0x80 has its element at group * 8 +
                                        // slot passed to scopeMap.a, so slot 3 of group 2 reads
                                        // elements[19].
                                        val invalidated = scopeMap.g
                                        val elements = invalidated.b
                                        val metadata = invalidated.a
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var slots = metadata[group]
                                                // Skip groups that hold no full slot
                                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // Groups before lastGroup scan 8 slots, and
                                                    // lastGroup scans 7, after which the loop stops.
                                                    // Metadata of size 4 gives lastGroup 2, so groups 0
                                                    // and 1 scan 8 slots and group 2 scans 7. Afterwards
                                                    // b() is called on the set even if nothing matched.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        if ((slots and 0xffL) < 0x80L) {
                                                            scopeMap.a.invoke(elements[(group shl 3) + slot])
                                                        }
                                                        slots = slots shr 8
                                                    }
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        invalidated.b()
                                        index++
                                    } while (index < size)
                                }
                            } finally {
                                // Resetting c in finally keeps an exception from a callback from
                                // leaving every later call skipping the pass.
                                holder.c = false
                            }
                        }
                    }
                } while (a0.r_2.a(target as a0.r_2))
                Unit
            }
            26 -> OnErrorHappened((target as Throwable).message ?: "An Error happened")
            27 -> (target as State<*>).value.let { i0.c_2((it as i0.c_2).a) }
            // Case 28 returns j() of the target's a.c. Any caseId not matched, whether negative or
            // above 28, reaches the final branch, which treats target as Density.
            28 -> (target as androidx.compose.material3.s_2).a.c.j()
            else -> (target as Density).z0(125)
        }
    }
}

/*
 * Bundles unrelated callbacks and factories into one class: profile-install result logging,
 * component creation chosen by the constructor's type, and static helpers in the companion. The
 * helpers stand alone: a lazily created shared float table, a signed piecewise-linear mapping
 * between two parallel tables, a back-stack entry builder that assigns a random id, text and file
 * parsing through a buffer, and a gradient built from fixed end points. The only shared state is
 * the table kept in v.p.s and the two static instance fields. No method here requires another to
 * run first.
 */
package app.compat

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.core.state.RegistryCallback
import androidx.lifecycle.m_2
import androidx.navigation.NavViewModelStoreProvider
import androidx.profileinstaller.ProfileInstaller
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.installations.time.Clock
import com.google.mlkit.vision.barcode.internal.b_2
import d9.w_2
import j0.E_2
import L1.k_2
import L1.y_2
import java.io.File
import java.io.Serializable
import java.util.Arrays
import java.util.UUID

/**
 * type is read only by create: 13 takes one branch, and every other value takes the cleaner
 * branch.
 */
open class CompositeAdapter(@JvmField val type: Int) : ProfileInstaller.DiagnosticsCallback, RegistryCallback, Clock,
    CompositeSequenceableLoaderFactory, ComponentFactory<Any> {

    companion object {
        @JvmField
        var sharedInstance: CompositeAdapter? = null

        @JvmField
        var defaultInstance: CompositeAdapter? = null

        // Lazily allocates the shared lookup table.
        @JvmStatic
        fun getSampleTable(): FloatArray {
            // Later calls return the same array while v.p.s stays non-null; a new table starts all
            // zeros.
            var table = v.p.s
            if (table == null) {
                table = FloatArray(91)
                v.p.s = table
            }
            return table
        }

        // Maps a value through the sorted source table onto the target table, interpolating linearly between entries.
        @JvmStatic
        fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            // Works on the magnitude and reapplies the sign at the end, so negative input mirrors
            // positive input. sourceValues must be sorted ascending and non-empty, with
            // targetValues at least as long.
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            var binarySearch = Arrays.binarySearch(sourceValues, abs)
            val result: Float
            if (binarySearch >= 0) {
                result = signum * targetValues[binarySearch]
            } else {
                // a miss is reported as -(insertionPoint) - 1
                binarySearch++
                val upperIndex = -binarySearch
                val lowerIndex = upperIndex - 1
                val lastIndex = sourceValues.size - 1
                var interpolated = 0.0f
                if (lowerIndex >= lastIndex) {
                    // past the end of the table: extrapolate from the last entry
                    val lastSource = sourceValues[sourceValues.size - 1]
                    val lastTarget = targetValues[sourceValues.size - 1]
                    if (lastSource != 0.0f) {
                        // With the tables above, value 5 gives 40/4*5 = 50. The signed value
                        // carries the sign, and a zero last source leaves the result 0.
                        interpolated = lastTarget / lastSource * value
                    }
                } else {
                    val upperTarget: Float
                    val upperSource: Float
                    val lowerSource: Float
                    val lowerTarget: Float
                    // Below the first entry, the segment runs from (0,0) to the first pair, so
                    // value 0.5 gives 10*0.5 = 5.
                    if (lowerIndex == -1) {
                        upperSource = sourceValues[0]
                        upperTarget = targetValues[0]
                        lowerSource = 0.0f
                        lowerTarget = 0.0f
                    } else {
                        lowerSource = sourceValues[lowerIndex]
                        upperSource = sourceValues[upperIndex]
                        lowerTarget = targetValues[lowerIndex]
                        upperTarget = targetValues[upperIndex]
                    }
                    // The fraction is clamped to [0,1] and taken as 0 when both sources are equal,
                    // which avoids dividing by zero.
                    interpolated = signum *
                        ((upperTarget - lowerTarget) * Math.max(0.0f, Math.min(1.0f, if (lowerSource == upperSource) 0.0f else (abs - lowerSource) / (upperSource - lowerSource))) + lowerTarget)
                }
                result = interpolated
            }
            return result
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: y_2,
            arguments: Bundle?,
            hostLifecycleState: m_2,
            viewModelStoreProvider: NavViewModelStoreProvider?,
        ): k_2 {
            // Each call makes a fresh random UUID string as the id, so entries for the same
            // destination get different ids.
            val id = UUID.randomUUID().toString()
            return k_2(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun fromText(text: String, normalize: Boolean): w_2 {
            val buffer = d9.h_2()
            // The text is written into a new buffer with d0, and that buffer goes to e9.c_2.d
            // together with normalize.
            buffer.d0(text)
            return e9.c_2.d(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): w_2 {
            // Passes the path string from file.toString(), not the file's contents, with normalize
            // off.
            return fromText(file.toString(), false)
        }

        @JvmStatic
        fun verticalGradient(colors: List<*>): E_2 {
            // Start and end come from a_2.h with (0, 0) and (0, positive infinity), and are passed
            // with the colors and a final 0.
            val start = com.google.common.util.concurrent.a_2.h(0.0f, 0.0f)
            val end = com.google.common.util.concurrent.a_2.h(0.0f, Float.POSITIVE_INFINITY)
            return E_2(colors, start, end, 0)
        }
    }

    override fun a(resultCode: Int, resultData: Serializable?) {
        // Unlisted codes, 9 among them, log an empty message.
        val dataToLog: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with resultData cast to Throwable; every other
        // code is logged at debug level.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", dataToLog)
        } else {
            Log.e("ProfileInstaller", dataToLog, resultData as Throwable?)
        }
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun create(container: ComponentContainer): Any {
        when (type) {
            13 -> {
                // Only the lookup matters here: its result is dropped and b_2(5) is returned.
                container.get(v7.f::class.java)
                return b_2(5)
            }
            else -> {
                val cleaner = v7.a_2()
                val callback = androidx.emoji2.text.l_2(3)
                val referenceQueue = cleaner.a
                val references = cleaner.b
                // Adds one entry, built from the cleaner, its a and b fields and the callback, to
                // the cleaner's own b list before the thread starts.
                references.add(v7.i_2(cleaner, referenceQueue, references, callback))
                val cleanupTask = C5.o_2(24, referenceQueue, references, false)
                val thread = Thread(cleanupTask, "MlKitCleaner")
                // As a daemon, the cleanup thread does not keep the process alive. It is started
                // before the cleaner is returned, so it is already running when callers get the
                // cleaner.
                thread.isDaemon = true
                thread.start()
                return cleaner
            }
        }
    }
}

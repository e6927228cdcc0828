/*
 * Maps an input to another form through one fixed branch chosen by kind. Kind 0 wraps a ByteArray
 * in a ByteBuffer, kind 1 turns a Uri into a File, kind 2 returns the input's i, and kinds 3 and 4
 * produce android.resource Uris with numeric ids. Any other kind parses a String as a Uri. A null
 * result means the input is not mapped; each branch casts data, so an input of the wrong type for
 * the kind throws ClassCastException.
 */
package mapping

import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import i2.k_2
import Q8.q_2
import java.io.File
import java.nio.ByteBuffer
import kotlin.collections.m_2
import kotlin.text.j
import l2.f

/**
 * kind is fixed at construction and selects the branch for every call.
 */
public class SourceMapper(val kind: Int) : Mapper<Any, Any> {

    override fun map(data: Any, options: k_2): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if (f.d(uri)) null
                else {
                    val isValidFileUri =
                        (uri.scheme == null || uri.scheme == "file") &&
                            j.t0(uri.path ?: "", '/') &&
                            m_2.m0(uri.pathSegments) != null
                    if (isValidFileUri) {
                        // The scheme, when present, is removed by rebuilding the Uri before its
                        // text is used as the File path.
                        File(
                            if (uri.scheme != null) uri.buildUpon().scheme(null).build().toString()
                            else uri.toString(),
                        )
                    } else {
                        null
                    }
                }
            }
            2 -> (data as q_2).i
            3 -> {
                val context = options.a
                val resId = (data as Number).toInt()
                // Only resource ids that resolve to an entry name are mapped.
                try {
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !j.h0(authority) && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // NameNotFoundException for an unknown package is not caught here and
                        // propagates to the caller.
                        val resources = options.a.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        // Resolve "type/name" to a numeric resource id.
                        val id = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 when no resource matches the name and type, so
                        // an unknown name throws rather than returning null.
                        if (id == 0) {
                            throw IllegalStateException("Invalid android.resource URI: $uri")
                        }
                        return Uri.parse("android.resource://$packageName/$id")
                    }
                }
                null
            }
            else -> {
                // Every kind not handled above, negative values included, lands here; Uri.parse
                // does not validate, so any string yields a Uri.
                Uri.parse(data as String)
            }
        }
    }
}

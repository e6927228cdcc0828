/*
 * Wraps a string as a multipart body part, typed as JSON by default, with no encoding and a length
 * counted in bytes rather than characters.
 */
package app.network.content

import com.cisco.android.common.http.model.part.Content

public data class StringContent(
    override val dispositionName: String,
    override val dispositionFileName: String? = null,
    override val type: String = "application/json",
    val string: String,
) : Content {
    /**
     * Fills in a null file name and the JSON type, so callers give only the name and the text.
     */
    constructor(dispositionName: String, string: String) : this(dispositionName, null, "application/json", string)

    override val encoding: String? get() = null
    /**
     * This counts the UTF-8 encoded bytes of the string.
     */
    override val length: Long get() = string.toByteArray(Charsets.UTF_8).size.toLong()
}

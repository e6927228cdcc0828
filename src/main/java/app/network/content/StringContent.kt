package app.network.content

import com.cisco.android.common.http.model.part.Content

/**
 * A multipart text part, JSON by default, with no file name unless one is given.
 */
public data class StringContent(
    override val dispositionName: String,
    override val dispositionFileName: String? = null,
    override val type: String = "application/json",
    val string: String,
) : Content {
    constructor(dispositionName: String, string: String) : this(dispositionName, null, "application/json", string)

    override val encoding: String? get() = null
    /**
     * This counts UTF-16 chars, not bytes; non-ASCII text encodes to more bytes than this length.
     */
    override val length: Long get() = string.length.toLong()
}

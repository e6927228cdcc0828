/*
 * Describes a file as a multipart body part whose disposition names, media type and encoding
 * default to an MP4 video upload, with its length read from the file itself.
 */
package app.network.content

import com.cisco.android.common.http.model.part.Content

import java.io.File

data class FileContent(
    override val dispositionName: String = "video_data",
    override val dispositionFileName: String = "video.mp4",
    override val type: String = "video/mp4",
    override val encoding: String? = null,
    val file: File
) : Content {

    /**
     * Builds a part from the file alone, keeping every default value.
     */
    constructor(file: File) : this(encoding = null, file = file)

    /**
     * Read from disk on each access, so it follows the file's current size; File.length() returns
     * 0 for a missing file.
     */
    override val length: Long
        get() = file.length()

}

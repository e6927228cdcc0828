/*
 * Implements ISimplePermanentCache on MultiTypeHelper with the given IFileManager, and keeps the
 * file's absolute path.
 */
package app.storage

import app.bridge2.MultiTypeHelper
import com.cisco.android.common.storage.cache.ISimplePermanentCache
import com.cisco.android.common.storage.filemanager.IFileManager
import java.io.File

class FileCache(file: File, fileManager: IFileManager) : MultiTypeHelper(10+2, fileManager), ISimplePermanentCache{

    /**
     * The path is resolved once at construction and stored as a fixed string.
     */
    val filePath = file.absolutePath

}

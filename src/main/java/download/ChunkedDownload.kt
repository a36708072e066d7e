/*
 * Opens the target file for read and write as soon as it is constructed, and keeps flags, a length
 * and a lock object beside it. The static helpers forward errors and completion to the listener.
 * Because onError and onComplete default to no-ops, a listener has to implement only si and eZI.
 */
package download

import java.io.File
import java.io.RandomAccessFile

/** One ranged download into a file: progress, target and listener. */
class ChunkedDownload(@JvmField val targetFile: File, @JvmField val startOffset: Long, @JvmField val listener: Listener) {
    interface Listener {
        fun si()
        fun eZI()
        fun onError(code: Int, message: String?) {}
        fun onComplete() {}
    }

    @JvmField var successful = false
    @JvmField var totalLength = 0L
    @JvmField val lock = Any()
    /**
     * "rw" creates the file if it does not exist. If the file cannot be opened, construction
     * throws FileNotFoundException.
     */
    @JvmField val randomAccessFile = RandomAccessFile(targetFile, "rw")

    companion object {
        @JvmStatic
        fun notifyError(download: ChunkedDownload, code: Int, message: String?) = download.listener.onError(code, message)

        @JvmStatic
        fun notifyComplete(download: ChunkedDownload) = download.listener.onComplete()
    }
}

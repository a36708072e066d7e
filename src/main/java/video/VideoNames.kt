package video

import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.nio.ByteBuffer

/** Points a media extractor or retriever at a source object. */
interface MediaInitializer {
    fun initializeExtractor(mediaExtractor: MediaExtractor, obj: Any)
    fun initializeRetriever(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any)
}

/** Media data read from a byte buffer. */
class ByteBufferMediaSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val source = buffer.duplicate()
        source.position(position.toInt())
        val count = minOf(size, source.remaining())
        source.get(out, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}

package imageheader

import java.io.IOException

/** Reads image header bytes. */
interface ByteReader {
    fun skip(n: Long): Long
    fun readFully(len: Int, buf: ByteArray): Int
    fun readShort(): Short
    fun readUnsignedShort(): Int
}

/** The stream ended before any byte was read. */
class EndOfDataException : IOException("No more data")

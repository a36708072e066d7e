/*
 * Runs one of several unrelated actions chosen by an integer selector, casting the stored target
 * to the type each action needs. The actions resolve a preferences file, guard a certificate-list
 * lookup, cancel or close objects, and build file-system roots from a class loader's directories
 * and jar manifests. Selectors 1 and 3 delegate to a nested instance. The one-argument constructor
 * fixes the selector at 7, so the target must be a function that returns a list.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.ChatFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException

class DispatchLambda : () -> Any? {
    val selector : Int
    val target : Any

    /**
     * A bare function gets selector 7, so invoking it returns the function's list, or an empty
     * list if peer verification fails.
     */
    constructor(target: () -> Any?) : this(target, 7)

    constructor(target: Any, selector: Int) {
        this.selector = selector
        this.target = target
    }

    override fun invoke(): Any? = when (selector) {
        0 -> {
            // Selectors 0 and 2 only return the target, and throw ClassCastException if it is not
            // the expected fragment type.
            target as ChatFragment
        }
        1 -> {
            // Selectors 1 and 3 forward to a nested DispatchLambda and return whatever its own
            // selector produces.
            val ref1 = target as DispatchLambda
            ref1.invoke()
        }
        2 -> {
            target as ViewRouteFragment
        }
        3 -> {
            val ref1 = target as DispatchLambda
            ref1.invoke()
        }
        4 -> {
            val file = target as File
            // The entry for the file's absolute path is removed while holding e's monitor.
            synchronized(H0.V_2.e) {
                H0.V_2.d.remove(file.absolutePath)
            }
            Unit
        }
        5 -> {
            (target as t8.L_2).c()
            Unit
        }
        6 -> {
            // The target supplies the file lazily. Its extension is the text after the last dot,
            // so data.preferences_pb passes, while a name with no dot gives an empty extension and
            // check throws IllegalStateException.
            val file = (target as Function0<*>).invoke() as File
            val name = file.name
            val extensionString = name.substringAfterLast('.', "")
            check(extensionString == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file.absoluteFile
        }
        7 -> {
            val f = target as Function0<*>
            try {
                f.invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
        }
        8 -> {
            val rh = target as P8.f_2
            (rh.e as Q8.d_2).trailers()
        }
        9 -> {
            val swc = target as L8.w_2
            val certs = swc.a()
            // Each certificate is cast, so any entry that is not an X509Certificate throws
            // ClassCastException.
            certs.map { it as X509Certificate }
        }
        10 -> {
            val connection = target as S8.o_2
            try {
                connection.x.m(false, 2, 0)
            } catch (e: IOException) {
                connection.a(2, 2, e)
            }
            Unit
        }
        11 -> {
            val webSocket = target as Y8.e_2
            val call = webSocket.g
            // The !! throws NullPointerException when g is null.
            call!!.cancel()
            Unit
        }
        12 -> {
            val classLoader = target as ClassLoader
            // Class-path directories come from the resources for the empty name. Only file: URLs
            // become roots; other protocols are dropped.
            val dirs = Collections.list(classLoader.getResources(""))
            val dirRoots = ArrayList<Pair<*, *>>()
            dirs.forEach { url ->
                val pair = when {
                    url.protocol == "file" -> {
                        Pair(a9.p_2.a, n6.b_2.q(File(url.toURI())))
                    }
                    else -> null
                }
                if (pair != null) {
                    dirRoots += pair
                }
            }
            // Jar roots are found through each jar's manifest resource.
            val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
            val jarRoots = ArrayList<Pair<*, *>>()
            manifests.forEach { url ->
                val zipPath = url.toString()
                var pair: Pair<*, *>? = null
                // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, the substring from index 4 up to
                // the last ! is file:/libs/a.jar, which is converted to a path. URLs that have no
                // ! or do not start with jar:file: are skipped.
                if (zipPath.startsWith("jar:file:")) {
                    val separator = zipPath.lastIndexOf("!")
                    if (separator != -1) {
                        val path = n6.b_2.q(File(URI.create(zipPath.substring(4, separator))))
                        val fileSystem = a9.p_2.a
                        val zipFileSystem = fileSystem.f(path).use { fileHandle ->
                            // Scan backwards for the end of central directory record.
                            var scanOffset = fileHandle.d() - 22
                            // Scanning starts at the size minus 22. A 100-byte file starts at
                            // offset 78 and moves down one byte per miss, while a file under 22
                            // bytes is rejected.
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.d())
                            }
                            // The scan goes at most 65536 bytes below the starting offset, clamped
                            // at 0, before it fails.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            lateinit var record: b9.d_2
                            var commentLength = 0
                            while (true) {
                                val source = a9.b_2.d(fileHandle.h(scanOffset))
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        // The fields are unsigned 16-bit values, masked so they
                                        // are never negative. Mismatched entry counts or a nonzero
                                        // disk number mean a multi-disk archive, which is
                                        // rejected.
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        source.skip(4L)
                                        // Masking reads the offset as an unsigned 32-bit value.
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentLength = source.readShortLe().toInt() and 0xffff
                                        record = b9.d_2(entryCount, centralDirectoryOffset, commentLength)
                                        // The comment bytes are consumed. The break leaves
                                        // scanOffset at the record start, which the locator lookup
                                        // below depends on.
                                        source.readUtf8(commentLength.toLong())
                                        break
                                    }
                                } finally {
                                    // Each candidate source is closed before the scan moves on,
                                    // including when a read throws.
                                    source.close()
                                }
                                scanOffset -= 1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A zip64 locator, if present, points to the zip64 end of central directory record.
                            val zip64LocatorOffset = scanOffset - 20
                            // The locator is looked for only when it would start after offset 0.
                            // When it is found, it must report one disk, and its record replaces
                            // the earlier one while keeping the comment length.
                            if (zip64LocatorOffset > 0L) {
                                a9.b_2.d(fileHandle.h(zip64LocatorOffset)).use { locatorSource ->
                                    if (locatorSource.readIntLe() == 117853008) {
                                        val diskWithCentralDir = locatorSource.readIntLe()
                                        val zip64RecordOffset = locatorSource.readLongLe()
                                        if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        a9.b_2.d(fileHandle.h(zip64RecordOffset)).use { recordSource ->
                                            val signature = recordSource.readIntLe()
                                            // A locator that points at data without the expected
                                            // signature means a corrupt archive, not a plain one.
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + b9.b_2.c(101075792) +
                                                        " but was " + b9.b_2.c(signature)
                                                )
                                            }
                                            recordSource.skip(12L)
                                            val diskNumber = recordSource.readIntLe()
                                            val diskWithCentralDirStart = recordSource.readIntLe()
                                            val entryCount = recordSource.readLongLe()
                                            if (entryCount != recordSource.readLongLe() || diskNumber != 0 ||
                                                diskWithCentralDirStart != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            recordSource.skip(8L)
                                            val centralDirectoryOffset = recordSource.readLongLe()
                                            record = b9.d_2(entryCount, centralDirectoryOffset, commentLength)
                                        }
                                    }
                                }
                            }
                            // Read the central directory entries.
                            val centralDirectoryOffset = record.b
                            val entries = ArrayList<b9.g_2>()
                            a9.b_2.d(fileHandle.h(centralDirectoryOffset)).use { source ->
                                val entryCount = record.a
                                for (index in 0L until entryCount) {
                                    val entry = b9.b_2.d(source)
                                    // Every entry's local header must lie before the central
                                    // directory; a single entry that does not aborts the whole
                                    // parse.
                                    if (entry.g >= centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Only entries that pass the check on entry.a are kept.
                                    // Rejected entries are still read, so the stream advances past
                                    // them.
                                    if (Z5.e_2.n(entry.a)) {
                                        entries.add(entry)
                                    }
                                }
                            }
                            // use closes the file handle once the archive object is built from the
                            // collected entries.
                            a9.N_2(path, fileSystem, b9.b_2.b(entries))
                        }
                        pair = Pair(zipFileSystem, b9.f_2.c)
                    }
                }
                if (pair != null) {
                    jarRoots.add(pair)
                }
            }
            // Jar roots come before directory roots in the returned list.
            jarRoots + dirRoots
        }
        else -> {
            val spinner = target as s7.l
            // The j flag makes repeated calls dismiss the window only once.
            if (spinner.j) {
                s7.l.j(spinner, false)
                spinner.spinnerWindow.dismiss()
                spinner.j = false
            }
            Unit
        }
    }
}

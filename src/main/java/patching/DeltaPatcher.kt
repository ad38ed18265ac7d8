/*
 * Rebuilds a new APK from the installed one and a gzipped bsdiff patch, entirely in memory, and
 * writes the result only once its size matches.
 */
package patching

import io.sigpipe.jbsdiff.Patch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.GZIPInputStream

/**
 * Applies a delta patch: a bsdiff patch as jbsdiff writes it, compressed as a whole with gzip.
 */
object DeltaPatcher {
    /**
     * Writes base patched by patch to out, which must come to exactly expectedSize bytes.
     */
    @JvmStatic
    fun apply(base: File, patch: File, out: File, expectedSize: Long) {
        val patched = ByteArrayOutputStream()
        try {
            // Base, decompressed patch and result are all held in memory at once.
            Patch.patch(base.readBytes(), GZIPInputStream(patch.inputStream()).use { it.readBytes() }, patched)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions, from a malformed patch for instance, become IOException, so
            // callers handle one type.
            throw IOException("Delta patch could not be applied", e)
        }
        // Checked before out is opened, so a wrong-size result leaves out untouched.
        if (patched.size().toLong() != expectedSize) {
            throw IOException("Patched APK has " + patched.size() + " bytes, expected " + expectedSize)
        }
        out.outputStream().use { patched.writeTo(it) }
    }
}

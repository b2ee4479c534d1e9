/*
 * Checks that ZipIO equality depends on both the entry and the output file.
 */
package vn.garrifen.common

import java.io.File
import java.util.zip.ZipEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ZipIOTest {

    @Test
    fun equalityComparesEntryAndOutput() {
        val entry = ZipEntry("a.txt")
        // The same entry instance and equal File paths give equal pairs, while changing either
        // part breaks equality.
        assertEquals(ZipIO(entry, File("out/a.txt")), ZipIO(entry, File("out/a.txt")))
        assertNotEquals(ZipIO(entry, File("out/a.txt")), ZipIO(entry, File("out/b.txt")))
        assertNotEquals(ZipIO(entry, File("out/a.txt")), ZipIO(ZipEntry("b.txt"), File("out/a.txt")))
    }
}

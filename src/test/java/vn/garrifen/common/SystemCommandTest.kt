/*
 * Runs SystemCommand against a real shell and checks the exact output strings. It also checks that
 * failures are logged under the "SystemCommand" tag and then rethrown.
 */
package vn.garrifen.common

import android.util.Log
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SystemCommandTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards, so the created files never
     * collide.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun execReturnsStandardOutput() {
        assertEquals("hello world\n", SystemCommand.exec("echo hello world"))
    }

    @Test
    fun execOfAMissingCommandLogsAndThrowsTheError() {
        // The test expects exactly one error entry, and its text must include the thrown
        // exception's message word for word.
        val error = assertThrows(IOException::class.java) { SystemCommand.exec("no-such-command-here") }
        val logged = ShadowLog.getLogsForTag("SystemCommand").single()
        assertEquals(Log.ERROR, logged.type)
        assertEquals("run cmd no-such-command-here error: ${error.message}", logged.msg)
    }

    @Test
    fun installAppAnswersTrueOnlyForAnApk() {
        // The file name holds a space, and the test still expects true.
        val apk = folder.newFile("my app.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")) }
        assertTrue(SystemCommand.installApp(apk))
        // Both a file that is not a zip and a path that does not exist must give false rather than
        // throw.
        assertFalse(SystemCommand.installApp(folder.newFile("notes.txt").apply { writeText("text") }))
        assertFalse(SystemCommand.installApp(File(folder.root, "missing.apk")))
    }

    @Test
    fun runAppStartsTheComponent() {
        // The expected strings end in a newline because exec returns raw command output.
        assertEquals("Starting: Intent { cmp=com.example/.Main }\n", SystemCommand.runApp("com.example", ".Main"))
    }

    @Test
    fun stopAppForceStopsThePackage() {
        assertEquals("Force-stopped com.example\n", SystemCommand.stopApp("com.example"))
    }
}

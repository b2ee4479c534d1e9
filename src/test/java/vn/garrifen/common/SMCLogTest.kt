/*
 * Checks SMCLog against the log that Robolectric captures per tag. Each test reads entries as
 * (level, message) pairs and compares their order and content. SMCLog.DEBUG is a shared global
 * switch, so each test starts from DEBUG on.
 */
package vn.garrifen.common

import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SMCLogTest {

    /**
     * Runs after every test, so a test that turns DEBUG off cannot leak that state into later
     * tests.
     */
    @After
    fun restoreDebug() {
        SMCLog.DEBUG = true
    }

    /**
     * Returns entries in write order, which lets tests compare whole sequences with one
     * assertEquals.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun eachMethodWritesAtItsLevel() {
        SMCLog.verbose("T", "v")
        SMCLog.debug("T", "d")
        SMCLog.info("T", "i")
        SMCLog.warn("T", "w")
        SMCLog.error("T", "e")
        SMCLog.log("T", "l", Log.INFO)
        val expected = listOf(Log.VERBOSE to "v", Log.DEBUG to "d", Log.INFO to "i", Log.WARN to "w",
            Log.ERROR to "e", Log.INFO to "l")
        assertEquals(expected, logs("T"))
    }

    @Test
    fun oneArgumentTakesTheDefaultTag() {
        SMCLog.info("alone")
        assertEquals(listOf(Log.INFO to "alone"), logs("SMCLog"))
    }

    @Test
    fun emptyNullAndExtraArguments() {
        // Expects no entry at all for no arguments, "null" text for a null message, and only the
        // second argument as the message, with extra ones ignored.
        SMCLog.debug()
        SMCLog.debug("T", null)
        SMCLog.debug("T", "kept", "ignored")
        assertEquals(listOf(Log.DEBUG to "null", Log.DEBUG to "kept"), logs("T"))
        assertTrue(logs(SMCLog.TAG).isEmpty())
    }

    @Test
    fun nonStringTagThrows() {
        // The first argument is cast to String, so a non-string tag fails with ClassCastException
        // rather than being logged.
        assertThrows(ClassCastException::class.java) { SMCLog.warn(1, "m") }
    }

    @Test
    fun levelOutsideTheFiveIsDropped() {
        // Log.ASSERT lies outside verbose through error, and the test expects nothing to be
        // written for it.
        SMCLog.log("T", "m", Log.ASSERT)
        assertTrue(logs("T").isEmpty())
    }

    @Test
    fun debugSwitchesIsLoggableAndStackTraces() {
        val err = System.err
        val printed = ByteArrayOutputStream()
        // Swaps System.err for a buffer so the printed stack traces can be searched. The finally
        // block restores it even if an assertion fails.
        System.setErr(PrintStream(printed, true))
        try {
            SMCLog.DEBUG = false
            assertFalse(SMCLog.isLoggable(Log.ERROR))
            SMCLog.printStackTrace(Exception("hidden"))
            SMCLog.DEBUG = true
            assertTrue(SMCLog.isLoggable(Log.VERBOSE))
            SMCLog.printStackTrace(Exception("shown"))
        } finally {
            System.setErr(err)
        }
        assertTrue(printed.toString().contains("shown"))
        assertFalse(printed.toString().contains("hidden"))
    }
}

package vn.garrifen.common

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SystemCommandTest {

    @Test
    fun execReturnsStandardOutput() {
        assertEquals("hello world\n", SystemCommand.exec("echo hello world"))
    }

    @Test
    fun execOfAMissingCommandReturnsAndLogsTheError() {
        val result = SystemCommand.exec("no-such-command-here")
        assertTrue(result, result.startsWith("Cannot run program \"no-such-command-here\""))
        val logged = ShadowLog.getLogsForTag("SystemCommand").single()
        assertEquals(Log.ERROR, logged.type)
        assertEquals("run cmd no-such-command-here error: $result", logged.msg)
    }
}

/*
 * Shows the library as a caller would use it, run under Robolectric: logging, a one-argument
 * singleton, shell commands, app install, start and stop, and a ZipIO pair. It prints the results
 * rather than asserting them.
 */
package vn.garrifen.common

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * What a caller writes, run under Robolectric as its Android host: `mvn test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    class Settings private constructor(val name: String) {
        companion object : SingletonHolder<Settings, String>(::Settings)
    }

    @Test
    fun run() {
        // Robolectric captures android.util.Log output, so this line sends the SMCLog calls below
        // to standard output.
        ShadowLog.stream = System.out

        SMCLog.info("Example", "starting")
        SMCLog.debug("no tag given")
        println("isLoggable: ${SMCLog.isLoggable(android.util.Log.DEBUG)}")

        // The holder keeps the instance made by the first call and ignores later arguments, so
        // both names print "first".
        println("settings: ${Settings.getInstance("first").name}, then ${Settings.getInstance("second").name}")

        // exec returns the command's output with its trailing newline, so print is used rather
        // than println.
        print("exec: ${SystemCommand.exec("echo hello")}")

        val apk = File.createTempFile("example", ".apk")
        // A zip holding a single AndroidManifest.xml entry is enough for installApp to answer
        // true.
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")) }
        println("installApp: ${SystemCommand.installApp(apk)}")
        print("runApp: ${SystemCommand.runApp("com.example", ".MainActivity")}")
        print("stopApp: ${SystemCommand.stopApp("com.example")}")
        apk.delete()

        val entry = ZipEntry("AndroidManifest.xml")
        println("zip pair: ${ZipIO(entry, File("out", entry.name))}")
    }
}

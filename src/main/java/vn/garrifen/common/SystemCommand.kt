/*
 * Runs external commands through Runtime.exec and returns their standard output as text, with
 * wrappers that install a package file, start an activity and force-stop an app. exec reads the
 * output to the end of the stream before it waits for the process, then logs any failure and
 * rethrows it; installApp catches that and returns false.
 */
package vn.garrifen.common

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class SystemCommand {

    companion object {

        private val TAG = "SystemCommand"

        fun exec(vararg cmd:String): String {
            try {
                // One string is split on whitespace without shell parsing; several are passed as
                // they are, one argument each.
                val process = if (cmd.size == 1) Runtime.getRuntime().exec(cmd[0]) else Runtime.getRuntime().exec(cmd)
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                var read: Int
                val buffer = CharArray(4096)
                // Only standard output is collected; standard error is not read.
                val output = StringBuffer()
                while (true) {
                    // A result of -1 at end of stream ends the loop.
                    read = reader.read(buffer)
                    if (read > 0) {
                        output.append(buffer, 0, read)
                    }
                    else break
                }

                reader.close()

                // The exit code is not checked, so a failing command still returns whatever it
                // printed.
                process.waitFor()

                return output.toString()
            } catch (e: IOException) {
                SMCLog.error(TAG, "run cmd ${cmd.joinToString(" ")} error: ${e.message}")
                throw e
            } catch (e: InterruptedException) {
                SMCLog.error(TAG, "run cmd ${cmd.joinToString(" ")} error: ${e.message}")
                throw e
            } catch (e: Exception) {
                SMCLog.error(TAG, "run cmd ${cmd.joinToString(" ")} error: ${e.message}")
                throw e
            }

        }

        //install app
        fun installApp(file: File) : Boolean {
            try {
                val result = exec("pm", "install", "-t", "-r", file.absolutePath)

                // True only when the trimmed output equals "Success", ignoring case; for example
                // "Success\n" gives true.
                return result.trim().equals("Success", true)
            } catch (e: Exception) {

            }


            return false
        }

        fun runApp(packageName: String, activity: String):String {
            // This is the single-string form, so exec splits it on whitespace into the am
            // arguments.
            return exec("am start -n $packageName/$activity")
        }

        fun stopApp(packageName: String) : String {
            return exec("am force-stop $packageName")
        }
    }

}

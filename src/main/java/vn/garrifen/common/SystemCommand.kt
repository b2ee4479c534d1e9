package vn.garrifen.common

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class SystemCommand {

    companion object {

        private val TAG = "SystemCommand"

        fun exec(cmd:String): String {
            try {
                // Runtime.exec(String) splits on whitespace without shell parsing, so a path
                // containing spaces becomes several arguments.
                val process = Runtime.getRuntime().exec(cmd)
                // Only stdout is captured; stderr is never read.
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                var read: Int
                val buffer = CharArray(4096)
                val output = StringBuffer()
                while (true) {
                    read = reader.read(buffer)
                    if (read > 0) {
                        output.append(buffer, 0, read)
                    }
                    else break
                }

                reader.close()

                // Stdout is drained before waiting so the child cannot block on a full pipe.
                process.waitFor()

                return output.toString()
            } catch (e: IOException) {
                SMCLog.error(TAG, "run cmd $cmd error: ${e.message}")
                // The error text comes back in place of output, so callers see it as ordinary
                // output.
                return e.message ?: ""
            } catch (e: InterruptedException) {
                SMCLog.error(TAG, "run cmd $cmd error: ${e.message}")
                return e.message ?: ""
            } catch (e: Exception) {
                SMCLog.error(TAG, "run cmd $cmd error: ${e.message}")
                return e.message ?: ""
            }

        }

        //install app
        fun installApp(file: File) : Boolean {
            try {
                val cmd = "pm install -t -r ${file.absolutePath}"

                val result = exec(cmd)

                // Install counts only when the trimmed output equals "Success", case ignored.
                return result.trim().equals("Success", true)
            } catch (e: Exception) {

            }


            return false
        }

        fun runApp(packaceName: String, activity: String):String {
            return exec("am start -n $packaceName/$activity")
        }

        fun stopApp(packaceName: String) : String {
            return exec("am force-stop $packaceName")
        }
    }

}

package vn.garrifen.common

import android.util.Log

/**
 * Only isLoggable and printStackTrace read DEBUG; the level methods always write to Log.
 */
class SMCLog {
    companion object {
        val TAG                = "SMCLog"
        var DEBUG = true


        fun debug(vararg input: Any?) {
            // The vararg array goes in whole, not spread, so the private log(Int, Array) overload
            // is called.
            this.log(Log.DEBUG,input)
        }


        fun verbose(vararg input: Any?) {
            this.log(Log.VERBOSE,input)
        }

        fun info(vararg input: Any?) {
            this.log(Log.INFO,input)
        }

        fun error(vararg input: Any?) {
            this.log(Log.ERROR,input)
        }

        fun warn(vararg input: Any?) {
            this.log(Log.WARN,input)
        }

        /**
         * The level is not consulted; the result is always the DEBUG flag.
         */
        fun isLoggable(level: Int): Boolean {
            return DEBUG
        }

        fun printStackTrace(t: Throwable) {
            if (DEBUG) t.printStackTrace()
        }

        /**
         * Implementation for the public logging methods.
         * With two or more arguments the first is the tag and the second the message;
         * with one argument the default tag is used.
         */
        private fun log(level: Int, input: Array<out Any?>?) {
            if (input == null) return

            // Arguments after the second are ignored; an empty array logs nothing.
            if (input.size > 1) {
                // A non-String first argument throws ClassCastException.
                val tag         = input[0] as String
                // A null message becomes the text "null".
                val message     = input[1].toString()

                log(tag, message, level)

            }
            else if (input.isNotEmpty()) {
                val tag         = TAG
                val message     = input[0].toString()

                log(tag, message, level)
            }
        }

        /**
         * Logs the message at a specified priority level with the given tag.
         *
         *
         * To save time, consider calling [.isLoggable] if the message is an
         * expensive String concatenation or computation.
         *
         * @param tag The tag of this log message.
         * @param message The message you would like logged.
         * @param level The priority level of this log message. One of
         * [DEBUG][android.util.Log.DEBUG], [ERROR][android.util.Log.ERROR],
         * [INFO][android.util.Log.INFO], [VERBOSE][android.util.Log.VERBOSE], or
         * [WARN][android.util.Log.WARN].
         */
        fun log(tag: String, message: String, level: Int) {
            // Levels other than these five, such as Log.ASSERT, are dropped without output.
            if (level == Log.VERBOSE) {
                Log.v(tag, message)
            }
            else if (level == Log.DEBUG) {
                Log.d(tag, message)
            }
            else if (level == Log.INFO) {
                Log.i(tag, message)
            }
            else if (level == Log.WARN) {
                Log.w(tag, message)
            }
            else if (level == Log.ERROR) {
                Log.e(tag, message)
            }
        }

    }

}

// Stand-in for Firestore's Logger: level 1 is debug.
package app.logging

import java.util.logging.Level
import java.util.logging.Logger

object AppLog {
    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Logger.getLogger(tag).log(if (level <= 1) Level.FINE else Level.WARNING, message)
    }
}

/*
 * Returns today's date as yyyy-MM-dd and ignores the receiver string; if formatting throws, the
 * stack trace is printed and an empty string is returned.
 */
package ai.dranenor.app.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringExtension {
    fun String.todayString(): String {
        try {
            return SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}

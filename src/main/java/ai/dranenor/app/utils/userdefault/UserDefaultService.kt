/*
 * Wraps one private SharedPreferences file for typed reads and writes keyed by UserDefaultKey.
 * init must run before set or get, because prefs is lateinit and reading it earlier throws. Only
 * String, Boolean and Int are handled; any other type, including null, throws
 * IllegalArgumentException.
 */
package ai.dranenor.app.utils.userdefault

import android.content.Context
import android.content.SharedPreferences

object UserDefaultService {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("UserDefaultService", Context.MODE_PRIVATE)
    }

    /**
     * apply updates memory at once and writes to disk asynchronously.
     */
    fun set(key: UserDefaultKey, value: Any?) {
        with(prefs.edit()) {
            when (value) {
                is String -> putString(key.key, value)
                is Boolean -> putBoolean(key.key, value)
                is Int -> putInt(key.key, value)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    fun get(key: UserDefaultKey, defaultValue: Any?): Any {
        // The runtime type of defaultValue picks the getter, so passing "" reads a String.
        return when (defaultValue) {
            is String -> prefs.getString(key.key, defaultValue)
            is Boolean -> prefs.getBoolean(key.key, defaultValue)
            is Int -> prefs.getInt(key.key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }
}

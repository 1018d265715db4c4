/*
 * Lets Room store a list as one JSON text column, using a new Gson instance for each conversion.
 */
package ai.dranenor.app.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonListConverter {
    @TypeConverter
    fun fromString(value: String): List<String> {
        val listType = object : TypeToken<List<*>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(data: List<*>): String {
        return Gson().toJson(data)
    }
}

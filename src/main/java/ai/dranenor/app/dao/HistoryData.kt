/*
 * Room table of read articles, whose fields also map to JSON keys through SerializedName.
 */
package ai.dranenor.app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The key is an id that Room generates when it is null, so the same nid may appear in several
 * rows. The image_url column holds the list, not imageUrl.
 */
@Entity(tableName = "history")
data class HistoryData(
        @PrimaryKey(autoGenerate = true) val id: Long? = null,
        @SerializedName("nid") val nid: String = "",
        @SerializedName("title") val title: String,
        @SerializedName("author") val author: String,
        @SerializedName("image_urls") @ColumnInfo(name = "image_url") val imageUrls: List<String>? = ArrayList(),
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("publish_time") val publishTime: String,
        @SerializedName("read_time") @ColumnInfo(name = "read_time") val readTime: Long
)

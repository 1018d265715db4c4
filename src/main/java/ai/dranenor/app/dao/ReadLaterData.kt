/*
 * Room table for the readlater list, keyed by nid so each article has at most one row. Its fields
 * also map to JSON keys.
 */
package ai.dranenor.app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The image_url column stores the imageUrls list, while imageUrl keeps its field name as its
 * column.
 */
@Entity(tableName = "readlater")
data class ReadLaterData(
        @PrimaryKey @SerializedName("nid") val nid: String,
        @SerializedName("title") val title: String,
        @SerializedName("author") val author: String,
        @SerializedName("image_urls") @ColumnInfo(name = "image_url") val imageUrls: List<String>?,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("publish_time") val publishTime: String
)

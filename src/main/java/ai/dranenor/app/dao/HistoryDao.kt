package ai.dranenor.app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface HistoryDao {
    @Insert
    fun insert(historyData: HistoryData)

    @Query("SELECT * FROM history WHERE nid = :nid")
    fun getHistoryDataById(nid: String): LiveData<List<HistoryData>>

    @Delete
    fun deleteHistoryData(historyData: HistoryData)
}

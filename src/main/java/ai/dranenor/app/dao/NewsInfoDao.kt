package ai.dranenor.app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface NewsInfoDao {
    @Query("SELECT * FROM readlater WHERE nid = :nid")
    fun getNewsInfoDataById(nid: String): LiveData<ReadLaterData>
}

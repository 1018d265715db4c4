package ai.dranenor.app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadLaterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(readLaterData: ReadLaterData)

    @Query("DELETE FROM readlater")
    fun deleteAll()

    @Query("DELETE FROM readlater WHERE nid = :nid")
    fun deleteReadLaterData(nid: String)

    @Query("SELECT * FROM readlater")
    fun getAllReadLaterData(): LiveData<List<ReadLaterData>>

    @Query("SELECT * FROM readlater WHERE nid = :nid")
    fun getReadLaterDataById(nid: String): LiveData<ReadLaterData>
}

/*
 * Keeps one Room database, stored as articleData, behind a shared helper and exposes its
 * read-later and news-info tables. Writes go through bg, which runs them off the calling thread
 * without waiting, while reads return LiveData that Room refreshes when the tables change.
 */
package ai.dranenor.app.database

import ai.dranenor.app.dao.ReadLaterData
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import org.jetbrains.anko.coroutines.experimental.bg

class NewsInfoDataBaseHelper(context : Context) {

    internal val newsInfoDatabse : NewsInfoDataBase

    init {
        // Room allows queries on the main thread. When the schema version changes without a
        // migration, Room drops and recreates the tables, so stored rows are lost.
        newsInfoDatabse = Room.databaseBuilder(context,NewsInfoDataBase::class.java,"articleData")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        @Volatile private var cachedInstance: NewsInfoDataBaseHelper? = null
        fun getInstance(context: Context) : NewsInfoDataBaseHelper{
            if (cachedInstance == null) {
                synchronized(NewsInfoDataBaseHelper::class) {
                    if (cachedInstance == null) {

                        // Passing applicationContext keeps the long-lived singleton from holding
                        // an Activity or another short-lived context.
                        cachedInstance = NewsInfoDataBaseHelper(context.applicationContext)
                    }
                }
            }
            return cachedInstance!!
        }
    }


    fun deleteAllRelaterData(){

        bg{newsInfoDatabse.readLaterDao().deleteAll()}
    }
    fun insertReadlaterData(readLaterData: ReadLaterData){
        bg{newsInfoDatabse.readLaterDao().insert(readLaterData)}
    }
    fun deleteReadlaterData(nid : String){
        bg{newsInfoDatabse.readLaterDao().deleteReadLaterData(nid)}
    }
    fun getNewsInfoDataById(nid : String): LiveData<ReadLaterData> {
        return newsInfoDatabse.newsInfoDao().getNewsInfoDataById(nid)

    }
    fun getAllReadLaterData(): LiveData<List<ReadLaterData>> {
        return newsInfoDatabse.readLaterDao().getAllReadLaterData()

    }
    fun getReadlaterById(nid : String): LiveData<ReadLaterData> {
        return newsInfoDatabse.readLaterDao().getReadLaterDataById(nid)

    }


}

/*
 * Keeps one Room database, stored as memberData, behind a shared helper and sends history records
 * through its historyDao. Writes are launched as coroutines and return before they finish, while
 * reads return LiveData.
 */
package ai.dranenor.app.database

import ai.dranenor.app.dao.HistoryData
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MemberDataBaseHelper(context : Context){

    private val  memberDatabase : MemberDataBase

    init {
        memberDatabase  = Room.databaseBuilder(context,MemberDataBase::class.java,"memberData").build()
    }

    companion object {
        @Volatile private var cachedInstance: MemberDataBaseHelper? = null
        /**
         * This is double-checked locking: the second null check inside the lock stops two threads
         * that both saw null from each building a database.
         */
        fun getInstance(context: Context) : MemberDataBaseHelper{
            if (cachedInstance == null) {
                synchronized(MemberDataBaseHelper::class) {
                    if (cachedInstance == null) {

                        cachedInstance = MemberDataBaseHelper(context.applicationContext)
                    }
                }
            }
            return cachedInstance!!
        }
    }

    /**
     * The insert runs on the Default dispatcher in a new scope, so callers can neither await nor
     * cancel it.
     */
    fun insertHistoryData(mContext : Context,owner: LifecycleOwner,historyData: HistoryData){

        CoroutineScope(Dispatchers.Default).launch{memberDatabase.historyDao().insert(historyData)}

    }


    fun getHistoryById(nid : String): LiveData<List<HistoryData>> {
        return memberDatabase.historyDao().getHistoryDataById(nid)

    }
    fun deleteHistoryData(historyData: HistoryData){
        GlobalScope.launch{memberDatabase.historyDao().deleteHistoryData(historyData)}
    }


}

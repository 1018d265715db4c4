package ai.dranenor.app.database;

import ai.dranenor.app.dao.GsonListConverter;
import ai.dranenor.app.dao.HistoryDao;
import ai.dranenor.app.dao.HistoryData;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The member's reading history ("memberData").
 */
@Database(entities = {HistoryData.class}, version = 1, exportSchema = false)
@TypeConverters(GsonListConverter.class)
public abstract class MemberDataBase extends RoomDatabase {
    public abstract HistoryDao historyDao();
}

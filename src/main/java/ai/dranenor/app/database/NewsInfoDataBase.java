package ai.dranenor.app.database;

import ai.dranenor.app.dao.GsonListConverter;
import ai.dranenor.app.dao.NewsInfoDao;
import ai.dranenor.app.dao.ReadLaterDao;
import ai.dranenor.app.dao.ReadLaterData;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The guest's read-later articles ("articleData").
 */
@Database(entities = {ReadLaterData.class}, version = 1, exportSchema = false)
@TypeConverters(GsonListConverter.class)
public abstract class NewsInfoDataBase extends RoomDatabase {
    public abstract ReadLaterDao readLaterDao();

    public abstract NewsInfoDao newsInfoDao();
}

/*
 * Declares the three entity tables and the Dao accessor, and keeps one lazily built instance per
 * process in a static field. Every caller goes through getInstance, so all of them share one
 * connection. Because the field is static, a new Application object alone does not give a new
 * database.
 */
package com.pelsatra.app.roomDataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelsatra.app.Model.AddressList;

/**
 * The app's one Room database: offline tickets, the cached fare table and the blocked cards.
 * Room finds its implementation, LocalDatabase_Impl, by name.
 */
@Database(entities = {TicketRoomModul.class, AddressList.class, BlockedUserModel.class}, version = 2, exportSchema = false)
public abstract class LocalDatabase extends RoomDatabase {
    // Null until the first getInstance call.
    private static LocalDatabase instance;

    // Room generates this method; all queries on the three tables go through the returned Dao.
    public abstract Dao Dao();

    /**
     * Opens the database on first use and hands out the same instance afterwards.
     */
    public static synchronized LocalDatabase getInstance(Context context) {
        // The method is synchronized, so two threads arriving together cannot build two databases.
        if (instance == null) {
            // The application context keeps the static instance from holding on to the Activity
            // that asked first.
            instance = Room.databaseBuilder(context.getApplicationContext(), LocalDatabase.class, "local_database")
                    .build();
        }
        return instance;
    }
}

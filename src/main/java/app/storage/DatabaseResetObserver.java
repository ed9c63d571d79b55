/*
 * Closes and forgets the database held in DatabaseHolder.opened whenever the observed address
 * becomes null or empty. Any non-empty address leaves the database open.
 */
package app.storage;

import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;

/**
 * 重置数据库
 */
public final class DatabaseResetObserver implements Observer<String> {

    public static final DatabaseResetObserver INSTANCE = new DatabaseResetObserver();

    @Override
    public final void onChanged(String str) {
        boolean z = true;
        if (str != null && str.length() != 0) {
            z = false;
        }
        if (z) {
            RoomDatabase roomDatabase = DatabaseHolder.opened;
            if (roomDatabase != null) {
                roomDatabase.close();
            }
            // The field is cleared after closing, so later code finds no database instead of a
            // closed one.
            DatabaseHolder.opened = null;
        }
    }
}

/*
 * Keeps two SQLite tables: one for events waiting to be sent, and one with a dropped-event count
 * per source and reason. The constructor creates both when absent. toInClause builds an SQL id
 * list, and recordDropped adds to a count.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import app.callback.EventRecord;

/** Events waiting to be sent, and the count of those dropped, in SQLite. */
public final class EventDao {
    private final SQLiteDatabase database;

    public EventDao(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, payload TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason TEXT, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
    }

    public final SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Joins ids by their string form into an SQL IN list, for example [4, 7, 9] gives "(4,7,9)"
     * and no ids give "()". The comma test uses length > 1 because the buffer starts with "(".
     */
    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        for (Object id : ids) {
            if (clause.length() > 1) {
                clause.append(',');
            }
            clause.append(id);
        }
        return clause.append(')').toString();
    }

    public final void recordDropped(EventRecord record) {
        // INSERT OR IGNORE makes sure a zero-count row exists for the (source, reason) key, so the
        // UPDATE always has a row to add to. Drops of 3 and then 2 for the same pair leave 5.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[]{record.key, record.reason.name()});
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{record.count, record.key, record.reason.name()});
    }
}

/*
 * Lists the database operations that stores call: raw queries returning cursors, inserts with a
 * conflict rule, compiled statements, deletes, and the begin, mark-successful and end steps of a
 * transaction.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * The open database as the stores use it.
 */
public interface Database2 {

    Cursor query(String sql, String[] args);

    Cursor rawQuery(String sql, String[] args);

    long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);

    SQLiteStatement compileStatement(String sql);

    int delete(String table, String whereClause, String[] whereArgs);

    /**
     * Dao.store calls these three in order, with the end call in a finally block.
     */
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}

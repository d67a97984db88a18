/*
 * Forwards every call of both database interfaces straight to the wrapped SQLiteDatabase, so one
 * object serves the stores and the table schemas alike.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Database2 on an open SQLiteDatabase; table schemas create their tables through it too.
 */
public class SqlDatabaseImpl implements Database2, app.core.storage.database.Database {

    private final SQLiteDatabase db;

    public SqlDatabaseImpl(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * query and rawQuery do the same thing: each runs raw SQL with positional arguments through
     * rawQuery.
     */
    @Override public Cursor query(String sql, String[] args) { return db.rawQuery(sql, args); }

    @Override public Cursor rawQuery(String sql, String[] args) { return db.rawQuery(sql, args); }

    @Override
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    @Override public SQLiteStatement compileStatement(String sql) { return db.compileStatement(sql); }

    @Override public int delete(String table, String whereClause, String[] whereArgs) { return db.delete(table, whereClause, whereArgs); }

    @Override public void beginTransaction() { db.beginTransaction(); }

    @Override public void setTransactionSuccessful() { db.setTransactionSuccessful(); }

    @Override public void endTransaction() { db.endTransaction(); }

    @Override public void execSQL(String sql) { db.execSQL(sql); }

    /**
     * Commits the transaction begun on the wrapped database.
     */
    public void finishTransaction() {
        // Marks the transaction successful before ending it, so its work commits. It must follow a
        // beginTransaction on the same database, and with nested transactions only the outermost
        // end actually commits.
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}

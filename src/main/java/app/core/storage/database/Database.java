package app.core.storage.database;

/**
 * What a table schema needs to create its table: a place to run DDL.
 */
public interface Database {

    void execSQL(String sql);
}

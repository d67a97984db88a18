/*
 * Stores Pop rows in pop_table and reads them back as an Observable through PopCursor. Each row
 * holds a name, city, country, country code, latitude and longitude. store replaces the whole
 * table in one transaction by clearing it and then batch-writing the given pops, so a failure part
 * way through leaves the old set in place. updateCountryNames then rewrites the country column
 * from each row's country code, in the language of a given locale.
 */
package app.db.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.Database2;
import app.logging.AppLogger;
import app.core.server.model.Pop;
import app.server.cursor.PopCursor;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PopDao extends OrderedQuery<Pop> {

    @Override
    protected long insert(Database2 database, Pop item) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("pop_table_name", item.getName());
        contentValues.put("pop_table_city", item.getCity());
        contentValues.put("pop_table_country", item.getCountry());
        contentValues.put("pop_table_country_code", item.getCountryCode());
        contentValues.put("pop_table_lat", item.getLatitude());
        contentValues.put("pop_table_lng", item.getLongitude());
        // Conflict code 5 is the value of SQLiteDatabase.CONFLICT_REPLACE, which matches the
        // REPLACE INTO in replaceAll.
        return database.insertWithOnConflict("pop_table", null, contentValues, 5);
    }

    /**
     * clearTable must run before replaceAll inside the same transaction. If the third of five pops
     * throws, endTransaction runs without the success flag, so the delete is rolled back and the
     * old rows stay. An exception skips everything after the finally block, so the timing is
     * logged only when the store succeeds.
     */
    public void store(Database2 database, Pop... pops) {
        final long startTime = System.currentTimeMillis();
        database.beginTransaction();
        try {
            clearTable(database);
            replaceAll(database, pops);
            // The success flag is set only after every row is written. logStored runs before
            // endTransaction actually commits.
            database.setTransactionSuccessful();
            logStored(database, pops);
        } finally {
            database.endTransaction();
        }

        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        AppLogger.INSTANCE.debug("Timing: Store Item took %s ms", totalTime);
    }

    @Override
    protected Observable<Pop> mapCursor(Cursor cursor) {
        return new PopCursor(cursor).readAll();
    }

    @Override
    protected void replaceAll(Database2 database, Pop[] items) {
        // All six columns are bound for every pop on the one compiled statement, with latitude and
        // longitude bound as doubles. Android's bindString rejects null, so a pop with a null
        // name, city, country or country code throws. Inside store, that rolls back the whole
        // batch.
        final SQLiteStatement statement = database.compileStatement(
                "REPLACE INTO pop_table(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) VALUES (?, ?, ?, ?, ?, ?);"
        );
        for (final Pop pop : items) {
            statement.bindString(1, pop.getName());
            statement.bindString(2, pop.getCity());
            statement.bindString(3, pop.getCountry());
            statement.bindString(4, pop.getCountryCode());
            statement.bindDouble(5, pop.getLatitude());
            statement.bindDouble(6, pop.getLongitude());
            statement.execute();
        }

    }

    @Override
    protected void logStored(Database2 database, Pop[] items) {
        AppLogger.INSTANCE.debug("Stored Pops: %s", items.length);
    }

    @Override
    protected void logUpdated(Database2 database, Pop item) {
        AppLogger.INSTANCE.debug("Updated Pop: %s", item.getCity());
    }

    // Rewrites each stored country name in the language of the given locale
    public void updateCountryNames(Database2 database, Locale locale) {
        final long startTime = System.currentTimeMillis();

        try {
            // The distinct codes are collected first, so each locale lookup and UPDATE runs once
            // per country rather than once per row. The cursor is closed before any write begins.
            Cursor distinctCursor = database.rawQuery("SELECT DISTINCT(pop_table_country_code) FROM pop_table", new String[0]);

            List<String> countries = new ArrayList<>(distinctCursor.getCount());
            while (distinctCursor.moveToNext()) {
                countries.add(distinctCursor.getString(0));
            }
            distinctCursor.close();

            final SQLiteStatement statement = database.compileStatement(
                    "UPDATE pop_table SET pop_table_country = ? WHERE pop_table_country_code = ? ;");

            // Only the UPDATE loop runs inside the transaction, so the new country names are
            // committed together or not at all.
            database.beginTransaction();
            for (String code : countries) {
                // Giving the locale as its own display locale yields the country name in the
                // target language. For example, language de with code FR gives Frankreich, which
                // then overwrites pop_table_country on every FR row.
                Locale tempLoc = new Locale(locale.getLanguage(), code);
                statement.bindString(1, tempLoc.getDisplayCountry(tempLoc));
                statement.bindString(2, code);
                statement.executeUpdateDelete();
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }


        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        AppLogger.INSTANCE.debug("Timing: Store Item took %s ms", totalTime);
    }

    /**
     * A null where clause deletes every row. It is called only from store, inside its transaction,
     * so a failed store undoes the delete.
     */
    private void clearTable(Database2 database) {
        database.delete("pop_table", null, null);
    }
}

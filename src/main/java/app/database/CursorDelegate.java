/*
 * Wraps one cursor and turns its current row into a model of type T. Subclasses implement toModel
 * with the column getters, which look columns up by name and throw when a name is absent. readAll
 * hands this delegate to CursorOnSubscribe to emit the models.
 */
package app.database;

import android.database.Cursor;

import rx.Observable;

/**
 * Reads the cursor's current row into a model, by column name.
 */
public abstract class CursorDelegate<T> {

    private final Cursor cursor;

    public CursorDelegate(Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract T toModel();

    public Cursor cursor() {
        return cursor;
    }

    /**
     * Emits one model per row, from the first.
     */
    public Observable<T> readAll() {
        // One CursorOnSubscribe is created here and reused for every subscription to the returned
        // observable.
        CursorOnSubscribe<T> onSubscribe = new CursorOnSubscribe<>(this);
        return Observable.create(subscriber -> onSubscribe.call(subscriber));
    }

    protected String getString(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    protected Integer getNumber(String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    protected long getLong(String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    protected double getDouble(String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    protected boolean getBoolean(String column) {
        // Only a stored 1 counts as true, so 0, 2 and -1 all read as false.
        return getLong(column) == 1;
    }

    /**
     * A NULL value gives the default.
     */
    protected boolean getBoolean(String column, boolean defaultValue) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? defaultValue : cursor.getLong(index) == 1;
    }
}

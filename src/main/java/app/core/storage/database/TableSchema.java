package app.core.storage.database;

/**
 * One table of a database: its name and how it is created.
 */
public abstract class TableSchema {

    public abstract String getTableName();

    public abstract void create(Database db);

    /**
     * The definition of one column (or table constraint); a comma leads it when the builder
     * already holds an earlier column.
     */
    protected String column(StringBuilder builder, String name, String type) {
        return (builder.length() == 0 ? "" : ", ") + name + " " + type;
    }

    protected String constraint(String type, String constraint) {
        return type + " " + constraint;
    }

    protected void createTable(Database db, String table, String columns) {
        db.execSQL("CREATE TABLE " + table + " (" + columns + ");");
    }

    protected void createIndex(Database db, String index, String table, String column) {
        db.execSQL("CREATE INDEX " + index + " ON " + table + " (" + column + ");");
    }
}

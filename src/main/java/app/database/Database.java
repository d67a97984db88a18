package app.database;

import app.core.storage.database.TableSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * A database's file name, schema version and tables, in the order they are created.
 */
public abstract class Database {

    private final String name;
    private final int version;
    private final List<TableSchema> tables = new ArrayList<>();

    protected Database(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() { return name; }

    public int getVersion() { return version; }

    public List<TableSchema> getTables() { return tables; }
}

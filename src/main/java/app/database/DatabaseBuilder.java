/*
 * Builds a Database by appending table schemas in call order, which is the order ApiCall.onCreate
 * creates the tables.
 */
package app.database;

import app.core.storage.database.TableSchema;

public class DatabaseBuilder extends Database {

    public DatabaseBuilder(String name, int version) {
        super(name, version);
    }

    public DatabaseBuilder addSchema(TableSchema schema) {
        getTables().add(schema);
        return this;
    }
}

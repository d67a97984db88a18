/*
 * Describes the server table, which maps each server name to a pop as TEXT. create builds the two
 * columns and creates the table.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class ServerTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "server_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    // The server name is the primary key, so each server can belong to only one pop row here.
    stringBuilder.append(
        column(stringBuilder, "server_table_name",
            constraint("TEXT", "PRIMARY KEY")));
    stringBuilder.append(
        column(stringBuilder, "server_table_pop", "TEXT"));
    String sql = stringBuilder.toString();
    createTable(db, "server_table", sql);
  }

}

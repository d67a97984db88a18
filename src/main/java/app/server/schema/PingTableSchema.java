/*
 * Describes the ping table, a two-column store. create builds the column string from a name column
 * and an INTEGER ping column, then creates the table.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class PingTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "ping_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    // The PRIMARY KEY constraint allows at most one ping row per name.
    stringBuilder.append(
        column(stringBuilder, "ping_table_ping_name",
            constraint("TEXT", "PRIMARY KEY")));
    stringBuilder.append(
        column(stringBuilder, "ping_table_ping", "INTEGER"));
    String sql = stringBuilder.toString();
    createTable(db, "ping_table", sql);
  }

}

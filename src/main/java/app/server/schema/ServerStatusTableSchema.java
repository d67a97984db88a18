/*
 * Describes the server status table. Each server name gets one row holding maintenance, scheduled
 * and exists values as INTEGER, plus an IP address as TEXT. create builds these columns in order
 * and creates the table.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class ServerStatusTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "server_status_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    // The server name is the primary key, so a second status row for the same server conflicts
    // with the first instead of being added beside it.
    stringBuilder.append(
        column(stringBuilder, "server_status_table_server_name",
            constraint("TEXT", "PRIMARY KEY")));
    stringBuilder.append(
        column(stringBuilder, "server_status_table_maintenance", "INTEGER"));
    stringBuilder.append(
        column(stringBuilder, "server_status_table_scheduled", "INTEGER"));
    stringBuilder.append(
        column(stringBuilder, "server_status_table_exists", "INTEGER"));
    stringBuilder.append(
        column(stringBuilder, "server_status_table_ip", "TEXT"));
    String sql = stringBuilder.toString();
    createTable(db, "server_status_table", sql);
  }

}

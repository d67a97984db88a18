/*
 * Describes the table that links servers to protocols with a capacity for each pair. create
 * appends three column definitions and then a key clause over the first two, and creates the table
 * from the combined string.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class ServerProtocolTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "server_protocol_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(
        column(stringBuilder, "server_protocol_table_server_name", "TEXT"))
        .append(
            column(stringBuilder, "server_protocol_table_protocol_id", "INTEGER"))
        .append(
            column(stringBuilder, "server_protocol_table_capacity", "INTEGER"))
        .append(
            // composite primary key over server name and protocol id
            column(stringBuilder, "PRIMARY KEY",
                "(server_protocol_table_server_name,server_protocol_table_protocol_id)"));
    String sql = stringBuilder.toString();
    createTable(db, "server_protocol_table", sql);
  }

}

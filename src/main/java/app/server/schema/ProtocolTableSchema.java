/*
 * Describes the protocol table: an INTEGER id key plus name, cipher, port, transport protocol,
 * scramble flag and word, hostname and remote id columns. create builds them into one string,
 * creates the table, and then indexes the name column.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class ProtocolTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "protocol_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    // Other tables here also store a protocol id as INTEGER (favorite_table_protocol_id,
    // server_protocol_table_protocol_id), so changing this type would make it differ from theirs.
    stringBuilder.append(
        column(stringBuilder, "protocol_table_id",
            constraint("INTEGER", "PRIMARY KEY")));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_name", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_cipher", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_port", "INTEGER"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_protocol", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_scramble_enabled", "INTEGER"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_scramble_word", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_hostname", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "protocol_table_remote_id", "TEXT"));
    String sql = stringBuilder.toString();
    createTable(db, "protocol_table", sql);
    // This comes after createTable so that the indexed table and column already exist. The index
    // is on name alone, not on the id key.
    createIndex(db, "protocol_table_name_index", "protocol_table", "protocol_table_name");
  }

}

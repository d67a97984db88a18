/*
 * Describes the favorite table: getTableName gives its name, and create joins three column
 * definitions into one string, creates the table from that string, and then indexes the favorite
 * name column.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class FavoriteTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "favorite_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(
        column(stringBuilder, "favorite_table_favorite_name", "TEXT"))
        .append(column(stringBuilder, "favorite_table_protocol_id", "INTEGER"))
        .append(column(stringBuilder, "favorite_table_item_name", "TEXT"));
    String sql = stringBuilder.toString();
    createTable(db, "favorite_table", sql);
    // This must run after createTable because the index names a table and column that only exist
    // once that call has run. No column has a key constraint, so duplicate favorite rows are
    // allowed.
    createIndex(db, "favorite_table_favorite_name_index", "favorite_table", "favorite_table_favorite_name");
  }

}

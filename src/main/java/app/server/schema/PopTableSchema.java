/*
 * Describes the pop table: a keyed name column plus city, country, country code and lat/lng
 * columns. create builds the column string in that order, creates the table, and then adds
 * separate indexes on city and on country.
 */
package app.server.schema;

import app.core.storage.database.Database;
import app.core.storage.database.TableSchema;

public class PopTableSchema extends TableSchema {

  @Override
  public String getTableName() {
    return "pop_table";
  }

  @Override
  public void create(Database db) {
    StringBuilder stringBuilder = new StringBuilder();
    // Because the name column is the primary key, two pops can't share a name.
    stringBuilder.append(
        column(stringBuilder, "pop_table_name",
            constraint("TEXT", "PRIMARY KEY")));
    stringBuilder.append(
        column(stringBuilder, "pop_table_city", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "pop_table_country", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "pop_table_country_code", "TEXT"));
    stringBuilder.append(
        column(stringBuilder, "pop_table_lat", "INTEGER"));
    stringBuilder.append(
        column(stringBuilder, "pop_table_lng", "INTEGER"));
    String sql = stringBuilder.toString();
    createTable(db, "pop_table", sql);
    // Both indexes must come after createTable because each names a column of the table just
    // created. Each index is on a single column, so a query on city and country together gets no
    // combined index.
    createIndex(db, "pop_table_city_index", "pop_table", "pop_table_city");
    createIndex(db, "pop_table_country_index", "pop_table", "pop_table_country");
  }

}

/*
 * Enumerates pop sort keys, each carrying the name string used for ordering.
 */
package app.sort

enum class PopTableKey(val tableName: String){
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("pop_table_name"),
}

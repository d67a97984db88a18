/*
 * Enumerates server sort keys; COUNTRY and CITY carry the pop table names.
 */
package app.sort

enum class ServerTableKey(val tableName: String){
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("server_table_name"),
}

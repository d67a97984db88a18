/*
 * Reads servers together with their pop, ping, status and averaged protocol capacity, and writes
 * server and status rows. Each finder builds one SELECT that left-joins the four side tables onto
 * server_table, groups by server name, appends any ordering from OrderedQuery.orderBy, and hands
 * it to the inherited select. The resulting cursor comes back through mapCursor, where
 * ServerInfoCursor turns every row into a ServerJoin. Writes go through the insert override, which
 * delegates to the ServerStore, and the replaceAll override, which fills server_status_table.
 */
package app.db.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.Database2;
import app.logging.AppLogger;
import app.core.server.model.Server;
import app.server.cursor.ServerInfoCursor;
import app.server.order.OrderBy;
import app.server.order.OrderTerm;
import app.server.value.ServerJoin;

import rx.Observable;

public class ServerDao extends OrderedQuery<ServerJoin> {

    /**
     * Used only by insert, to write the Server part of a join.
     */
    private ServerStore store;

    public ServerDao(ServerStore store) {
        this.store = store;
    }

    /**
     * The varargs are bound to the ? placeholders in the order given, so callers must pass them in
     * the same order they appear in the SQL.
     */
    private Observable<ServerJoin> rawQuery(Database2 database, String query, String... args) {
        return select(database, query, args);
    }

    /**
     * Every row becomes one ServerJoin, so the stream has one item per grouped server.
     */
    @Override protected Observable<ServerJoin> mapCursor(Cursor cursor) {
        return new ServerInfoCursor(cursor).readAll();
    }

    /**
     * Only the Server is written; the join's ping and capacity are not stored by this call, and
     * the returned value is whatever the store returns.
     */
    @Override protected long insert(Database2 database, ServerJoin join) {
        return store.insert(database, join.getServer());
    }

    /**
     * Logs how many joins were stored, not which ones.
     */
    @Override protected void logStored(Database2 database, ServerJoin[] joins) {
        AppLogger.INSTANCE.debug("Stored Server: %s", joins.length);
    }

    public Observable<ServerJoin> findAll(Database2 database, OrderTerm... terms) {
        // LEFT JOINs keep servers that have no pop, ping, protocol or status row, with those
        // columns coming back null. Several protocol rows per server are folded into one row by
        // GROUP BY, and AVG gives serverCapacity: capacities 40 and 60 yield 50.
        return rawQuery(database, "SELECT "
                + "AVG(server_protocol_table_capacity) as serverCapacity, "
                + "server_table.*, "
                + "pop_table.*, "
                + "server_status_table.*,"
                + "ping_table.* FROM server_table "
                + "LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                + "GROUP BY server_table_name"
                + OrderedQuery.orderBy(terms));
    }

    /**
     * The WHERE on the pop name filters the joined rows before grouping, so capacity is still
     * averaged over all of a matching server's protocols.
     */
    public Observable<ServerJoin> findByPop(Database2 database, String name, OrderTerm... terms) {
        return rawQuery(database, "SELECT "
                + "AVG(server_protocol_table_capacity) as serverCapacity, "
                + "server_table.*, "
                + "pop_table.*, "
                + "server_status_table.*,"
                + "ping_table.* FROM server_table "
                + "LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                + "WHERE pop_table_name = ? "
                + "GROUP BY server_table_name"
                + OrderedQuery.orderBy(terms), name);
    }

    /**
     * Defaults the order to pop_table_name ascending.
     */
    public Observable<ServerJoin> findByCountryCity(Database2 database, String countryCode, String city) {
        return findByCountryCityOrdered(database, countryCode, city, OrderBy.ascending("pop_table_name"));
    }

    /**
     * countryCode binds the first placeholder and city the second, both matched against pop_table
     * columns.
     */
    public Observable<ServerJoin> findByCountryCityOrdered(Database2 database, String countryCode, String city,
                                          OrderTerm... terms) {
        return rawQuery(database, "SELECT "
                + "AVG(server_protocol_table_capacity) as serverCapacity, "
                + "server_table.*, "
                + "pop_table.*, "
                + "server_status_table.*,"
                + "ping_table.* FROM server_table "
                + "LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                + "WHERE pop_table_country_code = ? AND pop_table_city = ? "
                + "GROUP BY server_table_name"
                + OrderedQuery.orderBy(terms), countryCode, city);
    }

    /**
     * No ORDER BY is added, and grouping by the filtered name yields at most one row.
     */
    public Observable<ServerJoin> findByName(Database2 database, String name) {
        return rawQuery(database, "SELECT "
                + "AVG(server_protocol_table_capacity) as serverCapacity, "
                + "server_table.*, "
                + "pop_table.*, "
                + "server_status_table.*,"
                + "ping_table.* FROM server_table "
                + "LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                + "WHERE server_table_name = ? "
                + "GROUP BY server_table_name", name);
    }

    /**
     * Collects just the Server from each join; only status rows are rewritten, and server_table
     * itself is left untouched.
     */
    @Override protected void replaceAll(Database2 database, ServerJoin[] joins) {
        Server[] serverStatuses = new Server[joins.length];
        for (int i = 0; i < joins.length; i++) {
            serverStatuses[i] = joins[i].getServer();
        }

        replaceStatuses(database, serverStatuses);
    }

    @Override protected void logUpdated(Database2 database, ServerJoin join) {
        Server server = join.getServer();
        AppLogger.INSTANCE.debug("Updated Server: %s", server.getName());
    }

    /**
     * Compiles the statement once and rebinds it for each server. REPLACE drops any row that
     * clashes on a unique key and inserts the new one, so it acts as an upsert. An empty array
     * executes nothing.
     */
    void replaceStatuses(Database2 database, Server[] statuses) {
        SQLiteStatement updateServerStmt = database.compileStatement(
                "REPLACE INTO server_status_table("
                + "server_status_table_server_name, "
                + "server_status_table_maintenance, "
                + "server_status_table_scheduled, "
                + "server_status_table_exists, "
                + "server_status_table_ip) VALUES (?, ?, ?, ?, ?);"
        );

        for (Server status : statuses) {
            // SQLiteStatement.bindString rejects null, so every Server must have a name and an IP
            // address.
            updateServerStmt.bindString(1, status.getName());
            // Booleans are stored as 1 or 0, which is what ServerInfoCursor.maintenance compares
            // against.
            updateServerStmt.bindLong(2, status.isMaintenance() ? 1L : 0L);
            updateServerStmt.bindLong(3, status.getScheduledMaintenance());
            updateServerStmt.bindLong(4, status.isExists() ? 1L : 0L);
            updateServerStmt.bindString(5, status.getIpAddress());

            updateServerStmt.execute();
        }
    }
}

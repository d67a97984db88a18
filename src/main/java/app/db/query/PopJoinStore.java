/*
 * Reads points of presence joined with their servers, server status, ping data and protocol
 * capacity, and writes pops through a PopDao. Each read builds the same join inside
 * Observable.defer, so the SQL is assembled and run only on subscription. It then goes through
 * queryRaw or the inherited select, and the inherited machinery hands the cursor to mapCursor for
 * conversion into PopJoin items. The reads differ only in their extra WHERE term, their grouping
 * and any ordering appended after the GROUP BY. Single items are written through the injected
 * PopDao, and bulk replacement throws.
 */
package app.db.query;

import android.database.Cursor;

import app.database.Database2;
import app.logging.AppLogger;
import app.core.server.model.Pop;
import app.server.cursor.ServerCursor;
import app.server.order.OrderBy;
import app.server.order.OrderTerm;
import app.server.value.PopJoin;

import rx.Observable;

public class PopJoinStore extends OrderedQuery<PopJoin> {
    /**
     * Used only by insert, which passes it the Pop part of each PopJoin; no read touches it.
     */
    private PopDao store;

    public PopJoinStore(PopDao store) {
        this.store = store;
    }

    @Override
    protected Observable<PopJoin> mapCursor(Cursor cursor) {
        // Deferring means the ServerCursor wrapper is created only when a subscriber arrives, not
        // when the cursor is handed over.
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> new ServerCursor(cursor).readAll());
    }

    public Observable<PopJoin> filterByCountryCodeAndCity(Database2 database, String countryCode, String city) {
        // Country code and city must both match exactly; the order is fixed to city ascending
        // instead of being chosen by the caller.
        return filterByCountryCodeAndCityExact(database, countryCode, city,   OrderBy.ascending("pop_table_city"));
    }

    @Override
    protected void logStored(Database2 database, PopJoin[] items) {
        AppLogger.INSTANCE.debug("Stored Pop Joins: %s", items.length);
    }

    public Observable<PopJoin> filterByCountry(Database2 database, String countryCode) {
        // Matches pop_table_country_code exactly through filterByCountryCode and sorts by country
        // name ascending.
        return filterByCountryCode(database, countryCode, OrderBy.ascending("pop_table_country"));
    }

    public Observable<PopJoin> searchByCountry(Database2 database, String countryCode) {
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            // The term is wrapped in % on both sides, so it matches anywhere in pop_table_country;
            // for example 'man' matches 'Germany', and because SQLite's LIKE ignores ASCII case by
            // default, 'ger' matches too.
            String[] params = new String[]{
                    "%" + countryCode + "%"
            };
            // Every pop is joined to its servers, their status, its ping row and each server's
            // protocols. The WHERE keeps only rows whose server exists, is not in maintenance and
            // has an average protocol capacity under 100: capacities 80 and 100 average 90 and
            // pass, while 90 and 120 average 105 and fail. Because these tests read server
            // columns, a pop with no matching server fails them and drops out despite the LEFT
            // JOINs. No ordering is appended here.
            String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code";
            AppLogger.INSTANCE.debug(query);

            return queryRaw(
                    database,
                    query,
                    params
            );
        });
    }

    // Logs the query, then runs it.
    private Observable<PopJoin> queryRaw(Database2 database, String query, String... params) {
        // The debug line is written at subscription time, so a query that is built but never
        // subscribed is never logged.
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            AppLogger.INSTANCE.debug(query);
            return select(
                            database,
                            query,
                            params
                    );
        });
    }

    public Observable<PopJoin> findByPopName(Database2 database, String popName) {
        // This method has no defer of its own, but queryRaw's defer still postpones execution
        // until subscription. No ordering is appended.
        return queryRaw(database,
                "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_name = ? GROUP BY pop_table_city,pop_table_country_code",
                popName
        );
    }

    public Observable<PopJoin> filterByCountryAndCityLike(Database2 database, String country, String like) {
        // Country code is matched exactly and the city as a substring, with results sorted by city
        // ascending.
        return filterByCountryCodeAndCityLike(database, country, like, OrderBy.ascending("pop_table_city"));
    }

    public Observable<PopJoin> searchCityOrCountry(Database2 database, String city, OrderTerm... orderBy) {
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            // COUNT(DISTINCT(...)) counts each server once per group, even though the protocol
            // join repeats a server once per protocol. For example, one server with three
            // protocols gives three joined rows but a serverCount of 1. When several pops share a
            // city, SQLite takes the pop and ping columns from one of the group's rows.
            String query =  "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND (pop_table_city LIKE ? OR pop_table_country LIKE ?) GROUP BY pop_table_city,pop_table_country_code"
                            + orderBy(orderBy);
            // The single search term is bound to both placeholders, so a row matches when either
            // its city or its country contains it.
            String country = city;

            // Calls select directly rather than queryRaw, so this query is not logged.
            return select(
                    database,
                    query,
                    "%" + city + "%", "%" + country + "%"
            );
        });

    }

    public Observable<PopJoin> filterByCountryCode(Database2 database, String countryCode, OrderTerm... orderBy) {
        // The text returned by orderBy is appended directly after the GROUP BY clause, with no
        // separator added here.
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () ->
                queryRaw(
                        database,
                        "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? GROUP BY pop_table_city,pop_table_country_code"
                        + orderBy(orderBy),
                        countryCode
                )
        );
    }

    public Observable<PopJoin> filterByCountryCodeAndCityLike(Database2 database, String countryCode, String like, OrderTerm... orderBy) {
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            String query =  "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city LIKE ? GROUP BY pop_table_city,pop_table_country_code"
                            + orderBy(orderBy);
            // The params follow the placeholder order: the country code first for the equality
            // test, then the wrapped city fragment for LIKE.
            String[] params = {countryCode, "%" + like + "%"};
            AppLogger.INSTANCE.debug(query);

            return queryRaw(
                    database,
                    query,
                    params
            );
        });
    }

    /**
     * Builds the same SQL and parameters as filterByCountryCodeAndCityLike, but skips the extra
     * debug line before queryRaw.
     */
    public Observable<PopJoin> searchByCountryCodeAndCityLike(Database2 database, String countryCode, String like, OrderTerm... orderBy) {
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            String query =  "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city LIKE ? GROUP BY pop_table_city,pop_table_country_code"
                            + orderBy(orderBy);
            String[] params = {countryCode, "%" + like + "%"};

            return queryRaw(
                    database,
                    query,
                    params
            );
        });
    }

    public Observable<PopJoin> filterByCountryCodeAndCityExact(Database2 database, String countryCode, String city, OrderTerm... orderBy) {
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            // Both terms use equality, so the city must match character for character, unlike the
            // LIKE variants.
            String query =  "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city = ? GROUP BY pop_table_city,pop_table_country_code"
                            + orderBy(orderBy);

            return queryRaw(database,
                    query,
                    countryCode, city
            );
        });
    }

    @Override
    protected long insert(Database2 database, PopJoin popJoin) {
        // Only the Pop part of the join is stored; the serverCount and ping columns that reads
        // produce are not written. The returned id is whatever PopDao reports.
        return store.insert(database, popJoin.getPop());
    }


    @Override
    protected void replaceAll(Database2 database, PopJoin[] popJoins) {
        // Bulk replacement is not supported for joined rows, and any call throws
        // IllegalStateException.
        throw new IllegalStateException("Unsupported operation.");
    }

    public Observable<PopJoin> listPops(Database2 database, OrderTerm... orderTerms) {
        return Observable.defer((rx.functions.Func0<Observable<PopJoin>>) () -> {
            // Groups by pop name rather than by city and country code, so each qualifying pop gets
            // its own row with its own serverCount.
            String query =  "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 GROUP BY pop_table_name"
                            + orderBy(orderTerms);
            return queryRaw(database, query);
        });
    }

    @Override
    protected void logUpdated(Database2 database, PopJoin popJoin) {
        final Pop item = popJoin.getPop();
        AppLogger.INSTANCE.debug("Updated Pop: %s", item.getName());
    }
}

/*
 * Runs ServerDao lookups for ServerJoin rows against the database that ApiCall supplies. Each
 * method calls api.getDatabase() and flatMaps every emitted database into one DAO query, passing
 * any sort terms through unchanged. The DAO query itself runs only after the returned Observable
 * is subscribed and a database is emitted.
 */
package app.service;

import app.server.value.ServerJoin;
import app.server.order.OrderTerm;
import app.db.query.ServerDao;
import app.db.query.ServerStore;
import app.database.ApiCall;

import rx.Observable;

public class RequestBuilder {

    private final ApiCall api;
    private final ServerDao source;
    private final ServerStore config;

    public RequestBuilder(ApiCall api, ServerDao source, ServerStore config) {
        this.api = api;
        this.source = source;
        this.config = config;
    }

    public Observable<ServerJoin> query(OrderTerm... orderTerms) {
        return api.getDatabase().flatMap(database -> source.findAll(database, orderTerms));
    }

    public Observable<ServerJoin> queryWith(String pop, OrderTerm... orderTerms) {
        return api.getDatabase().flatMap(database -> source.findByPop(database, pop, orderTerms));
    }

    public Observable<ServerJoin> queryPair(String country, String city) {
        return api.getDatabase().flatMap(database -> source.findByCountryCity(database, country, city));
    }

    public Observable<ServerJoin> queryByName(String name) {
        // take(1) keeps only the first match and then unsubscribes; if nothing matches, the stream
        // completes empty.
        return api.getDatabase().flatMap(database -> source.findByName(database, name)).take(1);
    }
}

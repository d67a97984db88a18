/*
 * Searches pop entries (PopJoin rows) through PopJoinStore, on the database that ApiCall supplies.
 * The plain finders flatMap each database into one store query and stream rows as they arrive. The
 * search methods lower-case the query once and run a store search. They then collect every row
 * with toSortedList and rank the rows with SearchComparators.compareForQuery against that same
 * query, so they emit a single list.
 */
package app.service;

import app.cache.update.SearchComparators;
import app.server.value.PopJoin;
import app.server.order.OrderTerm;
import app.db.query.PopJoinStore;
import app.database.ApiCall;

import rx.Observable;

import java.util.List;

public class ServerRepository {

    private final ApiCall api;
    private final PopJoinStore repository;

    public ServerRepository(ApiCall api, PopJoinStore repository) {
        this.api = api;
        this.repository = repository;
    }

    public Observable<PopJoin> findAll(OrderTerm... orderTerms) {
        return api.getDatabase().flatMap(database -> repository.listPops(database, orderTerms));
    }

    public Observable<PopJoin> findWith(String countryCode, OrderTerm... orderTerms) {
        return api.getDatabase().flatMap(database -> repository.filterByCountryCode(database, countryCode, orderTerms));
    }

    public Observable<List<PopJoin>> findPair(String country, String city) {
        // Lower-casing happens at call time, so a null city throws here before any subscription.
        // The same lower-cased value goes to both the store and the comparator, so both see one
        // form of the query.
        final String city_join = city.toLowerCase();
        // toSortedList waits for the store stream to complete and then emits one list, which is
        // empty when nothing matched; rows are ordered by their lower-cased city against the
        // query.
        return api.getDatabase().flatMap(database -> repository.filterByCountryAndCityLike(database, country, city_join))
                .toSortedList((PopJoin a, PopJoin b) -> SearchComparators.compareForQuery(a.getPop().getCity().toLowerCase(), b.getPop().getCity().toLowerCase(), city_join));
    }

    public Observable<List<PopJoin>> findSortedByCity(String city, OrderTerm... orderTerms) {
        final String city_join = city.toLowerCase();
        return api.getDatabase().flatMap(database -> repository.searchCityOrCountry(database, city_join, orderTerms))
                .toSortedList((PopJoin a, PopJoin b) -> {
                    // City decides first; only rows whose cities compare equal fall back to
                    // country, and both are scored against the same query. For example, two rows
                    // in one city end up ordered by their country.
                    final int x = SearchComparators.compareForQuery(a.getPop().getCity().toLowerCase(), b.getPop().getCity().toLowerCase(), city_join);
                    if (x != 0) return x;
                    return SearchComparators.compareForQuery(a.getPop().getCountry().toLowerCase(), b.getPop().getCountry().toLowerCase(), city_join);
                });
    }

    public Observable<List<PopJoin>> findSortedByHost(String host, OrderTerm... orderTerms) {
        final String host_join = host.toLowerCase();
        // Uses the same searchCityOrCountry query as findSortedByCity but ranks country first and
        // city second, so the results lead with country matches.
        return api.getDatabase().flatMap(database -> repository.searchCityOrCountry(database, host_join, orderTerms))
                .toSortedList((PopJoin a, PopJoin b) -> {
                    final int x = SearchComparators.compareForQuery(a.getPop().getCountry().toLowerCase(), b.getPop().getCountry().toLowerCase(), host_join);
                    if (x != 0) return x;
                    return SearchComparators.compareForQuery(a.getPop().getCity().toLowerCase(), b.getPop().getCity().toLowerCase(), host_join);
                });
    }

    public Observable<List<PopJoin>> findSortedWith(String countryCode, String cityGroup, OrderTerm... orderTerms) {
        final String city_join = cityGroup.toLowerCase();
        // Only cityGroup is lower-cased; countryCode goes to the store as given.
        return api.getDatabase().flatMap(database -> repository.searchByCountryCodeAndCityLike(database, countryCode, city_join, orderTerms))
                .toSortedList((PopJoin a, PopJoin b) -> SearchComparators.compareForQuery(a.getPop().getCity().toLowerCase(), b.getPop().getCity().toLowerCase(), city_join));
    }

    public Observable<List<PopJoin>> findSortedByHostName(String word) {
        final String word_join = word.toLowerCase();
        // Ranks by country alone, and passes no ordering terms to the store.
        return api.getDatabase().flatMap(database -> repository.searchByCountry(database, word_join))
                .toSortedList((PopJoin a, PopJoin b) -> SearchComparators.compareForQuery(a.getPop().getCountry().toLowerCase(), b.getPop().getCountry().toLowerCase(), word_join));
    }

    /**
     * This finder and the two below have no take(1), so every row the store emits is passed on to
     * the subscriber.
     */
    public Observable<PopJoin> findOne(String country) {
        return api.getDatabase().flatMap(database -> repository.filterByCountry(database, country));
    }

    public Observable<PopJoin> findOneBy(String countryCode, String city) {
        return api.getDatabase().flatMap(database -> repository.filterByCountryCodeAndCity(database, countryCode, city));
    }

    public Observable<PopJoin> findByName(String name) {
        return api.getDatabase().flatMap(database -> repository.findByPopName(database, name));
    }
}

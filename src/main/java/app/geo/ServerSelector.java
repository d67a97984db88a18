/*
 * Picks the best server for a country code and an optional location. Pops are loaded, ordered by
 * the distance DistanceMapper assigns, and probed in batches of three. Each batch's ServerJoin
 * results are filtered and ranked, and the first batch that leaves any candidate decides the
 * result. If no batch does, the same probing is repeated without distance ordering over the pops
 * loadServers returns for the country code alone. The result holds at most one item and can be
 * empty.
 */
package app.geo;

import app.cache.update.ServerAvailabilityFilter;
import app.cache.update.ServerJoinBelowThreshold;
import app.cache.update.ServerJoinComparator;
import app.core.server.model.Pop;
import app.server.value.PopJoin;
import app.server.value.ServerJoin;
import app.service.RequestBuilder;
import app.service.ServerRepository;

import rx.Observable;

import java.util.List;

public class ServerSelector {
    private final RequestBuilder latencyPinger;
    private final ServerRepository serverLookup;
    private final DistanceMapper randomPicker;

    public ServerSelector(RequestBuilder latencyPinger, ServerRepository serverLookup, DistanceMapper randomPicker) {
        this.latencyPinger = latencyPinger;
        this.serverLookup = serverLookup;
        this.randomPicker = randomPicker;
    }

    /**
     * Every ServerJoin that queryPair emits for the pop's country code and city is merged into the
     * current batch.
     */
    private Observable<ServerJoin> measureLatency(PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        return latencyPinger.queryPair(pop.getCountryCode(), pop.getCity());
    }

    /**
     * concatMap runs batches one after another, and take(1) unsubscribes once a batch yields a
     * pick, so later batches are never probed. Example: seven pops form batches of 3, 3 and 1; if
     * every server from the first batch is filtered out, pickBest emits nothing and the second
     * batch is probed.
     */
    public Observable<ServerJoin> selectBestServer(String countryCode, String locId) {
        return loadSortedServers(countryCode, locId)
                .window(3)
                .concatMap(ps ->
                        ps
                                .flatMap(this::measureLatency)
                                .toList()
                                .flatMap(this::pickBest))
                .take(1)
                .switchIfEmpty(loadServers(countryCode, null)
                        .window(3)
                        .concatMap(ps ->
                                ps
                                        .flatMap(this::measureLatency)
                                        .toList()
                                        .flatMap(this::pickBest))
                        .take(1));
    }

    /**
     * sorted buffers every mapped item before emitting anything, so upstream must complete. Null
     * entries are dropped, and if none remain, the pops from findOne(countryCode) are used
     * instead.
     */
    private Observable<PopJoin> loadSortedServers(String countryCode, String locId) {
        return loadServers(countryCode, locId)
                .filter(popJoin -> popJoin != null)
                .switchIfEmpty(serverLookup.findOne(countryCode))
                .map(randomPicker)
                .sorted((f, s) -> Double.compare(f.getDistance(), s.getDistance()))
                .concatMap(popDistance -> Observable.just(popDistance.getPopJoin()));
    }

    /**
     * Emits at most one ServerJoin. Items must pass the availability filter and the threshold
     * filter built with 85, are then ordered by ServerJoinComparator, and one is drawn at random
     * from the top 15 percent. An empty survivor list emits nothing, which keeps
     * RandomTopServerPicker from throwing.
     */
    private Observable<ServerJoin> pickBest(List<ServerJoin> p) {
        return Observable
                .from(p)
                .filter(new ServerAvailabilityFilter())
                .filter(new ServerJoinBelowThreshold(85))
                .sorted(new ServerJoinComparator())
                .toList()
                .filter(list -> !list.isEmpty())
                .map(new RandomTopServerPicker(0.15f));
    }

    /**
     * A null or empty locId selects the lookup by country code alone; the fallback in
     * selectBestServer relies on this by passing null.
     */
    public Observable<PopJoin> loadServers(String countryCode, String locId) {
        if (locId == null || locId.length() == 0) {
            return serverLookup.findOne(countryCode);
        } else {
            return serverLookup.findOneBy(countryCode, locId);
        }
    }
}

package app.geo;

import app.cache.update.ServerAvailabilityFilter;
import app.cache.update.ServerJoinBelowThreshold;
import app.cache.update.ServerJoinComparator;
import app.model.Pop;
import app.server.value.PopJoin;
import app.server.value.ServerJoin;
import app.service.RequestBuilder;
import app.service.ServerRepository;

import j.h_2;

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

    private h_2<ServerJoin> measureLatency(PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        return latencyPinger.queryPair(pop.getCountry(), pop.getCity());
    }

    /**
     * The first chain works on servers for the requested location. The second repeats the same
     * measure-and-pick steps with a null locId, which loadServers treats as a country-only lookup.
     */
    public h_2<ServerJoin> selectBestServer(String countryCode, String locId) {
        return loadSortedServers(countryCode, locId)
                .e(3)
                .a(ps ->
                        ps
                                .c(this::measureLatency)
                                .k()
                                .c(this::pickBest))
                .c(1)
                .b(loadServers(countryCode, null)
                        .e(3)
                        .a(ps ->
                                ps
                                        .c(this::measureLatency)
                                        .k()
                                        .c(this::pickBest))
                        .c(1));
    }

    /**
     * Candidates are ordered by getDistance, ascending. Double.compare gives a consistent order
     * even for NaN values, where plain comparison operators would break the comparator contract.
     */
    private h_2<PopJoin> loadSortedServers(String countryCode, String locId) {
        return loadServers(countryCode, locId)
                .b(popJoin -> popJoin != null)
                .b(serverLookup.findOne(countryCode))
                .e(randomPicker)
                .a((f, s) -> Double.compare(f.getDistance(), s.getDistance()))
                .a(popDistance -> h_2.c(popDistance.getPopJoin()));
    }

    /**
     * Servers are checked against ServerJoinBelowThreshold(85), and the picker chooses among the
     * top 15% of what remains. For example, 10 servers leave 2 candidates. The isEmpty test
     * matters because RandomTopServerPicker throws on an empty list.
     */
    private h_2<ServerJoin> pickBest(List<ServerJoin> p) {
        return h_2
                .a(p)
                .b(new ServerAvailabilityFilter())
                .b(new ServerJoinBelowThreshold(85))
                .a(new ServerJoinComparator())
                .k()
                .b(list -> !list.isEmpty())
                .e(new RandomTopServerPicker(0.15f));
    }

    /**
     * An empty locId is handled like null, so both fall back to the country-only findOne.
     */
    public h_2<PopJoin> loadServers(String countryCode, String locId) {
        if (locId == null || locId.length() == 0) {
            return serverLookup.findOne(countryCode);
        } else {
            return serverLookup.findOneBy(countryCode, locId);
        }
    }
}

/*
 * Pings VPN servers or pops and turns each result into a model carrying the rounded ping time.
 * Each pipeline wraps every item in a PingTarget and runs it through PingFunction on one shared
 * scheduler. It then builds a Ping record, starts saving it through ServerSaver and emits a new
 * model with the measured value. Because flatMap is used, results come out in the order pings
 * finish, not the input order. The list methods only turn a List into an Observable first.
 */
package com.solrenex.ipvanisi.ping;

import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.model.ServerPing;
import com.solrenex.ipvanisi.presenters.models.ServerCardModel;

import rx.Observable;
import rx.Scheduler;

import java.util.List;
import java.util.concurrent.Executors;

import timber.log.Timber;

import rx.schedulers.Schedulers;

import app.vpn.model3.PopInfo;
import app.vpn.model3.ServerInfo;
import app.cache.store.ServerSaver;
import app.core.server.model.Ping;

public class PingUpdater {
  private final ServerSaver client;
  private final Scheduler scheduler;

  public PingUpdater(ServerSaver client) {
    this.client = client;
    // Backs every PingFunction created here with one pool of 10 threads, so at most 10 pings run
    // at once across all three pipelines.
    scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
  }

  public Observable<ServerCardModel> pingServerInfos(Observable<ServerPing> servers) {
    return servers
        .map(ServerPingable::new)
        .flatMap(new PingFunction(scheduler))
        .flatMap(pair -> {
          // The cast holds because map wrapped every item in ServerPingable and PingFunction
          // returns that same target object in pair.first.
          ServerInfo info = ((ServerPingable) pair.first).getServer().getVpnServer();
          // Math.round rounds to the nearest whole number with halves going up, e.g. 42.5 becomes
          // 43 and 42.4 becomes 42.
          int pingInt = Math.round(pair.second.getPingTime());
          Ping ping = Ping.builder()
                  .setPing(pingInt)
                  .setName(info.getName())
                  .build();
          // The save is subscribed and left to run; the emitted model does not wait for it to
          // finish.
          client.save(ping).subscribe();

          ServerPing server = new ServerPing(info, pingInt, info.getCapacity());
          Timber.d("Updating server %s ping to %s", info.getName(), pingInt);
          return Observable.just(new ServerCardModel(server));
        });


  }

  public Observable<PopPing> pingPops(Observable<PopPing> pops) {
    return pops
            .map(PopPingHost::new)
            .flatMap(new PingFunction(scheduler))
            .flatMap(pair -> {
              // The cast recovers the original PopPing, because map wrapped each pop in
              // PopPingHost and PingFunction passes that object through as pair.first.
              PopPing pop = ((PopPingHost) pair.first).getPop();
              PopInfo info = pop.getVpnPop();
              int pingInt = Math.round(pair.second.getPingTime());
              Ping ping = Ping.builder()
                      .setPing(pingInt)
                      .setName(info.getName())
                      .build();
              client.save(ping).subscribe();
              Timber.d("Updating pop %s ping to %s", info.getName(), pingInt);
              // Keeps the pop's existing capacity average; only the ping value is replaced.
              return Observable.just(new PopPing(info, pingInt, pop.getCapacityAverage()));
            });
  }

  public Observable<ServerPing> pingServers(Observable<ServerPing> servers) {
    return servers
            .map(ServerPingable::new)
            .flatMap(new PingFunction(scheduler))
            .flatMap(pair -> {
              ServerInfo info = ((ServerPingable) pair.first).getServer().getVpnServer();
              int pingInt = Math.round(pair.second.getPingTime());
              Ping ping = Ping.builder()
                      .setPing(pingInt)
                      .setName(info.getName())
                      .build();
              client.save(ping).subscribe();
              Timber.d("Updating server %s ping to %s", info.getName(), pingInt);

              return Observable.just(new ServerPing(info, pingInt, info.getCapacity()));
            });
  }

    public Observable<ServerCardModel> pingServerInfoList(List<ServerPing> servers) {
        return pingServerInfos(Observable.from(servers));
    }

    public Observable<PopPing> pingPopList(List<PopPing> pops) {
        return pingPops(Observable.from(pops));
    }

    public Observable<ServerPing> pingServerList(List<ServerPing> servers) {
        return pingServers(Observable.from(servers));
    }
}

package com.solrenex.ipvanisi.ping;

import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.model.ServerPing;
import com.solrenex.ipvanisi.presenters.models.ServerCardModel;

import j.h_2;
import j.k_2;

import java.util.List;
import java.util.concurrent.Executors;

import k.a.b_2;

import rx.schedulers.Schedulers;

import app.vpn.model3.PopInfo;
import app.vpn.model3.ServerInfo;
import app.cache.store.ServerSaver;
import app.core.server.model.Ping;

public class PingUpdater {
  private final ServerSaver client;
  private final k_2 scheduler;

  public PingUpdater(ServerSaver client) {
    this.client = client;
    // Every PingFunction made by this updater shares this pool. A fixed pool of 10 threads queues
    // further tasks until a thread is free.
    scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
  }

  public h_2<ServerCardModel> pingServerInfos(h_2<ServerPing> servers) {
    return servers
        .e(ServerPingable::new)
        .c(new PingFunction(scheduler))
        .c(pair -> {
          // The cast holds because each input was wrapped in ServerPingable before it reached
          // PingFunction.
          ServerInfo info = ((ServerPingable) pair.a).getServer().getVpnServer();
          // Rounds to the nearest whole value, with halves going up. For example, a ping time of
          // 42.5 becomes 43.
          int pingInt = Math.round(pair.b_4.getPingTime());
          Ping ping = Ping.builder()
                  .setPing(pingInt)
                  .setName(info.getName())
                  .build();
          // Every result is saved before the card model is emitted, including the fallback used
          // after a failed ping.
          client.save(ping);

          // Only the ping changes. Name and capacity come from the existing server info.
          ServerPing server = new ServerPing(info, pingInt, info.getCapacity());
          b_2.a("Updating server %s ping to %s", info.getName(), pingInt);
          return h_2.c(new ServerCardModel(server));
        });


  }

  public h_2<PopPing> pingPops(h_2<PopPing> pops) {
    return pops
            .e(PopPingHost::new)
            .c(new PingFunction(scheduler))
            .c(pair -> {
              PopPing pop = ((PopPingHost) pair.a).getPop();
              PopInfo info = pop.getVpnPop();
              int pingInt = Math.round(pair.b_4.getPingTime());
              Ping ping = Ping.builder()
                      .setPing(pingInt)
                      .setName(info.getName())
                      .build();
              client.save(ping);
              b_2.a("Updating pop %s ping to %s", info.getName(), pingInt);
              // The pop keeps its previous capacity average; only the ping is replaced.
              return h_2.c(new PopPing(info, pingInt, pop.getCapacityAverage()));
            });
  }

  public h_2<ServerPing> pingServers(h_2<ServerPing> servers) {
    return servers
            .e(ServerPingable::new)
            .c(new PingFunction(scheduler))
            .c(pair -> {
              ServerInfo info = ((ServerPingable) pair.a).getServer().getVpnServer();
              int pingInt = Math.round(pair.b_4.getPingTime());
              Ping ping = Ping.builder()
                      .setPing(pingInt)
                      .setName(info.getName())
                      .build();
              client.save(ping);
              b_2.a("Updating server %s ping to %s", info.getName(), pingInt);

              return h_2.c(new ServerPing(info, pingInt, info.getCapacity()));
            });
  }

    /**
     * The list variants only wrap the list and delegate to the stream-based methods above.
     */
    public h_2<ServerCardModel> pingServerInfoList(List<ServerPing> servers) {
        return pingServerInfos(h_2.a(servers));
    }

    public h_2<PopPing> pingPopList(List<PopPing> pops) {
        return pingPops(h_2.a(pops));
    }

    public h_2<ServerPing> pingServerList(List<ServerPing> servers) {
        return pingServers(h_2.a(servers));
    }
}

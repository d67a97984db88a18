package com.solrenex.ipvanisi.ping;

import b.g.h.d_2;

import com.cyvano.vpn.ping.PingExecutor;
import com.cyvano.vpn.ping.PingOutputParser;
import com.cyvano.vpn.ping.PingResult;
import com.cyvano.vpn.ping.PingRunner;
import com.cyvano.vpn.ping.PingTarget;
import com.cyvano.vpn.ping.SystemPingProcessFactory;

import j.b.o;
import j.h_2;
import j.k_2;

import k.a.b_2;

/**
 * Pings one target per call and emits that target paired with its result, using the scheduler
 * given at construction.
 */
public class PingFunction implements o<PingTarget, h_2<d_2<PingTarget, PingResult>>> {

  private final k_2 scheduler;
  // Reported in place of a real result when pinging fails
  private static final PingResult FAILURE_PING = new PingResult(750, 750, 750);

  PingFunction(k_2 scheduler) {
    this.scheduler = scheduler;
  }

  @Override public h_2<d_2<PingTarget, PingResult>> a(PingTarget target) {
    // A new PingRunner is built for each target, so no runner state is shared between targets.
    PingRunner pingRunner = new PingRunner(target, new PingOutputParser(), new SystemPingProcessFactory(), 1, 1);
    return h_2.c(target).c(new SafePing(pingRunner, target))
        .b(scheduler);
  }

  /**
   * Turns any failure, Errors included, into the FAILURE_PING pair. A target that cannot be
   * reached still yields a value instead of throwing out of a().
   */
  private static class SafePing implements o<PingTarget, h_2<d_2<PingTarget, PingResult>>> {

    private final PingExecutor pinger;
    private final PingTarget server;

    SafePing(PingExecutor pinger, PingTarget server) {
      this.pinger = pinger;
      this.server = server;
    }

    @Override
    public h_2<d_2<PingTarget, PingResult>> a(PingTarget target) {
      String address = target.getAddress();

      try {
        PingResult result = pinger.execute();
        // The pair holds the server given at construction, not the target argument.
        d_2<PingTarget, PingResult> pair = new d_2<>(server, result);
        b_2.a("%s ping = %s", address, result.getPingTime());
        return h_2.c(pair);
      } catch (Throwable e) {
        b_2.b(e, "Failed to ping %s", address);
        return h_2.c(new d_2<PingTarget, PingResult>(server, FAILURE_PING));
      }
    }
  }

}

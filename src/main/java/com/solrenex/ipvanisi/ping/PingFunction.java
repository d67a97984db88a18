/*
 * Maps one PingTarget to an Observable that emits exactly one (target, stats) pair, running a
 * system ping on the supplied Scheduler. Failures never reach subscribers as errors, because the
 * inner SafePing swaps in a fixed failure result. A stream of many targets therefore keeps going
 * when one host cannot be reached.
 */
package com.solrenex.ipvanisi.ping;

import androidx.core.util.Pair;

import com.cyvano.vpn.ping.PingExecutor;
import com.cyvano.vpn.ping.PingOutputParser;
import com.cyvano.vpn.ping.PingStats;
import com.cyvano.vpn.ping.PingRunner;
import com.cyvano.vpn.ping.PingTarget;
import com.cyvano.vpn.ping.SystemPingProcessFactory;

import rx.functions.Func1;
import rx.Observable;
import rx.Scheduler;

import timber.log.Timber;

public class PingFunction implements Func1<PingTarget, Observable<Pair<PingTarget, PingStats>>> {

  private final Scheduler scheduler;
  // Reported in place of a real result when pinging fails
  private static final PingStats FAILURE_PING = new PingStats(750, 750, 750);

  PingFunction(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override public Observable<Pair<PingTarget, PingStats>> call(PingTarget target) {
    // A fresh PingRunner is built per target, so concurrent calls on the scheduler's threads share
    // no ping state.
    PingRunner pingRunner = new PingRunner(target, new PingOutputParser(), new SystemPingProcessFactory(), 1, 1);
    // subscribeOn moves the blocking execute() inside SafePing onto the scheduler, so the calling
    // thread is not held while the ping runs.
    return Observable.just(target).flatMap(new SafePing(pingRunner, target))
        .subscribeOn(scheduler);
  }

  /**
   * Turns any failure, Errors included, into the FAILURE_PING pair. A target that cannot be
   * reached still yields a value instead of throwing out of call().
   */
  private static class SafePing implements Func1<PingTarget, Observable<Pair<PingTarget, PingStats>>> {

    private final PingExecutor pinger;
    private final PingTarget server;

    SafePing(PingExecutor pinger, PingTarget server) {
      this.pinger = pinger;
      this.server = server;
    }

    @Override
    public Observable<Pair<PingTarget, PingStats>> call(PingTarget target) {
      // Here target and server are the same object, since call() feeds Observable.just(target)
      // into this function; the address is read only for logging.
      String address = target.getAddress();

      try {
        PingStats result = pinger.execute();
        Pair<PingTarget, PingStats> pair = new Pair<>(server, result);
        Timber.d("%s ping = %s", address, result.getPingTime());
        return Observable.just(pair);
      } catch (Throwable e) {
        Timber.e(e, "Failed to ping %s", address);
        return Observable.just(new Pair<PingTarget, PingStats>(server, FAILURE_PING));
      }
    }
  }

}

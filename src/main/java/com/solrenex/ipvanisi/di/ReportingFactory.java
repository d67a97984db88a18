/*
 * Supplies VpnService2 from AppModule.provideVpnSdk, which needs no inputs, and refuses a null
 * result.
 */
package com.solrenex.ipvanisi.di;

import app.session.VpnService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportingFactory implements Factory<VpnService2> {
  private final AppModule module;

  public ReportingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VpnService2 get() {
    return provide(module);
  }

  public static ReportingFactory create(AppModule module) {
    return new ReportingFactory(module);
  }

  /**
   * Runs the module method on every call; null throws NullPointerException with the message below.
   */
  public static VpnService2 provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideVpnSdk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

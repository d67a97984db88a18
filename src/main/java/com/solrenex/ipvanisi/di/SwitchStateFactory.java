/*
 * Supplies the SwitchState from AppModule.provideOnboardingFlow, which takes no inputs. Each get()
 * calls the module again, and the static helper throws a NullPointerException with the given
 * message instead of returning null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.state.SwitchState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchStateFactory implements Factory<SwitchState> {
  private final AppModule module;

  public SwitchStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SwitchState get() {
    return provideOnboardingFlow(module);
  }

  public static SwitchStateFactory create(AppModule module) {
    return new SwitchStateFactory(module);
  }

  public static SwitchState provideOnboardingFlow(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOnboardingFlow(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

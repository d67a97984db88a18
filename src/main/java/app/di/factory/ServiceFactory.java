/*
 * Supplies a SupportNavigator by calling provideNavigator on an ActivityModule whenever get()
 * runs. The static provideComponent performs the same call for callers without a factory instance,
 * and a null navigator throws a NullPointerException.
 */
package app.di.factory;

import app.contactsupport.SupportNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<SupportNavigator> {
  private final ActivityModule module;

  public ServiceFactory(ActivityModule module) {
    this.module = module;
  }

  public static ServiceFactory create(ActivityModule module) {
    return new ServiceFactory(module);
  }

  public static SupportNavigator provideComponent(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportNavigator get() {
    return provideComponent(module);
  }
}

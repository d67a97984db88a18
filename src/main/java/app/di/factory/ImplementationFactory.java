/*
 * Supplies the implementation dependency by calling provideConfiguration on an ApplicationModule
 * each time get() runs. Other factories here take this type through a Provider, and a null result
 * throws a NullPointerException.
 */
package app.di.factory;

import com.vallazo.implementation.ZenDeskModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImplementationFactory implements Factory<ZenDeskModule> {
  private final ApplicationModule module;

  public ImplementationFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ImplementationFactory create(ApplicationModule module) {
    return new ImplementationFactory(module);
  }

  public static ZenDeskModule provideImplementation(ApplicationModule module) {
    return Preconditions.checkNotNull(module.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZenDeskModule get() {
    return provideImplementation(module);
  }
}

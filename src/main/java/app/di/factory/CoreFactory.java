/*
 * Supplies a TagInformationProvider by calling provideTagInformationProvider on an ExternalModule
 * whenever get() runs. The factory holds no value of its own, and a null from the module raises a
 * NullPointerException instead of being injected.
 */
package app.di.factory;

import support.provider.TagInformationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreFactory implements Factory<TagInformationProvider> {
  private final ExternalModule module;

  public CoreFactory(ExternalModule module) {
    this.module = module;
  }

  public static CoreFactory create(ExternalModule module) {
    return new CoreFactory(module);
  }

  public static TagInformationProvider provideCore(ExternalModule module) {
    return Preconditions.checkNotNull(module.provideTagInformationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TagInformationProvider get() {
    return provideCore(module);
  }
}

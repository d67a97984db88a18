/*
 * Produces a TagsRequest by resolving a TagInformationProvider and the implementation dependency
 * from their providers and handing both to provideGetTagsInteractor on an InteractorModule.
 * Resolution waits until get(), so building the factory does not touch either provider.
 */
package app.di.factory;

import support.service.TagsRequest;
import support.provider.TagInformationProvider;
import com.vallazo.implementation.ZenDeskModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<TagsRequest> {
  private final InteractorModule module;

  private final Provider<TagInformationProvider> firstProvider;

  private final Provider<ZenDeskModule> secondProvider;

  public DataSourceFactory(InteractorModule module,
      Provider<TagInformationProvider> firstProvider,
      Provider<ZenDeskModule> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DataSourceFactory create(InteractorModule module,
      Provider<TagInformationProvider> firstProvider,
      Provider<ZenDeskModule> secondProvider) {
    return new DataSourceFactory(module, firstProvider, secondProvider);
  }

  public static TagsRequest provideDataSource(InteractorModule module,
      TagInformationProvider firstDependency, ZenDeskModule secondDependency) {
    return Preconditions.checkNotNull(module.provideGetTagsInteractor(firstDependency, secondDependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TagsRequest get() {
    // firstProvider is read before secondProvider, which matches the parameter order of
    // provideDataSource. A null result from the module throws rather than reaching the caller.
    return provideDataSource(module, firstProvider.get(), secondProvider.get());
  }
}

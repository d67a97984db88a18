/*
 * Dagger factory that builds a ServerFilterPresenter from four providers: the filter writer, the
 * filter reader, the result parser and the context. get reads each provider once per call and
 * passes the values to newInstance, so no presenter is cached between calls. create is the static
 * entry point for building the factory, and newInstance is the static constructor path that get
 * uses.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import com.solrenex.ipvanisi.preferences.SharedPrefsReader;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerFilterPresenterFactory implements Factory<ServerFilterPresenter> {
  /**
   * Passes the arguments to the presenter constructor by position, so their order must match it.
   */
  public static ServerFilterPresenter newInstance(SharedPrefsWriter filterStorage, SharedPrefsReader filterReader,
      LocationExtrasReader resultParser, Context context) {
    return new ServerFilterPresenter(filterStorage, filterReader, resultParser, context);
  }

  /**
   * Providers are stored instead of their values, so each get fetches fresh values or whatever
   * scoping the providers apply.
   */
  private final Provider<SharedPrefsWriter> filterStorageProvider;
  private final Provider<SharedPrefsReader> filterReaderProvider;
  private final Provider<LocationExtrasReader> resultParserProvider;
  private final Provider<Context> contextProvider;

  public ServerFilterPresenterFactory(Provider<SharedPrefsWriter> filterStorageProvider,
      Provider<SharedPrefsReader> filterReaderProvider, Provider<LocationExtrasReader> resultParserProvider,
      Provider<Context> contextProvider) {
    this.filterStorageProvider = filterStorageProvider;
    this.filterReaderProvider = filterReaderProvider;
    this.resultParserProvider = resultParserProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new presenter from the providers' current values; vpnManager is left for the members
   * injector, as with newInstance.
   */
  @Override
  public ServerFilterPresenter get() {
    return newInstance(filterStorageProvider.get(), filterReaderProvider.get(), resultParserProvider.get(),
        contextProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor, with the same four providers
   * in the same order.
   */
  public static ServerFilterPresenterFactory create(Provider<SharedPrefsWriter> filterStorageProvider,
      Provider<SharedPrefsReader> filterReaderProvider, Provider<LocationExtrasReader> resultParserProvider,
      Provider<Context> contextProvider) {
    return new ServerFilterPresenterFactory(filterStorageProvider, filterReaderProvider, resultParserProvider,
        contextProvider);
  }
}

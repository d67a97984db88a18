/*
 * Turns SharedPreferences into a FeedbackPreferencesRepository through
 * AppModule.provideFeedbackPreferences, rejecting null.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.gartevex.feedback.domain.repository.FeedbackPreferencesRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FeedbackPreferencesFactory implements Factory<FeedbackPreferencesRepository> {
  private final AppModule module;
  /**
   * Source of the SharedPreferences handed to the module; it is called on every get().
   */
  private final Provider<SharedPreferences> sharedProvider;

  public FeedbackPreferencesFactory(AppModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public FeedbackPreferencesRepository get() {
    return provide(module, sharedProvider.get());
  }


  /**
   * Static form usable without a provider; a null from the module throws NullPointerException
   * carrying the message below.
   */
  public static FeedbackPreferencesRepository provide(AppModule instance,
                                                      SharedPreferences shared) {
    return Preconditions.checkNotNull(instance.provideFeedbackPreferences(shared), "Cannot return null from a non-@Nullable @Provides method");
  }
}

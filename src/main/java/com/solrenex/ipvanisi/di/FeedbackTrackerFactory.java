/*
 * Builds the FeedbackTrackerService from a FeedbackPreferencesRepository: the repository is
 * resolved first, then passed to AppModule.provideFeedbackTracker.
 */
package com.solrenex.ipvanisi.di;

import com.gartevex.feedback.domain.repository.FeedbackPreferencesRepository;
import com.gartevex.feedback.domain.service.FeedbackTrackerService;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FeedbackTrackerFactory implements Factory<FeedbackTrackerService> {
  private final AppModule module;
  /**
   * Called once per get(), so the tracker receives whatever repository this provider returns at
   * that moment.
   */
  private final Provider<FeedbackPreferencesRepository> feedbackPreferencesRepositoryProvider;

  public FeedbackTrackerFactory(AppModule module, Provider<FeedbackPreferencesRepository> feedbackPreferencesRepositoryProvider) {
    this.module = module;
    this.feedbackPreferencesRepositoryProvider = feedbackPreferencesRepositoryProvider;
  }

  @Override
  public FeedbackTrackerService get() {
    return provide(module, feedbackPreferencesRepositoryProvider.get());
  }


  /**
   * Rejects a null tracker with NullPointerException and the message below.
   */
  public static FeedbackTrackerService provide(AppModule instance,
                                               FeedbackPreferencesRepository feedbackPreferencesRepository) {
    return Preconditions.checkNotNull(instance.provideFeedbackTracker(feedbackPreferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

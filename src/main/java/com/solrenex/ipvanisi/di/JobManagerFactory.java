/*
 * Builds the JobManager by handing a Context to AppModule.provideJobManager. get() fetches the
 * context from its provider first, then delegates to the static helper, which throws a
 * NullPointerException with the given message when the module returns null.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.evernote.android.job.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobManagerFactory implements Factory<JobManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public JobManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobManager get() {
    // The Context is fetched from the provider on each call, not kept from construction.
    return provideJobManager(module, contextProvider.get());
  }

  public static JobManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new JobManagerFactory(module, contextProvider);
  }

  public static JobManager provideJobManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideJobManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

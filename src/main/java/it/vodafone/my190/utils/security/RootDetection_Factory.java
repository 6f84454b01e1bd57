/*
 * Builds RootDetection instances for injection: get() takes a Context from contextProvider and
 * passes it to newInstance, which calls the RootDetection constructor directly.
 */
package it.vodafone.my190.utils.security;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootDetection_Factory implements Factory<RootDetection> {
  private Provider<Context> contextProvider;

  @Override
  public RootDetection get() {
    return newInstance(contextProvider.get());
  }

  public static RootDetection newInstance(Context context) {
    return new RootDetection(context);
  }
}

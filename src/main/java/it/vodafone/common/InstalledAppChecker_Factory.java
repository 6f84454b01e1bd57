/*
 * Dagger factory for InstalledAppChecker: create or the constructor keeps the Context provider,
 * and get reads a Context from it on each call and constructs a fresh checker via newInstance.
 */
package it.vodafone.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstalledAppChecker_Factory implements Factory<InstalledAppChecker> {
  private Provider<Context> contextProvider;

  public InstalledAppChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Same result as calling the constructor directly with this provider.
   */
  public static InstalledAppChecker_Factory create(Provider<Context> contextProvider) {
    return new InstalledAppChecker_Factory(contextProvider);
  }

  public static InstalledAppChecker newInstance(Context context) {
    return new InstalledAppChecker(context);
  }

  @Override
  public InstalledAppChecker get() {
    return newInstance(contextProvider.get());
  }
}

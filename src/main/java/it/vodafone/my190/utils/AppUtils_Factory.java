/*
 * Dagger factory that builds an AppUtils from a Context supplied by the stored provider.
 */
package it.vodafone.my190.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppUtils_Factory implements Factory<AppUtils> {
  private Provider<Context> contextProvider;

  @Override
  public AppUtils get() {
    // Each call builds a new AppUtils; the context is read from the provider at that moment.
    return newInstance(contextProvider.get());
  }

  public static AppUtils newInstance(Context context) {
    return new AppUtils(context);
  }
}

/*
 * Dagger factory that builds a FileHelper from a Context obtained through the provider given to
 * its constructor.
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
public final class FileHelper_Factory implements Factory<FileHelper> {
  // Final, so the provider set at construction stays for the factory's whole life.
  private final Provider<Context> contextProvider;

  public FileHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    // Every call constructs a new FileHelper.
    return newInstance(contextProvider.get());
  }

  public static FileHelper newInstance(Context context) {
    return new FileHelper(context);
  }
}

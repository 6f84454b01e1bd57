/*
 * Dagger factory for DisplayInfo: the constructor stores the Context provider, and every get
 * fetches a Context from it and passes it to newInstance, creating a new DisplayInfo.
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
public final class DisplayInfo_Factory implements Factory<DisplayInfo> {
  private Provider<Context> contextProvider;

  public DisplayInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DisplayInfo newInstance(Context context) {
    return new DisplayInfo(context);
  }

  @Override
  public DisplayInfo get() {
    return newInstance(contextProvider.get());
  }
}

/*
 * Dagger factory for AndroidPermissionsHelper: get takes a Context from contextProvider and hands
 * it to newInstance, so each call constructs a separate helper.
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
public final class AndroidPermissionsHelper_Factory implements Factory<AndroidPermissionsHelper> {
  private Provider<Context> contextProvider;

  public static AndroidPermissionsHelper newInstance(Context context) {
    return new AndroidPermissionsHelper(context);
  }

  @Override
  public AndroidPermissionsHelper get() {
    return newInstance(contextProvider.get());
  }
}

/*
 * Dagger factory for AndroidPermissionUtils: get asks contextProvider for a Context and passes it
 * to newInstance, which constructs a new instance on every call.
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
public final class AndroidPermissionUtils_Factory implements Factory<AndroidPermissionUtils> {
  private Provider<Context> contextProvider;

  public static AndroidPermissionUtils newInstance(Context context) {
    return new AndroidPermissionUtils(context);
  }

  @Override
  public AndroidPermissionUtils get() {
    return newInstance(contextProvider.get());
  }
}

/*
 * Dagger factory that builds a CopyToClipboardUseCase from a provided Context: create() wraps the
 * Context provider, then each get() asks that provider again and hands the result to
 * newInstance(), which calls the constructor.
 */
package it.vodafone.common.clipboard;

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
    "rawtypes"
})
public final class CopyToClipboardUseCase_Factory implements Factory<CopyToClipboardUseCase> {
  private Provider<Context> contextProvider;

  public CopyToClipboardUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CopyToClipboardUseCase_Factory create(Provider<Context> contextProvider) {
    return new CopyToClipboardUseCase_Factory(contextProvider);
  }

  @Override
  public CopyToClipboardUseCase get() {
    // Builds a new use case on every call; any reuse depends on the component that holds this
    // factory.
    return newInstance(contextProvider.get());
  }

  public static CopyToClipboardUseCase newInstance(Context context) {
    return new CopyToClipboardUseCase(context);
  }
}

/*
 * Produces a CoroutineScope by fetching a dispatcher from its provider and handing it to the
 * CoroutineModule instance stored at construction. get() delegates to the static
 * proxyProvideIoCoroutineScope, which calls the module's provideCoroutineScope and rejects a null
 * result.
 */
package it.vodafone.my190.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineModule_ProvideIoCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Kept as an object because the provides method is an instance method on this module, unlike
   * ActivityModule's access through INSTANCE.
   */
  private final CoroutineModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineModule_ProvideIoCoroutineScopeFactory(CoroutineModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return proxyProvideIoCoroutineScope(module, dispatcherProvider.get());
  }

  public static CoroutineScope proxyProvideIoCoroutineScope(CoroutineModule instance,
      CoroutineDispatcher dispatcher) {
    // A null scope from the module becomes a NullPointerException at this point rather than a null
    // injected into a consumer.
    return (CoroutineScope) Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(dispatcher));
  }
}

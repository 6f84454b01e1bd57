/*
 * Supplies the main CoroutineDispatcher by calling provideMainDispatcher on the stored
 * CoroutineModule and rejecting a null result.
 */
package it.vodafone.my190.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return proxyProvidesMainDispatcher(module);
  }

  public static CoroutineDispatcher proxyProvidesMainDispatcher(CoroutineModule instance) {
    // The module method is invoked on each call, so whatever it returns at that moment is what the
    // consumer receives.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}

/*
 * Supplies the IO CoroutineDispatcher by calling provideIoDispatcher on the stored
 * CoroutineModule, with the same null check the other dispatcher factories apply.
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
public final class CoroutineModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    // Callers that already hold the module can reach the same null-checked dispatcher through this
    // static method without a factory instance.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}

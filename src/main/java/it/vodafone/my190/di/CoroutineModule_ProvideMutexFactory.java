/*
 * Supplies a Mutex by asking the stored CoroutineModule for one through the static provideMutex,
 * which throws a NullPointerException if the module returns null.
 */
package it.vodafone.my190.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineModule_ProvideMutexFactory implements Factory<Mutex> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideMutexFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public Mutex get() {
    // The module is asked again on every call; this factory keeps no Mutex of its own.
    return provideMutex(module);
  }

  public static Mutex provideMutex(CoroutineModule instance) {
    return (Mutex) Preconditions.checkNotNullFromProvides(instance.provideMutex());
  }
}

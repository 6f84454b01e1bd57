/*
 * Supplies the StorageManager by delegating to StorageModule.provideStorageManager, with no other
 * dependencies.
 */
package it.vodafone.my190.storage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.storage.StorageManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageModule_ProvideStorageManagerFactory implements Factory<StorageManager> {
  private final StorageModule module;

  public StorageModule_ProvideStorageManagerFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public StorageManager get() {
    return provideStorageManager(module);
  }

  public static StorageManager provideStorageManager(StorageModule instance) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageManager());
  }
}

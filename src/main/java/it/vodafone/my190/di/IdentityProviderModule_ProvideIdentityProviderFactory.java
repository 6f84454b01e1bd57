/*
 * Supplies the IdentityProvider by combining three provider-backed inputs, an OnActivityPerformer,
 * the StorageManager and a NetConfigInfoProvider, with the IdentityProviderModule instance fixed
 * at construction. get() resolves the three providers in that order and passes them, with the
 * module, to the static provideIdentityProvider, which calls the module method and turns a null
 * result into a NullPointerException.
 */
package it.vodafone.my190.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityProviderModule_ProvideIdentityProviderFactory implements Factory<IdentityProvider> {
  /**
   * A plain field rather than a provider, so every call made through this factory uses the same
   * module object.
   */
  private final IdentityProviderModule module;

  private final Provider<OnActivityPerformer> performerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  public IdentityProviderModule_ProvideIdentityProviderFactory(IdentityProviderModule module,
      Provider<OnActivityPerformer> performerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<NetConfigInfoProvider> netConfigInfoProviderProvider) {
    this.module = module;
    this.performerProvider = performerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.netConfigInfoProviderProvider = netConfigInfoProviderProvider;
  }

  @Override
  public IdentityProvider get() {
    // All three dependencies are resolved anew on each call, so the module method runs once per
    // get() call.
    return provideIdentityProvider(module, performerProvider.get(), storageManagerProvider.get(), netConfigInfoProviderProvider.get());
  }

  public static IdentityProvider provideIdentityProvider(IdentityProviderModule instance,
      OnActivityPerformer performer, StorageManager storageManager,
      NetConfigInfoProvider netConfigInfoProvider) {
    return (IdentityProvider) Preconditions.checkNotNullFromProvides(instance.provideIdentityProvider(performer, storageManager, netConfigInfoProvider));
  }
}

/*
 * Binds the IdentityProvider interface to IdentityProviderManager for activity and view-model
 * components. The manager is wired with the activity performer, the storage manager and the
 * network config provider taken from the graph. The binding has no scope annotation, so each
 * injection site builds its own manager, and state kept inside one manager is not seen by another
 * consumer.
 */
package it.vodafone.my190.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.login.identityprovider.IdentityProviderManager
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.storage.StorageManager

@Module
@InstallIn(ActivityComponent::class, ViewModelComponent::class)
class IdentityProviderModule {

    @Provides
    fun provideIdentityProvider(
        onActivityPerformer: OnActivityPerformer,
        storageManager: StorageManager,
        netConfigInfoProvider: NetConfigInfoProvider
    ): IdentityProvider {
        return IdentityProviderManager(
            onActivityPerformer = onActivityPerformer,
            storageManager = storageManager,
            netConfigInfoProvider = netConfigInfoProvider,
        )
    }

}

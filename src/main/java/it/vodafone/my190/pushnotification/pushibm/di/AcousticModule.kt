/*
 * Hilt module installed in the singleton component that supplies the repository Api. It builds the
 * Api from the application context and from the apiConfig taken from the remote configuration.
 */
package it.vodafone.my190.pushnotification.pushibm.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.mobileservices.remoteconfig.getIbmConfiguration
import it.vodafone.my190.model.net.configuration.toIbmConfiguration
import it.vodafone.my190.pushnotification.pushibm.repository.Api

@Module
@InstallIn(SingletonComponent::class)
object AcousticModule {

    @Provides
    fun provideApi(@ApplicationContext context: Context): Api {
        // provideApi has no scope annotation, so each injection runs this call. Api.getInstance
        // decides whether an existing instance is reused, and getIbmConfiguration is read again
        // each time.
        return Api.getInstance(
            context,
            getIbmConfiguration().toIbmConfiguration().apiConfig
        )
    }
}

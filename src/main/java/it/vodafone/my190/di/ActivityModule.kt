/*
 * Hilt module for activity components that builds a new IDSdkEventsManager from the application
 * context each time one is injected.
 */
package it.vodafone.my190.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import it.vodafone.my190.login.identityprovider.events.IDSdkEventsManager

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun provideIdSdkEventsManager(@ApplicationContext appContext: Context): IDSdkEventsManager {
        return IDSdkEventsManager(appContext)
    }
}

/*
 * Dagger assisted factory: callers pass only the activity when creating an AppSettingsManager.
 */
package it.vodafone.my190.appsettings

import androidx.appcompat.app.AppCompatActivity
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AppSettingsManagerFactory {

    fun create(
        activity: AppCompatActivity
    ): AppSettingsManager
}

/*
 * Dagger assisted factory that builds a NavigationManager from a caller-supplied MainActivity and
 * bridge event map.
 */
package it.vodafone.my190.navigation.di

import dagger.assisted.AssistedFactory
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.navigation.NavigationManager
import java.util.HashMap

@AssistedFactory
interface NavigationManagerFactory {
    fun createNavigationManager(activity: MainActivity, bridgeEventMap: HashMap<*, *>): NavigationManager
}

/*
 * Supplies the shared AppViewModel singleton for dependency injection.
 */
package it.vodafone.my190.di.module;

import it.vodafone.my190.events.AppViewModel;

import javax.inject.Singleton;

public class AppModule {

    @Singleton
    AppViewModel provideService() {
        return AppViewModel.getInstance();
    }
}

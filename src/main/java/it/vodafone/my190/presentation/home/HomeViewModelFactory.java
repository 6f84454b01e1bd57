/*
 * Builds HomeViewModel instances for ViewModelProvider from the four dependencies given to its
 * constructor. create returns a new HomeViewModel cast to T whatever class is requested, so each
 * call yields a fresh model with the same shared dependencies. The field named counterRepository
 * is passed in the model's cacheRepository position.
 */
package it.vodafone.my190.presentation.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.w.SessionManager;

public class HomeViewModelFactory implements ViewModelProvider.Factory {

    SessionManager profileRepository;
    Refreshable counterRepository;

    MessagingService appRepository;

    Notifier tutorialRepository;

    public HomeViewModelFactory(SessionManager profileRepository,
                                Refreshable counterRepository,
                                MessagingService appRepository,
                                Notifier tutorialRepository) {
        this.profileRepository = profileRepository;
        this.counterRepository = counterRepository;
        this.appRepository = appRepository;
        this.tutorialRepository = tutorialRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new HomeViewModel( profileRepository, counterRepository, appRepository, tutorialRepository);
    }

}

/*
 * Routes each MessagingService call to one of three model components built in the constructor from
 * the shared ApiClient. Primary and alternate sends go to AlertRepository, secondary sends to
 * BottomCardsLoader and simple sends to ProfileLoader, passing the arguments through in the same
 * order. The alert and bottom-card components also receive the NotificationsRepository, while the
 * profile loader gets only the client.
 */
package it.vodafone.my190.domain.messaging;

import it.vodafone.my190.model.alerts.AlertRepository;
import it.vodafone.my190.model.bottomcards.BottomCardsLoader;
import it.vodafone.my190.model.profile.ProfileLoader;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

/**
 * Implementation of {@link MessagingService} that delegates each call to the
 * matching model component.
 */
public class MessagingFacade implements MessagingService {

    private final AlertRepository alertRepository;
    private final BottomCardsLoader contactRepository;
    private final ProfileLoader profileRepository;

    /**
     * Each facade creates its own three components with new, so two facades never share these
     * component instances.
     */
    public MessagingFacade(ApiClient apiClient, NotificationsRepository notificationsRepository) {
        this.alertRepository = new AlertRepository(apiClient, notificationsRepository);
        this.contactRepository = new BottomCardsLoader(apiClient, notificationsRepository);
        this.profileRepository = new ProfileLoader(apiClient);
    }

    @Override
    public void sendPrimary(String data, String contextId, String sessionId) {
        alertRepository.sendAlert(data, contextId, sessionId);
    }

    @Override
    public void sendSecondary(String entryPoint, String contextId, String sessionId) {
        contactRepository.loadBottomCards(entryPoint, contextId, sessionId);
    }

    @Override
    public void sendSimple(String data, String contextId) {
        profileRepository.fetchProfile(data, contextId);
    }

    @Override
    public void sendAlternate(String contactName, String message) {
        alertRepository.addRecentNumber(contactName, message);
    }
}

/*
 * Maps the three inbox actions onto repository calls: read to markAsRead, delete to markAsReadRtm
 * and hide to markAsReadImc, each passing null as the second argument.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import it.vodafone.my190.pushnotification.pushibm.repository.IBMRepository;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;

public class IBMPushUseCase {

    private final IBMRepository repository;

    public IBMPushUseCase(IBMRepository repository) {
        this.repository = repository;
    }

    public void readMessage(InboxMessage message) {
        repository.markAsRead(message, null);
    }

    public void deleteMessage(InboxMessage message) {
        repository.markAsReadRtm(message, null);
    }

    public void hideMessage(InboxMessage message) {
        repository.markAsReadImc(message, null);
    }
}

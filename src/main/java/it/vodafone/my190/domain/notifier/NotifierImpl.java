/*
 * Implements Notifier by delegating to a ContactsSync built in the constructor from the given
 * ApiClient and repository. Showing a message adds a contact for the data and sender, and
 * dismissing it removes that contact.
 */
package it.vodafone.my190.domain.notifier;

import it.vodafone.my190.model.contacts.ContactsSync;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

/**
 * Domain: Notifier implementation.
 *
 * Builds its ContactsSync from the given ApiClient and repository.
 */
public class NotifierImpl implements Notifier {

    private final ContactsSync contactsSync;

    public NotifierImpl(ApiClient apiClient, NotificationsRepository repository) {
        this.contactsSync = new ContactsSync(apiClient, repository);
    }

    @Override
    public void showMessage(String data, String sender) {
        contactsSync.addContact(data, sender);
    }

    @Override
    public void dismissMessage(String data, String sender) {
        contactsSync.removeContact(data, sender);
    }

}

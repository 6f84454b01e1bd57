/*
 * Lazily created singleton holding a single Contact reference. getContact returns null until
 * setContact has been called.
 */
package it.vodafone.my190.model.contacts2;

public class ContactHolder {

    private static ContactHolder self;

    private ContactHolder() {

    }

    public static ContactHolder getInstance() {
        if (self == null)
            self = new ContactHolder();
        return self;
    }

    private Contact contact;

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}

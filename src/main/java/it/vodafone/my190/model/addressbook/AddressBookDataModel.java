/*
 * A lazily created singleton holding the currently selected Contact, so code in different places
 * can set and read the same selection; it stays null until set.
 */
package it.vodafone.my190.model.addressbook;

public class AddressBookDataModel {
    private static AddressBookDataModel instance;

    private Contact selectedContact;

    private AddressBookDataModel() {}

    public static AddressBookDataModel getInstance() {
        if (instance == null) {
            instance = new AddressBookDataModel();
        }
        return instance;
    }

    public Contact getSelectedContact() {
        return selectedContact;
    }

    public void setSelectedContact(Contact selectedContact) {
        this.selectedContact = selectedContact;
    }
}

/*
 * Loads the device's phone numbers as Contact objects, keeping those whose number matches a regex.
 * load wraps queryContacts in an Observable that runs on the computation scheduler and delivers on
 * the Android main thread. The query walks every contact ID, then that contact's phone rows, drops
 * repeated numbers within one contact, and finally sorts everything by label. Errors are printed
 * and swallowed, so a subscriber may receive a partial or empty list instead of an error.
 */
package it.vodafone.my190.model.contacts2;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import io.reactivex.Observable;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public class ContactLoader {

    private static final String TAG = "c";

    /**
     * fromCallable is lazy: nothing is queried until the Observable is subscribed.
     */
    public static Observable<List<Contact>> load(final Context context, final String filter) {
        return Observable.fromCallable(
                createCallable(context, filter)
        ).subscribeOn(
                io.reactivex.schedulers.Schedulers.computation()
        ).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        );
    }

    private static Callable<List<Contact>> createCallable(final Context context, final String regex) {

        return new Callable<List<Contact>>() {

            @Override
            public List<Contact> call() throws Exception {
                return query();
            }

            public List<Contact> query() {
                return queryContacts(context, regex);
            }
        };
    }

    private static List<Contact> queryContacts(Context context, String regex) {
        String id;
        Cursor phoneCursor;
        Cursor cursor;
        List<Contact> contacts = new LinkedList<>();

        // Cleared for each contact, so the same number under two different contacts appears twice,
        // while a repeat within one contact is skipped.
        Set<String> contactSet = new HashSet<>();

        // An invalid or null regex throws from compile and leaves pattern null. matchesPattern
        // then accepts every number.
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(regex);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // Only contact IDs are read here, in display-name order. The final sort by label sets
            // the order that is returned.
            cursor = context.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID}, null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contactSet.clear();
                    id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    phoneCursor = context.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.CommonDataKinds.Phone.TYPE},
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? ",
                            new String[]{id}, null, null
                    );
                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            try {
                                String rawNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Spaces are removed only for matching and de-duplication.
                                // Example: "+39 333 1234567" is tested as "+393331234567", but
                                // msisdn keeps the raw form with spaces.
                                String number = rawNumber.replace(" ", "");

                                if (!contactSet.contains(number) && matchesPattern(pattern, number)) {

                                    contactSet.add(number);

                                    Contact contact = new Contact();
                                    contact.label = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                    // The first space closes a bold tag, so "Mario Rossi" becomes
                                    // "<b>Mario</b> Rossi".
                                    contact.highlightedName = "<b>" + contact.label.replaceFirst(" ", "</b> ");
                                    String labelType;
                                    int type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                                    // Type 0 is the custom type, which uses the user's own label
                                    // text. Other types map to the platform's localized type
                                    // label.
                                    if (type == 0) {
                                        labelType = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                                    } else {
                                        labelType = MyVodafoneApplication.getInstance().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(type));
                                    }

                                    contact.msisdn = rawNumber;
                                    contact.labelType = labelType;

                                    contacts.add(contact);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        }
                        phoneCursor.close();
                    }
                }
                cursor.close();
            }
            // Sorting uses String.compareTo, which is case-sensitive, so uppercase labels sort
            // before lowercase ones.
            Collections.sort(contacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    return lhs.label.compareTo(rhs.label);
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return contacts;
    }

    /**
     * matches() requires the whole space-free number to fit the pattern, not just part of it. Each
     * result is logged.
     */
    private static boolean matchesPattern(Pattern pattern, String number) {
        boolean result;
        if (pattern != null) {
            result = pattern.matcher(number).matches();
            Logger2.info(TAG, "" + number + " matches regex: " + result);
        } else {
            result = true;
        }
        return result;
    }
}

/*
 * Reads phone numbers from the device contacts provider and turns them into Contact objects,
 * optionally filtered by a regular expression. observeContacts wraps the work in an Observable
 * that runs it on RxJava's computation scheduler and delivers the list on the Android main thread;
 * fetchContacts runs the same work directly on the calling thread. loadContacts walks every
 * contact id ordered by display name, queries that contact's phone rows, drops duplicates and
 * numbers failing the pattern, and finally sorts by label. Failures are logged rather than thrown,
 * so callers receive whatever list was built.
 */
package it.vodafone.my190.model.addressbook;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.vodafone.common.MyVFLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public class ContactsRepository {
    private static final String TAG = "ContactsRepository";

    static List fetchContacts(Context ctx, String pattern) {
        return loadContacts(ctx, pattern);
    }

    /**
     * The query runs only when the Callable is called, so nothing is read until the Observable is
     * subscribed.
     */
    private static Callable createContactsCallable(Context ctx, final String pattern) {
        return new Callable() {
            @Override
            public List call() throws Exception {
                return ContactsRepository.fetchContacts(ctx, pattern);
            }
        };
    }

    public static Observable observeContacts(Context context, final String pattern) {
        return Observable.fromCallable(createContactsCallable(context, pattern))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null pattern accepts every number. matches requires the whole string to fit the
     * expression, not just a part of it.
     */
    private static boolean matchesPattern(Pattern pattern, String number) {
        if (pattern != null) {
            boolean match = pattern.matcher(number).matches();
            MyVFLog.d(TAG, number + " matches regex: " + match);
            return match;
        } else {
            return true;
        }
    }

    private static List loadContacts(Context context, String pattern) {
        List contacts = new LinkedList<>();
        Set contactNumbers = new HashSet<>();

        // If compiling fails, including for a null pattern, rexp stays null and no number is
        // filtered out.
        Pattern rexp = null;

        try {
            rexp = Pattern.compile(pattern);
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }

        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID}, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The seen-number set is cleared for each contact, so duplicates are dropped
                    // only within one contact; the same number under two contacts appears twice.
                    contactNumbers.clear();
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor Address = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.LABEL,
                                    ContactsContract.CommonDataKinds.Phone.TYPE
                            },
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? ",
                            new String[]{id}, null, null);

                    if (Address != null) {

                        while (Address.moveToNext()) {
                            try {
                                String number = Address.getString(Address.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Normalisation only removes spaces, so "+39 333 1234" becomes
                                // "+393331234", while dashes or brackets stay. The normalised form
                                // is used for duplicate checks and pattern tests.
                                String normalizedNumber = number.replace(" ", "");
                                if (contactNumbers.contains(normalizedNumber) || !matchesPattern(rexp, normalizedNumber)) {
                                    continue;
                                } else {
                                    contactNumbers.add(normalizedNumber);
                                }

                                Contact contact = new Contact();

                                contact.label = Address.getString(Address.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                // Bolds the first word, so "First Last" becomes "<b>First</b>
                                // Last"; a label without a space gets only the opening tag. A null
                                // label throws here and the row is skipped, so every stored
                                // contact has a non-null label.
                                contact.labelHtml = "<b>" + contact.label.replaceFirst(" ", "</b> ");

                                String type;
                                int typeInt = Address.getInt(Address.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                                // Custom types use the label the user typed. Other types use the
                                // platform's localised string resource for that type code.
                                if (typeInt == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                                    type = Address.getString(Address.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                                } else {
                                    type = context.getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(typeInt));
                                }

                                // msisdn keeps the number as stored, with its spaces, not the
                                // normalised form.
                                contact.msisdn = number;
                                contact.labelType = type;
                                contacts.add(contact);

                            } catch (Throwable t) {
                                MyVFLog.w(TAG, t.getMessage(), t);
                            }
                        }
                        Address.close();
                    }
                }
                cursor.close();
            }
            // Orders by String.compareTo, which is case-sensitive, so uppercase initials sort
            // before lowercase ones.
            Collections.sort(contacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    return lhs.label.compareTo(rhs.label);
                }
            });
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
        return contacts;
    }
}

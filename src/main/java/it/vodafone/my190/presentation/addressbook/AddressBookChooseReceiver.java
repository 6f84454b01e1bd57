/*
 * Calls onVisible on a fragment whenever a broadcast with the chosen-number action arrives;
 * createIntentFilter builds the filter to register it with, and the fragment is held only weakly.
 */
package it.vodafone.my190.presentation.addressbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import it.vodafone.my190.base.BaseFragment;

import java.lang.ref.WeakReference;

public class AddressBookChooseReceiver extends BroadcastReceiver {
    /**
     * A weak reference leaves the fragment collectable, so get may later return null.
     */
    private final WeakReference fragmentRef;

    public AddressBookChooseReceiver(BaseFragment addressBookFragment) {
        this.fragmentRef = new WeakReference(addressBookFragment);
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("it.assist.action.choosednumber");
        return intentFilter;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // If the fragment was collected, the null dereference throws, and the catch below
            // silently drops the broadcast.
            if ("it.assist.action.choosednumber".equalsIgnoreCase(action)) {
                ((BaseFragment) this.fragmentRef.get()).onVisible();
            }
        } catch (Throwable th) {
        }
    }
}

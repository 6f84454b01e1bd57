/*
 * A MutableLiveData that delivers each new value at most once. setValue raises a pending flag, and
 * every observer registered through observe is wrapped so it forwards a change only if it
 * atomically clears that flag. With several observers only the first one notified gets the value,
 * and an observer that starts later gets nothing for a value already delivered.
 */
package it.vodafone.my190.eventmanager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.vodafone.common.MyVFLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    // Set on every new value, cleared once the value has been delivered
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
    }

    public SingleLiveEvent(T value) {
        super(value);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            MyVFLog.v("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a change only while a new value is still pending
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * Fires a value-less event by setting null, which suits SingleLiveEvent<Void> fields.
     */
    public void call() {
        setValue(null);
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}

/*
 * Acts as LiveData that delivers each value once. setValue raises the pending flag, and the first
 * wrapped observer to clear it gets the value, so other observers and later subscribers skip it.
 * postValue also ends in this setValue on the main thread.
 */
package it.vodafone.my190.events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.vodafone.my190.core.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Only logs: the new observer is still registered, but the shared flag lets just one
        // observer receive each value.
        if (hasActiveObservers()) {
            Logger2.error("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Fires an event with a null payload through setValue, so it must run on the main thread.
     */
    public void call() {
        setValue(null);
    }
}

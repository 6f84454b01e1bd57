package it.vodafone.my190.events;

import android.arch.lifecycle.h;
import android.arch.lifecycle.n;
import android.arch.lifecycle.o;

import it.vodafone.my190.core.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each new value at most once, to a single wrapped observer.
 */
public class SingleLiveEvent<T> extends n<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(h owner, final o<T> observer) {
        // Only one observer gets each value, because all wrappers share the one pending flag.
        if (e()) {
            Logger2.error("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.a(owner, new o<T>() {
            @Override
            public void a(T t) {
                // compareAndSet lets exactly one wrapper consume the value. Values seen again
                // after re-subscribing are skipped.
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void b(T t) {
        // Pending is set before the value is passed on, so the wrapper finds it set.
        pending.set(true);
        super.b(t);
    }

    public void call() {
        // Events without a payload carry null.
        b(null);
    }
}

/*
 * Maps objects to MockKInvocationHandler values by object identity while holding the keys only
 * weakly, so that entries whose key object has been garbage collected can be dropped. Entries sit
 * in a raw HashMap under WeakKey wrappers, which register this map itself as their ReferenceQueue.
 * Lookups wrap the query object in a reusable StrongKey, whose equals and hashCode match a WeakKey
 * for the same object. scheduleCleanup drains collected keys from the queue on a background
 * thread. It is triggered by frequent get calls, by keySet or entrySet finding a cleared key, or
 * by an equals comparison meeting one.
 */
package io.mockk.proxy.android;

import android.os.AsyncTask;
import android.util.ArraySet;

import io.mockk.proxy.MockKInvocationHandler;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AndroidMockKMap extends ReferenceQueue<Object> implements Map<Object, MockKInvocationHandler> {
    /**
     * Guards handlerMap, reusableKey, the cleanup flags and accessCount; the background drain
     * takes the same lock, so removal of dead keys never interleaves with a locked map operation.
     */
    private final Object lock = new Object();
    /**
     * Keys are WeakKey instances and values are handlers; StrongKey probes are only passed to
     * lookups and are never stored here.
     */
    private HashMap handlerMap = new HashMap();
    /**
     * Time in milliseconds when the last drain finished; starting at 0 means the first cleanup
     * request is not held back by the 16 s window.
     */
    private long lastCleanupTime = 0;
    /**
     * True from the moment a drain is submitted until its runnable finishes, so repeated requests
     * in between are ignored.
     */
    private boolean cleanupScheduled = false;
    /**
     * Counts get calls since the last cleanup attempt that get triggered.
     */
    private int accessCount = 0;
    // lookup key reused between calls to avoid allocations
    private StrongKey reusableKey;

    /**
     * Example of the time gate: if the last drain ended at 100000 ms, a request at 110000 computes
     * 94000 < 100000 and is skipped, while one at 117000 computes 101000 and schedules a drain.
     */
    private void scheduleCleanup() {
        synchronized (lock) {
            if (cleanupScheduled)
                return;

            long now = System.currentTimeMillis();
            if (now - 16000/*16s*/ < lastCleanupTime)
                return;

            cleanupScheduled = true; //make sure we only schedule this once

            // The drain runs on AsyncTask's shared pool, so the calling thread only pays for
            // submitting the task.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                while (true) {
                                    // poll returns the WeakKeys that were enqueued after their
                                    // referent was collected, without blocking, and returns null
                                    // once the queue is empty.
                                    Reference<?> ref = poll();
                                    if (ref == null)
                                        break;

                                    // The dead WeakKey is still found: its hashCode is the
                                    // identity hash stored at construction, and HashMap matches
                                    // the stored key by == before calling equals, which would
                                    // return false for a cleared key.
                                    handlerMap.remove(ref);
                                }

                                // The timestamp is taken after the drain, so the 16 s window
                                // counts from when cleanup finished.
                                lastCleanupTime = System.currentTimeMillis();
                                cleanupScheduled = false;
                            }
                        }
                    });
        }
    }

    /**
     * Hands out the cached probe and nulls the field while it is in use, so any lookup made before
     * releaseKey gets a fresh StrongKey instead of overwriting the referent of the probe already
     * checked out.
     */
    private StrongKey lookupKey(Object object) {
        StrongKey key;
        synchronized (lock) {
            if (reusableKey == null)
                reusableKey = new StrongKey();

            reusableKey.referent = object;
            key = reusableKey;
            reusableKey = null; //enter critical section
        }
        return key;
    }

    /**
     * Puts a probe back for reuse; whichever probe is released last becomes the cached one.
     */
    private void releaseKey(StrongKey lookup) {
        synchronized (lock) {
            reusableKey = lookup; //exit critical section
        }
    }

    @Override
    public void clear() {
        // WeakKeys of cleared entries may still reach the queue later; draining them then removes
        // nothing.
        synchronized (lock) {
            handlerMap.clear();
            //ReferenceQueue can live
        }
    }

    @Override
    public boolean containsKey(Object key) {
        synchronized (lock) {
            // Matching is by identity: a StrongKey and a WeakKey compare equal only when they hold
            // the very same object, so two equal but distinct objects count as different keys.
            StrongKey lookup = lookupKey(key);
            boolean containsKey = handlerMap.containsKey(lookup);
            releaseKey(lookup);
            return containsKey;
        }
    }

    @Override
    public boolean containsValue(Object value) {
        synchronized (lock) {
            // Values are compared directly with the handler's own equals, without any key
            // wrapping.
            return handlerMap.containsValue(value);
        }
    }

    @Override
    public Set entrySet() {
        synchronized (lock) {
            boolean foundNull = false;
            // Builds a snapshot: each entry is a new SimpleEntry holding a strong reference to a
            // live key, so changes to the returned set do not reach the map.
            ArraySet<Entry<Object, MockKInvocationHandler>> entrySet = new ArraySet<>(handlerMap.size());
            for (Iterator iterator = handlerMap.entrySet().iterator(); iterator.hasNext(); ) {
                Entry<WeakKey, MockKInvocationHandler> entry = (Entry<WeakKey, MockKInvocationHandler>) iterator.next();
                Object key = entry.getKey().get();
                if (key == null) {
                    foundNull = true;
                    continue;
                }
                entrySet.add(new AbstractMap.SimpleEntry<>(key, entry.getValue()));
            }

            // Cleanup is only requested when a collected key was seen, and scheduleCleanup still
            // applies its own 16 s gate.
            if (foundNull) scheduleCleanup();

            return entrySet;
        }
    }

    @Override
    public MockKInvocationHandler get(Object key) {
        synchronized (lock) {
            // With the counter starting at 0, calls 1 to 16385 only increment it, and call 16386
            // sees 16385 > 16384, requests cleanup and resets it, so this happens on every 16386th
            // get.
            if (accessCount > 16 * 1024) {
                scheduleCleanup();
                accessCount = 0;
            } else {
                accessCount++;
            }
            StrongKey lookup = lookupKey(key);
            // Returns null when no live entry holds exactly this object.
            MockKInvocationHandler mockKInvocationHandler = (MockKInvocationHandler) handlerMap.get(lookup);
            releaseKey(lookup);
            return mockKInvocationHandler;
        }
    }

    @Override
    public boolean isEmpty() {
        return handlerMap.isEmpty();
    }

    @Override
    public MockKInvocationHandler put(Object key, MockKInvocationHandler value) {
        synchronized (lock) {
            // Removing first returns the previous handler for this object and makes the fresh
            // WeakKey the stored key.
            MockKInvocationHandler old = remove(key);

            // Each put creates a new WeakKey tied to this queue, and that key is enqueued once its
            // referent is collected.
            WeakKey weaKey = new WeakKey(key);
            handlerMap.put(weaKey, value);

            return old;
        }
    }

    @Override
    public Set keySet() {
        synchronized (lock) {
            boolean foundNull = false;

            // Like entrySet, this returns a new set of strong references to the live keys,
            // detached from the map.
            Set<Object> keySet = new ArraySet<>(handlerMap.size());
            for (Iterator iterator = handlerMap.keySet().iterator(); iterator.hasNext(); ) {
                WeakKey key = (WeakKey) iterator.next();
                Object referent = key.get();

                if (referent == null) {
                    foundNull = true;
                    continue;
                }

                keySet.add(referent);
            }

            if (foundNull) scheduleCleanup();

            return keySet;
        }

    }

    @Override
    public MockKInvocationHandler remove(Object key) {
        synchronized (lock) {
            StrongKey lookup = lookupKey(key);
            // Removes by identity through the same probe matching that get uses.
            MockKInvocationHandler removed = (MockKInvocationHandler) handlerMap.remove(lookup);
            releaseKey(lookup);
            return removed;
        }
    }

    @Override
    public void putAll(Map m) {
        synchronized (lock) {
            for (Iterator iterator = m.entrySet().iterator(); iterator.hasNext(); ) {
                Entry<Object, MockKInvocationHandler> entry = (Entry<Object, MockKInvocationHandler>) iterator.next();
                // Each entry goes through put, so every key gets its own WeakKey and any existing
                // entry for the same object is replaced; the lock is reentrant, so put's nested
                // synchronized block does not deadlock.
                put(entry.getKey(), entry.getValue());
            }
        }

    }

    @Override
    public int size() {
        return handlerMap.size();
    }

    @Override
    public Collection values() {
        synchronized (lock) {
            // Returns the HashMap's own values view rather than a copy, so it reflects later puts
            // and removals.
            return handlerMap.values();
        }
    }

    /**
     * Holds its referent weakly and keeps the referent's identity hash from construction, so
     * hashCode stays stable after collection and the drain can still find the entry's bucket.
     */
    private class WeakKey extends WeakReference<Object> {
        private final int identityHash;

        private WeakKey(Object referent) {
            super(referent, AndroidMockKMap.this);
            identityHash = System.identityHashCode(referent);
        }

        @Override
        public boolean equals(Object another) {
            if (another == this) return true;
            if (another == null) return false;
            // A different hash means a different referent, so this rejects most candidates without
            // dereferencing; for a StrongKey, hashCode is the identity hash of its referent.
            if (another.hashCode() != identityHash) return false;

            Object referent = get();
            // Once cleared, a key equals nothing except itself (handled above), and cleanup is
            // requested so the dead entry gets removed.
            if (referent == null) {
                scheduleCleanup();
                return false;
            }

            if (another instanceof WeakKey) {
                Object anotherReferent = ((WeakKey) another).get();
                if (anotherReferent == null) {
                    scheduleCleanup();
                    return false;
                }
                return referent == anotherReferent;
            }

            if (another instanceof StrongKey) {
                Object anotherReferent = ((StrongKey) another).referent;
                return referent == anotherReferent;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return identityHash;
        }
    }

    /**
     * Mutable probe that holds its referent strongly for the length of one lookup, with equality
     * defined to match WeakKey.
     */
    private class StrongKey {
        private Object referent;

        @Override
        public boolean equals(Object another) {
            // HashMap calls equals on the probe with the stored key as the argument, so this
            // branch is the one that decides lookups.
            if (another instanceof WeakKey) {
                WeakKey anotherWeakKey = (WeakKey) another;
                Object anotherReferent = anotherWeakKey.get();
                if (anotherReferent == null) {
                    scheduleCleanup();
                    return false;
                }
                return referent == anotherReferent;
            }

            if (another instanceof StrongKey) {
                Object anotherReferent = ((StrongKey) another).referent;
                return referent == anotherReferent;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(referent);
        }
    }
}

/*
 * Turns raw accelerometer readings into shake callbacks. Once register subscribes at the fastest
 * delivery rate, each reading is marked as above or below a magnitude threshold and appended to
 * ShakeWindow. ShakeWindow is a linked list of about half a second of samples, and its nodes are
 * drawn from and returned to an EventPool free list. When the window spans at least a quarter
 * second and about three quarters of its samples are above the threshold, the window is emptied
 * and the listener is notified.
 */
package com.jalvovo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    public interface ShakeListener {
        void onShake();
    }

    /**
     * Magnitude limit in the accelerometer's m/s² units, compared squared: 13 becomes 169, well
     * above the roughly 96 that gravity alone gives at rest.
     */
    private int threshold = 13;
    private final ShakeListener listener;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private final ShakeWindow window = new ShakeWindow();

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true without registering again while a sensor is held, and returns false when the
     * device has no accelerometer, in which case nothing is stored.
     */
    public boolean register(SensorManager manager) {
        if (accelerometer != null) {
            return true;
        }
        accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager = manager;
            manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
        return accelerometer != null;
    }

    public void unregister() {
        if (accelerometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager = null;
            accelerometer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean above = exceedsThreshold(event);
        long timestamp = event.timestamp;
        window.add(timestamp, above);
        if (window.isShaking()) {
            // Clearing before notifying means the next callback needs a fresh window of samples,
            // so one continuous shake does not fire on every event.
            window.clear();
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    private boolean exceedsThreshold(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double acceleration = x * x + y * y + z * z;
        return acceleration > threshold * threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    static class Event2 {
        long timestamp;
        boolean aboveThreshold;
        Event2 next;
    }

    /**
     * Free list of nodes, so that high-rate sensor events reuse objects instead of allocating one
     * per reading.
     */
    static class EventPool {
        private Event2 head;

        Event2 obtain() {
            Event2 event;
            if (head == null) {
                event = new Event2();
            } else {
                event = head;
                head = event.next;
            }
            return event;
        }

        void recycle(Event2 event) {
            event.next = head;
            head = event;
        }
    }

    static class ShakeWindow {
        private Event2 head;
        private Event2 tail;
        private int count;
        private int activeCount;
        private final EventPool pool = new EventPool();

        void add(long timestamp, boolean aboveThreshold) {
            // Timestamps are nanoseconds, so the cutoff is half a second before this sample, and
            // old samples are evicted before the new one is appended.
            long cutoff = timestamp - 500000000L;
            evictOlderThan(cutoff);

            Event2 event = pool.obtain();
            event.timestamp = timestamp;
            event.aboveThreshold = aboveThreshold;
            // A recycled node still carries its old link, so the link is reset.
            event.next = null;

            if (tail != null) {
                tail.next = event;
            }
            tail = event;
            if (head == null) {
                head = event;
            }

            count++;
            if (aboveThreshold) {
                activeCount++;
            }
        }

        void clear() {
            while (head != null) {
                Event2 temp = head;
                head = head.next;
                pool.recycle(temp);
            }
            head = null;
            tail = null;
            count = 0;
            activeCount = 0;
        }

        void evictOlderThan(long timestamp) {
            // Eviction stops once three samples remain, so a slow sample rate still leaves data to
            // judge.
            while (count >= 4 && head != null && timestamp - head.timestamp > 0L) {
                Event2 old = head;
                if (old.aboveThreshold) {
                    activeCount--;
                }
                count--;
                head = old.next;
                if (head == null) {
                    tail = null;
                }
                pool.recycle(old);
            }
        }

        boolean isShaking() {
            if (tail == null || head == null) {
                return false;
            }
            long span = tail.timestamp - head.timestamp;
            if (span < 250000000L) {
                return false;
            }
            // The bar is about three quarters of the sample count: for 10 samples, 2 + 5 = 7 must
            // be above the threshold.
            return activeCount >= (count >> 2) + (count >> 1);
        }
    }
}

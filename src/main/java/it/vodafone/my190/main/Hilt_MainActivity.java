/*
 * Injection layer for MainActivity on top of AbstractMainActivity. Its constructor adds a second
 * context listener, and both listeners reach its inject() override through virtual dispatch. That
 * override asks the shared activity component for MainActivity_GeneratedInjector. Its own injected
 * flag, separate from the parent's private one, turns the second call into a no-op.
 */
package it.vodafone.my190.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainActivity extends AbstractMainActivity {
    private boolean injected = false;

    Hilt_MainActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // The component is the one held by the parent's componentManager(), reached through
            // GeneratedComponentManagerHolder.
            this.injected = true;
            ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((MainActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}

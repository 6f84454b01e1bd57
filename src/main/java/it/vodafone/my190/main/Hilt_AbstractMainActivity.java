/*
 * Base activity that connects AbstractMainActivity to Hilt's activity component. The constructor
 * registers a context listener, so inject() runs as soon as a context is available during
 * super.onCreate. inject() gets the component through componentManager(), which builds the manager
 * once under a lock. onCreate then fetches the SavedStateHandleHolder and onDestroy clears it.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity factory,
 * falling back to the default one.
 */
package it.vodafone.my190.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AbstractMainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Private to this class; a subclass that overrides inject() keeps its own flag instead.
     */
    private boolean injected = false;

    /**
     * Null until onCreate, and stays null when the Application is not a component holder.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Package-private, so only classes in this package, such as Hilt_MainActivity, can extend it.
     */
    Hilt_AbstractMainActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Calls inject() through virtual dispatch, so a subclass override such as
                // Hilt_MainActivity.inject() is what runs on a subclass instance.
                Hilt_AbstractMainActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // The holder is set up only when the Application is itself a Hilt component holder.
        // Otherwise the field stays null, which is why onDestroy checks it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager()
                    .getSavedStateHandleHolder();
            // Extras are added only when the holder reports itself invalid, so a holder that
            // already has them is left as it is.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager()
                .generatedComponent();
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so Hilt can fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.initSavedStateHandle();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy(). The null check covers activities whose
        // Application gave no holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can return a different manager. It runs at most once per instance,
     * from inside componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the component call, so a repeated call on the same instance does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            ((AbstractMainActivity_GeneratedInjector) this.generatedComponent()).inject(((AbstractMainActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}

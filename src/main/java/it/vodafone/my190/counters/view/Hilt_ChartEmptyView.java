package it.vodafone.my190.counters.view;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.vodafone.my190.counters.bindingmodels.CountersPageBindingModel;

/**
 * Base for ChartEmptyView. It injects from the constructor, so fields are set before the subclass
 * constructor body runs.
 */
public abstract class Hilt_ChartEmptyView<T extends CountersPageBindingModel> extends CountersPageView<T> implements GeneratedComponentManagerHolder {
	private ViewComponentManager componentManager;

	/**
	 * Whether or not this View has been injected.
	 */
	private boolean injected;

	Hilt_ChartEmptyView(Context context) {
		super(context);
		inject();
	}

	/**
	 * Component manager used to inject the class.
	 */
	public final ViewComponentManager componentManager() {
		// Built lazily once. Later calls return the same manager and so the same component.
		if (componentManager == null) {
			componentManager = createComponentManager();
		}
		return componentManager;
	}

	/**
	 * Hook to create the component manager used to inject the class.
	 * <p>
	 * Only called once to initialize the manager in {@link #componentManager()}.
	 */
	protected ViewComponentManager createComponentManager() {
		return new ViewComponentManager(this, false);
	}

	/**
	 * Injects the View.
	 */
	protected void inject() {
		// The flag keeps injection to a single pass even if inject() is called again.
		if (!injected) {
			injected = true;
			((ChartEmptyView_GeneratedInjector) generatedComponent()).inject((ChartEmptyView) UnsafeCasts.<Object>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}

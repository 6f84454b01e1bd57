/*
 * Base class for CountersListFragment that wires the fragment into Hilt. On attach it builds a
 * context wrapper tied to the fragment's component, then injects the fragment once. getContext and
 * onGetLayoutInflater both hand out component-aware contexts, so inflated views can reach the
 * fragment's bindings. componentContext, contextFixed2 and injected8 are set on first attach and
 * are never reset here.
 */
package it.vodafone.my190.counters.counterslist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import it.vodafone.my190.base.BaseFragment;

public abstract class Hilt_CountersListFragment extends BaseFragment {
	/**
	 * Whether or not this fragment has been injected.
	 */
	private boolean injected8 = false;

	private ContextWrapper componentContext;

	private boolean contextFixed2;

	private void initContext() {
		// The wrapper and the flag are computed only once, and later calls such as a second
		// onAttach reuse them.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixed2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// With no base context and the flag false, this returns null instead of the wrapper. The
		// flag is only set inside initContext, so before the first attach it is false.
		if (super.getContext() == null && !contextFixed2) {
			return null;
		}
		initContext();
		return componentContext;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Inflate layouts with a context wrapped around the fragment's component.
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	protected void inject() {
		// This guard makes injection run once, even though both onAttach overloads call inject().
		if (!injected8) {
			injected8 = true;
			((CountersListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((CountersListFragment) UnsafeCasts.<Object>unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing component context must belong to the activity being attached.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		inject();
	}
}

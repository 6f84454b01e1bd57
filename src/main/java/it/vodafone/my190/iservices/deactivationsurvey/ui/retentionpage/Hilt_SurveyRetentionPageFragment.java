/*
 * Base class that prepares a SurveyRetentionPageFragment for Hilt injection on top of
 * BaseFragment. Attaching builds a ContextWrapper around the host context once, then injects the
 * fragment a single time through SurveyRetentionPageFragment_GeneratedInjector. The component is
 * taken from this object cast to GeneratedComponentManagerHolder. getContext and
 * onGetLayoutInflater return wrapped contexts, and unlike the survey fragment's base class, this
 * one keeps no component manager of its own.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage;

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

public abstract class Hilt_SurveyRetentionPageFragment extends BaseFragment {
  private ContextWrapper contextWrapper2;

  private boolean contextFixApplied;

  private boolean injected14 = false;

  public Hilt_SurveyRetentionPageFragment() {
  }

  private void initContext() {
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context and the stored flag is false, rather than
    // returning the cached wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return contextWrapper2;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected14) {
      injected14 = true;
      ((SurveyRetentionPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SurveyRetentionPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    // A later attach to a different activity fails this check; the first attach has no wrapper yet
    // and passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}

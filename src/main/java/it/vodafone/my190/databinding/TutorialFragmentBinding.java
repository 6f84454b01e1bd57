/*
 * Base binding for the tutorial layout, exposing its TutorialCustomView and a TutorialViewModel
 * slot. The static bind methods attach to an already inflated view, using the default binding
 * component unless one is passed.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.tutorialView.TutorialCustomView;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel;

public abstract class TutorialFragmentBinding extends ViewDataBinding {
    public final TutorialCustomView customView;

    protected TutorialViewModel mViewModel;

    protected TutorialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TutorialCustomView customView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customView = customView;
    }
    public abstract void setViewModel(TutorialViewModel ViewModel);
    public static TutorialFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TutorialFragmentBinding bind(View view, Object bindingComponent) {
        // The cast succeeds only if the view was inflated from tutorial_fragment. The layout id
        // picks which binding class is built.
        return (TutorialFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tutorial_fragment);
    }
}

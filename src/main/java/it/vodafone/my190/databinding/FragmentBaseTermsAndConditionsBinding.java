/*
 * Declares the views and the two view-model variables of the terms-and-conditions screen's
 * binding; a subclass supplies the setters and the rebind logic. The progress bar, container and
 * scroll view are final and set at construction. The view models sit in protected fields that the
 * subclass reads when it applies bindings.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.termsandconditions.BaseExpandableViewModel;

public abstract class FragmentBaseTermsAndConditionsBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout containerLayout;
    public final ScrollView scrollView;
    /**
     * Passed on to the included error layout's binding.
     */
    protected ErrorViewModel mErrorViewModel;
    /**
     * Supplies the LiveData that decides whether the error layout is shown.
     */
    protected BaseExpandableViewModel mExpandableViewModel;

    protected FragmentBaseTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    ContentLoadingProgressBar progressBar, LinearLayout containerLayout, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
    }

    public abstract void setErrorViewModel(ErrorViewModel errorViewModel);

    public abstract void setExpandableViewModel(BaseExpandableViewModel expandableViewModel);
}

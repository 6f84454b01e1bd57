/*
 * Declares the business-user page's five text views and its BusinessPageViewModel variable,
 * leaving the setter and the click handling to a subclass. The views are final and assigned once
 * in the constructor. The view model sits in a protected field that the subclass reads when a
 * click arrives.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.login.business.BusinessPageViewModel;

public abstract class FragmentBusinessUserBinding extends ViewDataBinding {

    public final AppCompatTextView registerTextView;
    public final AppCompatTextView businessFragmentLabel;
    public final AppCompatTextView businessFragmentDescription;
    public final AppCompatTextView myVodafoneTextView2;
    public final AppCompatTextView myVodafoneTextView4;
    /**
     * Read at click time, and null until a view model is set.
     */
    protected BusinessPageViewModel mBusinessPageViewModel;

    protected FragmentBusinessUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView registerTextView, AppCompatTextView businessFragmentLabel, AppCompatTextView businessFragmentDescription, AppCompatTextView myVodafoneTextView2, AppCompatTextView myVodafoneTextView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerTextView = registerTextView;
        this.businessFragmentLabel = businessFragmentLabel;
        this.businessFragmentDescription = businessFragmentDescription;
        this.myVodafoneTextView2 = myVodafoneTextView2;
        this.myVodafoneTextView4 = myVodafoneTextView4;
    }

    public abstract void setBusinessPageViewModel(BusinessPageViewModel businessPageViewModel);
}

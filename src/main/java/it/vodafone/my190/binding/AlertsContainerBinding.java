/*
 * Holds typed references to the views of an alerts container layout, plus the two variables that
 * layout binds, on top of the data binding library's ViewDataBinding. The constructor takes each
 * view from a subclass and stores it in a final field, so the references never change afterwards.
 * The setters for the alerts model and the view model are abstract. A subclass therefore decides
 * how a new variable is stored and whether it schedules a rebind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.AlertsContainerViewModel;

public abstract class AlertsContainerBinding extends ViewDataBinding {

    public final it.vodafone.my190.presentation.alerts.AlertsViewPager pager;
    public final android.widget.FrameLayout frame;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.Guideline startGuide;
    public final androidx.constraintlayout.widget.Guideline endGuide;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView titleText;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView subtitleText;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView actionText;
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;

    /**
     * No code here writes either variable, so both stay null until a subclass assigns them.
     */
    protected AlertsContainerViewModel viewModel;
    protected AppViewModel alerts;

    /**
     * The views arrive already looked up and cast by the subclass, so this constructor only
     * records them.
     */
    protected AlertsContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , it.vodafone.my190.presentation.alerts.AlertsViewPager pager, android.widget.FrameLayout frame, android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout container, androidx.constraintlayout.widget.Guideline startGuide, androidx.constraintlayout.widget.Guideline endGuide, it.vodafone.my190.presentation.view.MyVodafoneTextView titleText, it.vodafone.my190.presentation.view.MyVodafoneTextView subtitleText, it.vodafone.my190.presentation.view.MyVodafoneTextView actionText, androidx.appcompat.widget.AppCompatImageView arrowImage) {
        // localFieldCount is the number of observable fields the subclass will register, and it is
        // handed unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.frame = frame;
        this.icon = icon;
        this.container = container;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.arrowImage = arrowImage;
    }
    /**
     * Abstract, so the effect of passing a new alerts model, including a null one, depends on the
     * subclass.
     */
    public abstract void setAlerts(AppViewModel alerts);

    public abstract void setViewModel(it.vodafone.my190.presentation.alerts.AlertsContainerViewModel viewModel);

}

package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.AlertsContainerViewModel;

/**
 * Abstract base for the alerts container layout. Subclasses decide how setAlerts and setViewModel
 * store their values and refresh the views.
 */
public abstract class AlertsContainerBinding extends ViewDataBinding {

    public final it.vodafone.my190.presentation.alerts.AlertsViewPager pager;
    public final android.widget.FrameLayout frame;
    public final android.widget.ImageView icon;
    public final android.support.constraint.ConstraintLayout container;
    public final android.support.constraint.Guideline startGuide;
    public final android.support.constraint.Guideline endGuide;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView titleText;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView subtitleText;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView actionText;
    public final android.support.v7.widget.AppCompatImageView arrowImage;

    /**
     * Protected so subclasses can read them when applying values. Both stay null until their
     * setters run.
     */
    protected AlertsContainerViewModel viewModel;
    protected AppViewModel alerts;

    protected AlertsContainerBinding(android.databinding.e bindingComponent, View root, int localFieldCount
            , it.vodafone.my190.presentation.alerts.AlertsViewPager pager, android.widget.FrameLayout frame, android.widget.ImageView icon, android.support.constraint.ConstraintLayout container, android.support.constraint.Guideline startGuide, android.support.constraint.Guideline endGuide, it.vodafone.my190.presentation.view.MyVodafoneTextView titleText, it.vodafone.my190.presentation.view.MyVodafoneTextView subtitleText, it.vodafone.my190.presentation.view.MyVodafoneTextView actionText, android.support.v7.widget.AppCompatImageView arrowImage) {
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
    public abstract void setAlerts(AppViewModel alerts);

    public abstract void setViewModel(it.vodafone.my190.presentation.alerts.AlertsContainerViewModel viewModel);

}

/*
 * Abstract binding for the detail page of an active offer. It holds the page's fourteen views and
 * an ActiveOffersDetailsViewModel, and declares setViewModel for a subclass. It builds itself
 * through two static inflate overloads. The three-argument one delegates to the four-argument one,
 * which inflates layout_iservices_detail_page through ViewDataBinding.inflateInternal and casts
 * the result to this type.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel;

public abstract class LayoutIservicesDetailPageBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final AppCompatTextView amountText;

    public final AppCompatTextView dateText;

    public final View divider;

    public final AppCompatTextView footerText;

    public final LinearLayout linearContainer;

    public final RecyclerView offersList;

    public final AppCompatTextView priceText;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final ConstraintLayout secondaryLayout;

    public final AppCompatTextView statusText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected ActiveOffersDetailsViewModel mViewModel;

    /**
     * The views arrive in layout order, starting with rootLayout, not in field order. A subclass
     * must match this parameter order exactly, because many share the type AppCompatTextView and a
     * swap would still compile.
     */
    protected LayoutIservicesDetailPageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, LinearLayout linearContainer,
        NestedScrollView scrollView, AppCompatButton actionButton,
        ConstraintLayout secondaryLayout, AppCompatTextView titleText,
        AppCompatTextView subtitleText, RecyclerView offersList, View divider,
        AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView amountText,
        AppCompatTextView statusText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.dateText = dateText;
        this.divider = divider;
        this.footerText = footerText;
        this.linearContainer = linearContainer;
        this.offersList = offersList;
        this.priceText = priceText;
        this.scrollView = scrollView;
        this.secondaryLayout = secondaryLayout;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ActiveOffersDetailsViewModel viewModel);

    public static LayoutIservicesDetailPageBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Calls the four-argument overload with the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutIservicesDetailPageBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root is used only for layout parameters and may be null; with
        // true, the inflated page is added to it.
        return (LayoutIservicesDetailPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_iservices_detail_page, root, attachToRoot, component);
    }
}

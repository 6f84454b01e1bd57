/*
 * Abstract binding for the other-products screen. It inflates layout_iservices_other_product and
 * exposes the layout's views as final fields, which a subclass fills through the protected
 * constructor. The OtherServicesViewModel lives in a protected field and is set only through the
 * abstract setViewModel, so each implementation decides how data reaches the views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel;

public abstract class LayoutIservicesOtherProductBinding extends ViewDataBinding {

	/**
	 * Uses the global default DataBindingComponent, so binding adapters come from whatever
	 * component is set there.
	 */
	public static LayoutIservicesOtherProductBinding inflate(LayoutInflater inflater, ViewGroup container,
			boolean attachToContainer) {

		return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
	}

	public static LayoutIservicesOtherProductBinding inflate(LayoutInflater inflater, ViewGroup container,
			boolean attachToContainer, Object bindingComponent) {

		// The cast assumes the binding created for this layout is of this type.
		return (LayoutIservicesOtherProductBinding) inflateInternal(inflater, R.layout.layout_iservices_other_product,
				container, attachToContainer, bindingComponent);
	}

	public abstract void setViewModel(OtherServicesViewModel viewModel);

	protected OtherServicesViewModel viewModel;
	public final Space bottomSpacer;
	public final ConstraintLayout servicesContainer;
	public final NestedScrollView scrollView;
	public final LinearLayout headerContainer;
	public final AppCompatTextView headerTitle;
	public final AppCompatImageView headerIcon;
	public final RecyclerView productList;
	public final Space headerSpacer;
	public final AppCompatTextView headerSubtitle;

	/**
	 * localFieldCount tells the base class how many observable fields the subclass will register;
	 * the views arrive already located by the subclass.
	 */
	protected LayoutIservicesOtherProductBinding(Object bindingComponent, View root, int localFieldCount,
			Space bottomSpacer, ConstraintLayout servicesContainer, NestedScrollView scrollView,
			LinearLayout headerContainer, AppCompatTextView headerTitle, AppCompatImageView headerIcon,
			RecyclerView productList, Space headerSpacer, AppCompatTextView headerSubtitle) {
		super(bindingComponent, root, localFieldCount);
		this.bottomSpacer = bottomSpacer;
		this.servicesContainer = servicesContainer;
		this.scrollView = scrollView;
		this.headerContainer = headerContainer;
		this.headerTitle = headerTitle;
		this.headerIcon = headerIcon;
		this.productList = productList;
		this.headerSpacer = headerSpacer;
		this.headerSubtitle = headerSubtitle;
	}
}

/*
 * Abstract binding for the left middle banner card. It inflates left_middle_card_view and exposes
 * two Group views, two icons and the title and text views as final fields. A subclass supplies
 * those views through the protected constructor and implements setViewModel for a
 * LeftMiddleCardBindingModel kept in mViewModel.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;

public abstract class LeftMiddleCardViewBinding extends ViewDataBinding {

	public static LeftMiddleCardViewBinding inflate(LayoutInflater inflater, ViewGroup container,
			boolean attachToContainer) {

		// Falls back to the global default DataBindingComponent.
		return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
	}

	public static LeftMiddleCardViewBinding inflate(LayoutInflater inflater, ViewGroup container,
			boolean attachToContainer, Object bindingComponent) {

		return (LeftMiddleCardViewBinding) inflateInternal(inflater, R.layout.left_middle_card_view, container,
				attachToContainer, bindingComponent);
	}

	public abstract void setViewModel(LeftMiddleCardBindingModel viewModel);

	protected LeftMiddleCardBindingModel mViewModel;
	public final Group firstGroup;
	public final ImageView firstIcon;
	public final AppCompatTextView firstTitle;
	public final TextView firstText;
	public final ImageView secondIcon;
	public final TextView secondTitle;
	public final TextView secondText;
	public final TextView thirdText;
	public final TextView fourthText;
	public final Group secondGroup;

	/**
	 * Views arrive in a different order than the fields are declared: secondGroup is the second
	 * view argument, right after firstGroup, and the rest follow from firstIcon to fourthText. A
	 * subclass must pass them in exactly this order, since two Group or TextView arguments swapped
	 * would still compile but fill the wrong fields.
	 */
	protected LeftMiddleCardViewBinding(Object bindingComponent, View root, int localFieldCount,
			Group firstGroup,
			Group secondGroup, ImageView firstIcon,
			AppCompatTextView firstTitle, TextView firstText,
			ImageView secondIcon, TextView secondTitle,
			TextView secondText, TextView thirdText, TextView fourthText) {
		super(bindingComponent, root, localFieldCount);
		this.firstGroup = firstGroup;
		this.secondGroup = secondGroup;
		this.firstIcon = firstIcon;
		this.firstTitle = firstTitle;
		this.firstText = firstText;
		this.secondIcon = secondIcon;
		this.secondTitle = secondTitle;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
	}
}

/*
 * Declares the typed view holder for the OTP screen. It references a leading icon, a title, an
 * error text, six relative-layout rows, and three custom text-input layouts named first to third,
 * each alongside icon and text views. It also keeps a protected slot for the OTP view model. A
 * concrete subclass finds these views in the inflated layout and hands them to the constructor,
 * which stores each one in a public final field. That subclass also supplies setViewModel. The
 * view references cannot be replaced after construction, so code may cache them for the life of
 * the binding.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.presentation.otp.OtpViewModel;

public abstract class FragmentOtpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * A custom input layout type from the app's presentation package, used for the first entry
     * field.
     */
    @NonNull
    public final it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10 firstInputLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.RelativeLayout firstRow;
    @NonNull
    public final android.widget.RelativeLayout secondRow;
    @NonNull
    public final android.widget.RelativeLayout thirdRow;
    @NonNull
    public final android.widget.RelativeLayout fourthRow;
    @NonNull
    public final android.widget.RelativeLayout fifthRow;
    @NonNull
    public final android.widget.RelativeLayout sixthRow;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10 secondInputLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    @NonNull
    public final android.widget.ImageView thirdIcon;
    @NonNull
    public final it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10 thirdInputLayout;
    // variables
    protected OtpViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to the base class to reserve observable slots. Every view
     * argument is stored unchanged in its matching public field, in declaration order.
     */
    protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leadingIcon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10 firstInputLayout
        , android.widget.TextView errorText
        , android.widget.RelativeLayout firstRow
        , android.widget.RelativeLayout secondRow
        , android.widget.RelativeLayout thirdRow
        , android.widget.RelativeLayout fourthRow
        , android.widget.RelativeLayout fifthRow
        , android.widget.RelativeLayout sixthRow
        , android.widget.ImageView secondIcon
        , androidx.appcompat.widget.AppCompatTextView secondText
        , it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10 secondInputLayout
        , androidx.appcompat.widget.AppCompatTextView thirdText
        , android.widget.ImageView thirdIcon
        , it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10 thirdInputLayout
    ) {
        // The base constructor must run first, because the fields below are final and are set only
        // once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.firstInputLayout = firstInputLayout;
        this.errorText = errorText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.secondInputLayout = secondInputLayout;
        this.thirdText = thirdText;
        this.thirdIcon = thirdIcon;
        this.thirdInputLayout = thirdInputLayout;
    }

    public abstract void setViewModel(@Nullable OtpViewModel viewModel);
}

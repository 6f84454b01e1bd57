package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The MVA10-styled text input of the login and password-reset forms. It behaves exactly as
 * TextInputView (text, password toggle, validation hooks); only the layout's styling differs.
 */
public class MyVodafoneTextInputLayoutMva10 extends TextInputView {

    public MyVodafoneTextInputLayoutMva10(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVodafoneTextInputLayoutMva10(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound by the OTP form: paints the bottom line in the given colour (the binding picks red for
     * an error state, grey otherwise, so the flag needs no further handling here).
     */
    public static void setBottomLine(MyVodafoneTextInputLayoutMva10 view, int color, boolean errorState) {
        view.underline.setBackgroundColor(color);
    }
}

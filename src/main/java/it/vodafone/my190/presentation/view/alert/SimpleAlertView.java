/*
 * Text view that adds only one thing to MyVodafoneTextView: the small alert image as its
 * background, which init sets from every constructor.
 */
package it.vodafone.my190.presentation.view.alert;

import android.content.Context;
import android.util.AttributeSet;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class SimpleAlertView extends MyVodafoneTextView {

    public SimpleAlertView(final Context context) {
        this(context, null);
    }

    public SimpleAlertView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAlertView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes goes only to the superclass; init receives the other three arguments and uses
     * none of them.
     */
    public SimpleAlertView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        setBackgroundResource(R.drawable.img_alert_small);
    }

}

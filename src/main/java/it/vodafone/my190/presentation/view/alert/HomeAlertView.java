/*
 * Compound alert view that inflates home_alert_view into itself and shows a greeting line and a
 * phone number, stacked and centred, on a dark small alert background. Every constructor funnels
 * into init, which caches the two text views that setUserInfo later fills.
 */
package it.vodafone.my190.presentation.view.alert;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.R;

public class HomeAlertView extends LinearLayout {

    private TextView nameView;
    private TextView phoneView;

    public HomeAlertView(Context context) {
        this(context, null);
    }

    public HomeAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Usable only on API 21 and later, where LinearLayout has the four-argument constructor;
     * defStyleRes reaches the superclass but not init.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeAlertView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        inflate(context, R.layout.home_alert_view, this);
        setBackgroundResource(R.drawable.img_alert_dark_small);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        nameView = (TextView) findViewById(R.id.name);
        phoneView = (TextView) findViewById(R.id.phone);
    }

    public void setUserInfo(final String name, final String phone) {
        final String displayMessage;
        // A null or empty name gives the fixed greeting "Ciao"; otherwise the name fills the
        // placeholder of the welcome_message string resource.
        displayMessage = TextUtils.isEmpty(name) ? "Ciao" : String.format(getContext().getResources().getString(R.string.welcome_message),name);
        nameView.setText(displayMessage);
        phoneView.setText(phone);
    }
}

/*
 * Shows a provisioning request's progress as a step image plus a status line. Every constructor
 * calls initView, so the child views are inflated and cached before updateStatus can be used.
 */
package it.vodafone.my190.presentation.main.home.provisioning;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.R;

public class HomeProvisioningActivation extends LinearLayout {
    private TextView statusText;
    private ImageView stepImage;

    public HomeProvisioningActivation(Context context) {
        super(context);
        initView();
    }

    public HomeProvisioningActivation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeProvisioningActivation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public HomeProvisioningActivation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates the layout into this view itself, so findViewById finds its children; updateStatus
     * depends on both cached fields being set here.
     */
    private void initView() {
        inflate(getContext(), R.layout.home_provisioning_activation, this);

        statusText = (TextView) findViewById(R.id.activationStatus);
        stepImage = (ImageView) findViewById(R.id.activationImage);
    }

    /**
     * The image comes from the step number; the status is shown after a fixed Italian label.
     */
    public void updateStatus(int step, String status) {
        setStepImage(step);
        statusText.setText("Stato della pratica: " + status);
    }

    private void setStepImage(int step) {
        int image;

        // Only steps 2, 3 and 4 have their own images; 1 and any other value, such as 0 or 7, fall
        // back to the step-one image.
        switch (step) {
            case 2:
                image = R.drawable.ic_stato_pratica_step_02;
                break;
            case 3:
                image = R.drawable.ic_stato_pratica_step_03;
                break;
            case 4:
                image = R.drawable.ic_stato_pratica_step_04;
                break;
            case 1:
            default:
                image = R.drawable.ic_stato_pratica_step_01;
                break;
        }

        stepImage.setImageResource(image);
    }
}

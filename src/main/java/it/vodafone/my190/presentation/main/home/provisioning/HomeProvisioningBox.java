/*
 * Home box showing a provisioning request's details: its description, its date and a numbered list
 * of updates. The constructors chain down to initView, which inflates the layout and caches the
 * views. showActivation then fills the cached text views from a ProvisioningStatus.
 */
package it.vodafone.my190.presentation.main.home.provisioning;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.AppContextProvider;
import it.vodafone.my190.R;
import it.vodafone.my190.model.net.provisioning.response.ProvisioningStatus;
import it.vodafone.my190.model.net.provisioning.response.ProvisioningStatus.ProvisioningDetails;
import it.vodafone.my190.model.net.provisioning.response.ProvisioningStatus.ProvisioningUpdate;
import it.vodafone.my190.presentation.main.home.HomeBaseBox;

import java.util.List;

public class HomeProvisioningBox extends HomeBaseBox {

    private TextView dateText;
    private TextView descriptionText;
    private TextView updatesText;

    private View containerView;
    private View progressView;

    public HomeProvisioningBox(Context context) {
        this(context, null);
    }

    public HomeProvisioningBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeProvisioningBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HomeProvisioningBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs, defStyleAttr);
    }

    /**
     * Besides this class's own fields, this sets the inherited expanded, additionalInfoView and
     * arrowView fields. expanded is set to false.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.home_provisioning_box, this);
        setOrientation(LinearLayout.VERTICAL);
        expanded = false;

        containerView = findViewById(R.id.container);
        progressView = findViewById(R.id.progress);
        additionalInfoView = findViewById(R.id.additionalInfo);
        arrowView = findViewById(R.id.arrow);

        dateText = (TextView) findViewById(R.id.activationDate);
        descriptionText = (TextView) findViewById(R.id.activationDescription);
        updatesText = (TextView) findViewById(R.id.activationUpdates);
    }

    /**
     * The description and date are parsed as HTML before display.
     */
    public void showActivation(ProvisioningStatus provisioningStatus) {
        ProvisioningDetails provisioningDetails = provisioningStatus.getDetails();
        descriptionText.setText(Html.fromHtml(provisioningDetails.getDescription()));
        dateText.setText(Html.fromHtml(provisioningDetails.getDate()));

        List<ProvisioningUpdate> updateList = provisioningStatus.getUpdates();
        // With an empty update list, updatesText is left as it was, keeping the layout's default
        // text or an earlier call's text.
        if(!updateList.isEmpty()) {
            String updateString = AppContextProvider.getContext().getString(R.string.provisioning_updates_title);

            for(int i = 0; i < updateList.size(); i++) {
                ProvisioningUpdate update = updateList.get(i);
                // Each update adds a numbered line. For updates "a" and "b" the result is the
                // title, then "\n1 - a\n2 - b". Concatenating the parsed HTML into a String keeps
                // only its plain text and drops any styling.
                updateString += ("\n" + (i+1) + " - " + Html.fromHtml(update.getMessage()));
            }

            updatesText.setText(updateString);
        }
    }
}

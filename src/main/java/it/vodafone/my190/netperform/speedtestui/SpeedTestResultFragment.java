/*
 * Shows the result card of the most recent speed test and two follow-up actions. setupViews
 * inflates the feedback layout into the anchor container and fills its text views from the values
 * held in the SpeedTestState singleton, so that state must be filled before this screen is
 * created. The first button fires a reload event through AppViewModel, and the second opens the
 * history list through a deep link.
 */
package it.vodafone.my190.netperform.speedtestui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.speedtest.SpeedTestState;
import it.vodafone.my190.netperform.util.NetworkUtils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.BaseFragment;

public class SpeedTestResultFragment extends BaseFragment {

    private TextView feedbackHeader;
    private View rootView;

    /**
     * This method returns an instance of the fragment
     *
     * @return the fragment instance
     */
    public static SpeedTestResultFragment newInstance() {
        return new SpeedTestResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return rootView;
    }

    private View getRootView() {
        return rootView;
    }

    private void setupViews() {

        getRootView().findViewById(R.id.bottom_bar_padding).setVisibility(isContentRoot() ? View.VISIBLE : View.GONE);

        ((TextView) getRootView().findViewById(R.id.header_box_title)).setText(NetworkUtils.replaceAppName(getString(R.string.vodafone_speedo_result_header), getActivity().getApplicationContext()));

        // costruisco panel score card
        SpeedTestState cache = SpeedTestState.getInstance();

        RelativeLayout relativeLayout = (RelativeLayout) getRootView().findViewById(R.id.anchor);
        LayoutInflater inflaterFeedback = LayoutInflater.from(getActivity().getBaseContext());
        // Inflated without a parent and then added to the anchor layout, so the feedback views
        // looked up below are found under rootView.
        LinearLayout feedback = (LinearLayout) inflaterFeedback.inflate(R.layout.np_elem_speedtest_feedback, null);
        relativeLayout.addView(feedback);

        // titolo last speedtest
        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_header_for_feedback);
        String text = getString(R.string.vodafone_result_last_speedtest);
        feedbackHeader.setText(text);

        // This second assignment replaces the header text set just above, leaving the title
        // followed by a space and the IP address.
        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_header_for_feedback);
        feedbackHeader.setText(getString(R.string.vodafone_result_last_speedtest) + " " + cache.getIpAddress());

        // From here on the field is only a scratch reference; after setup it points at the last
        // view filled, and each view shows whatever SpeedTestState getter is paired with it here.
        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_downloadresult_for_feedback);
        feedbackHeader.setText(cache.getProvider());

        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_uploadresult_for_feedback);
        feedbackHeader.setText(cache.getLocation());

        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_pingresult_for_feedback);
        feedbackHeader.setText(cache.getDownloadSpeed());

        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_downloadresult_value_for_feedback);
        feedbackHeader.setText(cache.getTechnology());

        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_uploadresult_value_for_feedback);
        feedbackHeader.setText(cache.getServer());

        feedbackHeader = (TextView) getRootView().findViewById(R.id.vf_speedtest_pingresult_value_for_feedback);
        feedbackHeader.setText(cache.getUploadSpeed());

        Button okButton = (Button) getRootView().findViewById(R.id.button_0);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });

        Button historyButton = (Button) getRootView().findViewById(R.id.button_2);
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHistoryButtonClick(v);
            }
        });

    }

    /**
     * This only fires the event; what reloads in response is up to whoever listens to
     * AppViewModel.
     */
    private void onOkClick(View v) {
        AppViewModel.getInstance().fireReloadEvent();
    }


    /**
     * Navigation goes through an anchor deep link rather than a fragment transaction, the same way
     * the history screen opens the map.
     */
    private void onHistoryButtonClick(View v) {
        DeepLinkUtils.openUri(getContext(), DeepLinkUtils.buildAnchorUri(UriRouter.Route.NETPERFORM_SPEEDTEST_HISTORY));
    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.vodafone_speed_test_sections_header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.np_fragment_speedtest_result;
    }

    @Override
    public String getPageName() {
        return "Copertura";
    }

    @Override
    public String getSectionName() {
        return "Assistenza e supporto:Copertura:SpeedTest:Risultato";
    }
}

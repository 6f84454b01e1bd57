/*
 * Shows the terms and conditions as an expandable list and reports page views and item actions to
 * analytics. Its list and header text come from TermsAndConditionsViewModel, whose LiveData it
 * observes once the view exists. An ErrorViewModel configured in onCreate is bound alongside it in
 * onCreateView. The origin flow passed to newInstance selects the tracking state name.
 */
package it.vodafone.my190.termsandconditions;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.common.TrackerConstants;
import it.vodafone.my190.R;
import it.vodafone.my190.customview.ExpandableView;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.storage.StorageManager;

import java.util.HashMap;
import java.util.List;

@AndroidEntryPoint
public class TermsAndConditionsFragment extends Hilt_TermsAndConditionsFragment {

    private static final String ARG_ORIGIN = "ARG_ORIGIN_FLOW";

    private String originFlow;
    private String warningText = "";

    private TermsAndConditionsViewModel viewModel;
    private ErrorViewModel errorViewModel;
    private List expandableItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments originFlow stays null, which getTrackingAction treats like any
            // origin other than PREHP.
            originFlow = arguments.getString(ARG_ORIGIN);
        }

        viewModel = new ViewModelProvider(this).get(TermsAndConditionsViewModel.class);

        errorViewModel = new ViewModelProvider(this).get(ErrorViewModel.class);
        // Error dialog texts are set once per fragment: a connection-error message, an OK label
        // and no negative label.
        errorViewModel.messageText.setValue(getString(R.string.error_dialog_message_connection_error));
        errorViewModel.positiveButtonText.setValue(getString(R.string.default_dialog_ok_btn));
        errorViewModel.negativeButtonText.setValue(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // binding must already be set by super.onCreateView; both view models are attached so the
        // layout can read them.
        binding.setExpandableViewModel(viewModel);
        binding.setErrorViewModel(errorViewModel);

        return view;
    }

    @Override
    public void onDetach() {
        // Clears the shared data model before detaching, except across a configuration change,
        // so a later instance doesn't start from this page's old result.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            viewModel.clearResponse();
        }
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and added again by the next onViewCreated without piling up.
        viewModel.sectionsLiveData.observe(getViewLifecycleOwner(), this::onItemsChanged);
        viewModel.warningLiveData.observe(getViewLifecycleOwner(), this::onTitleChanged);
        viewModel.getShowWarning().observe(getViewLifecycleOwner(), this::onWarningChanged);
    }

    private void onItemsChanged(List items) {
        // A null list, as produced after the response is cleared or when parsing fails, keeps the
        // items already shown.
        if (items != null) {
            expandableItems = items;
            refresh();
        }
    }

    private void onTitleChanged(String title) {
        if (!TextUtils.isEmpty(title)) {
            // The header becomes the response title plus the app version, e.g. title "Terms" and
            // version "5.1.0" give "Terms 5.1.0"; an empty title is ignored.
            warningText = title +" "+ viewModel.getCountry();
            updateTitle(warningText);
        }
    }

    private void onWarningChanged(Boolean visible) {
        // Only a true flag replaces the header with the warning hint; false or null leave the
        // current header text as it is.
        if (visible != null && visible) {
            warningText = getString(R.string.vodafone_speedo_warning_hint);
            updateTitle(warningText);
        }
    }

    @Override
    public void onItemClick(ExpandableView view) {
        // NOTE: no need
    }

    @Override
    public void onItemAnimationEnd(ExpandableView view) {
        // Reports an action named after the item's title once that item's animation finishes.
        tealiumTracker.trackAction(TrackerConstants.Action.join(view.getTitle()));
    }

    public static TermsAndConditionsFragment newInstance(String originFlow) {
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so onCreate can read the origin again after a
        // restore.
        args.putString(ARG_ORIGIN, originFlow);
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List getItems() {
        return expandableItems;
    }

    @Override
    public String getHeaderText() {
        return warningText;
    }

    private boolean isFirstScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        // With one fragment this gives true, with two or more false; a missing manager also gives
        // false.
        return null != fragmentManager && fragmentManager.getFragments().size() < 2;
    }
    @Override
    protected HashMap getTrackingParams() {
        HashMap params = super.getTrackingParams();

        if (isFirstScreen()) {
            // The Launch subcategory is added only when this is the lone screen, while the welcome
            // counter from storage is always sent.
            params.put("page.category.subCategory1", "Launch");
        }
        params.put("user.profileInfo.welcomeCounter", StorageManager.getInstance().getWelcomeCounter());

        return params;
    }

    @Override
    public String getTrackingCategory() {
        return "Termini e Condizioni";
    }

    @Override
    public String getTrackingAction() {
        // Null or any origin except "PREHP" yields the settings-path state; only "PREHP" yields
        // the bare page name.
        if (originFlow == null) {
            return TrackerConstants.State.join("Impostazioni:Termini e Condizioni");
        }

        if ("PREHP".equals(originFlow)) {
            return TrackerConstants.State.join("Termini e Condizioni");
        }

        return TrackerConstants.State.join("Impostazioni:Termini e Condizioni");
    }
}

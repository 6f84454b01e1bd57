/*
 * Shows privacy and policy settings as an expandable list. onCreate reads the origin-flow argument
 * and gets the section view model plus an error view model preset with a connection-error dialog.
 * onCreateView hands both to the base binding, and onViewCreated observes three LiveData streams.
 * New sections replace the list through refresh. The warning text or the warning flag sets
 * currentMessage, which the base class reads back as the header through getHeaderText. The
 * analytics action, category and extra parameters depend on the origin flow and the number of
 * fragments.
 */
package it.vodafone.my190.privacyandpolicy;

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
public class PrivacyAndPolicyFragment extends Hilt_PrivacyAndPolicyFragment {

    private PrivacyAndPolicyViewModel viewModel;
    private ErrorViewModel errorViewModel;
    private List items;
    private String currentMessage = "";
    private String originFlow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            originFlow = arguments.getString("ARG_ORIGIN_FLOW");
        }

        viewModel = new ViewModelProvider(this).get(PrivacyAndPolicyViewModel.class);
        errorViewModel = new ViewModelProvider(this).get(ErrorViewModel.class);

        // Presets the error dialog with a connection-error message, an OK label and no negative
        // label.
        errorViewModel.message.setValue(getString(R.string.error_dialog_message_connection_error));
        errorViewModel.positiveButtonText.setValue(getString(R.string.default_dialog_ok_btn));
        errorViewModel.negativeButtonText.setValue(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Gives the layout the list view model and the error view model set up in onCreate.
        binding.setExpandableViewModel(viewModel);
        binding.setErrorViewModel(errorViewModel);

        return v;
    }

    @Override
    public void onDetach() {
        // The view model's response is cleared before the superclass detaches, except across a
        // configuration change, where the retained view model sends no new request.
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

    private void observeViewModel(){
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.sectionsLiveData.observe(getViewLifecycleOwner(), this::onItemsChanged);
        viewModel.warningLiveData.observe(getViewLifecycleOwner(), this::onMessageChanged);
        viewModel.getShowWarning().observe(getViewLifecycleOwner(), this::onWarningChanged);
    }

    /**
     * Il controllo determina se il fragment è effettivamente al primo posto dello stack.
     *
     * @return true se è il primo della lista, false altrimenti
     */
    private boolean isFirstScreen() {
        final FragmentManager fm = getFragmentManager();
        // A null manager counts as not first. A manager holding zero or one fragment counts as
        // first.
        return fm != null && fm.getFragments().size() < 2;
    }

    private void onItemsChanged(List items) {
        // Null emissions are ignored, so the last stored list is kept.
        if (items != null) {
            this.items = items;
            refresh();
        }
    }

    private void onMessageChanged(String message) {
        // A null or empty message leaves the current header unchanged.
        if (!TextUtils.isEmpty(message)) {
            currentMessage = message;
            updateTitle(message);
        }
    }

    private void onWarningChanged(Boolean warning) {
        // Only true changes the header, to the warning hint string. False or null keep the current
        // text.
        if (warning != null && warning) {
            currentMessage = getString(R.string.vodafone_speedo_warning_hint);
            updateTitle(currentMessage);
        }
    }

    @Override
    public String getTrackingAction() {
        // A null origin and any origin other than PREHP both track the settings path. Only PREHP
        // tracks the plain permissions action.
        if (originFlow == null){
            return TrackerConstants.State.join("Impostazioni:Permessi");
        }else if ("PREHP".equals(originFlow)) {
            return TrackerConstants.State.join("Permessi");
        } else {
            return TrackerConstants.State.join("Impostazioni:Permessi");
        }
    }

    @Override
    public String getTrackingCategory() {
        return "Permessi";
    }

    /**
     * The origin is stored in the arguments so it survives recreation. onCreate reads it back
     * under the same key.
     */
    public static PrivacyAndPolicyFragment newInstance(String originFlow) {

        Bundle args = new Bundle();
        args.putString("ARG_ORIGIN_FLOW", originFlow);

        PrivacyAndPolicyFragment fragment = new PrivacyAndPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(ExpandableView view) {

    }

    @Override
    public void onItemAnimationEnd(ExpandableView view) {
        // Tracks the item's title as an action once its animation ends.
        tealiumTracker.trackAction(TrackerConstants.Action.join(view.getTitle()));
    }

    @Override
    public List getItems() {
        return items;
    }

    /**
     * Returns the latest warning text, or the empty string set at construction until one arrives.
     */
    @Override
    public String getHeaderText() {
        return currentMessage;
    }

    @Override
    protected HashMap getTrackingParams() {
        HashMap trackingParams = super.getTrackingParams();
        // The page is marked as a launch screen when at most one fragment is present. The welcome
        // counter is added on every call.
        if (isFirstScreen()) {
            trackingParams.put("page.category.subCategory1", "Launch");
        }
        trackingParams.put("user.profileInfo.welcomeCounter", StorageManager.getInstance().getWelcomeCounter());

        return trackingParams;
    }
}

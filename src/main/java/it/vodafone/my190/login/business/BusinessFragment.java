/*
 * Shows a page with download, register and close actions and turns the three matching
 * BusinessPageViewModel events into work. Download and register each open a deep link resolved
 * through StartFlowDataModel, and every event ends by asking the parent overlay to close. The
 * calls depend on lifecycle order. The ViewModel is created in onCreate, handed to the data-bound
 * layout in onCreateView, and observed in onViewCreated. The parent fragment is captured on each
 * view creation and acted on only when it implements OverlayDialogInterface.
 */
package it.vodafone.my190.login.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.common.TrackerConstants;
import it.vodafone.my190.R;
import it.vodafone.my190.base.BaseFragment;
import it.vodafone.my190.databinding.FragmentBusinessUserBinding;
import it.vodafone.my190.datamodels.StartFlowDataModel;
import it.vodafone.my190.overlay.OverlayDialogInterface;

import java.util.HashMap;

public class BusinessFragment extends BaseFragment {

    private BusinessPageViewModel viewModel;
    private Fragment parentFragment;

    /**
     * Does nothing when the parent is null or is not an OverlayDialogInterface, so the page can
     * also be shown outside an overlay without failing.
     */
    private void dismissOverlay() {
        if (parentFragment instanceof OverlayDialogInterface) {
            ((OverlayDialogInterface) parentFragment).dismiss(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping the provider to this fragment keeps one BusinessPageViewModel for the fragment
        // across configuration changes instead of creating a new one each time.
        viewModel =
                new ViewModelProvider(this)
                        .get(BusinessPageViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Binds the view returned by BaseFragment.onCreateView rather than inflating one here, so
        // that view must be the layout FragmentBusinessUserBinding was built for.
        FragmentBusinessUserBinding binder
                = DataBindingUtil.bind(super.onCreateView(inflater, container, savedInstanceState));

        binder.setLifecycleOwner(this);
        // Gives the layout access to the ViewModel so its click methods can be reached from the
        // bound views.
        binder.setBusinessPageViewModel(viewModel);
        // Kept for dismissOverlay, which runs later from the event handlers.
        parentFragment = getParentFragment();

        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    /**
     * tracking
     **/

    @Override
    public String getTrackingCategory() {
        return "BusinessVSConsumer";
    }

    @Override
    public String getTrackingAction() {
        return TrackerConstants.State.join("BusinessVSConsumer");
    }

    /**
     * BaseFragment
     **/

    @Override
    protected String getTitle() {
        return getString(R.string.business_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_user;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isBubbleEnabled() {
        return false;
    }

    /**
     * ViewModel
     **/

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed, and a new view registers fresh ones without piling up duplicates.
        viewModel.downloadEvent.observe(getViewLifecycleOwner(), aVoid -> onDownloadRequested(aVoid));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), aVoid -> onCloseRequested(aVoid));
        viewModel.registerEvent.observe(getViewLifecycleOwner(), aVoid -> onRegisterRequested(aVoid));
    }

    private void onDownloadRequested(Void v) {
        handleDeepLink(StartFlowDataModel.getInstance().resolveActionUri("store_myvf_business"));
        // Tracks after the deep link is started and before the overlay is dismissed, passing an
        // empty map of extra data.
        tealiumTracker.trackEvent("BusinessVSConsumer", "DownloadBusiness", "BusinessVSConsumer", new HashMap<>());
        dismissOverlay();
    }

    private void onCloseRequested(Void v) {
        dismissOverlay();
    }

    private void onRegisterRequested(Void v) {
        handleDeepLink(StartFlowDataModel.getInstance().resolveActionUri("action_register"));
        dismissOverlay();
    }
}

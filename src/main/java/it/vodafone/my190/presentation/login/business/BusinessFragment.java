/*
 * Shows the business-versus-consumer choice page and turns its three view-model events into
 * actions. onCreate builds the fragment-scoped BusinessPageViewModel, onCreateView binds it to the
 * layout and subscribes to the events, and onResume keeps the page title in step with the action
 * label. Download and register open links taken from ActionUrlStore, and download also sends an
 * analytics event. All three events then hand the enclosing OverlayFragment, if there is one, to
 * AppViewModel.
 */
package it.vodafone.my190.presentation.login.business;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.BusinessPageBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.store.ActionUrlStore;

import java.util.HashMap;

public class BusinessFragment extends BaseFragment {


    /**
     * Enclosing fragment, captured in onCreateView; notifyParentDialog uses it only when it is an
     * OverlayFragment.
     */
    private Fragment parentFragment;
    private BusinessPageViewModel businessViewModel;

    public BusinessFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so a recreated view binds to the same
        // instance.
        businessViewModel = new ViewModelProvider(this).get(BusinessPageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusinessPageBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setFragment(this);
        binding.setViewModel(businessViewModel);
        // Read here because the parent is known only once the fragment is attached.
        this.parentFragment = getParentFragment();

        // The subscriptions use the fragment as lifecycle owner, so they end when the fragment is
        // destroyed.
        onShake();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps exactly one title observer, even though onResume runs on every
        // return to the page.
        businessViewModel.actionLabel.removeObservers(this);
        businessViewModel.actionLabel.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty label leaves the current title unchanged; the view model maps
                // missing text to null.
                if (!TextUtils.isEmpty(s))
                    BusinessFragment.this.setTitle(s);
            }
        });
    }

    private void onShake() {
        businessViewModel.downloadEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Opens the business store link, logs the download and then releases the overlay.
                BusinessFragment.this.openLink(ActionUrlStore.getInstance()
                        .getActionUri("store_myvf_business"));
                AnalyticsTracker.getInstance().trackEvent("BusinessVSConsumer", "DownloadBusiness", "BusinessVSConsumer", new HashMap<String, Object>());
                notifyParentDialog();
            }
        });

        businessViewModel.continueEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Continue only releases the overlay and opens no link.
                notifyParentDialog();
            }
        });

        businessViewModel.registerEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                BusinessFragment.this.openLink(ActionUrlStore.getInstance()
                        .getActionUri("action_register"));
                notifyParentDialog();
            }
        });
    }

    protected String getToolbarTitle() {
        return getString(R.string.business_title);
    }

    public String getTrackingKey() {
        return AnalyticsTracker.firstLaunchKey("BusinessVSConsumer");
    }

    /**
     * Does nothing when the page is not hosted in an OverlayFragment.
     */
    private void notifyParentDialog() {
        if (parentFragment instanceof OverlayFragment) {
            AppViewModel.getInstance().setPushedFragment((OverlayFragment) parentFragment);
        }
    }

    public boolean hasToolbar() {
        return false;
    }

    public boolean hasBackNavigation() {
        return false;
    }

    @Override
    public boolean hasMenu() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_user;
    }

    /**
     * The same fixed name is reused below as screen tag, page name and section name.
     */
    public String getScreenName() {
        return "BusinessVSConsumer";
    }

    @Override
    protected String getScreenTag() {
        return getScreenName();
    }

    @Override
    public String getPageName() {
        return getScreenName();
    }

    @Override
    public String getSectionName() {
        return getScreenName();
    }
}

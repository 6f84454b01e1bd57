/*
 * Drives the Wi-Fi enrichment overlay: one layout whose visible parts change with a numeric
 * scenario. newInstance stores the scenario in the arguments. onCreate reads it back, injects the
 * view-model factory and builds the view model, and onCreateView inflates the main binding and
 * shows the starting scenario. Scenarios 2 and 4 inflate one of two ViewStub layouts with buttons.
 * Their clicks toggle Wi-Fi, switch to waiting scenario 5 or 6 and, ten seconds later, change
 * overlay visibility through AppViewModel.
 */
package it.vodafone.my190.presentation.login.wifienrichment;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.TitleTextsBinding;
import it.vodafone.my190.binding.WifiEnrichmentBinding;
import it.vodafone.my190.binding.WifiEnrichmentBinding2;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.network.NetworkUtils;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.login.wifienrichment.di.WifiEnrichmentComponent;
import it.vodafone.my190.presentation.login.wifienrichment.di.WifiEnrichmentModule;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.store.ActionUrlStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WifiEnrichmentFragment extends BaseFragment {

    /**
     * Main layout binding; showScenario dereferences it, so it must exist before any scenario is
     * shown.
     */
    private WifiEnrichmentBinding2 binding;
    /**
     * Binding of the stub inflated for scenario 2; null until that stub is inflated.
     */
    private WifiEnrichmentBinding speedoBinding;
    /**
     * Binding of the stub inflated for scenario 4; null until that stub is inflated.
     */
    private TitleTextsBinding enrichmentBinding;

    /**
     * -1 means no scenario argument was given, and onCreateView then shows nothing extra.
     */
    private int scenario = -1;
    /**
     * Holds the pending ten-second timers. It is cleared when a timer fires and again in
     * onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private WifiEnrichmentViewModel viewModel;

    @Inject
    WifiEnrichmentViewModelFactory viewModelFactory;

    /**
     * Arguments survive fragment recreation, so the scenario is passed here and read back in
     * onCreate rather than given to the constructor.
     */
    public static WifiEnrichmentFragment newInstance(int scenario) {
        Bundle args = new Bundle();
        WifiEnrichmentFragment fragment = new WifiEnrichmentFragment();
        args.putInt("wifienrichmentscenario", scenario);
        fragment.setArguments(args);
        return fragment;
    }

    public WifiEnrichmentFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            scenario = bundle.getInt("wifienrichmentscenario");
        }
        // Must run before the provider call below, which needs viewModelFactory to be set.
        injectDependency();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(WifiEnrichmentViewModel.class);

    }

    /**
     * Injects the dependencies of this fragment.
     */
    private void injectDependency() {

        WifiEnrichmentComponent.builder()
                .module(new WifiEnrichmentModule())
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = binding.getRoot();
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // The scenario is shown here because showScenario needs binding, which exists only from
        // this point on.
        if (scenario != -1)
            showScenario(scenario);

        return view;
    }

    /**
     * Wires the buttons of the layout for the current scenario. For scenarios other than 2 and 4,
     * or before the stub binding exists, every reference stays null and no listener is set.
     * setOnClickListener replaces any earlier listener, so repeated calls from showScenario do not
     * stack handlers.
     */
    private void onShake() {
        MyVodafoneTextView button1 = null, button2 = null, button3 = null;
        MyVodafoneTextView activeNBA = null;

        // In scenario 2 the action button turns Wi-Fi off, the login button shows the header and
        // fires the overlay event, and the register button opens the registration link.
        if (scenario == 2 && speedoBinding != null) {
            button1 = speedoBinding.actionButton;
            activeNBA = speedoBinding.registerButton;
            button3 = speedoBinding.loginButton;
        } else if (scenario == 4 && enrichmentBinding != null) {
            button2 = enrichmentBinding.actionButton;
        }

        if (button1 != null) {
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.getInstance().trackButton(((TextView) v).getText().toString());
                    // Turns Wi-Fi off and shows the connecting view; after 10000 ms the overlay is
                    // hidden.
                    NetworkUtils.disableWifi(getActivity());
                    showScenario(5);
                    disposables.add(
                            Utils.timer(10000L,
                                    TimeUnit.MILLISECONDS)
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object event) {
                                            AppViewModel.getInstance().setOverlayVisible(false);
                                            // clear() disposes of every pending timer, not just
                                            // this one.
                                            disposables.clear();
                                        }
                                    }));
                }
            });
        }

        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scenario 4 path: turns Wi-Fi on and shows the Wi-Fi access view; after 10000
                    // ms the overlay is shown.
                    NetworkUtils.enableWifi(getActivity());
                    AnalyticsTracker.getInstance().trackButton(((TextView) v).getText().toString());
                    showScenario(6);
                    disposables.add(
                            Utils.timer(10000L,
                                    TimeUnit.MILLISECONDS)
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object event) {
                                            AppViewModel.getInstance().setOverlayVisible(true);
                                            disposables.clear();
                                        }
                                    }));
                }
            });
        }

        if (button3 != null) {
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.getInstance().trackButton(((TextView) v).getText().toString());
                    // No timer here: the header is shown and the overlay event fired at once.
                    AppViewModel.getInstance().setHeaderVisible(true);
                    AppViewModel.getInstance().fireOverlayEvent();
                }
            });
        }

        if (activeNBA != null) {
            activeNBA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.getInstance().trackButton(((TextView) v).getText().toString());
                    WifiEnrichmentFragment.this.openLink(ActionUrlStore.getInstance()
                            .getActionUri("action_register"));
                }
            });
        }
    }

    /**
     * Scenarios 5 and 6 have their own names; -1, 2, 4 and any other value fall back to "Disattiva
     * Wifi". getTrackingKey uses the same mapping.
     */
    public String getScreenName() {
        switch (scenario) {
            case 5:
                return "Ti sto connettendo";
            case 6:
                return "Accedi a Wi-Fi";
            default:
                return "Disattiva Wifi";
        }
    }

    public String getTrackingKey() {
        switch (scenario) {
            case 5:
                return AnalyticsTracker.firstLaunchKey("Ti sto connettendo");
            case 6:
                return AnalyticsTracker.firstLaunchKey("Accedi a Wi-Fi");
            default:
                return AnalyticsTracker.firstLaunchKey("Disattiva Wifi");
        }
    }

    protected String getToolbarTitle() {
        return null;
    }

    /**
     * The scenario is recorded before switching so that onShake and the screen-name getters see
     * the new value.
     */
    public void showScenario(int scenario) {
        this.scenario = scenario;

        // 2 and 4 inflate the choice layouts, 5 and 6 show the waiting view after a Wi-Fi toggle
        switch (scenario) {
            case 5:
                binding.connectingView.setVisibility(View.VISIBLE);
                showWarningHint();
                break;
            case 6:
                binding.wifiAccessView.setVisibility(View.VISIBLE);
                showWarningHint();
                break;
            case 2:
                // The listener is set before inflate, so speedoBinding is bound during the inflate
                // call and can be shown straight after. On later calls the stub is already
                // inflated and the existing binding is reused.
                if (binding.wifiConnectedStub.isInflated() == false && binding.wifiConnectedStub.getViewStub() != null) {
                    binding.wifiConnectedStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            speedoBinding = DataBindingUtil.bind(inflated);
                            if (speedoBinding != null)
                                speedoBinding.setViewModel(viewModel);
                        }
                    });
                    binding.wifiConnectedStub.getViewStub().inflate();
                }
                // Hides the warning, connecting and Wi-Fi access views left over from scenario 5
                // or 6.
                hideAllViews();
                if (speedoBinding != null)
                    speedoBinding.getRoot().setVisibility(View.VISIBLE);
                break;
            case 4:
                if (binding.networkUserStub.isInflated() == false && binding.networkUserStub.getViewStub() != null) {
                    binding.networkUserStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            // Follows the same pattern as scenario 2: the binding is captured
                            // during the inflate call below.
                            enrichmentBinding = DataBindingUtil.bind(inflated);
                        }
                    });
                    if (binding.networkUserStub.getViewStub() != null && binding.networkUserStub.isInflated() == false) {
                        binding.networkUserStub.getViewStub().inflate();
                    }
                }
                hideAllViews();
                if (enrichmentBinding != null)
                    enrichmentBinding.getRoot().setVisibility(View.VISIBLE);
                break;
            // Any other value only records the scenario and rewires buttons, leaving the views as
            // they are.
            default:
                break;
        }

        // Runs after the switch, so the buttons of a stub inflated just now get their listeners.
        onShake();
        onRefresh();
    }

    /**
     * Used by scenarios 5 and 6: hides both choice layouts, if inflated, and shows the warning
     * text.
     */
    private void showWarningHint() {

        binding.warningHintText.setText(getString(R.string.vodafone_speedo_warning_hint));

        if (speedoBinding != null)
            speedoBinding.getRoot().setVisibility(View.GONE);
        if (enrichmentBinding != null)
            enrichmentBinding.getRoot().setVisibility(View.GONE);

        binding.warningContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the stub layouts alone; callers show the one they need afterwards.
     */
    private void hideAllViews() {
        binding.warningContainer.setVisibility(View.GONE);
        binding.connectingView.setVisibility(View.GONE);
        binding.wifiAccessView.setVisibility(View.GONE);
    }

    public int getIconResId() {
        return NO_ICON;
    }

    @Override
    public void onDestroy() {
        // Disposes of pending timers so they cannot change overlay visibility after the fragment
        // is destroyed.
        disposables.clear();
        super.onDestroy();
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
        return R.layout.fragment_wifi_enrichment;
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

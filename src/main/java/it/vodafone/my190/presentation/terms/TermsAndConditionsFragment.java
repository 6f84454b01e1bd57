/*
 * Shows terms and conditions sections loaded for a given path, with the title, the expandable
 * items and an error message driven by view models. onCreate reads the path and origin flow,
 * builds a component that injects the two view model factories, and creates the view models. It
 * then presets the error texts and starts observing. onCreateView hands both view models to the
 * base binding. versionText, set from the title or the error, serves as both the screen tag and
 * the shake text.
 */
package it.vodafone.my190.presentation.terms;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.launch.termsandconditions.Section;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsComponent;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsModule;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsViewModel;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsViewModelFactory;
import it.vodafone.my190.netperform.util.CorePreferences;
import it.vodafone.my190.presentation.base.BaseTermsAndConditionsFragment;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.error.ErrorViewModelFactory;
import it.vodafone.my190.ui.expandable.ExpandableView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TermsAndConditionsFragment extends BaseTermsAndConditionsFragment {

    @Inject
    TermsAndConditionsViewModelFactory termsViewModelFactory;
    @Inject
    ErrorViewModelFactory errorViewModelFactory;
    private TermsAndConditionsViewModel termsViewModel;
    private ErrorViewModel errorViewModel;
    private List<Section.Action> terms;
    private String path;
    private String originFlow;
    /**
     * Empty until a title or an error arrives; onShake and getScreenTag return it as is.
     */
    private String versionText = "";

    public static TermsAndConditionsFragment newInstance(String path, String originFlow) {

        final Bundle args = new Bundle();
        args.putString("ARG_PATH", path);
        args.putString("ARG_ORIGIN_FLOW", originFlow);

        final TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            path = args.getString("ARG_PATH");
            originFlow = args.getString("ARG_ORIGIN_FLOW");
        }
        // The module receives the path, so the path has to be read from the arguments first.
        // Injection fills the factories used by the two ViewModelProvider calls below.
        TermsAndConditionsComponent.builder()
                .termsAndConditionsModule(new TermsAndConditionsModule(path))
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);
        termsViewModel = new ViewModelProvider(this, termsViewModelFactory).get(TermsAndConditionsViewModel.class);
        errorViewModel = new ViewModelProvider(this, errorViewModelFactory).get(ErrorViewModel.class);
        // Presets the error message and button label; buttonAction stays null.
        errorViewModel.message.setValue(getString(R.string.error_dialog_message_connection_error));
        errorViewModel.buttonLabel.setValue(getString(R.string.default_dialog_ok_btn));
        errorViewModel.buttonAction.setValue(null);
        // Observers are registered once here, with the fragment rather than its view as lifecycle
        // owner.
        populateTerms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setViewModel(termsViewModel);
        binding.setErrorViewModel(errorViewModel);
        return view;
    }

    @Override
    public void onDetach() {
        // Clears the view model's session before the base detach runs.
        termsViewModel.clearSession();
        super.onDetach();
    }

    private void populateTerms() {
        termsViewModel.actions.observe(this, new Observer<List<Section.Action>>() {
            @Override
            public void onChanged(List<Section.Action> actions) {
                // A null list is ignored and keeps the previous terms.
                if (actions != null) {
                    terms = actions;
                    refresh();
                }
            }
        });

        termsViewModel.title.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // Appends a fixed suffix, so a title "Termini" becomes "Termini 12.0.2". Empty
                    // titles are ignored.
                    versionText = s + " 12.0.2";
                    setTitle(versionText );
                }
            }
        });

        termsViewModel.error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // An error replaces the title with the warning hint string; a null or false value
                // changes nothing.
                if (value != null && value) {
                    versionText = getString(R.string.vodafone_speedo_warning_hint);
                    setTitle(versionText );
                }
            }
        });
    }

    @Override
    public String getSectionName() {
        // A null origin and any origin other than "PREHP" give the settings path; only "PREHP"
        // gives the plain "Termini e Condizioni" key. Both go through firstLaunchKey.
        if (originFlow == null) {
            return AnalyticsTracker.firstLaunchKey("Impostazioni:Termini e Condizioni");
        } else if ("PREHP".equals(originFlow)) {
            return AnalyticsTracker.firstLaunchKey("Termini e Condizioni");
        } else return AnalyticsTracker.firstLaunchKey("Impostazioni:Termini e Condizioni");
    }

    @Override
    protected HashMap<String, Object> getTrackingParams() {
        HashMap<String, Object> params = super.getTrackingParams();

        // Only a root screen gets the Launch subcategory, while the welcome counter is added every
        // time.
        if (isRootScreen()) {
            params.put("page.category.subCategory1", "Launch");
        }
        // propagate the current welcome counter value
        params.put("user.profileInfo.welcomeCounter", CorePreferences.getWelcomeCounter().intValue());

        return params;
    }

    private boolean isRootScreen() {
        FragmentManager fm = getFragmentManager();
        // A root screen has fewer than two fragments in the manager, for example this fragment
        // alone. No manager counts as not root.
        return fm == null ? false : fm.getFragments().size() < 2;
    }

    @Override
    public String onShake() {
        return versionText;
    }

    @Override public List<Section.Action> getTerms() {
        return terms;
    }

    @Override protected String getScreenTag() {
        return versionText;
    }

    @Override
    public String getPageName() {
        return "Termini e Condizioni";
    }

    @Override
    public void onItemExpanded(ExpandableView item) {
        // Tracks a page name joined from the expanded item's title; collapsing an item tracks
        // nothing.
        AnalyticsTracker.getInstance().trackPageName(TrackingPaths.PageNameBuilder.joinPath(item.getTitle()));
    }

    @Override
    public void onItemCollapsed(ExpandableView item) {

    }
}

/*
 * Shows a terms-and-conditions screen whose sections, title and error state come from a
 * TermsAndConditionsViewModel built for a given path. newInstance stores the path and origin flow
 * as arguments. onCreate reads them, injects the view model factories, creates the terms and error
 * view models and starts observing. Observed sections and titles update the fields that the base
 * class reads through getTerms and getMessage. The origin flow and the fragment count choose the
 * analytics section name and tracking parameters.
 */
package it.vodafone.my190.presentation.termsandconditions;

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

    private String path;
    private String message = "";
    private TermsAndConditionsViewModel termsViewModel;
    private List<Section.Action2> conditions;
    private String originFlow;
    private ErrorViewModel errorViewModel;

    public TermsAndConditionsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor, because onCreate reads the path and origin
     * flow only from these arguments.
     */
    public static TermsAndConditionsFragment newInstance(String path, String originFlow) {
        Bundle args = new Bundle();
        args.putString("ARG_PATH", path);
        args.putString("ARG_ORIGIN_FLOW", originFlow);
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    TermsAndConditionsViewModelFactory termsViewModelFactory;
    @Inject
    ErrorViewModelFactory errorViewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.path = bundle.getString("ARG_PATH");
            this.originFlow = bundle.getString("ARG_ORIGIN_FLOW");
        }
        // The path is read before the component is built because the module is created with it.
        // Injection has to finish before the next lines, which read both factory fields.
        TermsAndConditionsComponent.builder()
                .termsAndConditionsModule(new TermsAndConditionsModule(path))
                .appComponent(ComponentHolder.getInstance())
                .build()
                .injectDetail(this);

        termsViewModel = new ViewModelProvider(this, termsViewModelFactory).get(TermsAndConditionsViewModel.class);
        errorViewModel = new ViewModelProvider(this, errorViewModelFactory).get(ErrorViewModel.class);
        // Sets the error dialog defaults up front: a connection-error message and an OK button
        // with a null action.
        errorViewModel.message.setValue(getString(R.string.error_dialog_message_connection_error));
        errorViewModel.buttonLabel.setValue(getString(R.string.default_dialog_ok_btn));
        errorViewModel.buttonAction.setValue(null);
        populateTerms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds both view models so the layout can read their LiveData.
        binding.setTermsViewModel(termsViewModel);
        binding.setErrorViewModel(errorViewModel);
        return view;
    }

    @Override
    public void onDetach() {
        // Clears the terms view model's session before the base detach runs.
        termsViewModel.clearSession();
        super.onDetach();
    }

    private void populateTerms() {
        // All three observers are tied to the fragment's lifecycle. A null list is ignored, so
        // conditions keeps the last non-null list and refresh runs only for real data.
        termsViewModel.actions.observe(this, new Observer<List<Section.Action2>>() {
            @Override
            public void onChanged(final List<Section.Action2> conditionsLiveData) {
                if (conditionsLiveData != null) {
                    conditions = conditionsLiveData;
                    refresh();
                }
            }
        });

        termsViewModel.title.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String titleLiveData) {
                // Empty titles are skipped so a loaded title is not wiped. message doubles as the
                // screen tag.
                if (!TextUtils.isEmpty(titleLiveData)) {
                    message = titleLiveData;
                    setTitle(message);
                }
            }
        });

        termsViewModel.error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean hasError) {
                // On an error the title is replaced by a warning string, which also becomes the
                // message and the screen tag.
                if (hasError != null && hasError) {
                    message = getString(R.string.vodafone_speedo_warning_hint);
                    setTitle(message);
                }
            }
        });
    }

    @Override
    public String getSectionName() {
        // Only the "PREHP" origin gives the shorter key; a null or any other origin gives the
        // settings key.
        if (originFlow == null) {
            return AnalyticsTracker.firstLaunchKey("Impostazioni:Permessi");
        }

        if ("PREHP".equals(originFlow)) {
            return AnalyticsTracker.firstLaunchKey("Permessi");
        }
        return AnalyticsTracker.firstLaunchKey("Impostazioni:Permessi");
    }

    @Override
    protected HashMap<String, Object> getTrackingParams() {
        HashMap<String, Object> params = super.getTrackingParams();
        if (isFirstScreen()) {
            params.put("page.category.subCategory1", "Launch");
        }
        // The welcome counter is added on every call, whereas the Launch sub-category is added
        // only when this is the first screen.
        params.put("user.profileInfo.welcomeCounter", CorePreferences.getWelcomeCounter().intValue());
        return params;
    }

    /**
     * Counts as first when the fragment manager holds fewer than two fragments, for example this
     * one alone; with no manager, the result is false.
     */
    private boolean isFirstScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            int count = fragmentManager.getFragments().size();
            return count < 2;
        }
        return false;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns null until the first non-null list has been observed.
     */
    @Override
    public List<Section.Action2> getTerms() {
        return conditions;
    }

    @Override
    protected String getScreenTag() {
        return message;
    }

    @Override
    public void onItemExpanded(ExpandableView expandableView) {
        AnalyticsTracker.getInstance().trackPageName(TrackingPaths.PageNameBuilder.joinPath(expandableView.getTitle()));
    }

    @Override
    public void onItemCollapsed(ExpandableView expandableView) {
        //do nothing
    }

    @Override
    public String getPageName() {
        return "Permessi";
    }
}

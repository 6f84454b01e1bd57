/*
 * Shows an error screen whose message, button label and button action arrive as fragment
 * arguments. newInstance packs the three strings into a Bundle, and onCreateView reads them back
 * under the same keys. It pushes them into the view model's LiveData, which the bound layout
 * observes, and reports the message to analytics. The view model is fetched in onCreate, so it
 * already exists when onCreateView hands it to the binding.
 */
package it.vodafone.my190.presentation.error;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.ErrorBinding;
import it.vodafone.my190.core.AnalyticsTracker;

import java.util.HashMap;

import javax.inject.Inject;

@AndroidEntryPoint
public class ErrorFragment extends Hilt_ErrorFragment {

    /** Set only by the older ErrorComponent (ErrorInjector); the Hilt path does not use it. */
    ErrorViewModelFactory viewModelFactory;

    ErrorViewModel viewModel;
    ErrorBinding binding;

    /**
     * The three keys must match the ones read in onCreateView. Each string is stored as given,
     * null included, and reaches the matching LiveData unchanged.
     */
    public static ErrorFragment newInstance(String errorMessage, String buttonLabel, String buttonAction) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putString("MESSAGE", errorMessage);
        args.putString("BUTTON_LABEL", buttonLabel);
        args.putString("BUTTON_ACTION", buttonAction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hilt injected the fragment in onAttach; its default factory builds the view model.
        viewModel = new ViewModelProvider(this).get(ErrorViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false);

        final View view = binding.getRoot();

        // With a lifecycle owner set, the binding follows LiveData changes, so values set after
        // inflation still refresh the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);


        Bundle args = getArguments();

        // A fragment built without arguments keeps the LiveData at their initial null values and
        // sends no analytics event.
        if (args != null) {

            String message = args.getString("MESSAGE");
            String label = args.getString("BUTTON_LABEL");
            String action = args.getString("BUTTON_ACTION");

            viewModel.message.setValue(message);
            viewModel.buttonLabel.setValue(label);
            viewModel.buttonAction.setValue(action);

            trackScreen(message);
        }

        return view;
    }

    protected String getScreenTag() {
        return getString(R.string.vodafone_speedo_warning_hint);
    }

    /**
     * Reports the message as an error event whose page category is fixed to "Error".
     */
    private void trackScreen(String message) {
        HashMap<String, Object> pathToPageInfo = new HashMap<>();
        pathToPageInfo.put("page.category.subCategory1", "Error");
        AnalyticsTracker.getInstance().trackErrorWithData(message, pathToPageInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error;
    }

    public String getPageName() {
        return null;
    }

    public String getSectionName() {
        return null;
    }

    /**
     * Tracking category and action come from getPageName and getSectionName, which both return
     * null here.
     */
    @Override
    public String getTrackingCategory() {
        return getPageName();
    }

    @Override
    public String getTrackingAction() {
        return getSectionName();
    }
}

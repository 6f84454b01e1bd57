package it.vodafone.my190.presentation.error;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.ErrorBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.error.di.ErrorComponent;

import java.util.HashMap;

import javax.inject.Inject;

public class ErrorFragment extends BaseFragment {

    @Inject
    ErrorViewModelFactory viewModelFactory;

    ErrorViewModel viewModel;
    ErrorBinding binding;

    /**
     * The values travel in the arguments Bundle so they survive recreation. onCreateView reads
     * them back.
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

        // Injection must finish before the next line, which needs viewModelFactory.
        ErrorComponent.builder()
                .appComponent(ComponentHolder.getInstance())
                .build()
                .injectMembers(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ErrorViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the view itself rather than through the base class. getLayoutId names the same
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false);

        final View view = binding.getRoot();

        // Needed so the binding follows lifecycle-aware values from the view model.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);


        Bundle args = getArguments();

        // Without arguments, the view model stays empty and nothing is tracked. A missing key
        // yields null.
        if (args != null) {

            String message = args.getString("MESSAGE");
            String label = args.getString("BUTTON_LABEL");
            String action = args.getString("BUTTON_ACTION");

            viewModel.message.b(message);
            viewModel.buttonLabel.b(label);
            viewModel.buttonAction.b(action);

            // Runs on every view creation, so recreating the view tracks the error again.
            trackScreen(message);
        }

        return view;
    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.vodafone_speedo_warning_hint);
    }

    private void trackScreen(String message) {
        HashMap<String, Object> pathToPageInfo = new HashMap<>();
        pathToPageInfo.put("page.category.subCategory1", "Error");
        AnalyticsTracker.getInstance().trackErrorWithData(message, pathToPageInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSectionName() {
        return null;
    }
}

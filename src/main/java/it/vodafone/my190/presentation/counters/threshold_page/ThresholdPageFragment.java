/*
 * Shows one counter. newInstance puts a single DonutChartData in the arguments. onCreate reads it,
 * injects the view model factory through ThresholdPageMembersInjector with a ThresholdPageModule
 * built from that counter, and obtains the view model. onCreateView binds the layout to the view
 * model and listens for closeEvent, which opens the counters detail deep link. The static
 * animateProgress sets or animates a ProgressBar from a percentage.
 */
package it.vodafone.my190.presentation.counters.threshold_page;

import android.animation.ObjectAnimator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.ThresholdPageBinding;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.counters.threshold_page.di.ThresholdPageMembersInjector;
import it.vodafone.my190.presentation.counters.threshold_page.di.ThresholdPageModule;

import javax.inject.Inject;

public class ThresholdPageFragment extends Fragment {

    private static String ARGS_KEY = "DONUT_CHART_DATA";

    @Inject ThresholdPageViewModelFactory viewModelFactory;

    ThresholdPageViewModel viewModel;

    public ThresholdPageBinding binding;

    public static ThresholdPageFragment newInstance(DonutChartData donutChartData) {
        Bundle args = new Bundle();
        ThresholdPageFragment fragment = new ThresholdPageFragment();
        args.putParcelable(ARGS_KEY, donutChartData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        DonutChartData parcelable = null;

        // Without arguments or a stored counter, parcelable stays null and goes to the module as
        // is. The view model then yields 100 from getPercentage and has no subtext.
        if (args != null && args.getParcelable(ARGS_KEY) != null) {
            parcelable = args.getParcelable(ARGS_KEY);
        }

        // Injection assigns viewModelFactory, so it has to come before the ViewModelProvider call.
        ThresholdPageMembersInjector.builder()
                .setModule(new ThresholdPageModule(parcelable))
                .setAppComponent(ComponentHolder.getInstance())
                .build()
                .injectMembers(this);

        // An existing view model for this fragment is reused across configuration changes; the
        // factory runs only the first time.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ThresholdPageViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_threshold_page, container, false);
        // Binding to the view lifecycle owner stops LiveData updates to the layout once the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        observeViewModel();

        return binding.getRoot();
    }

    public void observeViewModel() {
        // Uses the same route and query pairs as the passions page, so both pages close into the
        // counters detail screen.
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Uri anchorDetailsUri = DeepLinkUtils.buildAnchorUri(
                        UriRouter.Route.COUNTERS_DETAIL,
                        new Pair<>("icmp", "HOME_Component1"),
                        new Pair<>("overlayType", "forced")
                );
                DeepLinkUtils.openUri(getContext(), anchorDetailsUri);
            }
        });
    }

    // Animates the bar down from full when requested, otherwise sets the progress directly
    public static void animateProgress(ProgressBar progressBar, int percentage, boolean thresholdExceeded, DonutChartData donutChartData) {
        // A null bar is ignored. For percentage 60 with thresholdExceeded, the progress runs from
        // 100 down to 60 over 400 ms at a constant rate.
        if (progressBar != null) {
            if (thresholdExceeded) {
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 100, percentage);
                anim.setDuration(400);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();
            } else {
                progressBar.setProgress(percentage);
            }
        }
    }
}

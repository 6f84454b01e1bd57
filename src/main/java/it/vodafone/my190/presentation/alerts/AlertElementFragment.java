/*
 * Shows a single banner alert in a data-bound layout and opens its destination when it is tapped.
 * newInstance puts the banner into the fragment arguments. onCreate obtains the
 * AlertElementViewModel through the inherited viewModelFactory. onCreateView binds that model and
 * the app-wide AppViewModel to the layout, then subscribes to the model's click events. The static
 * loaders fill Lottie and image views from URLs and pass the model on to the loading helpers.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.AlertElementBinding;
import it.vodafone.my190.core.BitmapLoader;
import it.vodafone.my190.core.LottieLoader;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;

public class AlertElementFragment extends BaseBannerFragment {

    private static final String TAG = AlertElementFragment.class.getCanonicalName();

    AlertElementViewModel alertElementViewModel;

    /**
     * Stores the banner under the "BANNER_DATA" argument key, so it stays in the arguments when
     * the fragment is re-created.
     */
    public static AlertElementFragment newInstance(BannerData banner) {
        AlertElementFragment fragment = new AlertElementFragment();
        Bundle args = new Bundle();
        args.putParcelable("BANNER_DATA", banner);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A progress request first shows the bundled spinner animation, and a non-empty URL then
     * starts the remote animation load. Either one sets lottieVisible to true; with no progress
     * and an empty URL the model is left untouched.
     */
    public static void loadLottie(LottieAnimationView view, String url, boolean showProgress, AlertElementViewModel model) {
        if (showProgress) {
            model.lottieVisible.setValue(true);
            view.setAnimation(R.raw.vf_spinner_white_medium_150);
        }
        if (!TextUtils.isEmpty(url)) {
            model.lottieVisible.setValue(true);
            LottieLoader.loadAnimation(view, url, model);
        }
    }

    /** Binding adapter of the alert's background image (same as loadImage). */
    public static void loadBackgroundImage(ImageView imageView, String url, AlertElementViewModel viewModel) {
        loadImage(imageView, url, viewModel);
    }

    /**
     * A null or empty URL starts no load, so the view keeps whatever it showed before.
     */
    public static void loadImage(ImageView imageView, String url, AlertElementViewModel viewModel) {
        if (!TextUtils.isEmpty(url)) {
            BitmapLoader.loadBannerImage(url, imageView, viewModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which binds alertElementViewModel and observes its events.
        alertElementViewModel = new ViewModelProvider(this, viewModelFactory).get(AlertElementViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertElementBinding alertElementBinding = DataBindingUtil.inflate(inflater, R.layout.alert_element, container, false);
        View view = alertElementBinding.getRoot();
        // The layout's "alertElementItem" variable is the app-wide state (transparency, log).
        alertElementBinding.setAlertElementItem(AppViewModel.getInstance());
        alertElementBinding.setAlertElementViewModel(alertElementViewModel);

        observeEvents();

        return view;
    }

    void observeEvents() {
        // Observing with the view's lifecycle owner ends the subscription when the view is
        // destroyed, so a re-created view does not leave an older observer behind.
        alertElementViewModel.clickEvent.observe(getViewLifecycleOwner(), new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> pair) {
                // The pair is (icmp tag, destination URL) as posted by
                // AlertElementViewModel.onClick; an event without a URL is dropped.
                if (pair != null && !TextUtils.isEmpty(pair.second)) {
                    try {
                        // If adding the icmp parameter throws, the catch below opens the
                        // unmodified URL, so the tap still navigates.
                        String overlayUrl = UrlUtils.addParamsToPageUrl(getLogTag(), pair.second, new Pair<>("icmp", pair.first));
                        DeepLinkUtils.openUrl(getContext(), overlayUrl);
                    } catch (Throwable th) {
                        Logger2.error(getLogTag(), "Adding param to *pageURL* anchor param FAILED; Message = " + th.getMessage());
                        DeepLinkUtils.openUrl(getContext(), pair.second);
                    }
                }
            }
        });
    }

    protected String getLogTag() {
        return TAG;
    }
}

/*
 * Displays a single banner in a fragment. The banner travels in the arguments bundle under
 * BANNER_DATA, is read back in onCreate and handed to the Dagger AlertsModule, whose injected
 * factory then creates a BaseBannerViewModel scoped to this fragment. onCreateView binds that view
 * model and the shared AppViewModel into the basebanner layout. The static methods load media into
 * views: Lottie animations, bitmaps, and images or GIFs wrapped in a small HTML page inside a
 * WebView, reporting progress by setting visibility LiveData flags on the view model.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.BannerBinding;
import it.vodafone.my190.core.BitmapLoader;
import it.vodafone.my190.core.LottieLoader;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.presentation.alerts.di.AlertsModule;
import it.vodafone.my190.presentation.alerts.di.DaggerAlertsComponent;
import it.vodafone.my190.presentation.util.DisplayUtils;

import javax.inject.Inject;

public class BaseBannerFragment extends Fragment {

    private static final String LOG_TAG = BaseBannerFragment.class.getCanonicalName();

    @Inject
    BannerViewModelFactory viewModelFactory;

    BaseBannerViewModel viewModel;

    private BannerData banner;


    /**
     * Stores the banner under BANNER_DATA, the key onCreate reads back; arguments are kept when
     * the fragment is recreated.
     */
    public static BaseBannerFragment newInstance(final BannerData banner) {
        final BaseBannerFragment fragment = new BaseBannerFragment();
        final Bundle args = new Bundle();
        args.putParcelable("BANNER_DATA", banner);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A default view first gets the bundled spinner animation; a non-empty url then also loads the
     * remote animation through LottieLoader, so both steps can apply in order.
     */
    public static void loadLottieAnimation(final LottieAnimationView v, final String url, final boolean isDefault, BaseBannerViewModel alertElementViewModel) {
        if (isDefault) {
            v.setAnimation(R.raw.vf_spinner_white_medium_150);
        }
        if (!TextUtils.isEmpty(url)) {
            LottieLoader.loadAnimation(v, url, alertElementViewModel);
        }
    }

    public static void loadImage(final ImageView v, final String url, final BaseBannerViewModel alertElementViewModel) {
        // A null or empty url leaves the view untouched.
        if (!TextUtils.isEmpty(url)) {
            BitmapLoader.loadBannerImage(url, v, alertElementViewModel);
        }
    }


    public static void loadHtmlImage(final WebView v, final String url, final BaseBannerViewModel alertElementViewModel) {
        if (!TextUtils.isEmpty(url)) {
            // The alert_height dimension in pixels is passed through DisplayUtils.pxToDp, and the
            // result becomes the HTML page height in CSS pixels.
            int screenHeight = (int) v.getResources().getDimension(R.dimen.alert_height);
            screenHeight = (int) DisplayUtils.pxToDp(screenHeight);
            // Kept hidden until the page finishes loading without any error.
            v.setVisibility(View.GONE);
            v.setWebViewClient(new WebViewClient() {
                // Set by any of the error callbacks; onPageFinished reads it, so a failed load
                // keeps the web view hidden.
                private boolean failed = false;

                @Override
                public void onPageFinished(WebView view, String url) {
                    // checking the visibility prevents flashes
                    if (alertElementViewModel != null && !failed) {
                        alertElementViewModel.imageVisible.setValue(false);
                        // On success the static image is hidden, and the Lottie view is hidden
                        // only when the banner has no Lottie url of its own.
                        if (alertElementViewModel.lottieUrl == null) {
                            alertElementViewModel.lottieVisible.setValue(false);
                        }
                    }

                    if (!failed) {
                        view.setVisibility(View.VISIBLE);
                    }
                    super.onPageFinished(view, url);
                    // The gradient flag is set even after a failed load.
                    alertElementViewModel.gradientVisible.setValue(true);
                    Logger2.info(LOG_TAG, "loadWebViewUrl onPageFinished");
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    view.setVisibility(View.GONE);
                    failed = true;
                    super.onReceivedError(view, request, error);
                    Logger2.info(LOG_TAG, "loadWebViewUrl onReceivedError");
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    view.setVisibility(View.GONE);
                    failed = true;
                    // The default WebViewClient handler cancels a load with a certificate error,
                    // so the page stays hidden.
                    super.onReceivedSslError(view, handler, error);
                    Logger2.info(LOG_TAG, "loadWebViewUrl onReceivedSslError");
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    view.setVisibility(View.GONE);
                    failed = true;
                    super.onReceivedHttpError(view, request, errorResponse);
                    Logger2.info(LOG_TAG, "loadWebViewUrl onReceivedHttpError");

                }
            });
            // The url is HTML-escaped before going into the src attribute, so quotes or ampersands
            // in it cannot end the attribute; the image fills the page with object-fit cover.
            String html = "<html style=\"height: " + screenHeight + "px;\"><body leftmargin=\"0\" topmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" style=\"position:fixed;height: 100%;width: 100%;\"><img src=\"" + TextUtils.htmlEncode(url) + "\" style=\"position:relative;object-position: center;object-fit: cover;height: 100%;width: 100%;\"></body></html>";
            v.loadData(html, "text/html", "UTF-8");


        }
    }

    /* Binding adapters used by the banner layouts. */

    /** A GIF background is shown as an HTML image (see loadHtmlImage). */
    public static void loadGif(final WebView v, final String url, final BaseBannerViewModel alertElementViewModel) {
        loadHtmlImage(v, url, alertElementViewModel);
    }

    /** While a gradient is shown, the default spinner is hidden (see hideSpinner). */
    public static void bindGradientVisible(LottieAnimationView v, boolean gradientVisible, BaseBannerViewModel alertElementViewModel) {
        hideSpinner(v, gradientVisible, alertElementViewModel);
    }

    /** Loads the banner's Lottie animation, looping it when asked. */
    public static void loadAnimation(final LottieAnimationView v, final String url, final boolean loop, BaseBannerViewModel alertElementViewModel) {
        if (v == null) {
            return;
        }
        // INFINITE loops forever; a repeat count of 0 plays the animation once.
        v.setRepeatCount(loop ? com.airbnb.lottie.LottieDrawable.INFINITE : 0);
        // isDefault is false here, so the bundled spinner is not set.
        loadLottieAnimation(v, url, false, alertElementViewModel);
    }

    /** Plays or pauses the banner's animation. */
    public static void playAnimation(LottieAnimationView v, boolean play, BaseBannerViewModel alertElementViewModel) {
        if (v == null) {
            return;
        }
        if (play) {
            v.playAnimation();
        } else {
            v.pauseAnimation();
        }
    }

    /**
     * Acts only when isDefault is true and the view exists: stops and hides the spinner and clears
     * lottieVisible, so the view model must then be non-null.
     */
    public static void hideSpinner(LottieAnimationView v, boolean isDefault, BaseBannerViewModel alertElementViewModel) {
        if (isDefault && v != null) {
            v.cancelAnimation();
            v.setVisibility(View.GONE);
            alertElementViewModel.lottieVisible.setValue(false);
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments banner stays null, and that null is passed to AlertsModule.
        if (args != null) {
            banner = args.getParcelable("BANNER_DATA");
        }
        // Must come after the arguments are read because the module takes the banner; it sets
        // viewModelFactory, which the next line needs.
        DaggerAlertsComponent.builder()
                .alertsModule(new AlertsModule(banner))
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        viewModel = new ViewModelProvider(BaseBannerFragment.this, viewModelFactory).get(BaseBannerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BannerBinding bannerBinding = DataBindingUtil.inflate(inflater, R.layout.basebanner, container, false);
        View view = bannerBinding.getRoot();
        // Lets the binding observe the view model's LiveData within this fragment's lifecycle.
        bannerBinding.setLifecycleOwner(this);
        bannerBinding.setViewModel(viewModel);
        bannerBinding.setPresenter(AppViewModel.getInstance());

        return view;

    }


}

/*
 * Shows a content fragment inside a full-screen, transparent dialog and reacts to an app-wide
 * result triple. newInstance keeps the tag in the arguments but the content fragment only in a
 * field. onActivityCreated adds that fragment to the bottom container once and tracks an "Overlay"
 * screen. The observer registered in onCreateView either fades the overlay out and slides in the
 * footer, shows a local error page in the web view, or dismisses. The footer's model is an
 * OverlayDialogPresenter, whose dismiss closes this dialog.
 */
package it.vodafone.my190.presentation.dialog;

import android.app.Dialog;
import androidx.lifecycle.Observer;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.OverlayFooterBaseBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.webviews.WebViewFragment;
import it.vodafone.my190.presentation.webviews.WebViewHybridFragment;

import java.util.HashMap;

public class OverlayDialogFragment extends DialogFragment {
    /**
     * Held only in memory, not in the arguments, so after the fragment is recreated it is null:
     * nothing is added and showError is never reached.
     */
    private Fragment contentFragment;
    private OverlayFooterBaseBinding binding;
    private FrameLayout overlayContainer;
    private FrameLayout bottomContainer;

    public OverlayDialogFragment() {}

    public static OverlayDialogFragment newInstance(Fragment contentFragment, String tag) {
        OverlayDialogFragment fragment = new OverlayDialogFragment();

        Bundle args = new Bundle();
        args.putString("ARG_TAG", tag);
        fragment.setArguments(args);
        fragment.setContentFragment(contentFragment);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.fadeInAndSlideOutToBottom);
            // On API 21 and above the window paints the status bar background itself and sets its
            // colour to transparent.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
        }

        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_toast_overlay, container, false);
        // The footer starts hidden; dismissWithAnimation is what reveals it.
        binding.setShowFooter(false);
        binding.setFooterModel(new OverlayDialogPresenter(this));

        overlayContainer = binding.container;
        bottomContainer = binding.footerContainer;

        // The observer is tied to this fragment's lifecycle. If first is false, the overlay fades
        // out and the footer appears. If first is true, the error page is shown only when the
        // content is a WebViewFragment, with second as the code and third as the text. If first is
        // null, the dialog is dismissed at once, and a null triple is ignored.
        AppViewModel.getInstance().getResultTriple().observe(this, new Observer<Triple<Boolean, Integer, String>>() {
            @Override
            public void onChanged(Triple<Boolean, Integer, String> data) {
                if (data != null) {
                    if (data.first != null && !data.first) {
                        dismissWithAnimation();
                    } else if (data.first != null) {
                        if (contentFragment instanceof WebViewFragment) {
                            showError(data.second, data.third);
                        }
                    } else {
                        dismiss();
                    }
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // ARG_TAG is removed at the end, so a later onActivityCreated on the same arguments
        // neither adds the content again nor tracks the screen again.
        if (arguments != null && arguments.containsKey("ARG_TAG")) {
            String tag = arguments.getString("ARG_TAG");
            // An empty tag or missing content skips adding and tracking, but ARG_TAG is still
            // removed below.
            if (!TextUtils.isEmpty(tag) && contentFragment != null) {
                if (this.getActivity() != null) {
                    this.getChildFragmentManager().beginTransaction().add(R.id.overlay_bottom_container, contentFragment, tag).commit();
                }

                final HashMap<String, Object> params = new HashMap<>();
                // For a hybrid web view the tracked data carries its URL; otherwise the map stays
                // empty.
                if (contentFragment instanceof WebViewHybridFragment) {
                    String url = ((WebViewHybridFragment) contentFragment).getUrlArgument();
                    params.put("URL", url);
                }
                AnalyticsTracker.getInstance().trackScreenWithData("Overlay", "Overlay", params);
            }

            arguments.remove("ARG_TAG");
        }
    }

    private void setContentFragment(Fragment contentFragment) {
        this.contentFragment = contentFragment;
    }

    /**
     * Does nothing when the fragment has no context. The message container fades out first, and
     * the footer is made visible and slid in from the bottom only when that fade ends, so the two
     * animations never run at once.
     */
    private void dismissWithAnimation() {
        Context context = getContext();
        if (context != null) {
            Animation messageAnimation = AnimationUtils.loadAnimation(context, R.anim.va_fade_out);
            final Animation slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
            messageAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.setShowFooter(true);
                    bottomContainer.startAnimation(slideInAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            overlayContainer.startAnimation(messageAnimation);
        }
    }

    /**
     * Expects contentFragment to be a WebViewFragment, which the observer checks before calling.
     * It loads a bundled error page and tracks the code and text, cutting text longer than 100
     * characters: code 500 with a 250-character message is tracked as "500, " plus its first 100
     * characters.
     */
    public void showError(int errorCode, String error) {
        ((WebViewFragment) contentFragment).loadUrl("file:///android_asset/overlay_toast_error.html");

        HashMap<String, Object> customInfo = new HashMap<>();
        customInfo.put("vfappcontent.overlayView", "true_toast");
        if (error != null && error.length() > 100) {
            error = error.substring(0, 100);
        }
        AnalyticsTracker.getInstance().trackErrorDetail("Overlay:Error", errorCode + ", " + error, customInfo);
    }
}

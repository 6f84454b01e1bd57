/*
 * Forwards the layout's back and close clicks to an OverlayView held through a weak reference;
 * once that view is collected, both clicks do nothing.
 */
package it.vodafone.my190.presentation.dialog;

import androidx.fragment.app.FragmentActivity;

import com.lorvozo.util.ActivityUtils;
import it.vodafone.my190.core.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class OverlayPresenter {

    public interface OverlayView {
        void onDismiss();

        void onBackPressed();

        FragmentActivity getActivity();
    }


    private WeakReference<OverlayView> onBackClick;

    public OverlayPresenter(OverlayView viewRef) {
        this.onBackClick = new WeakReference<>(viewRef);
    }

    public void onBackClick() {
        OverlayView view = onBackClick.get();
        if (view != null) {
            view.onBackPressed();
        }
    }

    /**
     * The view is dismissed first. The activity is then told the overlay closed, if the view still
     * has one. A "Close" event with empty data is tracked last.
     */
    public void onCloseClick() {
        OverlayView view = onBackClick.get();
        if (view != null) {
            view.onDismiss();

            FragmentActivity activity = view.getActivity();
            if (activity != null) {
                ActivityUtils.onOverlayClosed(activity);
            }

            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            final HashMap<String, Object> params = new HashMap<>();
            tracker.trackEvent("Overlay",
                    "Close",
                    "Overlay",
                    params);
        }
    }

}

/*
 * newInstance stores the picture's resource id in the arguments. onCreateView tries to show the
 * picture and records whether it did, and start uses that record to schedule the listener:
 * completed after DISPLAY_MILLIS, or failed at once. start must therefore come after onCreateView,
 * or the picture counts as not shown.
 */
package it.assist.bmp.advertising;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The splash advertising: shows its picture and, once started, tells the listener it completed after the display
 * time (or failed, when the picture cannot be shown).
 */
public class AdvertisingFragment extends Fragment {

    public interface Listener {
        void onAdCompleted();

        void onAdFailed();
    }

    private static final String ARG_IMAGE = "image";
    private static final long DISPLAY_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean shown;

    public static AdvertisingFragment newInstance(int imageRes) {
        AdvertisingFragment fragment = new AdvertisingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageRes);
        // Arguments are restored when the fragment is recreated, unlike plain fields.
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int res = getArguments() != null ? getArguments().getInt(ARG_IMAGE) : 0;
        try {
            image.setImageResource(res);
            // An id of 0, as when the argument is missing, counts as not shown, and so does any
            // RuntimeException while setting the picture.
            shown = res != 0;
        } catch (RuntimeException e) {
            shown = false;
        }
        return image;
    }

    /** Starts the display time. */
    public void start() {
        handler.postDelayed(() -> {
            // The listener is read when the callback runs, so one set after start is still told;
            // with no listener, the outcome is dropped.
            if (listener == null) return;
            if (shown) listener.onAdCompleted();
            else listener.onAdFailed();
        }, shown ? DISPLAY_MILLIS : 0);
    }

    @Override
    public void onDestroy() {
        // Drops a pending outcome, so the listener is not called after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

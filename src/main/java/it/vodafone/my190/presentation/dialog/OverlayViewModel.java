package it.vodafone.my190.presentation.dialog;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.graphics.drawable.Drawable;
import androidx.core.util.Pair;

import it.vodafone.my190.core.Triple;
import it.vodafone.my190.events.AppViewModel;

/**
 * OverlayViewModel holds the state of the app status overlay: its visibility, its icon and its message.
 */
public class OverlayViewModel extends ViewModel {

    /**
     * controls the global visibility of the status overlay.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> visible = new androidx.lifecycle.MutableLiveData<>();

    /**
     * controls the collapse/expand behaviour of the status overlay.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> dismissible = new androidx.lifecycle.MutableLiveData<>();

    /**
     * controls whether the status should take the full screen.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> fullscreen = new androidx.lifecycle.MutableLiveData<>();

    /**
     * The icon flag to show.
     */
    public androidx.lifecycle.MutableLiveData<Integer> iconResIds = new androidx.lifecycle.MutableLiveData<>();

    /**
     * The message shown in the overlay.
     */
    public androidx.lifecycle.MutableLiveData<CharSequence> message = new androidx.lifecycle.MutableLiveData<>();

    public LiveData<Boolean> overlayVisible;
    public LiveData<Boolean> overlayEnabled;

    /* Bound by the overlay dialog layout: the values above under the layout's names. */

    /** The same LiveData as message. */
    public final androidx.lifecycle.MutableLiveData<CharSequence> title = message;
    /** The same LiveData as dismissible (the close button shows on a dismissible overlay). */
    public final androidx.lifecycle.MutableLiveData<Boolean> closeVisible = dismissible;
    /** The same LiveData as iconResIds (the icon flag selects the look). */
    public final androidx.lifecycle.MutableLiveData<Integer> theme = iconResIds;
    /** The content shows while the overlay is visible (same as overlayVisible). */
    public LiveData<Boolean> contentVisible;
    /** The image and the icon show once an icon flag is set. */
    public LiveData<Boolean> imageVisible;
    public LiveData<Boolean> iconVisible;

    /**
     * visible starts true and dismissible starts false. After this, setIconFlags can only hide the
     * overlay, never show it again.
     */
    public OverlayViewModel() {
        this.visible.setValue(true);
        this.dismissible.setValue(false);

        // Both mappings follow the shared AppViewModel, so every OverlayViewModel instance
        // reflects the same status.
        overlayVisible = Transformations.map(AppViewModel.getInstance().getStatusMessage(), new StatusMessageMapper());
        overlayEnabled = Transformations.map(AppViewModel.getInstance().getStatusTriple(), new StatusTripleMapper());

        contentVisible = overlayVisible;
        imageVisible = Transformations.map(iconResIds, new kotlin.jvm.functions.Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer flag) {
                return flag != null;
            }
        });
        iconVisible = imageVisible;
    }

    /** The overlay's image (the app-wide status icon). */
    public LiveData<android.graphics.drawable.Drawable> getImage() {
        return AppViewModel.getInstance().getIconDrawable();
    }

    /**
     * sets the visible icon, the fullscreen mode and the visibility from the given flags.
     */
    public void setIconFlags(int flags_send) {
        // Each set bit among 1, 2, 4 and 8 passes its own value to iconResIds, lowest bit first.
        // With flags 6, the calls are 2 and then 4.
        if ((flags_send & 1) == 1) {
            this.iconResIds.setValue(1);
        }
        if ((flags_send & 2) == 2) {
            this.iconResIds.setValue(2);
        }
        if ((flags_send & 4) == 4) {
            this.iconResIds.setValue(4);
        }
        if ((flags_send & 8) == 8) {
            this.iconResIds.setValue(8);
        }
        // Bit 32 selects fullscreen. Any other flags value gives false.
        this.fullscreen.setValue((flags_send & 32) == 32);

        // Only a null or true value is updated, with bit 16 meaning hidden. Once visible is false,
        // later calls leave it false.
        Boolean iconVisible = this.visible.getValue();
        if (iconVisible == null || iconVisible) {
            this.visible.setValue((flags_send & 16) != 16);
        }
    }

    public LiveData<Drawable> getIconDrawable() {
        return AppViewModel.getInstance().getIconDrawable();
    }

    class StatusMessageMapper implements Function1<Pair<Boolean, String>, Boolean> {
        StatusMessageMapper() {
        }

        @Override
        public Boolean invoke(Pair<Boolean, String> statusMessage) {
            // A null pair, or a null first element, maps to false.
            return Boolean.valueOf((statusMessage == null || statusMessage.first == null) ? false : statusMessage.first.booleanValue());
        }
    }

    class StatusTripleMapper implements Function1<Triple<Boolean, String, Boolean>, Boolean> {
        StatusTripleMapper() {
        }

        @Override
        public Boolean invoke(Triple<Boolean, String, Boolean> statusTriple) {
            // True only when both third and first are true. Any null maps to false.
            return Boolean.valueOf((statusTriple == null || statusTriple.third == null) ? false : statusTriple.third.booleanValue() && (statusTriple.first != null ? statusTriple.first.booleanValue() : false));
        }
    }
}

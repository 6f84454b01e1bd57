package it.vodafone.my190.presentation.dialog;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;

import it.vodafone.my190.core.Triple;
import it.vodafone.my190.events.AppViewModel;

/**
 * OverlayViewModel holds the state of the app status overlay: its visibility, its icon and its message.
 */
public class OverlayViewModel extends ViewModel {

    /**
     * controls the global visibility of the status overlay.
     */
    public android.arch.lifecycle.n<Boolean> visible = new android.arch.lifecycle.n<>();

    /**
     * controls the collapse/expand behaviour of the status overlay.
     */
    public android.arch.lifecycle.n<Boolean> dismissible = new android.arch.lifecycle.n<>();

    /**
     * controls whether the status should take the full screen.
     */
    public android.arch.lifecycle.n<Boolean> fullscreen = new android.arch.lifecycle.n<>();

    /**
     * The icon flag to show.
     */
    public android.arch.lifecycle.n<Integer> iconResIds = new android.arch.lifecycle.n<>();

    /**
     * The message shown in the overlay.
     */
    public android.arch.lifecycle.n<CharSequence> message = new android.arch.lifecycle.n<>();

    public LiveData<Boolean> overlayVisible;
    public LiveData<Boolean> overlayEnabled;

    /**
     * visible starts true and dismissible starts false. After this, setIconFlags can only hide the
     * overlay, never show it again.
     */
    public OverlayViewModel() {
        this.visible.b(true);
        this.dismissible.b(false);

        // Both mappings follow the shared AppViewModel, so every OverlayViewModel instance
        // reflects the same status.
        overlayVisible = Transformations.map(AppViewModel.getInstance().getStatusMessage(), new StatusMessageMapper());
        overlayEnabled = Transformations.map(AppViewModel.getInstance().getStatusTriple(), new StatusTripleMapper());
    }

    /**
     * sets the visible icon, the fullscreen mode and the visibility from the given flags.
     */
    public void setIconFlags(int flags_send) {
        // Each set bit among 1, 2, 4 and 8 passes its own value to iconResIds, lowest bit first.
        // With flags 6, the calls are 2 and then 4.
        if ((flags_send & 1) == 1) {
            this.iconResIds.b(1);
        }
        if ((flags_send & 2) == 2) {
            this.iconResIds.b(2);
        }
        if ((flags_send & 4) == 4) {
            this.iconResIds.b(4);
        }
        if ((flags_send & 8) == 8) {
            this.iconResIds.b(8);
        }
        // Bit 32 selects fullscreen. Any other flags value gives false.
        this.fullscreen.b((flags_send & 32) == 32);

        // Only a null or true value is updated, with bit 16 meaning hidden. Once visible is false,
        // later calls leave it false.
        Boolean iconVisible = this.visible.getValue();
        if (iconVisible == null || iconVisible) {
            this.visible.b((flags_send & 16) != 16);
        }
    }

    public LiveData<Drawable> getIconDrawable() {
        return AppViewModel.getInstance().getIconDrawable();
    }

    class StatusMessageMapper implements Function<Pair<Boolean, String>, Boolean> {
        StatusMessageMapper() {
        }

        @Override
        public Boolean apply(Pair<Boolean, String> statusMessage) {
            // A null pair, or a null first element, maps to false.
            return Boolean.valueOf((statusMessage == null || statusMessage.first == null) ? false : statusMessage.first.booleanValue());
        }
    }

    class StatusTripleMapper implements Function<Triple<Boolean, String, Boolean>, Boolean> {
        StatusTripleMapper() {
        }

        @Override
        public Boolean apply(Triple<Boolean, String, Boolean> statusTriple) {
            // True only when both third and first are true. Any null maps to false.
            return Boolean.valueOf((statusTriple == null || statusTriple.third == null) ? false : statusTriple.third.booleanValue() && (statusTriple.first != null ? statusTriple.first.booleanValue() : false));
        }
    }
}

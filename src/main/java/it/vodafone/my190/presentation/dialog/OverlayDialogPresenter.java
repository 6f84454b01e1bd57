/*
 * Holds the overlay dialog through a weak reference and dismisses it on request; once the fragment
 * is collected, dismiss does nothing.
 */
package it.vodafone.my190.presentation.dialog;

import java.lang.ref.WeakReference;

public class OverlayDialogPresenter {
    WeakReference<OverlayDialogFragment> dialogRef;

    public OverlayDialogPresenter(OverlayDialogFragment fragment) {
        dialogRef = new WeakReference<>(fragment);
    }

    public void dismiss() {
        OverlayDialogFragment fragment = dialogRef.get();
        if (fragment != null) {
            fragment.dismiss();
        }
    }
}

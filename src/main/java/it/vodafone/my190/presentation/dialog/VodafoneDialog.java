/*
 * Base class for the app's dialogs. A subclass supplies a layout, and onCreateView inflates it,
 * caches the title, message and ok views in package-visible fields for the subclass to fill, and
 * makes the dialog centred, non-cancelable and titleless. Subclasses set title and message in
 * onCreate, before those views are filled. A single OnPopupClickListener receives button events.
 * show puts this dialog in place of any other dialog of this family on the fragment manager in one
 * transaction. It uses reflection on DialogFragment's private flags for this, and falls back to
 * the standard show if the reflection fails.
 */
package it.vodafone.my190.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.R;

import java.lang.reflect.Field;

public abstract class VodafoneDialog extends DialogFragment {

    /**
     * The layout must contain AppCompatTextView views with the ids dialog_title, dialog_message
     * and dialog_ok_button, because onCreateView casts whatever it finds under those ids.
     */
    protected abstract int getLayoutResId();

    //VIEW
    AppCompatTextView titleView;

    AppCompatTextView messageView;

    AppCompatTextView okButton;

    //CALLBACK
    /**
     * Callback for the dialog buttons.
     */
    public interface OnPopupClickListener {

        /**
         * callback for the ok button.
         */
        public void onOk();

        /**
         * callback for the cancel action.
         */
        public void cancel();

    }

    /**
     * Callback for the dialog buttons.
     */
    public interface OnPopupClickCallback {

        /**
         * callback for the ok button.
         */
        public void onOk();

        /**
         * callback for the cancel action.
         */
        public void cancel();

    }

    //LOGIC
    OnPopupClickListener listener;

    /**
     * Set by subclasses in onCreate and read in their onCreateView.
     */
    String title, message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        titleView = (AppCompatTextView) view.findViewById(R.id.dialog_title);
        messageView = (AppCompatTextView) view.findViewById(R.id.dialog_message);
        okButton = (AppCompatTextView) view.findViewById(R.id.dialog_ok_button);

        // requestFeature has to be called before the window gets its content, so it runs here,
        // before DialogFragment attaches the returned view to the dialog.
        Dialog dialog = getDialog();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Because the dialog is non-cancelable, back presses and outside taps are ignored, and
        // only the buttons can lead to closing it.
        setCancelable(false);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(@Nullable FragmentManager manager, @Nullable String tag) {
        // Without an explicit manager, the hosting activity's support manager is used. If neither
        // exists, nothing is shown.
        if (manager == null && getActivity() != null) {
            manager = getActivity().getSupportFragmentManager();
        }

        // Mark the dialog as shown through reflection so it can be added with a custom transaction
        final Field showByMe;
        // Records whether the reflective writes worked, which decides between the custom
        // transaction and the plain super.show fallback.
        boolean assignmentHasSucceded = true;
        try {
            // Sets the same shown and not-dismissed state that DialogFragment.show sets, so that
            // the custom transaction below leaves the fragment in the state a normal show would.
            showByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            showByMe.setAccessible(true);
            showByMe.set(this, true);
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (Throwable e) {
            MyVFLog.error(e.getMessage());
            assignmentHasSucceded = false;
        }

        if (manager != null) {
            if (assignmentHasSucceded) {
                try {
                    // getFragments lists only fragments added directly to this manager, so dialogs
                    // nested in child managers are not removed.
                    FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(true);

                    // Remove any other dialog of this kind before adding this one
                    for (Fragment fragment : manager.getFragments()) {
                        if (fragment instanceof VodafoneDialog) {
                            transaction.remove(fragment);
                        }
                    }
                    transaction.add(this, tag);
                    // If commit throws, for example because state was already saved, the exception
                    // is logged and the dialog is not shown.
                    transaction.commit();
                } catch (Exception e) {
                    MyVFLog.error(e.getMessage());
                }
            } else {
                super.show(manager, tag);
            }
        }
    }
}

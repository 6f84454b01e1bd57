/*
 * Base for the app's modal dialogs. A subclass supplies a layout through getLayoutId and reads
 * title and message into the shared fields in its own onCreate. It then calls super.onCreateView,
 * which inflates that layout and binds the title, message and OK views for the subclass to fill.
 * Clicks go through listener, set by setListener. show replaces any BaseDialog already in the
 * fragment manager with this one, and uses the framework show only when the private DialogFragment
 * flags cannot be set.
 */
package it.vodafone.my190.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseDialog extends DialogFragment {

    String title, message;

    DialogButtonListener listener;

    /**
     * Bound in onCreateView and null until then, so subclasses must call super.onCreateView before
     * touching these views.
     */
    MyVodafoneTextView okButton;
    MyVodafoneTextView titleView;
    MyVodafoneTextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout from getLayoutId must contain dialog_title, dialog_message and
        // dialog_ok_button for the bound fields to be non-null.
        View view = inflater.inflate(getLayoutId(), container, false);
        titleView = (MyVodafoneTextView) view.findViewById(R.id.dialog_title);
        messageView = (MyVodafoneTextView) view.findViewById(R.id.dialog_message);
        okButton = (MyVodafoneTextView) view.findViewById(R.id.dialog_ok_button);

        Dialog dialog = getDialog();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Back presses and outside taps cannot close the dialog.
        setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    public void setListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager falls back to the hosting activity's manager; if there is no activity
        // either, nothing is shown.
        if (manager == null) {
            if (getActivity() != null) {
                manager = getActivity().getSupportFragmentManager();
            }
        }

        // sets DialogFragment's private state flags so the dialog can be added with our own transaction
        boolean fixed = false;
        try {
            Field obj = DialogFragment.class.getDeclaredField("mShownByMe");
            obj.setAccessible(true);
            obj.set(this, true);

            obj = DialogFragment.class.getDeclaredField("mDismissed");
            obj.setAccessible(true);
            obj.set(this, false);

            fixed = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (manager != null) {
            if (fixed) {
                try {
                    FragmentTransaction transaction = manager.beginTransaction();
                    List<Fragment> fragments = manager.getFragments();
                    // Every BaseDialog already in the manager is removed in the same transaction
                    // that adds this one, so showing a new dialog replaces the one on screen.
                    for (Fragment frag : fragments) {
                        if (frag instanceof BaseDialog) {
                            transaction.remove(frag);
                        }
                    }

                    transaction.add(this, tag);

                    // Allows the commit after the host has saved its state; any exception here is
                    // swallowed and the dialog does not appear.
                    transaction.commitAllowingStateLoss();

                } catch (Exception ignored) {

                }
            } else {
                // Reached only when setting the flags by reflection failed.
                super.show(manager, tag);
            }
        }
    }

    protected abstract int getLayoutId();

    public interface DialogButtonListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Bundle keys under which subclasses store their arguments.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    static final String CANCEL_BUTTON = "CANCEL_BUTTON";
    static final String OK_BUTTON = "OK_BUTTON";
    static final String THIRD_BUTTON = "THIRD_BUTTON";

}

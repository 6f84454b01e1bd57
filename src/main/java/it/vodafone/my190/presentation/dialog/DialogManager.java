/*
 * Static factory for the app's dialogs. Each method builds one of the dialog fragments through its
 * newInstance, and several of them attach a click listener that dismisses the dialog. The tracked
 * variants first report the message as an error event through the tracker and then build the
 * dialog. The caller shows the returned dialog, except for showErrorDialog, which shows it itself.
 */
package it.vodafone.my190.presentation.dialog;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import it.vodafone.my190.R;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.utils.IntentUtilsKt;

import java.util.HashMap;

public class DialogManager {

    /**
     * No listener is set here, and OneButtonDialogFragment's button only forwards to a listener.
     * The caller must set one for a click to have any effect.
     */
    public static VodafoneDialog createOneButtonDialog(String title, String message, String okButtonText) {

        return OneButtonDialogFragment.newInstance(title, message, okButtonText);
    }

    public static VodafoneDialog createContentIdDialog(String title) {

        // The value passed in becomes the content id the dialog fetches. The header starts as
        // "Info" and the button reads "Chiudi" until a fetched description replaces the header.
        ContentIdDialogFragment ret = ContentIdDialogFragment.newInstance(title, "Info", "Chiudi");
        // The listener captures ret, so the dialog has to be built before its listener can refer
        // to it.
        ret.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                ret.dismiss();
            }

            @Override
            public void cancel() {
                ret.dismiss();
            }
        });
        return ret;
    }

    public static VodafoneDialog createPushDialog(Context context, String title) {

        // No button label is passed, so OneButtonDialogFragment falls back to its default close
        // string. The push title resource becomes the header and the argument becomes the body.
        OneButtonDialogFragment ret = OneButtonDialogFragment.newInstanceWithoutButton(context.getString(R.string.push_title), title);
        ret.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                ret.dismiss();
            }

            @Override
            public void cancel() {
                ret.dismiss();
            }
        });

        return ret;
    }

    public static VodafoneDialog createErrorDialog(TealiumTracker tracker, String title, String message) {

        // The null label makes the one-button dialog show its default close text.
        return createTrackedOneButtonDialog(tracker, title, message, null);
    }

    public static VodafoneDialog createTrackedOneButtonDialog(TealiumTracker tracker, String title, String message, String okButtonText) {
        // The error is tracked when the dialog is created, before it is shown and even if it never
        // is.
        trackError(tracker, message);
        return createOneButtonDialog(title, message, okButtonText);
    }

    public static VodafoneDialog createTrackedTwoButtonsDialog(TealiumTracker tracker, String title, String message, String okButtonText, String cancelButtonText) {
        trackError(tracker, message);
        // The cancel text is passed before the OK text, the same order createTwoButtonsDialog
        // uses.
        return TwoButtonsDialogFragment.newInstance(title, message, cancelButtonText, okButtonText);
    }

    public static VodafoneDialog createInfoDialog(String title, String message) {

        // No label is passed, so the default close text is used, and both callbacks only dismiss.
        OneButtonDialogFragment ret = OneButtonDialogFragment.newInstanceWithoutButton(title, message);
        ret.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                ret.dismiss();
            }

            @Override
            public void cancel() {
                ret.dismiss();
            }
        });

        return ret;
    }


    public static VodafoneDialog createWebViewDialog(String title, String url, boolean isGet, String postData) {

        // No listener is attached here; callers set one if they need to handle clicks.
        VodafoneDialog dialog = WebViewDialogFragment.newInstance(title, url, isGet, postData);

        return dialog;
    }

    public static VodafoneDialog createCloseDialog(String title, String message) {

        OneButtonDialogFragment ret = OneButtonDialogFragment.newInstance(title, message, "Chiudi");
        ret.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                ret.dismiss();
            }

            @Override
            public void cancel() {
                ret.dismiss();
            }
        });

        return ret;
    }

    /**
     * Wraps the caller's listener so the dialog is dismissed after the caller's handler runs.
     * Passing a null clickListener gives a dialog that only dismisses.
     */
    public static VodafoneDialog createRootDetectionDialog(Context context, VodafoneDialog.OnPopupClickListener clickListener) {
        Resources res = context.getResources();
        OneButtonDialogFragment dialogFragment = OneButtonDialogFragment.newInstance(res.getString(R.string.error_dialog_title),
                res.getString(R.string.root_detection_dialog_message),
                res.getString(R.string.root_detection_dialog_cta));

        dialogFragment.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                if(clickListener != null) {
                    clickListener.onOk();
                }
                dialogFragment.dismiss();
            }

            @Override
            public void cancel() {
                if(clickListener != null) {
                    clickListener.cancel();
                }
                dialogFragment.dismiss();
            }
        });
        return dialogFragment;
    }

    public static VodafoneDialog createSwapSimDialog(Context context) {
        // The swap-SIM string is the only text. This dialog has no button and no listener.
        return NoButtonDialogFragment.newInstance(context.getString(R.string.push_swap_sim));
    }

    /**
     * Resolves four string resource ids through the context and delegates, so every id must name a
     * string resource.
     */
    public static VodafoneDialog createTwoButtonsDialogFromResources(Context context, final int titleStrRes, int messageStrRes, int okBtnStrRes, int cancelBtnStrRes, VodafoneDialog.OnPopupClickCallback callback) {
        return createTwoButtonsDialog(context,
                context.getString(titleStrRes),
                context.getString(messageStrRes),
                context.getString(okBtnStrRes),
                context.getString(cancelBtnStrRes),
                callback);
    }

    public static VodafoneDialog createTwoButtonsDialog(Context context, String title, String message, String okText, String cancelText, VodafoneDialog.OnPopupClickCallback callback) {
        final TwoButtonsDialogFragment twoButtonDialogFragment = TwoButtonsDialogFragment.newInstance(title, message, cancelText, okText);
        twoButtonDialogFragment.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                // OK always opens the app's settings screen before the optional callback runs.
                // Cancel only runs the callback. Both end by dismissing.
                IntentUtilsKt.openAppSettings(context);
                if (callback != null) {
                    callback.onOk();
                }
                twoButtonDialogFragment.dismiss();
            }

            @Override
            public void cancel() {
                if (callback != null) {
                    callback.cancel();
                }
                twoButtonDialogFragment.dismiss();
            }
        });
        return twoButtonDialogFragment;
    }

    /**
     * createErrorDialog sets no listener, so one that only dismisses is attached before the dialog
     * is shown under the tag "DIALOG_RETRY".
     */
    public static void showErrorDialog(TealiumTracker tracker, FragmentManager supportFragmentManager, String title, String message) {
        VodafoneDialog dialog;
        dialog = DialogManager.createErrorDialog(tracker, title, message);

        dialog.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });

        dialog.show(supportFragmentManager, "DIALOG_RETRY");

    }

    /**
     * Sends an error event named "Error" that carries the message and a new, empty map of extra
     * data on each call.
     */
    public static void trackError(TealiumTracker tracker, String message) {
        HashMap<String, Object> eventDictionary = new HashMap<String, Object>();
        tracker.trackError("Error", message, eventDictionary);
    }
}

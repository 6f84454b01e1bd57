/*
 * Static helpers that build the app's dialogs from plain texts or string resources. Several
 * helpers attach a listener whose two callbacks only dismiss. Some report the dialog message to
 * AnalyticsTracker as an error before building. Resource strings are read through the application
 * instance, which must therefore exist. Callers must show each returned dialog themselves;
 * showRetryDialog is the one helper that shows its own.
 */
package it.vodafone.my190.presentation.dialog;

import android.content.Context;
import android.content.res.Resources;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;

import com.lorvozo.core.ContextHandler;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;

import java.util.ArrayList;

public class DialogFactory {

    /**
     * Builds the default one-button dialog, which tracks the message, sets both callbacks to a
     * plain dismiss and shows it under the tag "DIALOG_RETRY".
     */
    public static void showRetryDialog(FragmentManager supportFragmentManager, String title, String message) {
        final BaseDialog retryDialog = createDefaultDialog(title, message);
        retryDialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick() {
                retryDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                retryDialog.dismiss();
            }
        });

        retryDialog.show(supportFragmentManager, "DIALOG_RETRY");
    }

    public static BaseDialog createOneButtonDialog(String title, String message) {
        return OneButtonDialog.newInstance(title, message);
    }

    /**
     * A null list is treated as empty, and a null or empty title becomes "". Only the first two
     * actions label buttons, numbered from 1. Three actions give captions to buttons 1 and 2, one
     * action labels only button 1, and none leaves the labels as TwoButtonDialog sets them.
     */
    public static BaseDialog createActionDialog(String title, String message, ArrayList<Action> actions) {
        if (actions == null) {
            actions = new ArrayList<>();
        }
        title = TextUtils.isEmpty(title) ? "" : title;
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(title, message);
        int displayableCount = 2;
        if (actions.size() <= 2) {
            displayableCount = actions.size();
        }
        if (displayableCount > 0) {
            for (int index = 0; index < displayableCount; index++) {
                dialog.setOkText(index + 1, actions.get(index).getCaption());
            }
        }
        return dialog;
    }

    /**
     * Labels the buttons the same way as createActionDialog, but actions must not be null because
     * size() is called on it directly.
     */
    public static BaseDialog createActionDialogStrict(String title, String message, ArrayList<Action> actions) {
        title = TextUtils.isEmpty(title) ? "" : title;
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(title, message);
        int limit = 2;
        if (actions.size() <= 2) {
            limit = actions.size();
        }
        if (limit > 0) {
            for (int index = 0; index < limit; index++) {
                dialog.setOkText(index + 1, actions.get(index).getCaption());
            }
        }
        return dialog;
    }

    /**
     * Tracks the message as an error, then builds a one-button dialog. A null or empty okText gets
     * OneButtonDialog's default close label.
     */
    public static BaseDialog createDialogWithButton(String title, String message, String okText) {
        trackDialog(message);
        return OneButtonDialog.newInstance(title, message, okText);
    }

    /**
     * Create a dialog with Ok and Cancel buttons
     *
     * @param title       title of dialog
     * @param message     message to show for dialog
     * @param okText      text for OK button
     * @param cancelText  text for Cancel button
     * @return new dialog instance
     */
    public static BaseDialog createConfirmDialog(String title,
                                                  String message,
                                                  String okText,
                                                  String cancelText) {
        trackDialog(message);
        // TwoButtonDialog takes the cancel text before the OK text, hence the swapped order here.
        return TwoButtonDialog.newInstance(title, message, cancelText, okText);
    }

    /**
     * Create a dialog with Ok, Cancel and Alternative buttons
     *
     * @param title                     title of dialog
     * @param message                   message to show for dialog
     * @param alternativeButtonText     text for Alternative button
     * @param cancelText                text for Cancel button
     * @param okText                    text for OK button
     * @return new dialog instance
     **/
    public static ThreeButtonDialog createChoiceDialog(String title,
                                                    String message,
                                                    String alternativeButtonText,
                                                    String cancelText,
                                                    String okText) {
        return ThreeButtonDialog.newInstance(title, message, alternativeButtonText, cancelText, okText);
    }

    /**
     * @param title                         title of dialog
     * @param message                       message to show for dialog
     * @param okText                        text for OK button
     * @param cancelText                    text for Cancel button
     * @return new dialog instance
     */
    public static BaseDialog createCallbackDialog(String title,
                                                  String message,
                                                  String okText,
                                                  String cancelText,
                                                  final BaseDialog.DialogActionListener callback) {
        // Uses the same argument order as createConfirmDialog. Each callback calls the optional
        // callback and then dismisses; a confirm first passes the application to
        // ContextHandler.handle.
        final TwoButtonDialog dialog = TwoButtonDialog.newInstance(title, message, cancelText, okText);
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick() {
                ContextHandler.handle(MyVodafoneApplication.getInstance());
                if (callback != null) callback.onConfirm();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                if (callback != null) callback.onCancel();
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static FingerprintDialog createFingerprintDialog(String title, String message, boolean showStandardImage) {
        return FingerprintDialog.newInstance(null, title, message, showStandardImage);
    }

    public static BaseDialog createDialog(String title, String message, boolean cancelable, String url) {
        return WebViewDialog.newInstance(title, message, cancelable, url);
    }

    public static BiometricsInfoDialog createBiometricsInfoDialog(boolean alreadyRegistered) {
        return BiometricsInfoDialog.newInstance(alreadyRegistered);
    }

    /**
     * Create a callback based dialog
     *
     * @param title       string resource to be used for title
     * @param message     string resource to be used for message
     * @param okText      string resource to be used for ok button
     * @param cancelText  string resource to be used for cancel button
     * @param callback    callback interface to handle dialog click events
     *
     * @return TwoButtonDialog
     */
    public static BaseDialog createStringResDialog(int title,
                                                   int message,
                                                   int okText,
                                                   int cancelText,
                                                   BaseDialog.DialogActionListener callback) {
        // Resolves the four resource ids through the application context and delegates to
        // createCallbackDialog. An id that does not exist makes getString throw
        // Resources.NotFoundException.
        Context ctx = MyVodafoneApplication.getInstance();
        return createCallbackDialog(ctx.getString(title), ctx.getString(message), ctx.getString(okText), ctx.getString(cancelText), callback);
    }

    public static BaseDialog createReachabilityErrorDialog() {
        // Uses the default title and the reachability message, tracks the message, and builds a
        // two-button dialog from the title and message alone.
        Resources resources = MyVodafoneApplication.getInstance().getResources();

        String title = resources.getString(R.string.default_dialog_title);
        String message = resources.getString(R.string.error_dialog_message_reachability);
        trackDialog(message);
        return TwoButtonDialog.newInstance(title, message);
    }

    /**
     * Reports the message through AnalyticsTracker.trackError. createDialogWithButton,
     * createConfirmDialog and createReachabilityErrorDialog call it.
     */
    public static void trackDialog(String message) {
        AnalyticsTracker.getInstance().trackError(message);
    }

    public static BaseDialog createSwapSimDialog() {
        return NoButtonDialog.newInstance(MyVodafoneApplication.getInstance().getString(R.string.push_swap_sim));
    }

    public static BaseDialog createPushDialog(String message) {
        // Builds a push dialog titled from the push title resource, with both callbacks only
        // dismissing.
        final OneButtonDialog dialog = OneButtonDialog.newInstance(MyVodafoneApplication.getInstance().getString(R.string.push_title), message);
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static BaseDialog createDefaultDialog(String title, String message) {
        // Passes a null button label, so the call runs through createDialogWithButton and
        // trackDialog into OneButtonDialog with its default close label.
        return createDialogWithButton(title, message, null);
    }

    public static BaseDialog createInfoContentDialog(String contentId) {
        // Uses the literal title "Info" and button label "Chiudi". ContentIdDialog loads the
        // content itself from contentId.
        final ContentIdDialog dialog = ContentIdDialog.newInstance(contentId, "Info", "Chiudi");
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override public void onNegativeClick() {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static BaseDialog createDismissOneButtonDialog(String title, String message) {
        // Gets OneButtonDialog's default close label, skips tracking, and dismisses on either
        // callback.
        final OneButtonDialog dialog = OneButtonDialog.newInstance(title, message);
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override public void onNegativeClick() {dialog.dismiss();}
        });

        return dialog;
    }

    public static BaseDialog createCloseDialog(String title, String message) {
        // Uses the literal label "Chiudi"; unlike createDialogWithButton, nothing is tracked.
        final OneButtonDialog dialog = OneButtonDialog.newInstance(title, message, "Chiudi");
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override public void onNegativeClick() {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static BaseDialog createConfirmDialogUnchecked(String title, String message, String okText, String noText) {
        // Works like createConfirmDialog without tracking. noText goes first, as the cancel label.
        return TwoButtonDialog.newInstance(title, message, noText, okText);
    }

    public static BaseDialog createOneButtonDialogUnchecked(String title, String message, String titleOk) {
        // Works like createDialogWithButton without tracking the message.
        return OneButtonDialog.newInstance(title, message, titleOk);
    }
}

package it.vodafone.my190.main;

import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.presentation.dialog.VodafoneDialog;

/**
 * Screen callbacks driven by the main presenter. MainViewModelFactory passes the view it received
 * straight into every MainPresenter it creates, so one view is shared by all of them.
 */
public interface MainView {
    void finishScreen();

    void refreshUser();

    /**
     * Show a specific page in the application
     *
     * @param page the page to show
     */
    void showPage(int page);

    /**
     * Handle a deep link
     *
     * @param deepLink the deep link to handle
     */
    void openDeepLink(DeepLink deepLink);

    void restartApp();

    void onStartupComplete();

    /**
     * Handle a deep link
     *
     * @param page     the page where the link take place
     * @param deepLink the deep link to handle
     */
    void openDeepLinkAt(int page, DeepLink deepLink);

    void showLoading();

    void hideLoading();

    /**
     * Tells the user that the push message that opened the app is no longer valid.
     */
    void showMainScreen();

    /**
     * Show a dialog for a deep link
     *
     * @param message            the message
     * @param notificationStatus the notification status value
     * @param deepLink           the deep link to handle
     */
    void showDeepLinkDialog(String message, int notificationStatus, DeepLink deepLink);

    /**
     * Show a dialog
     *
     * @param dialog the dialog to display
     */
    void showDialog(VodafoneDialog dialog);

    /**
     * Show an alert
     *
     * @param title   the title of the alert
     * @param message the message of the alert
     */
    void showAlert(String title, String message);

    /**
     * Display a message dialog with a title and a message
     *
     * @param title   the title for the dialog
     * @param message the message for the dialog
     */
    void showMessageDialog(String title, String message);

    /**
     * Display a toast
     *
     * @param text the toast text
     */
    void showToast(String text);

    /**
     * Display a snackbar
     *
     * @param text the snackbar text
     */
    void showSnackbar(String text);
}

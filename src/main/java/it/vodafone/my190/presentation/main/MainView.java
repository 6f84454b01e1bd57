/*
 * Lists the calls that can be made back into the main screen, on top of those inherited from
 * FingerprintView. They cover navigation to sections, loaders, dialogs and alerts,
 * push-notification detail screens, deep links, inbox messages and permission requests, plus two
 * queries, isConnected and isVisible. MainViewModelFactory passes an implementation of this view
 * to each MainPresenter it creates.
 */
package it.vodafone.my190.presentation.main;

import android.net.Uri;
import android.os.Bundle;

import it.vodafone.my190.domain.push.PushNotification;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.fingerprint.FingerprintView;

public interface MainView extends FingerprintView {

    void navigateTo(String path);

    void onRetry();

    void refreshData();

    void onLogout();

    void reloadScreen();

    void showLoader();

    void hideLoader();

    void clearCache();

    void showOffer(int type, PushNotification notification);

    void showRecharge(int type, PushNotification notification);

    void openService(String phone, int type, PushNotification notification);

    void showServiceDetail(int type, PushNotification notification);

    void showPopup(BaseDialog bt_dismiss);

    void handleDeepLink(Uri uri);

    void logEvent(String event);

    void selectTab(int position);

    void hideKeyboard();

    void showDialog(BaseDialog overlay);

    void dismissDialog(BaseDialog overlay);

    void showAlert(String title, String message);

    void openUrl(String actionUrl);

    void showNotice(String text);

    void showToast(String text);

    /**
     * Unlike the other push-notification calls, this one also carries a Bundle of extras alongside
     * the type and notification.
     */
    void showNotificationDetail(int type, PushNotification notification, Bundle extra);

    void showMessage(InboxMessage message);

    void hideMessage(InboxMessage message);

    void requestPermission();

    /**
     * One of only two methods here that return a value; the rest are commands with no result.
     */
    boolean isConnected();

    void scrollToTop();

    void showHome();

    boolean isVisible();

    void showSettings();

    void showProfile();

    void showBill();

    void showHelp();
}

/*
 * Runs the app's single main screen. It takes launch and new intents and decides, for each,
 * whether the link opens outside the app, goes to the presenter, or starts the launch flow.
 * openDeepLinkAt maps each numeric showIn to a page-opening method, and every page goes through
 * showFragment. showFragment keeps its own back stack in fragmentContainer when showIn is 0 and
 * hands the fragment to the navigation manager for any other value; overlays sit in
 * overlayContainer and the sticky feed in evaFeedbackContainer. Observers registered in onCreate
 * turn presenter, liveEventManager and eventPriorityManager2 events into dialogs, pages and
 * restarts, and many dialogs call proceed so the next queued event waits for the user.
 * onRestartConfirmed resets fragments, data models and queued events before replaying a saved
 * deep-link intent or opening the app root.
 */
package it.vodafone.my190.main;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrania.foundation.vo.BackButtonDelegate;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsFragment;

import dagger.hilt.android.AndroidEntryPoint;

import io.flutter.embedding.android.FlutterFragment;
import io.reactivex.disposables.CompositeDisposable;

import it.vodafone.common.BackEvent;
import it.vodafone.common.LoadingStatus;
import it.vodafone.common.MyVFLog;
import it.vodafone.common.TrackerConstants;
import it.vodafone.my190.R;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesFragment;
import it.vodafone.my190.appsettings.AppSettingsManagerFactory;
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlay;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment;
import it.vodafone.my190.base.BaseFragment;
import it.vodafone.my190.consentsoppositions.ui.consents.views.ConsentsFragment;
import it.vodafone.my190.consentsoppositions.ui.junction.views.ConsentsOppositionsJunctionFragment;
import it.vodafone.my190.consentsoppositions.ui.oppositions.views.OppositionsFragment;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.datamodels.DataModelUtils;
import it.vodafone.my190.datamodels.GenericErrorDataModel;
import it.vodafone.my190.deeplinking.AnchorURIManager;
import it.vodafone.my190.deeplinking.AnchorURIManagerKt;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.deeplinking.DeepLinkingModel;
import it.vodafone.my190.deeplinking.DeepLinkingUtils;
import it.vodafone.my190.deeplinking.DeepLinkingUtilsKt;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.eventmanager.EventEnum;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.SingleLiveEvent;
import it.vodafone.my190.features.FeatureConfigProviderKt;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.hybrid.HybridPostFragment;
import it.vodafone.my190.iservices.activeoffersdetails.ActiveOffersDetailsFragment;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.DeactivationSurveyFragment;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.SurveyRetentionPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.ESimManageDetailsPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.ESimInstallationPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.ESimManageFirstJunctionPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.ESimManageSameDeviceInstructionsPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.ManageESimOsSelectionFragment;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.ManageESimFragment;
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.ESimManageSecondJunctionPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.ESimManageUnInstallationFragment;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.ESimSwapJunctionPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.ESimSwapRemoveSimInstructionsPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.ScanDocumentFragment;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.ESimSwapIdentityDocumentSelectionPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.ESimSwapSimPhotoInstructionsPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.ESimSwapSPIDProvidersPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.startflow.ESimSwapStartFlowPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSPIDSummaryPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSummaryPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.views.ESimOtpQuickActionDialog;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapFiscalCodeWelcomePageFragment;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapIdentityDocumentWelcomePageFragment;
import it.vodafone.my190.iservices.otherservices.OtherServicesFragment;
import it.vodafone.my190.login.identityprovider.events.IDSdkEventsManager;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment;
import it.vodafone.my190.login.identityprovider.views.junctionpage.IdLoginJunctionPageFragment;
import it.vodafone.my190.mobileservices.MobileServicesManager;
import it.vodafone.my190.mobileservices.analytics.AnalyticsKt;
import it.vodafone.my190.mobileservices.crashlytics.CrashlyticsKt;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt;
import it.vodafone.my190.model.hybrid.JsBridgeData;
import it.vodafone.my190.model.net.configuration.StickyFeedConfigKt;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.model.network.NetworkUtils;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.navigation.NavigationManager;
import it.vodafone.my190.navigation.di.NavigationManagerFactory;
import it.vodafone.my190.news.navigationcontainer.NewsContainerFragment;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.overlay.OverlayDialog;
import it.vodafone.my190.overlay.OverlayDialogInterface;
import it.vodafone.my190.overlay.OverlayDialogUtilsKt;
import it.vodafone.my190.paymentmethods.PaymentMethodsFragment;
import it.vodafone.my190.preferences.PreferencesFragment;
import it.vodafone.my190.presentation.addressbook.AddressBookFragment;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.presentation.dialog.DialogManager;
import it.vodafone.my190.presentation.dialog.VodafoneDialog;
import it.vodafone.my190.presentation.error.ErrorFragment;
import it.vodafone.my190.presentation.launch.LaunchFlowStatus;
import it.vodafone.my190.presentation.launch.ProfileFlowCompleted;
import it.vodafone.my190.presentation.menu.MenuFragment;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment;
import it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyFragment;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment;
import it.vodafone.my190.settings.SettingsFragment;
import it.vodafone.my190.smartbackup.ui.landing.SmartBackupLandingPageFragment;
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment;
import it.vodafone.my190.speedtest.presentation.SpeedTestFragment;
import it.vodafone.my190.speedtest.presentation.Wifi7Fragment;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.termsandconditions.TermsAndConditionsFragment;
import it.vodafone.my190.tobi.TobiHybridFragment;
import it.vodafone.my190.tutorial.ui.views.GenericTutorialFragment;
import it.vodafone.my190.userInfo.domain.UserInfoFragment;
import it.vodafone.my190.utils.AndroidPermissionsUtilsKt;
import it.vodafone.my190.utils.IntentUtilsKt;
import it.vodafone.my190.ui.KeyboardUtils;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;
import it.vodafone.my190.webview.WebViewActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * @noinspection CheckResult
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements MainView {

    /**
     * Completes page URLs with query parameters in showWebView and openExternalUrl, using the page
     * type passed there.
     */
    @Inject
    WebPagesQueryParamUtils webPagesQueryParamUtils;

    /**
     * Its receiver is registered in onCreate and unregistered in onDestroy; nothing else here uses
     * it.
     */
    @Inject
    IDSdkEventsManager idSdkEventsManager;

    /**
     * Found by its "flutter_fragment" tag or created at the end of onCreate. Several pages and
     * every forwarded lifecycle, permission and result callback check it for null first.
     */
    private FlutterFragment flutterFragment;

    /**
     * Starts true; this class only exposes it through getShouldResume and setShouldResume and
     * never reads it itself.
     */
    private boolean shouldResume = true;
    /**
     * elapsedRealtime in milliseconds of the latest sim selector request, accepted or dropped;
     * onSimSelectorRequest compares each new request with it.
     */
    private long lastSimSelectorMillis = 0L;
    /**
     * Event queue shared by the observers in observeEvents; proceed releases the next queued
     * event, and reset empties the queue on restart and in onDestroy.
     */
    @Inject
    EventPriorityManager eventPriorityManager2;
    /**
     * Holds the delayed deep-link timers from handleDeepLinkIfPresent; handleDelayedDeepLink
     * clears it once a timer fires and onDestroy clears it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates the settings manager whose configuration openAppSettings and openAppPermissions set
     * up before their page is shown.
     */
    @Inject
    AppSettingsManagerFactory appSettingsManagerFactory;


    /**
     * A deep-link intent received in onNewIntent, kept so onRestartConfirmed can replay it and
     * then set it back to null.
     */
    private Intent pendingIntent;
    /**
     * Most recently resumed fragment, child fragments included, because the lifecycle callbacks
     * are registered recursively.
     */
    private Fragment resumedFragment;
    /**
     * Passed to the sticky feed as the page it was opened from, both on redirect events and for
     * showIn 15.
     */
    private String lastOpenedFragmentName;

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered only in onDestroy.
     */
    private PushActionsReceiver pushReceiver;
    /**
     * Created in onCreate but registered only between onStart and onStop.
     */
    private UINotificationsReceiver uiNotificationsReceiver;


    /**
     * Built in onCreate from the factory with this activity and bridgeEvents; it receives every
     * showFragment call whose showIn is not 0 and gets the first chance at every deep link in
     * openDeepLinkAt.
     */
    private NavigationManager navigationManager;

    @Inject
    NavigationManagerFactory navigationManagerFactory;


    /**
     * Deep link that opened each fragmentContainer back-stack entry, keyed by the entry's tag.
     * Entries are removed as their stack entries are popped, and handleBackPress reads the entry
     * for the new top fragment's tag to restore the presenter's deep link. A null link is stored
     * as a value too.
     */
    private final LinkedHashMap<String, DeepLink> deepLinksByTag = new LinkedHashMap<>();
    /**
     * One bridge event per fragment key: dispatchBridgeEvent writes into it, removeBridgeEvent
     * drops the entry, and the same map object is handed to the navigation manager.
     */
    private final HashMap<Fragment, SingleLiveEvent<JsBridgeData>> bridgeEvents = new HashMap<>();

    /**
     * Shared storage singleton; this class writes the launch flag in onCreate and the mobile
     * services id in its callback.
     */
    private final StorageManager storageManager2 = StorageManager.getInstance();

    /**
     * Used once in onCreate with this activity and the identity provider to build the factory for
     * the presenter ViewModel.
     */
    @Inject
    MainViewModelFactory.AssistedFactory viewModelFactory;

    /**
     * System.nanoTime of the last onPause while the window was shown. 0 means no pause is counted,
     * so onResume skips its idle check.
     */
    long lastPauseNanos = 0;

    /**
     * A restart waiting for the next new intent; handleIntentResult runs it and clears the flag.
     */
    private boolean restartPending = false;

    /**
     * Every new instance resets the launch status to 0 and the profile flow to not completed.
     * processIntent reads both values.
     */
    public MainActivity() {
        super();
        LaunchFlowStatus.getInstance().setStatus(0);
        ProfileFlowCompleted.getInstance().setCompleted(false);
    }

    /**
     * Runs the base binding first, then gives the layout an anchor click handler built from the
     * presenter, tracker and deep-link executor, so anchors tapped in the layout go through the
     * same executor as links started from code.
     */
    @Override
    protected void initBinding() {
        super.initBinding();
        binding.setAnchorClickHandler(new AnchorClickHandler(this, presenter, tealiumTracker, deepLinkExecutor));
    }

    /**
     * Null values from the flag event are dropped. postValue may be called from any thread and
     * delivers the value to observers on the main thread.
     */
    private void postPermissionsState(Boolean required) {
        if (required != null) {
            presenter.permissionsResult.postValue(required);
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. It marks permissions as resolved, then
     * lets the presenter continue as if terms and conditions were accepted. It runs at the end of
     * the permission chain and on reload events.
     */
    private void resumeAfterPermissions() {
        presenter.permissionsResult.setValue(Boolean.TRUE);
        presenter.onTermsAndConditionsAccepted();
    }

    /**
     * The order matters: fragments and stored links go first, then UI state, data models and
     * queued events are reset, and the profile flow is marked incomplete before anything is
     * reopened. A saved deep-link intent loses its appAlreadyOpened extra and is processed as if
     * the activity had just been created; otherwise the app root anchor is executed. pendingIntent
     * is cleared only in the first branch, after it has been used.
     */
    @Override
    public void onRestartConfirmed() {
        MyVFLog.debug("FLOW_TAG", "restartApp() called");

        removeAllFragments();
        presenter.resetMainUiState();
        DataModelUtils.clearAll();
        eventPriorityManager2.reset();
        ProfileFlowCompleted.getInstance().setCompleted(false);

        if (pendingIntent != null && DeepLinkingUtils.isDeepLinkIntent(pendingIntent)) {
            pendingIntent.removeExtra("appAlreadyOpened");
            processIntent(pendingIntent, false);
            pendingIntent = null;
        } else {
            deepLinkExecutor.execute(AnchorURIManagerKt.buildUri(AnchorURIManager.NativeId.APP, null), null, null);
        }
    }

    /**
     * Resets UI state, then finishAffinity closes this activity and every activity below it in the
     * same task.
     */
    @Override
    public void onRestartCanceled() {
        presenter.resetMainUiState();
        finishAffinity();
    }

    /**
     * Shows a close dialog with the generic error text under the "push_not_found_dialog" tag. OK
     * releases the next queued event and dismisses; cancel does nothing, so the event queue stays
     * held until OK is pressed.
     */
    @Override
    public void showLoading() {

        VodafoneDialog errorDialog = DialogManager.createCloseDialog(getString(R.string.error_dialog_title), getString(R.string.ibm_notification_generic_error));
        errorDialog.show(getSupportFragmentManager(), "push_not_found_dialog");
        errorDialog.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                eventPriorityManager2.proceed();
                errorDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void hideLoading() {
        // The reload status drives the full-screen loading layout (presenter.menuVisible/menuTitle).
        liveEventManager.setReloadStatus(false, null);
    }

    /**
     * Same pattern as showLoading, with the expired-notification text and the
     * "push_expired_dialog" tag; OK releases the event queue before dismissing.
     */
    @Override
    public void showMainScreen() {
        VodafoneDialog expiredDialog = DialogManager.createCloseDialog(getString(R.string.error_dialog_title), getString(R.string.ibm_notification_expired));
        expiredDialog.show(getSupportFragmentManager(), "push_expired_dialog");
        expiredDialog.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                eventPriorityManager2.proceed();
                expiredDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Does nothing while flutterFragment is null. The value of getCurrentMsisdn is passed to the
     * page, or an empty string when it is null; the position comes from the caller and the type is
     * always 1.
     */
    public void openSpeedTest(DeepLink deepLink, int showIn) {
        if (flutterFragment != null) {
            String token = userUseCase.getUser().getCurrentMsisdn();
            SpeedTestFragment speedTestFragment = SpeedTestFragment.newInstance(token == null ? "" : token);
            showFragment(speedTestFragment.getClass().getCanonicalName(), deepLink, showIn, 1, speedTestFragment, false, false);
        }
    }

    /**
     * Builds the page from type and shows it at the given position with type 1 under the
     * fragment's class name.
     */
    @Override
    public void showDeepLinkDialog(String type, int showIn, DeepLink deepLink) {
        IBMWebviewFragment fragment = IBMWebviewFragment.newInstance(type);
        showFragment(fragment.getClass().getCanonicalName(), deepLink, showIn, 1, fragment, false, false);
    }

    /**
     * Info dialog with no listener set here, shown under the "popupAlert" tag.
     */
    @Override
    public void showMessageDialog(String title, String message) {
        VodafoneDialog errorDialog = DialogManager.createInfoDialog(title, message);
        errorDialog.show(getSupportFragmentManager(), "popupAlert");
    }

    /**
     * Shows the dialog from createSwapSimDialog under the "swapDialog" tag.
     */
    @Override
    public void finishScreen() {
        // Kept in currentDialog so restartApp can dismiss it.
        currentDialog = DialogManager.createSwapSimDialog(this);
        currentDialog.show(getSupportFragmentManager(), "swapDialog");
    }

    /**
     * Only dismisses the dialog stored by finishScreen, allowing state loss so it also works after
     * state is saved; it does nothing if no such dialog was shown.
     */
    @Override
    public void restartApp() {
        if (currentDialog != null) {
            currentDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Push dialog for the not-logged-in case. No listener is set here, so unlike showPage its
     * close does not call proceed on the event queue.
     */
    @Override
    public void onStartupComplete() {
        VodafoneDialog dialog = DialogManager.createPushDialog(this, getString(R.string.PUSH_NOTIFICATION_NOT_USABLE_NOT_LOGGED));
        dialog.show(getSupportFragmentManager(), "deepLinkErrorDialog");
    }

    /**
     * Same as onStartupComplete with the not-enriched text and the same "deepLinkErrorDialog" tag.
     */
    @Override
    public void refreshUser() {
        VodafoneDialog dialog = DialogManager.createPushDialog(this, getString(R.string.PUSH_NOTIFICATION_NOT_USABLE_NOT_ENRICHED));
        dialog.show(getSupportFragmentManager(), "deepLinkErrorDialog");
    }

    /**
     * page is a string resource id used as the dialog text. OK dismisses first, then releases the
     * next queued event.
     */
    @Override
    public void showPage(int page) {
        VodafoneDialog dialog = DialogManager.createPushDialog(this, getString(page));
        dialog.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                dialog.dismiss();
                eventPriorityManager2.proceed();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show(getSupportFragmentManager(), "deepLinkMismatchMsisdnDialog");
    }

    /**
     * An empty or null title falls back to the error title. Both buttons only dismiss, and the
     * dialog is shown through showDialog, so it uses the "retryPopup" tag.
     */
    @Override
    public void showAlert(String title, String message) {
        String dialogTitle = TextUtils.isEmpty(title) ? getString(R.string.error_dialog_title) : title;
        VodafoneDialog dialog = DialogManager.createErrorDialog(tealiumTracker, dialogTitle, message);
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
        showDialog(dialog);
    }

    /**
     * The message is treated as an anchor and executed with the action menu extra; it is not shown
     * as text.
     */
    @Override
    public void showToast(String message) {
        openActionMenu(message);
    }

    /**
     * processIntent runs before the receivers and observers are registered, and before
     * initFlutterFragment, so the intent is handled first, and pages that need flutterFragment are
     * skipped for it. Receivers and observers are all attached with this activity as lifecycle
     * owner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyVFLog.debug("FLOW_TAG", "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onCreate(savedInstanceState);

        configureNightMode();

        // presenter must exist before processIntent and initBinding, which both use it.
        presenter = new ViewModelProvider(this, viewModelFactory.create(this, identityProvider)).get(MainPresenter.class);

        navigationManager = navigationManagerFactory.createNavigationManager(this, bridgeEvents);

        getWindow().setBackgroundDrawable(null);
        overridePendingTransition(0, 0);

        // Flips the stored launch flag, so consecutive activity creations alternate between true
        // and false.
        storageManager2.setLaunchFlag(!storageManager2.getLaunchFlag());

        processIntent(getIntent(), false);
        initBinding();

        // The push receiver lives until onDestroy; the UI notifications receiver is only created
        // here and waits for onStart to be registered.
        pushReceiver = new PushActionsReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, PushActionsReceiver.createIntentFilter());
        uiNotificationsReceiver = new UINotificationsReceiver(this);

        idSdkEventsManager.registerReceiver();

        attachViewModelFlowListener();

        observePresenterLiveData();
        observeErrors();
        observeUserEvents();
        observeNavigationEvents();
        observeRefreshEvents();
        observeEvents();
        observeOverlayEvents();

        // Permission flag updates reach the presenter through postPermissionsState, which ignores
        // null values.
        liveEventManager.getFlag().observe(this, this::postPermissionsState);
        // The progress that showFragment hides is the loading the layout binds (presenter.loadingVisible).
        liveEventManager.pending.observe(this, presenter.loadingVisible::setValue);

        // Overlay closes, back requests, navigation triples, web-view pairs and bridge add and
        // remove events from liveEventManager each go to one handler below.
        liveEventManager.getOverlay().observe(this, this::onOverlayDismissed);
        liveEventManager.getBack().observe(this, this::onBackEvent);
        liveEventManager.getTrigger().observe(this, this::onNavigationRequest);
        liveEventManager.getTag().observe(this, this::openWebViewFromPair);
        liveEventManager.getFragmentEvent().observe(this, this::dispatchBridgeEvent);
        liveEventManager.getNavigation().observe(this, this::removeBridgeEvent);

        // The id reported to the callback is stored by handleMobileServiceMessage.
        MobileServicesManager.requestId(this::handleMobileServiceMessage);

        // The true argument makes the callbacks recursive, so resumes of child fragments also
        // update resumedFragment and, for BaseFragments, lastOpenedFragmentName.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                Log.d("MainActivity", "Resumed fragment: " + f.getClass().getSimpleName());
                resumedFragment = f;
                if (resumedFragment instanceof BaseFragment) {
                    // The page a fragment tracks itself under is its screen name.
                    lastOpenedFragmentName = ((BaseFragment) resumedFragment).getTrackingCategory();
                    Log.d("MainActivity", "Last opened fragment " + lastOpenedFragmentName);
                }
            }
        }, true);
        // flutterFragment is set last, so it is still null during processIntent above. Pages
        // guarded by flutterFragment != null are skipped until this line runs.
        initFlutterFragment();
    }

    /**
     * Mode 1 is the library's MODE_NIGHT_NO, so this activity uses the light theme whatever the
     * system setting; applyDayNight applies it at once.
     */
    private void configureNightMode() {
        getDelegate().setLocalNightMode(1);
        getDelegate().applyDayNight();
    }

    /**
     * After recreation the fragment restored under its tag is reused; otherwise a default one is
     * created. Nothing here adds a new fragment to a container.
     */
    private void initFlutterFragment() {
        flutterFragment = (FlutterFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");

        if (flutterFragment == null) {
            flutterFragment = FlutterFragment.createDefault();
        }
    }

    /**
     * Bottom bar changes are tracked, non-empty session-state strings open the action menu, and a
     * true value from getMenuItems posts a connection error.
     */
    private void observePresenterLiveData() {
        presenter.bottomBarData.observe(this, this::trackBottomBarVisibility);
        presenter.getSessionState().observe(this, this::onActionMessage);
        presenter.getMenuItems().observe(this, this::onConnectionError);
    }

    /**
     * One observer per event kind in the priority queue. Each handler gets the raw event object
     * and casts it to a Pair whose second element holds the payload.
     */
    private void observeEvents() {
        eventPriorityManager2.getLiveData(EventEnum.CONSENTS).observe(this, this::onConsentsEvent);
        eventPriorityManager2.getLiveData(EventEnum.PUSH).observe(this, this::onPushEvent);
        eventPriorityManager2.getLiveData(EventEnum.EXTERNAL_ANCHOR).observe(this, this::onExternalAnchorEvent);
        eventPriorityManager2.getLiveData(EventEnum.TUTORIAL).observe(this, this::onTutorialEvent);

        presenter.getBannerOverlay().observe(this, this::onBannerOverlay);
    }

    /**
     * The message event is cast to a string event so onRestartRequest receives the link directly.
     */
    private void observeNavigationEvents() {
        liveEventManager.getStickyFeedRedirectEvent().observe(this, this::onStickyFeedRedirect);
        liveEventManager.getDialog().observe(this, this::onFeedbackHide);
        //noinspection unchecked
        ((SingleLiveEvent<String>) liveEventManager.getMessage()).observe(this, this::onRestartRequest);
    }

    /**
     * A reload event resumes the flow as if permissions were settled.
     */
    private void observeRefreshEvents() {
        liveEventManager.getReload().observe(this, this::onPermissionsRefresh);
    }

    /**
     * appAlreadyOpenedEvent restarts the app; the presenter's single live event cancels and closes
     * it.
     */
    private void observeOverlayEvents() {
        presenter.appAlreadyOpenedEvent.observe(this, this::onRestartEvent);
        presenter.getSingleLiveEvent().observe(this, this::onCloseEvent);
    }

    /**
     * Toggle events open the sim selector with a one-second debounce; user item events select the
     * item's line in the presenter.
     */
    private void observeUserEvents() {
        liveEventManager.getToggle().observe(this, this::onSimSelectorRequest);
        liveEventManager.getUserItem().observe(this, this::onUserChanged);
    }

    /**
     * Background and once errors share the blocking observer, whose dialog offers retry (restart)
     * or close (finish); foreground errors get a one-button dialog.
     */
    private void observeErrors() {
        GenericErrorDataModel.getInstance().getBackgroundError().observe(this, blockingErrorObserver);
        GenericErrorDataModel.getInstance().getOnceError().observe(this, blockingErrorObserver);
        GenericErrorDataModel.getInstance().getForegroundError().observe(this, nonBlockingErrorObserver);
    }


    /**
     * Expects a Pair whose second element is itself a Pair of a DeepLink and a Bundle; any other
     * shape throws ClassCastException. The Bundle is saved in the presenter before the link is
     * handed over.
     */
    private void onPushEvent(Object eventObj) {
        MyVFLog.logDebug("EventPriorityManager - PUSH");

        MyVFLog.debug("FLOW_TAG", "processIntent: id");
        Pair pushData = (Pair) ((Pair) eventObj).getSecond();
        presenter.saveState((Bundle) pushData.getSecond());
        presenter.handleDeepLink((DeepLink) pushData.getFirst());
    }

    /**
     * The second element of the event Pair is the path opened as a hybrid page.
     */
    private void onConsentsEvent(Object eventObj) {
        MyVFLog.logDebug("EventPriorityManager - CONSENTS");

        String marketingPath = (String) ((Pair) eventObj).getSecond();

        openHybrid(marketingPath);
    }

    /**
     * When the presenter accepts the intent nothing else happens. Otherwise the queue is advanced
     * and the same intent is registered again as an external-anchor event with true and its
     * overlay type.
     */
    private void onExternalAnchorEvent(Object eventObj) {
        MyVFLog.logDebug("EventPriorityManager - EXTERNAL_ANCHOR");

        Intent intent = (Intent) ((Pair) eventObj).getSecond();

        // Verifica se considerare l'intent valido oppure no
        if (presenter.handleIntent2(intent)) {
            return;
        }

        eventPriorityManager2.proceed();
        eventPriorityManager2.registerEvent(EventEnum.EXTERNAL_ANCHOR, true, intent, DeepLinkingUtilsKt.hasOverlayType(intent));
    }

    /**
     * Marks loading as completed, then opens the splash tutorial; with no deep link openTutorial
     * always shows the TutorialFragment at position 4.
     */
    private void onTutorialEvent(Object eventObj) {
        MyVFLog.logDebug("EventPriorityManager - TUTORIAL");
        liveEventManager.setLoadingStatus(LoadingStatus.COMPLETED);
        openTutorial("Tutorial:Splash", null, 4);
    }

    /**
     * Deep-link intents are kept in pendingIntent and marked with appAlreadyOpened before
     * processing, so a later restart can replay them. Flutter receives the intent only after the
     * native handling.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        MyVFLog.debug("FLOW_TAG", "onNewIntent() called with: intent = [" + intent + "]");
        MyVFLog.debug("ANCHORS_TAG", "onNewIntent() called with: intent = [" + intent + "]");
        super.onNewIntent(intent);

        // Controlla se l'intent deve essere trattato
        if (DeepLinkingUtils.isDeepLinkIntent(intent)) {
            pendingIntent = intent;
            // Segna che l'app è già aperta
            intent.putExtra("appAlreadyOpened", true);
        }
        processIntent(intent, true);
        //Pass new intent to flutter
        if (flutterFragment != null) {
            flutterFragment.onNewIntent(intent);
        }
    }

    /**
     * Works through four steps in order: hide the keyboard, with failures only logged; hand links
     * that open elsewhere to handleIntentDeepLink; let handleIntentResult deal with result
     * intents; then choose between the presenter and the launch flow.
     */
    public void processIntent(Intent intent, boolean fromNewIntent) {
        MyVFLog.debug("FLOW_TAG", "processIntent() called with: intent = [" + intent + "]");
        MyVFLog.debug("ANCHORS_TAG", "processIntent() called with: intent = [" + intent + "]");

        //Hide keyboard if it's visibile
        try {
            KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        } catch (Exception e) {
            MyVFLog.error("MainActivity", e.getMessage(), e);
        }

        // Controlla l'intent per l'apertura di un link esterno
        if (handleIntentDeepLink(intent)) {
            // From onCreate the activity finishes right after the outside action starts; from
            // onNewIntent it stays open.
            if (!fromNewIntent) {
                finish();
            }
            return;
        }
        if (handleIntentResult(intent, fromNewIntent)) {
            return;
        }

        if (intent != null) {
            // Example: right after construction the status is 0 and the profile flow is
            // incomplete, so this stays false and an intent without a deep link goes to the else
            // branch. Once the profile flow completes while the status is still 0, every intent
            // goes to the presenter.
            boolean launchFlowCompleted = false;
            int launchFlowStatus = LaunchFlowStatus.getInstance().getStatus();
            boolean profileFlowCompleted = ProfileFlowCompleted.getInstance().isCompleted();

            if (launchFlowStatus == 0 && profileFlowCompleted) {
                launchFlowCompleted = true;
            }
            MyVFLog.debug("FLOW_TAG", "processIntent profileFinished=" + launchFlowCompleted);

            if (DeepLinkingUtilsKt.hasDeepLink(intent) || launchFlowCompleted) {
                MyVFLog.debug("FLOW_TAG", "processIntent: id");
                presenter.handleDeepLinkIntent(intent);
            } else {
                MyVFLog.debug("FLOW_TAG", "processIntent: else");
                // With a non-zero status and no deep link, nothing is started.
                if (launchFlowStatus == 0) {
                    MyVFLog.debug("FLOW_TAG", "processIntent: if dell'else");
                    // With ID login disabled on a rooted device, the launch flow waits for the
                    // root dialog's OK, which first logs and tracks the warning; its cancel does
                    // nothing, so the flow stays unstarted.
                    if (!FeatureConfigProviderKt.isIdLoginEnabled() && presenter.isDeviceRooted()) {
                        DialogManager.createRootDetectionDialog(
                                this,
                                new VodafoneDialog.OnPopupClickListener() {
                                    @Override
                                    public void onOk() {
                                        Bundle params = new Bundle();
                                        params.putBoolean("showed", true);
                                        AnalyticsKt.logEvent("root_detection", params, getApplicationContext());
                                        tealiumTracker.trackActionWithPage("Close", null, "PopupRoot");
                                        presenter.acknowledgeRootWarning();
                                        presenter.setLaunchIntent(intent);
                                        presenter.startLaunchFlow();
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                })
                                .show(getSupportFragmentManager(), "ROOT_DIALOG");
                        tealiumTracker.trackView("PopupRoot", "PopupRoot", new HashMap<>());
                    } else {
                        presenter.setLaunchIntent(intent);
                        presenter.startLaunchFlow();
                    }
                }
            }
        }
    }

    /**
     * Only new intents are checked, so for the first intent this always returns false.
     * handleResultIntent's result decides whether processIntent stops. A pending restart clears
     * its flag before running, so it runs once.
     */
    public boolean handleIntentResult(Intent intent, boolean fromNewIntent) {
        boolean goHome = false;
        if (fromNewIntent) {
            goHome = IntentUtilsKt.handleResultIntent(intent);
            if (restartPending) {
                restartPending = false;
                onRestartConfirmed();
            }
        }
        return goHome;
    }

    /**
     * Returns true only when the link is handled outside the normal flow. A non-empty source tag
     * wins over the type checks, which are tried in the order shown. An intent without data, or
     * data that does not convert to a deep link, returns false.
     */
    private boolean handleIntentDeepLink(Intent intent) {
        if (intent == null || intent.getData() == null) return false;

        DeepLink deepLink = DeepLinkingUtils.toDeepLink(intent.getData());
        if (deepLink == null) return false;

        if (!TextUtils.isEmpty(deepLink.getSourceTag())) {
            Utils.openAction(this, deepLink.getSourceTag());
            return true;
        }

        if (deepLink.isTypeTwentyFour()) {
            openExternalUrl(deepLink.getPathKey(), deepLink.getLinkType());
            return true;
        }

        if (deepLink.isTypeThirtyFour()) {
            IntentUtilsKt.openPackageSettings(this, "it.vodafone.my190", true);
            return true;
        }

        if (deepLink.isTypeFortySeven()) {
            IntentUtilsKt.openExternalApp(this);
            return true;
        }

        return false;
    }

    /**
     * After the base home page is shown, the consent event is queued and any pending deep link
     * runs.
     */
    @Override
    public void showHome(int showIn, DeepLink deepLink) {
        super.showHome(showIn, deepLink);
        publishConsentEvent(eventPriorityManager2);
        handleDeepLinkIfPresent();
    }

    /**
     * Shown at position 1 with type 1 and no deep link, under the class name as tag;
     * openOppositions, openConsents and openConsentsOppositionsJunction below follow the same
     * pattern.
     */
    public void openPaymentMethods() {
        Fragment fragment = new PaymentMethodsFragment();
        showFragment(PaymentMethodsFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    private void openOppositions() {
        Fragment fragment = new OppositionsFragment();
        showFragment(OppositionsFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    private String lastPathSegment(DeepLink deepLink) {
        if (deepLink != null) {
            Uri uri = Uri.parse(deepLink.getLabel());
            return uri.getPathSegments().get(uri.getPathSegments().size() - 1);
        }
        return null;
    }

    /**
     * Sends an in-process broadcast with the notifications action and ui_to_show set to 6; only
     * receivers registered with LocalBroadcastManager for that action get it.
     */
    public void broadcastShowNotifications() {
        Intent i = new Intent();
        i.setAction("it.assist.ui.notifications");
        i.putExtra("ui_to_show", 6);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
    }

    private void openConsentsOppositionsJunction() {
        Fragment fragment = new ConsentsOppositionsJunctionFragment();
        showFragment(ConsentsOppositionsJunctionFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    private void openConsents() {
        Fragment fragment = new ConsentsFragment();
        showFragment(ConsentsFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    /**
     * Goes back first, then executes the link as an anchor; a null link only goes back.
     */
    public void onRestartRequest(String link) {
        onBackPressed();
        if (link != null) {
            deepLinkExecutor.executeAnchor(link, null, null);
        }
    }

    private void onBackEvent(Void statusEvent) {
        onBackPressed();
    }

    private void onRestartEvent(Void event) {
        onRestartConfirmed();
    }

    private void onCloseEvent(Object event) {
        onRestartCanceled();
    }

    /**
     * The sticky feed opens with "redirect" and the name of the last resumed page.
     */
    private void onStickyFeedRedirect(Void event) {
        openStickyFeed(StickyFeedFragment.newInstance("redirect", this.lastOpenedFragmentName));
    }

    private void onFeedbackHide(Void event) {
        hideEvaFeedback();
    }

    private void onBannerOverlay(BannerOverlay bannerOverlay) {
        // Opens only when the overlay has content (its items).
        if (bannerOverlay != null && bannerOverlay.getItems() != null) {
            openBannerOverlay();
        }
    }

    /**
     * A request less than 1000 ms after the previous one is dropped, and the timestamp moves on
     * with every request. Example: requests at 5000, 5600, 6500 and 7600 ms open the selector only
     * at 5000 and 7600, because the gaps of 600 and 900 are below 1000 and 1100 is not.
     */
    private void onSimSelectorRequest(Boolean request) {
        if (request != null) {
            if (SystemClock.elapsedRealtime() - lastSimSelectorMillis >= 1000) {
                openSimSelector();
            }
            lastSimSelectorMillis = SystemClock.elapsedRealtime();
        }
    }

    private void onUserChanged(UserItem user) {
        // A user item is identified by its line (msisdn); a null item leaves the presenter unchanged.
        if (user != null && user.getMsisdn() != null) {
            presenter.selectItem(user.getMsisdn());
        }
    }

    private void onPermissionsRefresh(Void event) {
        resumeAfterPermissions();
    }

    /**
     * Empty or null messages are ignored; others are executed as action-menu anchors.
     */
    private void onActionMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            openActionMenu(message);
        }
    }

    /**
     * Stores the id from the mobile services callback. null is returned where the Kotlin function
     * type expects Unit, which Java code may do.
     */
    private Unit handleMobileServiceMessage(String message) {
        storageManager2.setMobileServicesId(message);
        return null;
    }

    /**
     * A true value becomes a background error, which the blocking error observer shows as a retry
     * or close dialog.
     */
    private void onConnectionError(Boolean connectionStatus) {
        if (connectionStatus != null && connectionStatus) {
            GenericErrorDataModel.getInstance().postBackgroundError(getString(R.string.error_dialog_message_connection_error));
        }
    }

    /**
     * Tracks the bottom bar only when it is shown with items. Example: Pair(true, a list of 4)
     * tracks "Show" with bottomBarElements 4, while Pair(true, null), Pair(null, list) and
     * Pair(false, list) track nothing.
     */
    private void trackBottomBarVisibility(Pair data) {
        MyVFLog.debug("MainActivity", "bottombarVisible onChanged() called with: value = [" + data + "]");
        if (data != null) {
            boolean bottomBarVisible = data.getFirst() != null && (Boolean) data.getFirst();
            int bottomBarSize = data.getSecond() != null ? ((List) data.getSecond()).size() : 0;
            MyVFLog.debug("MainActivity", "bottombarVisible onChanged(): visible = [" + data.getFirst() + "] size = " + bottomBarSize);
            if (bottomBarVisible && bottomBarSize > 0) {
                HashMap<String, Object> customData = new HashMap<>();
                customData.put("page.attributes.bottomBarElements", bottomBarSize);
                tealiumTracker.trackEvent("BottomBar", "Show", "BottomBar", customData);
            }
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
    }

    /**
     * Removes the given overlay, allowing state loss. Unlike removeOverlay, it neither calls
     * proceed nor finishes the activity.
     */
    public void closeOverlayFragment(Fragment overlay) {
        hideKeyboard();
        getSupportFragmentManager().beginTransaction().remove(overlay).commitAllowingStateLoss();
    }

    /**
     * After the overlay is removed, the fragment last stored by showFragment gets onHidden when it
     * is a BaseFragment.
     */
    private void onOverlayDismissed(OverlayDialogInterface overlayDialogInterface) {
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        removeOverlay(overlayDialogInterface);
        Fragment fragment = currentFragment;
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onHidden();
        }
    }

    /**
     * Expects a Triple of route String, showIn Integer and SingleLiveEvent; a null Triple or a
     * null showIn is ignored.
     */
    private void onNavigationRequest(Triple request) {
        if (request != null && request.getSecond() != null) {
            navigationManager.navigate((String) request.getFirst(), (Integer) request.getSecond(), null, (SingleLiveEvent) request.getThird());
        }
    }

    private String buildFragmentTag(String baseTag, String deeLinkUrl) {
        if (TextUtils.isEmpty(baseTag) || TextUtils.isEmpty(deeLinkUrl)) {
            return baseTag + deeLinkUrl;
        }
        Uri uri = Uri.parse(deeLinkUrl);
        if (uri != null) {
            return baseTag + uri.getPath();
        }
        return baseTag + deeLinkUrl;
    }

    /**
     * Keeps a named back stack in fragmentContainer. A new tag, or forceNew, replaces the content
     * and pushes an entry named by tag, after emptying the stack when erase_fragments is set. A
     * tag already known to the manager pops back to its entry instead. Returns the fragment now
     * current: the visible one, the one found by tag, or the one passed in.
     */
    public Fragment addFragmentToContainer(Fragment fragment, final String tag, final DeepLink deepLink, final boolean erase_fragments, boolean forceNew) {

        // Every overlay that is not pinned is closed before the page changes.
        dismissOverlays();

        FragmentManager fm = getSupportFragmentManager();

        // Se sono nella stessa schermata e il fragment è già visibile, non ricarico la vista
        Fragment currentFragment = getCurrentFragment();
        // The local currentFragment hides the field of the same name, so this reads the container.
        // A visible fragment with the same tag is returned with no transaction and no update of
        // the presenter's deep link.
        if (!forceNew && currentFragment != null && currentFragment.isVisible() && !TextUtils.isEmpty(currentFragment.getTag()) && currentFragment.getTag().equals(tag)) {
            return currentFragment;
        }

        int backStackCount = fm.getBackStackEntryCount();
        FragmentTransaction transaction = fm.beginTransaction().setReorderingAllowed(true);

        Fragment fragmentNotInStack = fm.findFragmentByTag(tag);
        if (forceNew || fragmentNotInStack == null) {
            // Example: with three entries, popBackStack is queued three times, so the new page
            // lands on an empty stack; deepLinksByTag is cleared to match.
            if (erase_fragments) {
                for (int i = 0; i < backStackCount; i++) {
                    fm.popBackStack();
                }
                deepLinksByTag.clear();
            }

            // The tag is stored even when deepLink is null, so going back to this page later
            // reports null to the presenter.
            deepLinksByTag.put(tag, deepLink);
            transaction.replace(R.id.fragmentContainer, fragment, tag).addToBackStack(tag);
        } else {
            // Walks from the top of the stack down to the entry named tag. Every named entry above
            // it gets popBackStack() and loses its stored deep link. The fragment found by tag is returned
            // instead of the one passed in. Unnamed entries are skipped.
            for (int i = backStackCount - 1; i >= 0; i--) {
                // Example: with the stack Home, A, B and tag A, B is popped and its link removed,
                // then A is found and returned; Home is left alone.
                FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                if (!TextUtils.isEmpty(entry.getName())) {
                    if (entry.getName().equals(tag)) {
                        fragment = fragmentNotInStack;
                        break;
                    } else {
                        fm.popBackStack();
                        deepLinksByTag.remove(entry.getName());
                    }
                }
            }
        }

        // The presenter learns the deep link of the page now shown, null included.
        presenter.handleDeepLinkUpdate(deepLink);

        // Update menu title
        if (fragment instanceof HomeFragment && deepLink == null && presenter.getFirstTabEntry().getValue() != null && ((MenuEntry) presenter.getFirstTabEntry().getValue()).getTitle() != null) {
            // menuTitle is the MediatorLiveData built by Transformations.map; the posted title stays
            // until the reload status next changes.
            ((MutableLiveData) presenter.menuTitle).postValue(((MenuEntry) presenter.getFirstTabEntry().getValue()).getTitle());
        }

        // Allowing state loss lets navigation run after onSaveInstanceState. When the tag was
        // found in the stack, the transaction holds no operation.
        transaction.commitAllowingStateLoss();

        return fragment;
    }

    /**
     * showIn 0 goes to fragmentContainer; any other value goes to the navigation manager together
     * with type. The result is always stored as currentFragment, and the reload and progress
     * indicators are hidden. If adding throws, the error is logged and null is stored and
     * returned. Example: openAppSettings at position 0 lands in fragmentContainer under
     * "AppSettingsFragment"; at position 2 the navigation manager gets it.
     */
    @Override
    public Fragment showFragment(String baseTag, DeepLink deepLink, int showIn, int type, Fragment fragment, boolean erase_fragments, boolean forceNew) {
        // The tag is recorded as a crash-report custom key before display, so a crash while
        // showing the page carries it.
        CrashlyticsKt.setCustomKey("viewed_fragment", baseTag);
        if (showIn == 0) {
            try {
                // A deep link that asks for a cleared stack (replacing=1) overrides erase_fragments=false.
                fragment = addFragmentToContainer(fragment, baseTag, deepLink, deepLink != null && deepLink.isFromNotification() || erase_fragments, forceNew);
            } catch (Exception e) {
                MyVFLog.warn("MainActivity", e.getMessage(), e);
                fragment = null;
            }
        } else {
            navigationManager.showFragment(baseTag, fragment, deepLink, showIn, type);
        }

        // Salva il fragment mostrato
        currentFragment = fragment;
        liveEventManager.setReloadStatus(false, null);
        liveEventManager.setProgressVisible(false);

        return fragment;
    }

    /**
     * Hands the menu entries to the presenter, which processes them asynchronously.
     */
    public void setMenuEntries(List entries) {
        presenter.processNotificationsAsync(entries);
    }

    /**
     * Deep links opened this way go through startMFAFlowWithAction, not straight to
     * openDeepLinkAt.
     */
    @Override
    public void openDeepLink(DeepLink deepLink) {
        startMFAFlowWithAction(deepLink);
    }

    /**
     * Reads four fields from the link, lets the navigation manager claim it, and otherwise
     * dispatches on showIn to a page helper. Several helpers ignore the computed position and use
     * a fixed one, for example openCounters with 2 and openManageEsim with 1.
     */
    @Override
    public void openDeepLinkAt(int showIn, DeepLink deepLink) {
        String url;
        String screen;
        String sticky;
        String scope;
        if (deepLink != null) {
            url = deepLink.getPathKey();
            screen = deepLink.getTag();
            sticky = deepLink.getPushChecker();
            scope = deepLink.getRedirect();
        } else {
            url = null;
            screen = null;
            sticky = null;
            scope = null;
        }

        // sticky is the pushChecker parameter. parseBoolean is true only for "true" in any letter
        // case, so a null value counts as false.
        if (Boolean.parseBoolean(sticky)) {
            broadcastShowNotifications();
        }

        // hybrid is false when deepLink is null; internal=true marks a native page.
        boolean hybrid = deepLink != null && !deepLink.isInternal();
        // Where to show the page: the deep link's screen, else by link kind and open overlay
        int shouldBePostPosition =
                !TextUtils.isEmpty(screen) ? OverlayDialogUtilsKt.parsePushType(screen)
                        : hybrid ? 2
                        : getSupportFragmentManager().findFragmentById(R.id.overlayContainer) instanceof OverlayDialogInterface
                                ? 1 : 0;

        // Example: a link with no screen that is not internal gives 2; an internal link while an
        // overlay is open gives 1; a null link with no overlay gives 0, which showFragment puts in
        // fragmentContainer. When the navigation manager returns true, none of the cases below
        // run.
        if (navigationManager.handleDeepLink(showIn, url, shouldBePostPosition, deepLink)) {
            return;
        }

        // Values not listed fall to default, which only runs a pending deep link.
        switch (showIn) {
            case -500:
                // An inbox message's link (IBMDeepLinkUseCase) names its message by id.
                showDeepLinkDialog(deepLink.getMessageId(), shouldBePostPosition, deepLink);
                break;
            case 2:
            case 31:
                openAppSettings(shouldBePostPosition, deepLink);
                break;
            case 3:
                openTermsAndConditions(shouldBePostPosition, deepLink);
                break;
            case 4:
                liveEventManager.setReloadStatus(true, null);
                presenter.doLogout(deepLink);
                break;
            case 5:
            case 6:
                showLogin(shouldBePostPosition, deepLink);
                break;
            case 7:
                openCustomTab(url);
                break;
            case 8:
                openBannerOverlay();
                break;
            case 10:
                presenter.handleDeepLink(deepLink);
                break;
            case 11:
            case 12:
                showHome(shouldBePostPosition, deepLink);
                break;
            case 13:
                openConsentsOppositionsJunction();
                break;
            case 14:
                openConsents();
                break;
            case 15:
                openStickyFeed(StickyFeedFragment.newInstance(lastPathSegment(deepLink), lastOpenedFragmentName));
                break;
            // The presenter's own check runs first, and a handled link stops here. Then comes the
            // reminder broadcast, then the notification flow for a user not ready, or the
            // notifications page otherwise.
            case 16:
                if (presenter.handleIbmDeepLink(deepLink)) {
                    break;
                }
                // The notifications reminder is offered on this page only when the sticky feed
                // config enables it there; a missing or unparsable config only skips the broadcast.
                try {
                    if (StickyFeedConfigKt.toStickyFeedConfig(RemoteConfigKt.getStickyFeedConfig()).getConfiguration().getStickyNotificationsReminder().getEnabledOnNotifications()) {
                        broadcastShowNotifications();
                    }
                } catch (Exception e) {
                    MyVFLog.warn("MainActivity", e.getMessage(), e);
                }

                if (!presenter.isUserReady()) {
                    showNotificationFlow(shouldBePostPosition, deepLink);
                    break;
                }

                openNotifications(shouldBePostPosition, deepLink);
                break;
            case 17:
                openOppositions();
                break;
            case 18:
                openSpeedTest(deepLink, shouldBePostPosition);
                break;
            case 19:
                openTermsAndConditionsOrError(shouldBePostPosition, deepLink);
                break;
            case 20:
                openEsimSameDeviceInstructions(deepLink, shouldBePostPosition);
                break;
            case 21:
                showOtp(shouldBePostPosition, deepLink);
                break;
            case 23:
                showWebView(url, 23);
                break;
            case 24:
                openExternalUrl(url, showIn);
                break;
            case 25:
                openEsimSwapStartFlow(deepLink);
                break;
            case 26:
                IntentUtilsKt.openDeviceSettings(this);
                break;
            case 27:
                openMenu(shouldBePostPosition, deepLink);
                break;
            case 28:
                openSimSelector();
                break;
            case 29:
                openScanDocument(deepLink, shouldBePostPosition);
                break;
            case 30:
                openEsimIdentityWelcome(deepLink, shouldBePostPosition);
                break;
            case 32:
                openTutorial("Impostazioni:Tutorial", deepLink, shouldBePostPosition);
                break;
            case 34:
                IntentUtilsKt.openPackageSettings(this, "it.vodafone.my190", true);
                break;
            case 35:
                openAppPermissions(shouldBePostPosition, deepLink);
                break;
            case 37:
                openEsimOtpDialog(deepLink);
                break;
            case 38:
                openEsimIdentitySelection(deepLink, shouldBePostPosition);
                break;
            case 39:
                openPrivacyPolicy(shouldBePostPosition, deepLink);
                break;
            case 40:
                openTobiHybrid(url, deepLink);
                break;
            case 41:
                openManageEsim(deepLink);
                break;
            case 42:
                openEsimSwapSummary(deepLink, shouldBePostPosition);
                break;
            case 43:
                openActiveOffers(deepLink);
                break;
            case 44:
                // With the feature on, 44 opens the "active-offers" route at 1; otherwise it opens
                // the counters page.
                if (FeatureConfigProviderKt.isSecondLocalFeatureEnabled()) {
                    navigationManager.openRoute(deepLink, "active-offers", 1);
                    break;
                }
                openCounters(deepLink);
                break;
            case 45:
                IntentUtilsKt.openLocationSettings(this, 999);
                break;
            case 46:
                IntentUtilsKt.openPackageSettings(this, scope, false);
                break;
            case 47:
                IntentUtilsKt.openExternalApp(this);
                break;
            case 48:
                openEsimFiscalWelcome(deepLink, shouldBePostPosition);
                break;
            case 49:
                openAccountsAndPreferences();
                break;
            case 50:
                openPaymentMethods();
                break;
            case 51:
                openUserInfo();
                break;
            case 52:
                openNews(deepLink);
                break;
            case 54:
                openOtherServices(deepLink);
                break;
            case 56:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
                navigationManager.openSection(deepLink);
                break;
            case 57:
                showIbmWebview(shouldBePostPosition, deepLink);
                break;
            case 58:
                showMfaSettings(shouldBePostPosition, deepLink);
                break;
            case 59:
                showMfaNumbers(shouldBePostPosition, deepLink);
                break;
            case 68:
                openEsimInstallation(deepLink, shouldBePostPosition);
                break;
            case 69:
                openEsimRemoveSimInstructions(deepLink, shouldBePostPosition);
                break;
            case 70:
                openEsimSimPhotoInstructions(deepLink);
                break;
            case 71:
                openEsimFirstJunction(deepLink, shouldBePostPosition);
                break;
            case 72:
                openEsimSecondJunction(deepLink, shouldBePostPosition);
                break;
            case 73:
                openEsimOsSelection(deepLink);
                break;
            case 74:
                openEsimUninstallation(deepLink);
                break;
            case 75:
                openEsimDetails(deepLink);
                break;
            case 76:
                openSmartBackup(deepLink);
                break;
            case 77:
                openSystemIntent(deepLink);
                break;
            case 78:
                // Cases 78 to 81 do nothing when this feature is off.
                if (FeatureConfigProviderKt.isESimSwapSpidEnabled()) {
                    openEsimJunction(deepLink, shouldBePostPosition);
                }
                break;
            case 79:
                if (FeatureConfigProviderKt.isESimSwapSpidEnabled()) {
                    openEsimSpidProviders(deepLink, shouldBePostPosition);
                }
                break;
            case 80:
                if (FeatureConfigProviderKt.isESimSwapSpidEnabled()) {
                    openEsimSwapSpidSummary(deepLink, shouldBePostPosition);
                }
                break;
            case 81:
                if (FeatureConfigProviderKt.isESimSwapSpidEnabled()) {
                    openHybridPost(deepLink, shouldBePostPosition);
                }
                break;
            case 82:
                openDeactivationSurvey(deepLink);
                break;
            case 83:
                openSurveyRetention(deepLink);
                break;
            case 84:
                openIdLoginJunction(deepLink, shouldBePostPosition);
                break;
            case 86:
                openBiometricsSettings(deepLink, shouldBePostPosition);
                break;
            case 90:
                onRestartCanceled();
                break;
            case 91:
                // The provider's force-authentication values are set before the restart runs.
                identityProvider.setForceAuthentication(false, true);
                onRestartConfirmed();
                break;
            case 92:
                openWifi7(deepLink, shouldBePostPosition);
                break;
            case 93:
                openSmartPowerConsumption(deepLink, shouldBePostPosition);
                break;
            // Runs a pending deep link if one was stored; otherwise nothing happens.
            default:
                handleDeepLinkIfPresent();
                break;
        }
    }

    /**
     * An empty or null url is ignored; the page is always shown at position 2 with type 1.
     */
    public void openTobiHybrid(String url, DeepLink deepLink) {
        if (!TextUtils.isEmpty(url)) {
            TobiHybridFragment f = TobiHybridFragment.newInstance(url, deepLink);
            showFragment(f.getClass().getCanonicalName(), deepLink, 2, 1, f, false, false);
        }
    }

    private void openSystemIntent(DeepLink deepLink) {
        IntentUtilsKt.startSystemIntent(this, deepLink);
    }

    /**
     * Opens the url in a custom tab with a white toolbar, slide animations and a referrer naming
     * this app's package. Any failure, such as a null url or no app able to open it, is only
     * logged.
     */
    private void openCustomTab(String url) {
        try {
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setShowTitle(true)
                    .setToolbarColor(ContextCompat.getColor(this, R.color.white))
                    .setStartAnimations(this, R.anim.envinronmet_selector_slide_up, R.anim.do_nothing)
                    .setExitAnimations(this, R.anim.do_nothing, R.anim.envinronment_selector_slide_down);
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            customTabsIntent.intent.putExtra(
                    "android.intent.extra.REFERRER",
                    Uri.parse("android-app://it.vodafone.my190"));
            customTabsIntent.launchUrl(this, Uri.parse(url));
        } catch (Exception e) {
            MyVFLog.logError(e.getMessage());
        }
    }

    /**
     * Take-and-clear: the pending link is returned once, and a second call gives null until a new
     * link is set.
     */
    public DeepLink consumePendingDeepLink() {
        DeepLinkingModel deepLinkingModel = DeepLinkingModel.getInstance();
        DeepLink deepLink = deepLinkingModel.getPendingLink();
        deepLinkingModel.setPendingLink(null);
        return deepLink;
    }

    /**
     * A pending link runs 500 ms later by executing its label as an anchor; when the user is
     * ready, their data is refreshed first.
     */
    private void handleDeepLinkIfPresent() {
        DeepLink deepLink = consumePendingDeepLink();
        if (deepLink != null) {
            if (presenter.isUserReady()) {
                presenter.refreshUserData();
            }

            // The timer's subscription is held in disposables until handleDelayedDeepLink clears
            // them.
            disposables.add(Utils.timer(500L, TimeUnit.MILLISECONDS).subscribe(milliseconds -> {
                handleDelayedDeepLink(deepLink, milliseconds);
            }));
        }
    }

    /**
     * Shown at position 2 with type 2, under the fragment's class name.
     */
    public void openNews(DeepLink deepLink) {
        Fragment fragment = NewsContainerFragment.fromDeepLink(deepLink);
        showFragment(fragment.getClass().getCanonicalName(), deepLink, 2, 2, fragment, false, false);
    }

    /**
     * A null label executes nothing, but disposables is still cleared. clear disposes every
     * subscription it holds, including a timer from another call that has not fired yet.
     */
    private void handleDelayedDeepLink(DeepLink deepLink, Object milliseconds) {
        String sharedLink = deepLink.getLabel();
        if (sharedLink != null) deepLinkExecutor.executeAnchor(sharedLink, null, null);

        disposables.clear();
    }

    /**
     * Shown under the "infoPopup" tag; showErrorDialog uses it.
     */
    public void showInfoPopup(VodafoneDialog dialog) {

        dialog.show(getSupportFragmentManager(), "infoPopup");
    }

    /**
     * Shown under the "retryPopup" tag, the same tag showDialog uses.
     */
    public void showRetryPopup(VodafoneDialog dialog) {
        dialog.show(getSupportFragmentManager(), "retryPopup");
    }

    /**
     * The deep link goes to the fragment but not to showFragment, so no link is recorded for the
     * page.
     */
    private void openOtherServices(DeepLink deepLink) {
        OtherServicesFragment otherServicesFragment = OtherServicesFragment.newInstance(deepLink);
        showFragment(OtherServicesFragment.class.getName(), null, 1, 1, otherServicesFragment, false, false);
    }

    /**
     * Shown at position 2, whatever position openDeepLinkAt computed.
     */
    public void openCounters(DeepLink deepLink) {
        Fragment fragment = CountersListFragment.createFragment(deepLink);
        showFragment(fragment.getClass().getCanonicalName(), deepLink, 2, 1, fragment, false, false);
    }

    private void openActiveOffers(DeepLink deepLink) {
        Fragment fragment = ActiveOffersDetailsFragment.newInstance(deepLink);
        showFragment(ActiveOffersDetailsFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    private void openUserInfo() {
        Fragment fragment = new UserInfoFragment();
        showFragment(UserInfoFragment.class.getName(), null, 1, 1, fragment, false, false);

    }

    /**
     * The deep link goes to both the fragment and showFragment, at the given position.
     */
    private void openHybridPost(DeepLink deepLink, int showIn) {

        HybridPostFragment hybridFragment = HybridPostFragment.newInstance(deepLink);
        showFragment(HybridPostFragment.class.getName(), deepLink, showIn, 1, hybridFragment, false, false);
    }

    public void openMenu(int showIn, DeepLink deepLink) {
        MenuFragment fragment = new MenuFragment();
        showFragment(MenuFragment.class.getCanonicalName(), deepLink, showIn, 1, fragment, false, false);
    }

    public void openTermsAndConditions(int showIn, DeepLink deepLink) {
        try {
            // A null deepLink throws in getDestination (its originFlow) and is only logged; nothing is shown.
            TermsAndConditionsFragment termsAndConditionsFragment = TermsAndConditionsFragment.newInstance(deepLink.getDestination());
            showFragment(termsAndConditionsFragment.getClass().getCanonicalName(), deepLink, showIn, 1, termsAndConditionsFragment, false, false);
        } catch (Exception e) {
            MyVFLog.warn("MainActivity", e.getMessage(), e);
        }
    }

    /**
     * When offline, an error page with the connection message is shown in place of the preferences
     * page. The tag comes from the chosen class, so the two pages have different tags.
     */
    public void openTermsAndConditionsOrError(int showIn, DeepLink deepLink) {
        Fragment fragment = NetworkUtils.isConnected(this) ? PreferencesFragment.newInstance(deepLink) :
                ErrorFragment.newInstance(getString(R.string.error_dialog_message_connection_error), null, null);
        showFragment(fragment.getClass().getCanonicalName(), deepLink, showIn, 1, fragment, false, false);
    }

    public void openPrivacyPolicy(int showIn, DeepLink deepLink) {
        try {
            // A null deepLink throws in getDestination (its originFlow) and is only logged; nothing is shown.
            PrivacyAndPolicyFragment privacyAndPolicyFragment = PrivacyAndPolicyFragment.newInstance(deepLink.getDestination());
            showFragment(privacyAndPolicyFragment.getClass().getCanonicalName(), deepLink, showIn, 1, privacyAndPolicyFragment, false, false);
        } catch (Exception e) {
            MyVFLog.warn("MainActivity", e.getMessage(), e);
        }
    }

    /**
     * The address book is built from the remote config value.
     */
    public void openAddressBook() {
        Fragment fragment = AddressBookFragment.newInstance(RemoteConfigKt.getAddressBookConfig());
        showFragment(fragment.getClass().getCanonicalName(), null, 1, 1, fragment, false, false);
    }

    private void openBiometricsSettings(DeepLink deepLink, int showIn) {
        showFragment(BiometricsSettingFragment.class.getName(), deepLink, showIn, 1, BiometricsSettingFragment.newInstance(deepLink), false, false);
    }

    /**
     * A pagePath query parameter in the link label selects the generic tutorial at the given
     * showIn. Otherwise the tutorial for screenName is shown at position 4 with no deep link,
     * whatever showIn is.
     */
    public void openTutorial(String screenName, DeepLink deepLink, int showIn) {
        if (deepLink != null && Uri.parse(deepLink.getLabel()).getQueryParameter("pagePath") != null) {
            openGenericTutorial(deepLink, showIn);
        } else {
            TutorialFragment f = TutorialFragment.Companion.newInstance(screenName);
            showFragment(f.getClass().getCanonicalName(), null, 4, 2, f, false, false);
        }
    }

    private void openGenericTutorial(DeepLink deepLink, int showIn) {
        showFragment(GenericTutorialFragment.class.getName(), deepLink, showIn, 1, GenericTutorialFragment.Companion.newInstance(deepLink), false, false);
    }

    /**
     * Shown at position 2 with the link's line id.
     */
    private void openEsimSwapStartFlow(DeepLink deepLink) {
        showFragment(ESimSwapStartFlowPageFragment.class.getName(), deepLink, 2, 1, ESimSwapStartFlowPageFragment.newInstance(deepLink.getLineId()), false, false);
    }

    private void openEsimIdentitySelection(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapIdentityDocumentSelectionPageFragment.class.getName(), deepLink, showIn, 1, ESimSwapIdentityDocumentSelectionPageFragment.newInstance(), false, false);
    }

    private void openSmartBackup(DeepLink deepLink) {
        showFragment(SmartBackupLandingPageFragment.class.getName(), deepLink, 1, 1, SmartBackupLandingPageFragment.newInstance(), false, false);
    }

    /**
     * Shows nothing while ID login is off.
     */
    private void openIdLoginJunction(DeepLink deepLink, int showIn) {
        if (FeatureConfigProviderKt.isIdLoginEnabled()) {
            showFragment(IdLoginJunctionPageFragment.class.getName(), deepLink, showIn, 2, IdLoginJunctionPageFragment.newInstance(deepLink), false, false);
        }
    }

    private void openManageEsim(DeepLink deepLink) {
        showFragment(ManageESimFragment.class.getName(), deepLink, 1, 1, ManageESimFragment.Companion.newInstance(deepLink), false, false);
    }

    private void openEsimDetails(DeepLink deepLink) {
        showFragment(ESimManageDetailsPageFragment.class.getName(), deepLink, 1, 1, ESimManageDetailsPageFragment.newInstance(deepLink), false, false);
    }

    private void openEsimUninstallation(DeepLink deepLink) {
        showFragment(ESimManageUnInstallationFragment.class.getName(), deepLink, 1, 1, ESimManageUnInstallationFragment.newInstance(deepLink), false, false);
    }

    private void openEsimSameDeviceInstructions(DeepLink deepLink, int showIn) {
        showFragment(ESimManageSameDeviceInstructionsPageFragment.class.getName(), deepLink, showIn, 1, ESimManageSameDeviceInstructionsPageFragment.newInstance(), false, false);
    }

    private void openEsimSwapSummary(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapSummaryPageFragment.class.getName(), deepLink, showIn, 1, ESimSwapSummaryPageFragment.newInstance(), false, false);
    }

    private void openEsimOsSelection(DeepLink deepLink) {
        showFragment(ManageESimOsSelectionFragment.class.getName(), deepLink, 1, 1, ManageESimOsSelectionFragment.newInstance(), false, false);
    }

    private void openEsimFirstJunction(DeepLink deepLink, int showIn) {
        showFragment(ESimManageFirstJunctionPageFragment.class.getName(), deepLink, showIn, 1, ESimManageFirstJunctionPageFragment.newInstance(), false, false);
    }

    private void openEsimSecondJunction(DeepLink deepLink, int showIn) {
        showFragment(ESimManageSecondJunctionPageFragment.class.getName(), deepLink, showIn, 1, ESimManageSecondJunctionPageFragment.newInstance(), false, false);
    }

    private void openEsimSpidProviders(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapSPIDProvidersPageFragment.class.getName(), deepLink, showIn, 1, ESimSwapSPIDProvidersPageFragment.newInstance(), false, false);
    }

    private void openEsimInstallation(DeepLink deepLink, int showIn) {
        showFragment(ESimInstallationPageFragment.class.getName(), deepLink, showIn, 1, ESimInstallationPageFragment.newInstance(), false, false);
    }

    private void openEsimRemoveSimInstructions(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapRemoveSimInstructionsPageFragment.class.getName(), deepLink, showIn, 1, ESimSwapRemoveSimInstructionsPageFragment.newInstance(), false, false);
    }

    private void openEsimSimPhotoInstructions(DeepLink deepLink) {
        showFragment(ESimSwapSimPhotoInstructionsPageFragment.class.getName(), deepLink, 1, 1, ESimSwapSimPhotoInstructionsPageFragment.newInstance(), false, false);
    }

    private void openEsimFiscalWelcome(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapFiscalCodeWelcomePageFragment.class.getName(), deepLink, showIn, 1, ESimSwapFiscalCodeWelcomePageFragment.newInstance(), false, false);
    }

    private void openEsimJunction(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapJunctionPageFragment.class.getName(), null, showIn, 1, ESimSwapJunctionPageFragment.newInstance(deepLink), false, false);
    }

    private void openEsimSwapSpidSummary(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapSPIDSummaryPageFragment.class.getName(), deepLink, showIn, 1, ESimSwapSPIDSummaryPageFragment.newInstance(deepLink), false, false);
    }

    private void openEsimIdentityWelcome(DeepLink deepLink, int showIn) {
        showFragment(ESimSwapIdentityDocumentWelcomePageFragment.class.getName(), deepLink, showIn, 1, ESimSwapIdentityDocumentWelcomePageFragment.newInstance(deepLink), false, false);
    }

    /**
     * Null messages are ignored; others open the retry or close dialog.
     */
    private void onBlockingError(String message) {
        if (message != null) {
            MyVFLog.debug("MainActivity", "Blocking error catched = " + message);
            showBlockingErrorDialog(message);
        }
    }

    /**
     * A null or empty message shows the default text through showErrorDialog.
     */
    private void showNonBlockingError(String message) {
        MyVFLog.debug("MainActivity", "Not blocking error catched = " + message);
        showErrorDialog(message);
    }

    /**
     * The only page shown with erase_fragments true, so at position 0 it empties the back stack
     * first.
     */
    private void openScanDocument(DeepLink deepLink, int showIn) {
        showFragment(ScanDocumentFragment.class.getName(), deepLink, showIn, 1, ScanDocumentFragment.newInstance(deepLink), true, false);
    }

    /**
     * The url is completed with query parameters for type, then passed to WebViewActivity under
     * "url_key".
     */
    public void showWebView(String url, int type) {
        url = webPagesQueryParamUtils.buildPageUrl(url, type, null);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url_key", url);
        MyVFLog.info("MainActivity", "showWebView() called with: url = [" + url + "]");
        startActivity(intent);
    }

    public void openExternalUrl(String url, int type) {
        try {

            if (!url.startsWith("http")) {
                url = "http://" + url;
            }

            url = webPagesQueryParamUtils.buildPageUrl(url, type, null);
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            MyVFLog.warn("MainActivity", e.getMessage(), e);
        }
    }

    /**
     * Every accepted pair opens the web view with page type 23.
     */
    private void openWebViewFromPair(Pair data) {
        // Ignored unless both getFirst() and getSecond() are non-null.
        if (data != null && data.getFirst() != null && data.getSecond() != null) {
            showWebView((String) data.getFirst(), 23);
        }
    }

    /**
     * Needs flutterFragment; shown at position 2 with type 2 and the link label, whatever position
     * is passed.
     */
    private void openSmartPowerConsumption(DeepLink deepLink, int shouldBePostPosition) {
        if (flutterFragment != null) {
            Fragment fragment = SmartPowerConsumptionFragment.newInstance(deepLink.getLabel());
            showFragment(fragment.getClass().getCanonicalName(), deepLink, 2, 2, fragment, false, false);
        }
    }

    /**
     * Same rules as openSmartPowerConsumption: needs flutterFragment, uses the link label, and
     * always shows at position 2 with type 2.
     */
    private void openWifi7(DeepLink deepLink, int shouldBePostPosition) {
        if (flutterFragment != null) {
            Fragment fragment = Wifi7Fragment.newInstance(deepLink.getLabel());
            showFragment(fragment.getClass().getCanonicalName(), deepLink, 2, 2, fragment, false, false);
        }
    }


    /**
     * The settings configuration is set up before the page is shown; the page is tracked after
     * showFragment returns.
     */
    public void openAppSettings(int showIn, DeepLink deepLink) {
        SettingsFragment fragment = new SettingsFragment();
        appSettingsManagerFactory.create(this).setUpSettingsConfiguration();
        showFragment("AppSettingsFragment", deepLink, showIn, 1, fragment, false, false);
        tealiumTracker.trackView("SettingsAndPermissions", "SettingsAndPermissions", new HashMap<>());
    }

    /**
     * Same setup as openAppSettings, with the permissions page under its own fixed tag and its own
     * tracked view.
     */
    public void openAppPermissions(int showIn, DeepLink deepLink) {
        appSettingsManagerFactory.create(this).setUpSettingsConfiguration();
        showFragment("AppPermissionsFragment", deepLink, showIn, 1, new DevicePermissionsFragment(), false, false);
        tealiumTracker.trackView("Permissions", TrackerConstants.join("SettingsAndPermissions", "Permissions"), new HashMap<>());
    }

    /**
     * Shown at position 2 with no deep link.
     */
    public void openAccountsAndPreferences() {
        AccountsAndPreferencesFragment fragment = new AccountsAndPreferencesFragment();
        showFragment(AccountsAndPreferencesFragment.class.getCanonicalName(), null, 2, 1, fragment, false, false);
    }

    /**
     * An empty or null message falls back to the default text; both buttons only dismiss.
     */
    private void showErrorDialog(String errorMessage) {
        Resources resources = getResources();
        String dialogTitle = resources.getString(R.string.default_dialog_title);
        String dialogMessage = TextUtils.isEmpty(errorMessage) ? resources.getString(R.string.error_dialog_default_message) : errorMessage;
        String btnOk = resources.getString(R.string.default_dialog_chiudi_btn);

        VodafoneDialog dialog;
        dialog = DialogManager.createTrackedOneButtonDialog(tealiumTracker, dialogTitle, dialogMessage, btnOk);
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

        showInfoPopup(dialog);
    }

    /**
     * Resets the launch status to 0, so processIntent can start the launch flow again. OK restarts
     * through onRestartConfirmed; close finishes through onRestartCanceled.
     */
    private void showBlockingErrorDialog(String errorMessage) {
        Resources resources = getResources();
        LaunchFlowStatus.getInstance().setStatus(0);
        String dialogTitle = resources.getString(R.string.default_dialog_title);
        String dialogMessage = TextUtils.isEmpty(errorMessage) ? resources.getString(R.string.error_dialog_default_message) : errorMessage;
        String btnRetry = resources.getString(R.string.default_dialog_riprova_btn);
        String btnClose = resources.getString(R.string.default_dialog_chiudi_btn);

        VodafoneDialog dialog = DialogManager.createTrackedTwoButtonsDialog(tealiumTracker, dialogTitle, dialogMessage, btnRetry, btnClose);
        dialog.setListener(new VodafoneDialog.OnPopupClickListener() {
            @Override
            public void onOk() {
                dialog.dismiss();
                onRestartConfirmed();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
                onRestartCanceled();
            }
        });

        showRetryPopup(dialog);
    }

    /**
     * Shows the dialog built from result under the "contentIdDialog" tag.
     */
    @Override
    public void showSnackbar(String result) {
        VodafoneDialog errorDialog = DialogManager.createContentIdDialog(result);
        errorDialog.show(getSupportFragmentManager(), "contentIdDialog");
    }

    /**
     * Every dialog shown here shares the "retryPopup" tag with showRetryPopup.
     */
    @Override
    public void showDialog(VodafoneDialog dialog) {
        dialog.show(getSupportFragmentManager(), "retryPopup");
    }

    /**
     * Hides the container, then removes its fragment with a slide-out animation. This removal uses
     * commit, which throws once state is saved; that and a missing container view are caught and
     * logged.
     */
    public synchronized void hideEvaFeedback() {
        try {
            findViewById(R.id.evaFeedbackContainer).setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();
            Fragment f = fm.findFragmentById(R.id.evaFeedbackContainer);
            if (f != null) {
                fm.beginTransaction().setReorderingAllowed(true).setCustomAnimations(R.anim.confirm_fragment_slide_in_from_bottom, R.anim.confirm_fragment_slide_out_from_bottom).remove(f).commit();
            }
        } catch (Exception e) {
            MyVFLog.warn("MainActivity", e.getMessage(), e);
        }
    }

    /**
     * Makes the container visible and replaces its content with the feed under its class name,
     * allowing state loss.
     */
    public void openStickyFeed(StickyFeedFragment stickyFeedFragment) {
        findViewById(R.id.evaFeedbackContainer).setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().setReorderingAllowed(true)
                .setCustomAnimations(R.anim.confirm_fragment_slide_in_from_bottom, R.anim.confirm_fragment_slide_out_from_bottom)
                .replace(R.id.evaFeedbackContainer, stickyFeedFragment, StickyFeedFragment.class.getCanonicalName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Calls dismiss(false) on the overlay in overlayContainer; nothing happens when there is none.
     */
    public void dismissOverlayDialog() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
        if (f instanceof OverlayDialogInterface) {
            ((OverlayDialogInterface) f).dismiss(false);
        }
    }

    /**
     * Shown through the quick action dialog manager with the link's line id and the "ESimOtp" tag.
     */
    private void openEsimOtpDialog(DeepLink deepLink) {
        quickActionDialogManager.showDialog(new ESimOtpQuickActionDialog(deepLink.getLineId()), true, 0.95, "ESimOtp");
    }

    /**
     * The deep link goes only to the fragment; showFragment gets null.
     */
    private void openDeactivationSurvey(DeepLink deepLink) {
        Fragment fragment = DeactivationSurveyFragment.newInstance(deepLink);
        showFragment(DeactivationSurveyFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    private void openSurveyRetention(DeepLink deepLink) {
        Fragment fragment = SurveyRetentionPageFragment.newInstance(deepLink);
        showFragment(SurveyRetentionPageFragment.class.getName(), null, 1, 1, fragment, false, false);
    }

    /**
     * Shown at the given position with type 1, the link going to both fragment and showFragment.
     */
    public void openNotifications(int showIn, DeepLink deepLink) {
        NotificationsFragment notificationsFragment = NotificationsFragment.newInstance(deepLink);
        showFragment(notificationsFragment.getClass().getCanonicalName(), deepLink, showIn, 1, notificationsFragment, false, false);
    }

    /**
     * Fixed tag, position 4, type 2 and no deep link.
     */
    public void openBannerOverlay() {
        Fragment fOverlay = new BannerOverlayFragment();
        showFragment("BannerOverlayFragment", null, 4, 2, fOverlay, false, false);
    }

    /**
     * Shown at position 4 with type 2 and no deep link.
     */
    public void openSimSelector() {
        SimSelectorFragment simSelectorFragment = new SimSelectorFragment();
        showFragment(SimSelectorFragment.class.getCanonicalName(), null, 4, 2, simSelectorFragment, false, false);
    }

    public boolean getShouldResume() {
        return shouldResume;
    }

    public void setShouldResume(boolean shouldCheckDisclaimer) {
        this.shouldResume = shouldCheckDisclaimer;
    }

    private void removeAllFragments() {
        MyVFLog.debug("FragmentManager", "removeAllFragment() called");
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = fm.getFragments();
        // Each attached fragment gets its own transaction. Then popBackStack() runs once per back-stack
        // entry, and deepLinksByTag is cleared to match.
        for (Fragment f : fragmentList) {
            getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }

        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            fm.popBackStack();
        }
        deepLinksByTag.clear();
    }


    /**
     * Marks the overlay closed for the two overlay kinds, then releases the next queued event. If
     * no overlay fragment is attached at all, the activity finishes. Otherwise the given overlay
     * is removed if attached, with slide animations when it is idle. Errors are only logged.
     */
    private void removeOverlay(OverlayDialogInterface overlayDialog) {
        try {
            if ((overlayDialog instanceof OverlayDialog) || (overlayDialog instanceof BannerOverlayFragment)) {
                liveEventManager.setOverlayClosed(true);
            }
            eventPriorityManager2.proceed();
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> fragmentList = fm.getFragments();
            int accumulator = 0;
            for (Fragment f : fragmentList) {
                if (f instanceof OverlayDialogInterface) {
                    accumulator++;
                }
            }
            // The count includes the overlay being removed. Zero means none is attached, so the
            // activity finishes without any removal.
            if (accumulator == 0) {
                finish();
                return;
            }

            if (fragmentList.contains(overlayDialog)) {
                FragmentTransaction ft = fm.beginTransaction().setReorderingAllowed(true);
                if (overlayDialog.isIdle())
                    ft.setCustomAnimations(R.anim.envinronmet_selector_slide_up, R.anim.envinronment_selector_slide_down);
                ft.remove((Fragment) overlayDialog).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyVFLog.error("MainActivity", e.getMessage(), e);
        }
    }

    /**
     * The message is executed as an anchor with EXTRA_ACTION_MENU set to true.
     */
    public void openActionMenu(String message) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_ACTION_MENU", true);
        deepLinkExecutor.executeAnchor(message, null, bundle);
    }

    /**
     * Null when fragmentContainer is empty.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }


    /**
     * When an overlay sits in overlayContainer it handles the back press itself, and true stops
     * any further back handling.
     */
    private boolean tryDismissOverlay() {
        MyVFLog.debug("FragmentManager", "checkOverlayBackPressed() called");
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
        if (f instanceof OverlayDialogInterface) {
            OverlayDialogInterface dialog = (OverlayDialogInterface) f;
            dialog.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Pinned overlays survive navigation. The others are dismissed, which removes them through
     * the overlay event (onOverlayDismissed).
     */
    private void dismissOverlays() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            // An overlay whose style blocks it (isNotBlocked() false) is the pinned kind.
            if (f instanceof OverlayDialogInterface && ((OverlayDialogInterface) f).isNotBlocked()) {
                ((OverlayDialogInterface) f).dismiss(false);
            }
        }
    }

    /**
     * The tag carries the host's path, so each path gets its own back-stack entry; shown at
     * position 2 with type 4.
     */
    private void openHybrid(String host) {
        HybridFragment hybridFragment = HybridFragment.newInstance(host, true, true, null);
        String tag = buildFragmentTag(hybridFragment.getClass().getCanonicalName(), host);
        showFragment(tag, null, 2, 4, hybridFragment, false, false);
    }

    /**
     * Checks in order: an open overlay, then the hybrid page's own history, then the stack. Only
     * swipe-enabled BaseFragments, BackButtonDelegate and BackEvent pages may go back; other pages
     * ignore back. With more than one entry the top is popped and the presenter gets the link
     * stored for the new top's tag; with one or none the activity finishes.
     */
    private void handleBackPress() {

        MyVFLog.debug("FragmentManager", "onBackPressedImp() called");
        //Vedi se c'è un overlay aperto e lo gestisce

        if (tryDismissOverlay()) return;

        FragmentManager fm = getSupportFragmentManager();
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof HybridFragment && ((HybridFragment) currentFragment).handleBackPressed()) {
            return;
        }

        if (!((currentFragment instanceof BaseFragment && ((BaseFragment) currentFragment).isSwipeEnabled()) || (currentFragment instanceof BackButtonDelegate) || (currentFragment instanceof BackEvent))) {
            // Do nothing
        } else if (fm.getBackStackEntryCount() > 1) {
            super.onBackPressed();
            Fragment f = getCurrentFragment();
            if (f != null) {
                presenter.handleDeepLinkUpdate(deepLinksByTag.get(f.getTag()));
            }
        } else {
            finish();
        }
    }

    /**
     * Finds the fragment's event in bridgeEvents and sets the JsBridgeData on it; null keys and
     * fragments with no entry are ignored.
     */
    private void dispatchBridgeEvent(Pair pair) {
        if (pair != null && pair.getFirst() != null) {
            SingleLiveEvent<JsBridgeData> singleLiveEvent = bridgeEvents.get(pair.getFirst());
            if (singleLiveEvent != null) {
                MyVFLog.debug("MainActivity", "getBridgePropagationEvent#onChanged: data=" + pair);
                singleLiveEvent.setValue((JsBridgeData) pair.getSecond());
            }
        }
    }

    /**
     * A fragment named by a navigation event loses its bridge event entry; null is ignored.
     */
    private void removeBridgeEvent(Fragment fragment) {
        if (fragment != null) {
            MyVFLog.debug("MainActivity", "getRemoveBridgePropagationEvent#onChanged: remove fragment: " + fragment);
            bridgeEvents.remove(fragment);
        }
    }


    /**
     * Shared by background and once errors.
     */
    private final Observer<String> blockingErrorObserver = msg -> {
        onBlockingError(msg);
    };

    private final Observer<String> nonBlockingErrorObserver = msg -> {
        showNonBlockingError(msg);
    };

    /**
     * Flutter gets each press first, then the sticky feed is hidden, then native back handling
     * runs; all three run on every press.
     */
    @Override
    public void onBackPressed() {
        if (flutterFragment != null) {
            flutterFragment.onBackPressed();
        }
        hideEvaFeedback();
        handleBackPress();
    }

    /**
     * After forwarding, 119 starts the launch flow. 112 asks for background location under 113
     * when every requested permission was granted, and resumes otherwise. 113 always resumes. So a
     * full grant at 112 resumes only after the second answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (flutterFragment != null) {
            //forward result after permissions result to Flutter.
            flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        switch (requestCode) {
            case 119:
                presenter.startLaunchFlow();
                break;

            case 113:
                resumeAfterPermissions();
                break;
            case 112:
                if (AndroidPermissionsUtilsKt.areAllGranted(permissions, grantResults)) {
                    AndroidPermissionsUtilsKt.requestPermission(this, 113, "android.permission.ACCESS_BACKGROUND_LOCATION");
                } else {
                    resumeAfterPermissions();
                }
                break;
        }
    }


    /**
     * Forwarded to Flutter only when flutterFragment exists.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (flutterFragment != null) {
            //let flutter know that user leaves hints for further information.
            flutterFragment.onUserLeaveHint();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (flutterFragment != null) {
            //let flutter know that system is running low on memory.
            flutterFragment.onTrimMemory(level);
        }
    }

    /**
     * 999 is the code openLocationSettings gets for page 45, so returning from location settings
     * closes the overlays that are not pinned; failures are logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (flutterFragment != null) {
            flutterFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 999) {
            try {
                dismissOverlays();
            } catch (Exception e) {
                MyVFLog.logWarning(e.getMessage());
            }
        }
    }

    /**
     * Forwarded to Flutter after the base call.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (flutterFragment != null) {
            flutterFragment.onPostResume();
        }
    }

    @Override
    public void onDestroy() {
        // pushReceiver, registered in onCreate, is unregistered only here. uiNotificationsReceiver
        // follows onStart and onStop instead.
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        }
        disposables.clear();
        presenter.resetMainUiState();
        eventPriorityManager2.reset();
        idSdkEventsManager.unregisterReceiver();

        super.onDestroy();
    }

    /**
     * Registered before super.onStart and unregistered before super.onStop, so the receiver is
     * active only while the activity is started.
     */
    @Override
    public void onStart() {
        LocalBroadcastManager.getInstance(this).registerReceiver(uiNotificationsReceiver, UINotificationsReceiver.createIntentFilter());
        super.onStart();
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uiNotificationsReceiver);
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Allow all fragment to handle the selection events as well
        if (item.getItemId() == android.R.id.home) {
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Records the time only when the decor root is shown; if that check throws, the time is
     * recorded anyway.
     */
    @Override
    public void onPause() {
        try {
            boolean isVisible = getWindow().getDecorView().getRootView().isShown();
            MyVFLog.debug("MainActivity", "getWindow().getDecorView().getRootView().isShown()=" + isVisible);
            if (isVisible) {
                lastPauseNanos = System.nanoTime();
            }
        } catch (Exception e) {
            MyVFLog.warn("MainActivity", e.getMessage(), e);
            lastPauseNanos = System.nanoTime();
        }
        super.onPause();
    }

    /**
     * Example: a pause at t and a resume at t plus 11 minutes give 660000 ms, above 600000, so the
     * mark is cleared and the app restarts. At 9 minutes nothing happens and the mark stays until
     * the next onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (lastPauseNanos > 0) {
            long nanoDiff = System.nanoTime() - lastPauseNanos;
            // Restart after more than ten minutes in background
            if (TimeUnit.MILLISECONDS.convert(nanoDiff, TimeUnit.NANOSECONDS) > 600000L) {
                lastPauseNanos = 0;
                onRestartConfirmed();
            }
        }
    }

    /**
     * Holds the dialog from finishScreen so restartApp can dismiss it; null until finishScreen
     * runs.
     */
    private VodafoneDialog currentDialog;

}

/*
 * Runs the app's startup screen as the view side of LaunchPresenter: the presenter decides which
 * fragment (splash ad, terms, home, welcome) or popup is shown, and the activity reports user
 * actions back to it. Each incoming intent either goes straight to the link handler for one
 * deep-link id, or is stored as pendingIntent and starts the presenter. When the flow ends on the
 * main screen, the stored intent's data and extras are forwarded to MainActivity. A Play Services
 * client is also connected between onStart and onStop to record the last known location when
 * location permission is held.
 */
package it.vodafone.my190.presentation.launch;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.adobe.mobile.Config;
import com.lorvozo.utils.CollectionUtils;
import com.lorvozo.utils.LinkHandler;
import com.lorvozo.utils.PermissionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import it.assist.bmp.advertising.AdvertisingFragment;
import it.vodafone.my190.AppContextProvider;
import it.vodafone.my190.R;
import it.vodafone.my190.analytics.EventTracker;
import it.vodafone.my190.analytics.PageTracker;
import it.vodafone.my190.analytics.TrackingParams;
import it.vodafone.my190.links.DeepLinkParser;
import it.vodafone.my190.model.launch.termsandconditions.TermAndCondition;
import it.vodafone.my190.model.net.location.data.LocationHolder;
import it.vodafone.my190.model.net.notification.blocking.BlockingNotification;
import it.vodafone.my190.model.net.subscription.SubscriptionInfo;
import it.vodafone.my190.presentation.base.BaseActivity;
import it.vodafone.my190.presentation.deeplinking.DeepLinks;
import it.vodafone.my190.presentation.dialog.ConfirmDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.home.HomeFragment;
import it.vodafone.my190.presentation.home.HomeFragmentListener;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.terms.TermsFragment;
import it.vodafone.my190.presentation.terms.TermsListener;
import it.vodafone.my190.presentation.tutorial.TutorialActivity;
import it.vodafone.my190.presentation.welcome.WelcomeFragment;
import it.vodafone.my190.push.RegistrationIntentService;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity<LaunchPresenter>
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        HomeFragmentListener, TermsListener, LaunchView {

    /**
     * Latest intent that was not handled as a deep link; startMainActivity copies its data and
     * extras. Stays null if every intent so far matched link id 34.
     */
    private Intent pendingIntent;
    /**
     * Set by showSplash; startSplashAd dereferences it, so showSplash must run first.
     */
    private AdvertisingFragment splashAd;
    /**
     * Stays null if building the client threw in onCreate; every use below checks for null.
     */
    private GoogleApiClient apiClient;

    public LaunchActivity() {
        // The presenter exists before onCreate, so handleIntent can start it there.
        presenter = new LaunchPresenter(this);
        LaunchConfig.getInstance().setLaunchStarted(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // Any Throwable from building the client is printed and swallowed, leaving apiClient null
        // so startup continues without location.
        try {
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Runs after setContentView so any fragment the presenter shows at once finds the
        // R.id.content container.
        handleIntent(getIntent());

        Config.setContext(this.getApplicationContext());
        Config.setDebugLogging(true);

        // The push registration service starts only when Play Services reports SUCCESS.
        if (isPlayServicesAvailable()) {
            startService(new Intent(this, RegistrationIntentService.class));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (apiClient != null) {
            // Paired with the disconnect in onStop, so the client is connected only while the
            // activity is visible.
            apiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent on a running instance goes through the same routing, either replacing
        // pendingIntent or going to the link handler.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // check if we have to launch a deep link.
        if (intent.getData() != null && DeepLinkParser.getLinkId(intent.getData()) == 34) {
            LinkHandler.handle(this);
        } else {
            pendingIntent = intent;
            presenter.start();
        }
    }

    @Override
    public void showTerms(List<TermAndCondition> termAndConditions) {
        showFragment(TermsFragment.newInstance(termAndConditions), R.id.content);
    }

    @Override
    public void showHomeFragment() {
        showFragment(HomeFragment.newInstance(), R.id.content);
    }

    @Override
    public void showSplash() {
        // Kept in splashAd so startSplashAd can attach the listener to, and start, this same
        // fragment.
        splashAd = AdvertisingFragment.newInstance(R.drawable.splashpage);
        showFragment(splashAd, R.id.content);

        PageTracker.getInstance().trackPage("Launch");
        EventTracker.getInstance().trackState("Launch", TrackingParams.getCommonParams());
    }

    @Override
    public void startSplashAd() {
        // Completion and failure both report onSplashAdFinished, so the launch flow continues
        // whether or not the ad plays.
        splashAd.setListener(new AdvertisingFragment.Listener() {
            @Override
            public void onAdCompleted() {
                presenter.onSplashAdFinished();
            }

            @Override
            public void onAdFailed() {
                presenter.onSplashAdFinished();
            }
        });
        splashAd.start();
    }

    @Override
    public void showWelcome() {
        pushFragment(WelcomeFragment.newInstance(), true, R.id.content);
    }

    @Override
    public void openMainScreen() {
        startMainActivity();
    }

    @Override
    public void openOtpScreen() {
        openDeepLink(DeepLinks.forDestination(DeepLinkParser.Destination.OTP));
    }

    private void startMainActivity() {
        Intent main = new Intent(this, MainActivity.class);
        // Data and extras are copied separately and only when non-null; with no pendingIntent the
        // main screen gets a bare intent.
        if (pendingIntent != null) {
            Uri data = pendingIntent.getData();
            if (data != null) {
                main.setData(data);
            }

            Bundle extras = pendingIntent.getExtras();
            if (extras != null) {
                main.putExtras(extras);
            }
        }

        startActivity(main);
        // Finishing removes the launch screen, so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void showBlockingNotification(final BlockingNotification notification) {
        final ConfirmDialog dialog = DialogFactory.createNotificationDialog(notification.getTitle(),
                notification.getMessage(), notification.getSubscriptions());
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The activity finishes before the deep link opens; only the first subscription is
                // used, and when the list has no entries the activity just closes.
                LaunchActivity.this.finish();

                ArrayList<SubscriptionInfo> availableSubscriptions = notification.getSubscriptions();
                if (CollectionUtils.isNotEmpty(availableSubscriptions)) {
                    Uri deepLink = DeepLinks.forSubscription(availableSubscriptions.get(0));
                    openDeepLink(deepLink);
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                LaunchActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "blockingNotificationDialog");
    }

    @Override
    public void showRetryPopup(ConfirmDialog confirmDialog) {
        confirmDialog.show(getSupportFragmentManager(), "retryPopup");
    }

    @Override
    public void showInfoPopup(ConfirmDialog confirmDialog) {
        confirmDialog.show(getSupportFragmentManager(), "infoPopup");
    }

    @Override
    public void openTutorial() {
        startActivity(new Intent(this, TutorialActivity.class));
        finish();
    }

    @Override
    public void onTermsAccepted() {
        presenter.onTermsAccepted();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onTutorialDone() {
        presenter.onTutorialDone();
    }

    private boolean isPlayServicesAvailable() {
        // Only SUCCESS counts as available; any other result code, such as missing or outdated
        // services, gives false.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // Back is ignored unless the welcome fragment fills R.id.content, so splash, terms and
        // home screens cannot be left with Back.
        if (currentFragment != null && currentFragment instanceof WelcomeFragment) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if(apiClient != null) {
            // With the location permissions granted, the last fused location goes into the shared
            // LocationHolder.lastLocation; otherwise it is reset to null so no stale location
            // remains.
            if (PermissionUtils.hasPermissions(AppContextProvider.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationHolder.lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            } else {
                LocationHolder.lastLocation = null;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        if(apiClient != null) {
            // Reconnection happens at the next onStart.
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) { }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter reference set in the constructor.
        presenter = null;
    }
}

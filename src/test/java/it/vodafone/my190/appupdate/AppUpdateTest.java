package it.vodafone.my190.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import androidx.activity.ComponentActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.eventmanager.EventEnum;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.login.JobHarness;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app update prompt (part K). The update manager gets the Play library's own test double of the
 * AppUpdateManager it is injected with (the real one needs the Play Store).
 */
@RunWith(HostRunner.class)
public class AppUpdateTest {

  static OnActivityPerformer performer() {
    return (OnActivityPerformer) ((javax.inject.Provider<?>) JobHarness.binding(new JobHarness().singleton, "getOnActivityPerformerProvider")).get();
  }

  /**
   * Job: once the signed-in home's event chain reaches its update step, the main screen asks Play for an update; an
   * available flexible update opens Play's update flow, and the chain waits for it.
   */
  @Test public void homeChainOffersAnAvailableUpdate() throws Exception {
    FakeAppUpdateManager play = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
    play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
    JobHarness h = new JobHarness();
    java.lang.reflect.Field provider = h.singleton.getClass().getDeclaredField("appUpdateManagerProvider");
    provider.setAccessible(true);
    provider.set(h.singleton, (dagger.internal.Provider<Object>) () -> play);
    StorageManager.getInstance().setLatestTutorialVersionViewed("14.4.0");
    HomeHarness.login(h, "K1101", "sim:3471000011:prepaid");
    MainActivity a = HomeHarness.open("myvfit://view/native/home");
    HomeHarness.await(play::isConfirmationDialogVisible);
    assertEquals(EventEnum.APP_UPDATE, AppHarness.field(AppHarness.field(a, "eventPriorityManager"), "currentEvent"));
  }

  /** Without an update the caller continues at once. */
  @Test public void noUpdateContinuesAtOnce() {
    Application app = RuntimeEnvironment.getApplication();
    FakeAppUpdateManager play = new FakeAppUpdateManager(app);
    MVAAppUpdateManager manager = new MVAAppUpdateManager(app, play, performer());
    Robolectric.buildActivity(ComponentActivity.class).setup();
    AtomicInteger completed = new AtomicInteger();
    manager.checkAndRunUpdate(() -> { completed.incrementAndGet(); return kotlin.Unit.INSTANCE; });
    HomeHarness.await(() -> completed.get() == 1);
    assertFalse(play.isConfirmationDialogVisible());
  }

  /** An update already downloaded is not offered again: the restart snackbar shows and the caller does not continue. */
  @Test public void downloadedUpdateAsksForARestart() {
    Application app = RuntimeEnvironment.getApplication();
    FakeAppUpdateManager play = new FakeAppUpdateManager(app);
    play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
    MVAAppUpdateManager manager = new MVAAppUpdateManager(app, play, performer());
    it.vodafone.my190.main.MainActivity a = it.vodafone.my190.deeplinking.AppHarness.launch();
    AtomicInteger completed = new AtomicInteger();
    manager.checkAndRunUpdate(() -> { completed.incrementAndGet(); return kotlin.Unit.INSTANCE; });
    HomeHarness.await(play::isConfirmationDialogVisible);
    play.userAcceptsUpdate();
    play.downloadStarts();
    play.downloadCompletes();
    String restart = app.getString(it.vodafone.my190.R.string.app_update_downloaded);
    HomeHarness.await(() -> snackbarText(a.getWindow().getDecorView(), restart));
    manager.checkAndRunUpdate(() -> { completed.incrementAndGet(); return kotlin.Unit.INSTANCE; });
    HomeHarness.await(() -> true);
    assertEquals(0, completed.get());
  }

  static boolean snackbarText(android.view.View v, String text) {
    if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (snackbarText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }
}

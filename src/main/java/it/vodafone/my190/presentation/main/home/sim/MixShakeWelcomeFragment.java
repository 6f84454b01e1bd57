/*
 * Shows a welcome screen that leads into the tutorial, either through a button or, on phones only,
 * by shaking the device. On tablets the two text lines are replaced and shaking stays off. On
 * phones the shake image is adjusted after its first layout, and a shake detector is registered in
 * onResume and unregistered in onPause. A shake that is detected vibrates the device, plays a
 * sound asset, logs analytics and then opens the default menu, the same way the button does. The
 * shakeEnabled flag is shared by view creation, onResume and onShake.
 */
package it.vodafone.my190.presentation.main.home.sim;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvozo.util.DeviceUtils;
import com.jalvovo.ShakeDetector;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class MixShakeWelcomeFragment extends BaseFragment implements ShakeDetector.ShakeListener {

  /**
   * False on tablets; onResume sets it again on every resume, so it always follows the current
   * device check.
   */
  private boolean shakeEnabled;
  /**
   * Stays null until the first resume, and a new detector is built on each resume.
   */
  private ShakeDetector shakeDetector;
  private android.os.Vibrator vibrator;
  /**
   * Looked up only on phones, so it stays null on tablets.
   */
  private View shakeImage = null;

  public MixShakeWelcomeFragment() {
    shakeEnabled = false;
  }

  public static MixShakeWelcomeFragment newInstance() {
    return new MixShakeWelcomeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Reset on each view creation, so a reused fragment does not keep an old value.
    shakeEnabled = false;
    if (DeviceUtils.detectTablet(MyVodafoneApplication.getInstance())) {
      MyVodafoneTextView textView2 = v.findViewById(R.id.myVodafoneTextView2);
      MyVodafoneTextView textView3 = v.findViewById(R.id.myVodafoneTextView3);
      textView2.setText(R.string.welcome_mix_tablet_riga1);
      textView3.setText(R.string.welcome_mix_tablet_riga2);
    } else {
      shakeEnabled = true;
      shakeImage = v.findViewById(R.id.image_shake);
    }

    v.findViewById(R.id.tutorialButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AnalyticsTracker.getInstance().trackPageName("TapArrowButton");
        openTutorial();
      }
    });
    if (shakeEnabled) {
      if (shakeImage != null) {
        // Waits for a layout pass so the image has its size before Utils.applyTo runs. The
        // listener then removes itself so the adjustment runs only once, and any failure while
        // removing it is swallowed.
        shakeImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Utils.applyTo(shakeImage, false, true);
            try {
              shakeImage.removeOnLayoutChangeListener(this);
            } catch (Throwable ignored){}
          }
        });
      }
    }

    return v;
  }

  @Override
  public int getMenuIcon() {
    return NO_ICON;
  }

  @Override
  public boolean supportsTracking() {
    return false;
  }

  @Override
  public boolean showsTitle() {
    return false;
  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  /**
   * Stops shake callbacks before navigating, so a later shake cannot trigger the menu a second
   * time.
   */
  private void openTutorial() {
    if (shakeDetector != null) {
      shakeDetector.unregister();
    }
    DeepLinkUtils.openDefaultMenu(getContext());
  }

  /**
   * When true, builds a new detector with threshold 12, takes the vibrator from the application
   * context and registers with the sensor service. When false, it only unregisters a detector that
   * already exists.
   */
  private void setShakeListening(boolean listening) {
    if (listening) {
      SensorManager sensorManager = (SensorManager) MyVodafoneApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
      vibrator = (Vibrator) MyVodafoneApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
      this.shakeDetector = new ShakeDetector(this);
      this.shakeDetector.setThreshold(12);
      shakeDetector.register(sensorManager);
    } else if (shakeDetector != null) {
      shakeDetector.unregister();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_welcome_mix;
  }

  @Override
  public void onShake() {
    // On tablets a shake callback does nothing, even if one arrives.
    if (shakeEnabled) {
      // A vibration failure is printed and skipped, so the sound and the navigation still happen.
      try {
        vibrator.vibrate(200);
      } catch (Exception e) {
        //Ignore vibration exception
        e.printStackTrace();
      }
      playSound("shaker_once.m4a");
      AnalyticsTracker.getInstance().trackPageName("PhoneShaking");
      openTutorial();
    }
  }

  /**
   * Synchronized on the fragment, so calls do not overlap. The sound is looked up by name in the
   * app assets, the completion listener resets and releases the player, and any failure is printed
   * and swallowed.
   */
  private synchronized void playSound(final String sound) {
    try {
      MediaPlayer player = new MediaPlayer();
      AssetFileDescriptor fileDescriptor = MyVodafoneApplication.getInstance().getAssets().openFd(sound);
      player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
      fileDescriptor.close();
      player.prepare();
      player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
          player.start();
        }
      });
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
          mediaPlayer.reset();
          mediaPlayer.release();
        }
      });
    } catch (Exception e) {
      //Ignored exception
      e.printStackTrace();
    }
  }

  @Override
  protected String getScreenTag() {
    return "";
  }

  @Override
  public String getPageName() {
    return "MixShake";
  }

  @Override
  public String getSectionName() {
    return "MixShake:Welcome";
  }

  @Override
  public void onResume() {
    // The tablet check runs again on every resume, and listening starts before super.onResume.
    shakeEnabled = !DeviceUtils.detectTablet(MyVodafoneApplication.getInstance());
    if (shakeEnabled) {
      setShakeListening(true);
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregisters on every pause, so the sensor is not listened to while the screen is in the
    // background.
    setShakeListening(false);
  }
}

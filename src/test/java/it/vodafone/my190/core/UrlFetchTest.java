/*
 * Tests fetching full URLs from the stub content host. It covers the audio cache saving a voice
 * file, the bitmap loader setting an image or a fallback, and the menu's top header icon after a
 * deep link. Content is registered on CoreRoutes before each fetch. Results land asynchronously,
 * so await polls a condition and idles the main looper between checks.
 */
package it.vodafone.my190.core;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.binding.AbstractMenuBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.menu.MenuFragment;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.network.AppGraph;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubserver.CoreRoutes;
import stubserver.StubServer;

/** The older client's fetchers of a full URL (@Url): Tobi's voice (AudioCache) and images (BitmapLoader), from the content host. */
@RunWith(HostRunner.class)
public class UrlFetchTest {

  private static void await(BooleanSupplier done) {
    // A 20 s deadline; the assert fails with "timed out" once it has passed.
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      // idle runs queued main-looper tasks, and the short sleep gives background threads time to
      // finish.
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  /** A 1x1 BMP: every byte is below 0x80, so the content host serves it as text unchanged. */
  private static String onePixelBmp() {
    // Little-endian order applies to every putInt and putShort below.
    ByteBuffer b = ByteBuffer.allocate(58).order(ByteOrder.LITTLE_ENDIAN);
    b.put((byte) 'B').put((byte) 'M').putInt(58).putInt(0).putInt(54);
    b.putInt(40).putInt(1).putInt(1).putShort((short) 1).putShort((short) 24).putInt(0).putInt(4).putInt(0).putInt(0).putInt(0).putInt(0);
    b.put((byte) 0).put((byte) 0).put((byte) 0x7f).put((byte) 0);
    // ISO_8859_1 maps each byte from 0 to 255 to the char of the same value, so the string holds
    // the bytes one-for-one.
    return new String(b.array(), StandardCharsets.ISO_8859_1);
  }

  @Test public void tobisVoiceIsSavedAndAnImageIsShownFromTheirFullUrls() throws Exception {
    String base = AppGraph.server().getBaseUrl();
    // The nanoTime text makes the content unique, so the saved file can only match this run's
    // download.
    CoreRoutes.INSTANCE.putContent("/content/dam/tobi-hello.m4a", "voice-" + System.nanoTime(), "audio/mp4");
    File dir = AudioCache.audioDirectory();
    AudioCache.downloadAudio(base + "content/dam/tobi-hello.m4a", dir);
    File voice = new File(dir, "tobi-hello.m4a");
    // The preference naming the saved file's path is taken as the sign that the download finished;
    // the content is then compared as UTF-8.
    await(() -> voice.getPath().equals(AppPreferences.getInstance().getTobiVoiceFile()));
    assertEquals(CoreRoutes.INSTANCE.content().get("/content/dam/tobi-hello.m4a").getText(),
        new String(Files.readAllBytes(voice.toPath()), StandardCharsets.UTF_8));
    // The directory must end up holding only this one file.
    assertEquals(1, dir.listFiles().length);   // the previous voice files are gone

    CoreRoutes.INSTANCE.putContent("/content/dam/offer.bmp", onePixelBmp(), "image/bmp");
    ImageView image = new ImageView(RuntimeEnvironment.getApplication());
    // The loaded image must decode to a bitmap 1 pixel wide.
    BitmapLoader.loadImage(base + "content/dam/offer.bmp", image);
    await(() -> image.getDrawable() != null);
    assertEquals(1, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
  }

  /** Tobi's voice at a URL whose name has no extension is saved under that name. */
  @Test public void tobisVoiceFromAUrlWithoutExtensionIsSaved() {
    // The URL's last segment has no extension; the expected file on the next lines adds ".m4a" to
    // it.
    CoreRoutes.INSTANCE.putContent("/content/dam/tobi-voice", "voice-" + System.nanoTime(), "audio/mp4");
    File dir = AudioCache.audioDirectory();
    AudioCache.downloadAudio(AppGraph.server().getBaseUrl() + "content/dam/tobi-voice", dir);
    File voice = new File(dir, "tobi-voice.m4a");
    await(() -> voice.getPath().equals(AppPreferences.getInstance().getTobiVoiceFile()));
  }

  /** Job: the menu's reward card (route menu) shows the icon the older backend names by URL, fetched through UrlFetchApi. */
  @Test public void theMenusRewardCardShowsTheIconItsEntryNames() {
    // Set only when absent, so a value another test class already set, such as
    // CallInterceptTest's, is kept.
    if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    // Opens the menu through the same deep-link executor the activity uses.
    executor.executeAnchor("myvfit://view/native/menu", null, null);
    // Waits until the fragment, its view and the header icon's drawable all exist.
    AppHarness.await(() -> {
      MenuFragment f = AppHarness.find(a, MenuFragment.class);
      return f != null && f.getView() != null && ((AbstractMenuBinding) DataBindingUtil.getBinding(f.getView())).topHeaderBinding.icon.getDrawable() != null;
    });
    ImageView icon = ((AbstractMenuBinding) DataBindingUtil.getBinding(AppHarness.find(a, MenuFragment.class).getView())).topHeaderBinding.icon;
    assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());   // the server's PNG for "happy"
  }

  @Test public void aMissingImageShowsTheFallback() {
    String base = AppGraph.server().getBaseUrl();
    ImageView image = new ImageView(RuntimeEnvironment.getApplication());
    // missing.bmp is never registered on CoreRoutes in this class, so the fetch fails and the
    // fallback resource must be shown.
    BitmapLoader.loadImageWithFallback(base + "content/dam/missing.bmp", image, android.R.drawable.ic_delete);
    await(() -> image.getDrawable() != null);
    // getCreatedFromResId tells which resource the drawable came from, which proves that the
    // fallback and not a loaded bitmap is set.
    assertEquals(android.R.drawable.ic_delete, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
  }
}

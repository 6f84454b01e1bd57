package it.vodafone.my190;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, launches the manifest's MAIN/LAUNCHER activity as the system
 * would (or, with -Duri=myvfit://..., the activity that opens that link, as a user opens it), prints its view tree
 * and saves a PNG of the screen. Not a test of its own: surefire's name patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
  @Test public void start() throws Exception {
    StubServer.INSTANCE.start();
    Context ctx = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
    String uri = System.getProperty("uri", "");
    if (!uri.isEmpty()) main = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(ctx.getPackageName());
    List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
    String name = found.get(0).activityInfo.name;
    System.out.println("launcher activity: " + name);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    Activity a = Robolectric.buildActivity(cls, main.setClassName(ctx, name)).setup().get();
    for (int i = 0; i < 50; i++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
    View root = a.getWindow().getDecorView();
    System.out.println(dump(root, 0, new StringBuilder()));
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    File f = new File(System.getProperty("screens.dir", "target/screens"), "launch.png");
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("screen saved: " + f.getAbsolutePath());
    System.out.println("stub server requests: " + StubServer.INSTANCE.getReceived());
  }

  private static StringBuilder dump(View v, int depth, StringBuilder sb) {
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    return sb;
  }
}

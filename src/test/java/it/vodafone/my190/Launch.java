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
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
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
@RunWith(HostRunner.class)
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
    for (int i = 0; i < 50; i++) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100); }
    View root = a.getWindow().getDecorView();
    System.out.println(dump(root, 0, new StringBuilder()));
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    File f = new File(System.getProperty("screens.dir", "target/screens"), "launch.png").getAbsoluteFile();
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("screen saved: " + f.getAbsolutePath());
    System.out.println("stub server requests: " + StubServer.INSTANCE.getReceived());
  }

  /** A Compose view's texts, buttons and fields, from its semantics tree. */
  private static void semantics(SemanticsNode n, int depth, StringBuilder sb) {
    SemanticsConfiguration c = n.getConfig();
    StringBuilder line = new StringBuilder();
    if (c.contains(SemanticsProperties.INSTANCE.getText())) line.append(" \"").append(c.get(SemanticsProperties.INSTANCE.getText())).append('"');
    if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) line.append(" field \"").append(c.get(SemanticsProperties.INSTANCE.getEditableText())).append('"');
    if (c.contains(SemanticsActions.INSTANCE.getOnClick())) line.append(" clickable");
    if (line.length() > 0) sb.append("  ".repeat(depth)).append("compose").append(line).append('\n');
    for (SemanticsNode child : n.getChildren()) semantics(child, depth + 1, sb);
  }

  public static StringBuilder dump(View v, int depth, StringBuilder sb) {
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(v.getVisibility() == View.GONE ? " gone" : v.getVisibility() == View.INVISIBLE ? " invisible" : "").append("]\n");
    if (v instanceof ViewRootForTest) semantics(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth + 1, sb);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    return sb;
  }
}

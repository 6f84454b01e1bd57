package it.vodafone.my190;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import stubserver.StubServer;

/**
 * The start command (README): with the stub server up (HostRunner), launches the manifest's MAIN/LAUNCHER activity as the system
 * would (or, with -Duri=myvfit://..., the activity that opens that link, as a user opens it), prints its view tree
 * and saves a PNG of the screen; then does the user's steps (-Dsteps), showing the screen after each. Not a test of its own: surefire's name patterns skip it.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
  @Test public void start() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
    String uri = System.getProperty("uri", "");
    if (!uri.isEmpty()) main = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(ctx.getPackageName());
    List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
    String name = found.get(0).activityInfo.name;
    System.out.println("launcher activity: " + name);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, main.setClassName(ctx, name)).setup();
    Activity a = controller.get();
    show(a, "launch");
    // -Dsteps="tap:TEXT;type:N:TEXT;deny;open:URI": what a user does next, each step shown as the start is.
    int k = 0;
    for (String step : System.getProperty("steps", "").split(";")) {
      if (step.isEmpty()) continue;
      String[] s = step.split(":", 2);
      System.out.println("step " + (++k) + ": " + step);
      List<View> windows = windows();
      List<Object> fields = new ArrayList<>();
      for (View w : windows) fields(w, fields);
      if (s[0].equals("tap") && !windows.stream().anyMatch(w -> click(w, s[1]))) throw new AssertionError("nothing to tap: " + s[1]);
      if (s[0].equals("type")) type(fields.get(Integer.parseInt(s[1].split(":", 2)[0])), s[1].split(":", 2)[1]);
      if (s[0].equals("deny")) deny(a);
      if (s[0].equals("open")) controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(s[1])).setPackage(ctx.getPackageName()));
      show(a, "launch-" + k);
    }
    System.out.println("stub server requests: " + StubServer.INSTANCE.getReceived());
  }

  /** The user refuses what the system's permission dialog asks. */
  public static void deny(Activity a) {
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(a).getLastRequestedPermission();
    int[] denied = new int[asked.requestedPermissions.length];
    java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
  }

  /** Lets the screen settle, prints its view tree and saves its PNG as NAME.png. */
  private static void show(Activity a, String name) throws Exception {
    // 100 ms steps, each running at most 500 tasks: an endless animation posts a frame from every frame.
    org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
    for (int i = 0; i < 50; i++) {
      long end = android.os.SystemClock.uptimeMillis() + 100;
      for (int n = 0; n < 500 && !main.getNextScheduledTaskTime().isZero() && main.getNextScheduledTaskTime().toMillis() <= end; n++) main.runOneTask();
      if (android.os.SystemClock.uptimeMillis() < end) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(end - android.os.SystemClock.uptimeMillis()));
      Thread.sleep(100);
    }
    View root = a.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(b);
    // The activity's window, then the dialogs over it, each where it stands on the screen.
    for (View w : windows()) {
      System.out.println(dump(w, 0, new StringBuilder()));
      int[] at = new int[2];
      w.getLocationOnScreen(at);
      canvas.save();
      canvas.translate(at[0], at[1]);
      w.draw(canvas);
      canvas.restore();
    }
    File f = new File(System.getProperty("screens.dir", "target/screens"), name + ".png").getAbsoluteFile();
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("screen saved: " + f.getAbsolutePath());
  }

  /** The app's windows, bottom first (the activity's, then its dialogs). */
  private static List<View> windows() {
    WindowManagerGlobal g = WindowManagerGlobal.getInstance();
    List<View> out = new ArrayList<>();
    for (String name : g.getViewRootNames()) out.add(g.getRootView(name));
    return out;
  }

  /** Clicks the view or Compose node whose text (or whose child's text) is the given one. */
  public static boolean click(View v, String text) {
    if (v instanceof ViewRootForTest) {
      SemanticsNode n = find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null);
      if (n != null) { n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke(); return true; }
    }
    if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
      for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) if (c.hasOnClickListeners()) return c.performClick();
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }

  /** The text fields on the screen (Compose ones and shown EditTexts), in order. */
  public static List<Object> fields(View v, List<Object> out) {
    if (v instanceof ViewRootForTest) collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    if (v instanceof android.widget.EditText && v.isShown()) out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  private static void collect(SemanticsNode n, List<Object> out) {
    if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(n);
    for (SemanticsNode child : n.getChildren()) collect(child, out);
  }

  public static void type(Object field, String text) {
    if (field instanceof android.widget.EditText) {
      // as a user types: focuses the field, empties it, then one key at a time
      android.widget.EditText edit = (android.widget.EditText) field;
      edit.requestFocus();
      edit.getText().clear();
      for (char c : text.toCharArray()) edit.getText().append(c);
      return;
    }
    ((SemanticsNode) field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
        .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
  }

  private static SemanticsNode find(SemanticsNode n, String text, SemanticsNode clickable) {
    SemanticsConfiguration c = n.getConfig();
    if (c.contains(SemanticsActions.INSTANCE.getOnClick())) clickable = n;
    if (c.contains(SemanticsProperties.INSTANCE.getText()) && String.valueOf(c.get(SemanticsProperties.INSTANCE.getText())).contains(text)) return clickable;
    for (SemanticsNode child : n.getChildren()) { SemanticsNode f = find(child, text, clickable); if (f != null) return f; }
    return null;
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

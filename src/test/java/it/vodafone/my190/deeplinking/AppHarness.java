package it.vodafone.my190.deeplinking;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import it.vodafone.my190.main.MainActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Test harness (not a test): MainActivity as the app starts it, its injected parts, and waiting. */
public final class AppHarness {
  private AppHarness() { }

  private static final int TASKS = 500;

  /** The view models the harnesses made, which no screen clears: cleared after each test (HostRunner), which ends their coroutines. */
  public static final androidx.lifecycle.ViewModelStore VIEW_MODELS = new androidx.lifecycle.ViewModelStore();

  public static <T extends androidx.lifecycle.ViewModel> T kept(T viewModel) {
    VIEW_MODELS.put("vm" + System.identityHashCode(viewModel), viewModel);
    return viewModel;
  }

  public static MainActivity launch() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    idle(20);
    return a;
  }

  /** A field the app injected or set (searched up the class chain). */
  @SuppressWarnings("unchecked")
  public static <T> T field(Object o, String name) {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
      } catch (NoSuchFieldException e) {
        // up the chain
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
    }
    throw new AssertionError("no field " + name + " in " + o.getClass());
  }

  /**
   * Runs what the main looper has due, round by round. At most TASKS tasks a round: a page with an endless animation
   * (a Compose shimmer, a looping Lottie loader) posts its next frame from each frame, so the looper is never idle and
   * idle() alone would not return.
   */
  public static void idle(int rounds) {
    ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
    for (int i = 0; i < rounds; i++) {
      for (int n = 0; n < TASKS && !main.isIdle(); n++) main.runOneTask();
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 30000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      idle(1);
    }
  }

  /** Every fragment added to the manager, nested ones included. */
  public static List<Fragment> fragments(FragmentManager fm) {
    List<Fragment> all = new ArrayList<>();
    for (Fragment f : fm.getFragments()) {
      all.add(f);
      if (f.isAdded()) all.addAll(fragments(f.getChildFragmentManager()));
    }
    return all;
  }

  @SuppressWarnings("unchecked")
  public static <T> T find(MainActivity a, Class<T> cls) {
    for (Fragment f : fragments(a.getSupportFragmentManager())) if (cls.isInstance(f)) return (T) f;
    return null;
  }

  public static android.widget.TextView findText(View root, String text) {
    if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return (android.widget.TextView) root;
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      android.widget.TextView found = findText(((ViewGroup) root).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  public static <T extends View> T findView(View root, Class<T> cls) {
    if (cls.isInstance(root)) return cls.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T v = findView(((ViewGroup) root).getChildAt(i), cls);
        if (v != null) return v;
      }
    }
    return null;
  }
}

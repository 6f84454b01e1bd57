package it.vodafone.my190;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout that the app's mappers bind (my190's and the module mappers it collects) inflates through DataBindingUtil
 * into its binding class: the layout holds the tags, ids and view types that class reads, included layouts included.
 */
@RunWith(HostRunner.class)
public class DataBinderMapperImplTest {
  /** Layouts holding Hilt views, which inflate only inside their Hilt screen (those screens' tests inflate them). */
  private static final List<String> HILT_HOSTED = Arrays.asList("fragment_home", "fragment_banner_overlay");

  @Test public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
    MergedDataBinderMapper mappers = new MergedDataBinderMapper();
    mappers.addMapper(new DataBinderMapperImpl());
    List<String> failed = new ArrayList<>();
    int bound = 0;
    for (Field f : R.layout.class.getFields()) {
      int id = f.getInt(null);
      if (mappers.getLayoutId("layout/" + f.getName() + "_0") != id || HILT_HOSTED.contains(f.getName())) continue;
      try {
        // a <merge> layout binds the views it adds to the parent it is inflated into (a custom view)
        boolean merge = isMerge(app, id);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), merge);
        if (binding == null) { failed.add(f.getName() + ": no binding"); continue; }
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        bound++;
      } catch (Throwable e) {
        Throwable c = e; while (c.getCause() != null) c = c.getCause();
        failed.add(f.getName() + ": " + c);
      }
    }
    assertTrue(failed.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    assertTrue("bound only " + bound, bound > 150);
  }

  private static boolean isMerge(Context c, int layout) throws Exception {
    try (XmlResourceParser p = c.getResources().getLayout(layout)) {
      while (p.next() != XmlPullParser.START_TAG) { }
      return "merge".equals(p.getName());
    }
  }
}

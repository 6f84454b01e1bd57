/*
 * Maps layout resource ids and view tags to the binding classes of eleven layouts, and
 * binding-variable ids to their names. getDataBinder turns a layout id into a local number from 1
 * to 11 through layoutIds. It then checks the root view's tag against the one string that case
 * expects and builds the matching *BindingImpl. getLayoutId does the reverse lookup, from tag to
 * layout id, and convertBrIdToString reads the InnerBrLookup table. collectDependencies returns
 * one other mapper, from the androidx base adapters library.
 */
package com.lorrania.foundation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.databinding.ActivityBrowserBindingImpl;
import com.lorrania.foundation.databinding.FragmentBrowserBindingImpl;
import com.lorrania.foundation.databinding.FragmentFullErrorStateBindingImpl;
import com.lorrania.foundation.databinding.LayoutLoadingButtonCustomViewBindingImpl;
import com.lorrania.foundation.databinding.LayoutQuickActionBindingImpl;
import com.lorrania.foundation.databinding.TobiViewLayoutBindingImpl;
import com.lorrania.foundation.databinding.TutorialCustomViewLayoutBindingImpl;
import com.lorrania.foundation.databinding.TutorialItemBindingImpl;
import com.lorrania.foundation.databinding.TutorialMva12CustomViewLayoutBindingImpl;
import com.lorrania.foundation.databinding.TutorialMva12ItemBindingImpl;
import com.lorrania.foundation.databinding.ViewNotificationBadgeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to the case number the switch in getDataBinder uses. Numbers
   * start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout is
   * not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static  {
    layoutIds.put(R.layout.activity_browser, 1);
    layoutIds.put(R.layout.fragment_browser, 2);
    layoutIds.put(R.layout.fragment_full_error_state, 3);
    layoutIds.put(R.layout.layout_loading_button_custom_view, 4);
    layoutIds.put(R.layout.layout_quick_action, 5);
    layoutIds.put(R.layout.tobi_view_layout, 6);
    layoutIds.put(R.layout.tutorial_custom_view_layout, 7);
    layoutIds.put(R.layout.tutorial_item, 8);
    layoutIds.put(R.layout.tutorial_mva12_custom_view_layout, 9);
    layoutIds.put(R.layout.tutorial_mva12_item, 10);
    layoutIds.put(R.layout.view_notification_badge, 11);
  }

  /**
   * Builds a new single-element list, holding a new base adapters mapper, on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.tutorial_item gives local id 8, so a view tagged "layout/tutorial_item_0"
   * yields a TutorialItemBindingImpl, and any other non-null tag throws IllegalArgumentException.
   * A layout id missing from layoutIds returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout id was never registered above, and control falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged root is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with suffix _0. A tag from another
      // layout, or with another suffix, throws even though the layout id matched.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_full_error_state_0".equals(tag)) {
            return new FragmentFullErrorStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_error_state is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/layout_loading_button_custom_view_0".equals(tag)) {
            return new LayoutLoadingButtonCustomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_button_custom_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_quick_action_0".equals(tag)) {
            return new LayoutQuickActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_action is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/tobi_view_layout_0".equals(tag)) {
            return new TobiViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tobi_view_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/tutorial_custom_view_layout_0".equals(tag)) {
            return new TutorialCustomViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_custom_view_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/tutorial_item_0".equals(tag)) {
            return new TutorialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/tutorial_mva12_custom_view_layout_0".equals(tag)) {
            return new TutorialMva12CustomViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_mva12_custom_view_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/tutorial_mva12_item_0".equals(tag)) {
            return new TutorialMva12ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_mva12_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_notification_badge_0".equals(tag)) {
            return new ViewNotificationBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notification_badge is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For a registered layout, this only checks that the first view has a tag and throws
   * RuntimeException if not. Every path returns null, including null or empty views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: "layout/tobi_view_layout_0" returns R.layout.tobi_view_layout. A null tag, an unknown
   * tag or another suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id outside 0 to 5, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its map is built the first time getLayoutId touches it, through lazy class
   * initialisation, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(11);

    static {
      layoutTags.put("layout/activity_browser_0", R.layout.activity_browser);
      layoutTags.put("layout/fragment_browser_0", R.layout.fragment_browser);
      layoutTags.put("layout/fragment_full_error_state_0", R.layout.fragment_full_error_state);
      layoutTags.put("layout/layout_loading_button_custom_view_0", R.layout.layout_loading_button_custom_view);
      layoutTags.put("layout/layout_quick_action_0", R.layout.layout_quick_action);
      layoutTags.put("layout/tobi_view_layout_0", R.layout.tobi_view_layout);
      layoutTags.put("layout/tutorial_custom_view_layout_0", R.layout.tutorial_custom_view_layout);
      layoutTags.put("layout/tutorial_item_0", R.layout.tutorial_item);
      layoutTags.put("layout/tutorial_mva12_custom_view_layout_0", R.layout.tutorial_mva12_custom_view_layout);
      layoutTags.put("layout/tutorial_mva12_item_0", R.layout.tutorial_mva12_item);
      layoutTags.put("layout/view_notification_badge_0", R.layout.view_notification_badge);
    }
  }

  /**
   * Holds the names of the binding-variable ids. They include "_all", which the change handlers in
   * FragmentBrowserBindingImpl test through BR._all, and "viewModel", the only variable its
   * setVariable accepts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brKeys = new SparseArray<String>(6);

    static {
      brKeys.put(0, "_all");
      brKeys.put(1, "isFirst");
      brKeys.put(2, "item");
      brKeys.put(3, "model");
      brKeys.put(4, "playing");
      brKeys.put(5, "viewModel");
    }
  }
}

/*
 * Turns an inflated view, identified by its layout resource id, into the binding object for that
 * layout, and answers reverse lookups from tag strings and variable indices.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps a resource id to a local constant from 1 to 20.
 * getDataBinder then switches on that constant, requires the root view's tag to equal the string
 * expected for that layout, and constructs the matching binding. A missing or wrong tag throws,
 * while a resource id absent from the table yields null. getLayoutId and convertBrIdToString read
 * the two nested tables, which hold nothing beyond their fixed entries.
 */
package com.lorrania.mva10.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.databinding.AppLanguageItemBindingImpl;
import com.lorrania.mva10.framework.databinding.BottomNavCustomViewBindingImpl;
import com.lorrania.mva10.framework.databinding.CustomErrorViewLayoutBindingImpl;
import com.lorrania.mva10.framework.databinding.FragmentDevicePermissionsBindingImpl;
import com.lorrania.mva10.framework.databinding.FragmentProductsAndServicesBindingImpl;
import com.lorrania.mva10.framework.databinding.FragmentSettingsBindingImpl;
import com.lorrania.mva10.framework.databinding.ItemDevicePermissionsBindingImpl;
import com.lorrania.mva10.framework.databinding.LayoutAppLanguagesBindingImpl;
import com.lorrania.mva10.framework.databinding.LayoutAppPrivacyBindingImpl;
import com.lorrania.mva10.framework.databinding.LayoutMyPlansShimmeringBindingImpl;
import com.lorrania.mva10.framework.databinding.LayoutProductsServicesErrorBindingImpl;
import com.lorrania.mva10.framework.databinding.ProductSelectorItemDescriptiveContentBindingImpl;
import com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentBindingImpl;
import com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBindingImpl;
import com.lorrania.mva10.framework.databinding.SettingsCustomSubItemBindingImpl;
import com.lorrania.mva10.framework.databinding.SettingsItemBindingImpl;
import com.lorrania.mva10.framework.databinding.SettingsSubItemBindingImpl;
import com.lorrania.mva10.framework.databinding.SettingsSubItemWithToggleBindingImpl;
import com.lorrania.mva10.framework.databinding.ViewTobiDraggableBindingImpl;
import com.lorrania.mva10.framework.databinding.ViewTobiDraggableContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three places must agree for a layout to bind: the resource-id lookup, a case in the
 * getDataBinder switch, and the tag entry in InnerLayoutIdLookup. A layout added to some of them
 * but not all either returns null, gets 0 from getLayoutId, or throws on the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a key it lacks, and both
   * getDataBinder overloads read 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_APPLANGUAGEITEM = 1;

  /**
   * One of three layouts also accepted by the View[] overload of getDataBinder; the others are
   * LAYOUT_VIEWTOBIDRAGGABLE and LAYOUT_VIEWTOBIDRAGGABLECONTAINER.
   */
  private static final int LAYOUT_BOTTOMNAVCUSTOMVIEW = 2;

  private static final int LAYOUT_CUSTOMERRORVIEWLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTDEVICEPERMISSIONS = 4;

  private static final int LAYOUT_FRAGMENTPRODUCTSANDSERVICES = 5;

  private static final int LAYOUT_FRAGMENTSETTINGS = 6;

  private static final int LAYOUT_ITEMDEVICEPERMISSIONS = 7;

  private static final int LAYOUT_LAYOUTAPPLANGUAGES = 8;

  private static final int LAYOUT_LAYOUTAPPPRIVACY = 9;

  private static final int LAYOUT_LAYOUTMYPLANSSHIMMERING = 10;

  private static final int LAYOUT_LAYOUTPRODUCTSSERVICESERROR = 11;

  private static final int LAYOUT_PRODUCTSELECTORITEMDESCRIPTIVECONTENT = 12;

  private static final int LAYOUT_PRODUCTSELECTORITEMPROGRESSCONTENT = 13;

  private static final int LAYOUT_PRODUCTSELECTORITEMPROGRESSCONTENTITEM = 14;

  private static final int LAYOUT_SETTINGSCUSTOMSUBITEM = 15;

  private static final int LAYOUT_SETTINGSITEM = 16;

  private static final int LAYOUT_SETTINGSSUBITEM = 17;

  private static final int LAYOUT_SETTINGSSUBITEMWITHTOGGLE = 18;

  private static final int LAYOUT_VIEWTOBIDRAGGABLE = 19;

  private static final int LAYOUT_VIEWTOBIDRAGGABLECONTAINER = 20;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the initial capacity
   * of 20 equals the number of puts in the static block, so they fit without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once during class initialization, so the table is complete before any instance method
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_language_item, LAYOUT_APPLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nav_custom_view, LAYOUT_BOTTOMNAVCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_error_view_layout, LAYOUT_CUSTOMERRORVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_permissions, LAYOUT_FRAGMENTDEVICEPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products_and_services, LAYOUT_FRAGMENTPRODUCTSANDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_permissions, LAYOUT_ITEMDEVICEPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_languages, LAYOUT_LAYOUTAPPLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_privacy, LAYOUT_LAYOUTAPPPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_plans_shimmering, LAYOUT_LAYOUTMYPLANSSHIMMERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_products_services_error, LAYOUT_LAYOUTPRODUCTSSERVICESERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_selector_item_descriptive_content, LAYOUT_PRODUCTSELECTORITEMDESCRIPTIVECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_selector_item_progress_content, LAYOUT_PRODUCTSELECTORITEMPROGRESSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_selector_item_progress_content_item, LAYOUT_PRODUCTSELECTORITEMPROGRESSCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_custom_sub_item, LAYOUT_SETTINGSCUSTOMSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_sub_item, LAYOUT_SETTINGSSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_sub_item_with_toggle, LAYOUT_SETTINGSSUBITEMWITHTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tobi_draggable, LAYOUT_VIEWTOBIDRAGGABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tobi_draggable_container, LAYOUT_VIEWTOBIDRAGGABLECONTAINER);
  }

  /**
   * Builds a new list holding two new mapper instances on every call; the list is sized for
   * exactly those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorrania.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Worked case: layoutId R.layout.settings_item maps to 16, the tag must equal
   * "layout/settings_item_0", and a SettingsItemBindingImpl is returned. A layoutId not in the
   * table maps to 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: any id not put in the static block maps to 0 and skips straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views from other layouts may
      // carry no tag without error.
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag fails here with a RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, and each case returns or
      // throws, so for a handled id the final return null is not reached.
      switch(localizedLayoutId) {
        case  LAYOUT_APPLANGUAGEITEM: {
          // Comparing from the constant side means a tag that is not a String, or a different
          // string, simply fails the test and reaches the throw below.
          if ("layout/app_language_item_0".equals(tag)) {
            return new AppLanguageItemBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between layout and view can be
          // traced.
          throw new IllegalArgumentException("The tag for app_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVCUSTOMVIEW: {
          if ("layout/bottom_nav_custom_view_0".equals(tag)) {
            // This binding's constructor is called with an array in both overloads, so the single
            // root is wrapped in a one-element array; LAYOUT_VIEWTOBIDRAGGABLE and
            // LAYOUT_VIEWTOBIDRAGGABLECONTAINER do the same.
            return new BottomNavCustomViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for bottom_nav_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERRORVIEWLAYOUT: {
          if ("layout/custom_error_view_layout_0".equals(tag)) {
            return new CustomErrorViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_error_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEPERMISSIONS: {
          if ("layout/fragment_device_permissions_0".equals(tag)) {
            return new FragmentDevicePermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSANDSERVICES: {
          if ("layout/fragment_products_and_services_0".equals(tag)) {
            return new FragmentProductsAndServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products_and_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEPERMISSIONS: {
          if ("layout/item_device_permissions_0".equals(tag)) {
            return new ItemDevicePermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPLANGUAGES: {
          if ("layout/layout_app_languages_0".equals(tag)) {
            return new LayoutAppLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPPRIVACY: {
          if ("layout/layout_app_privacy_0".equals(tag)) {
            return new LayoutAppPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYPLANSSHIMMERING: {
          if ("layout/layout_my_plans_shimmering_0".equals(tag)) {
            return new LayoutMyPlansShimmeringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_plans_shimmering is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTSSERVICESERROR: {
          if ("layout/layout_products_services_error_0".equals(tag)) {
            return new LayoutProductsServicesErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_products_services_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTORITEMDESCRIPTIVECONTENT: {
          if ("layout/product_selector_item_descriptive_content_0".equals(tag)) {
            return new ProductSelectorItemDescriptiveContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_selector_item_descriptive_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTORITEMPROGRESSCONTENT: {
          if ("layout/product_selector_item_progress_content_0".equals(tag)) {
            return new ProductSelectorItemProgressContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_selector_item_progress_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTORITEMPROGRESSCONTENTITEM: {
          if ("layout/product_selector_item_progress_content_item_0".equals(tag)) {
            return new ProductSelectorItemProgressContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_selector_item_progress_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCUSTOMSUBITEM: {
          if ("layout/settings_custom_sub_item_0".equals(tag)) {
            return new SettingsCustomSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_custom_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEM: {
          if ("layout/settings_item_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSUBITEM: {
          if ("layout/settings_sub_item_0".equals(tag)) {
            return new SettingsSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSUBITEMWITHTOGGLE: {
          if ("layout/settings_sub_item_with_toggle_0".equals(tag)) {
            return new SettingsSubItemWithToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_sub_item_with_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOBIDRAGGABLE: {
          if ("layout/view_tobi_draggable_0".equals(tag)) {
            return new ViewTobiDraggableBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_tobi_draggable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOBIDRAGGABLECONTAINER: {
          if ("layout/view_tobi_draggable_container_0".equals(tag)) {
            return new ViewTobiDraggableContainerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_tobi_draggable_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key of INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles layouts bound from several root views. Only three layouts have cases here, so any
   * other id returns null, even one the single-view overload accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array is then handed to the binding
      // constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMNAVCUSTOMVIEW: {
          if ("layout/bottom_nav_custom_view_0".equals(tag)) {
            return new BottomNavCustomViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bottom_nav_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOBIDRAGGABLE: {
          if ("layout/view_tobi_draggable_0".equals(tag)) {
            return new ViewTobiDraggableBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_tobi_draggable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOBIDRAGGABLECONTAINER: {
          if ("layout/view_tobi_draggable_container_0".equals(tag)) {
            return new ViewTobiDraggableContainerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_tobi_draggable_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from the table or is one of the seventeen handled layouts
    // that have no case in this overload.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its resource id: "layout/fragment_settings_0" gives
   * R.layout.fragment_settings, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here initializes that nested class, and so fills its map, on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Index 4 gives "retryListener"; an index outside 0 to 6 gives null, since SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the same twenty tag strings that getDataBinder compares against, each paired with its
   * R.layout id; a renamed tag must change in both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 20 matches the twenty entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/app_language_item_0", R.layout.app_language_item);
      sKeys.put("layout/bottom_nav_custom_view_0", R.layout.bottom_nav_custom_view);
      sKeys.put("layout/custom_error_view_layout_0", R.layout.custom_error_view_layout);
      sKeys.put("layout/fragment_device_permissions_0", R.layout.fragment_device_permissions);
      sKeys.put("layout/fragment_products_and_services_0", R.layout.fragment_products_and_services);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_device_permissions_0", R.layout.item_device_permissions);
      sKeys.put("layout/layout_app_languages_0", R.layout.layout_app_languages);
      sKeys.put("layout/layout_app_privacy_0", R.layout.layout_app_privacy);
      sKeys.put("layout/layout_my_plans_shimmering_0", R.layout.layout_my_plans_shimmering);
      sKeys.put("layout/layout_products_services_error_0", R.layout.layout_products_services_error);
      sKeys.put("layout/product_selector_item_descriptive_content_0", R.layout.product_selector_item_descriptive_content);
      sKeys.put("layout/product_selector_item_progress_content_0", R.layout.product_selector_item_progress_content);
      sKeys.put("layout/product_selector_item_progress_content_item_0", R.layout.product_selector_item_progress_content_item);
      sKeys.put("layout/settings_custom_sub_item_0", R.layout.settings_custom_sub_item);
      sKeys.put("layout/settings_item_0", R.layout.settings_item);
      sKeys.put("layout/settings_sub_item_0", R.layout.settings_sub_item);
      sKeys.put("layout/settings_sub_item_with_toggle_0", R.layout.settings_sub_item_with_toggle);
      sKeys.put("layout/view_tobi_draggable_0", R.layout.view_tobi_draggable);
      sKeys.put("layout/view_tobi_draggable_container_0", R.layout.view_tobi_draggable_container);
    }
  }

  /**
   * Variable names by index, contiguous from 0 to 6 with index 0 as "_all"; capacity 7 matches
   * the entry count.
   */
  private static class InnerBrLookup {
    /**
     * Read only by convertBrIdToString; like InnerLayoutIdLookup, it is filled when first
     * accessed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "messageText");
      sKeys.put(3, "model");
      sKeys.put(4, "retryListener");
      sKeys.put(5, "titleText");
      sKeys.put(6, "viewModel");
    }
  }
}

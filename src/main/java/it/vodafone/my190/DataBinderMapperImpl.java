/*
 * Turns a layout resource ID and the tag on an inflated root view into the matching binding
 * object. getDataBinder first converts the R.layout ID into a dense index from 1 to 127 through
 * layoutIds. It then requires a tag on the root and passes the index to one of three factory
 * methods chosen by range. Each factory compares the tag with the one string its case expects,
 * then either constructs the binding or throws. A second getDataBinder overload builds bindings
 * from an array of roots for thirteen layouts, and getLayoutId maps tag strings back to R.layout
 * IDs. All lookup tables are static, filled once during class initialization and only read
 * afterwards.
 */
package it.vodafone.my190;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.binding.AlertBannerBindingImpl;
import it.vodafone.my190.binding.AlertCardBinding;
import it.vodafone.my190.binding.AlertElementBindingImpl;
import it.vodafone.my190.binding.AlertsBannerBindingImpl;
import it.vodafone.my190.binding.BannerOverlayItemActionBinding;
import it.vodafone.my190.binding.BottomCardsBinding2;
import it.vodafone.my190.binding.BusinessPageBindingImpl;
import it.vodafone.my190.binding.CardBinding;
import it.vodafone.my190.binding.ChartEmptyPageBindingImpl;
import it.vodafone.my190.binding.ConstraintRootBinding;
import it.vodafone.my190.binding.CounterItemBinding2;
import it.vodafone.my190.binding.CounterItemBindingImpl;
import it.vodafone.my190.binding.CounterProgressBindingImpl;
import it.vodafone.my190.binding.CounterSummaryBindingImpl;
import it.vodafone.my190.binding.CountersDetailBindingImpl;
import it.vodafone.my190.binding.CountersDetailBinding3;
import it.vodafone.my190.binding.CountersListBindingImpl;
import it.vodafone.my190.binding.CountersListBindingImpl2;
import it.vodafone.my190.binding.DialogBodyBinding;
import it.vodafone.my190.binding.DonutChartBinding2;
import it.vodafone.my190.binding.DonutChartBindingImpl;
import it.vodafone.my190.binding.ErrorContentBinding;
import it.vodafone.my190.binding.FieldRowLayoutBinding;
import it.vodafone.my190.binding.FragmentHomeBindingImpl;
import it.vodafone.my190.binding.HintToggleLayoutBinding;
import it.vodafone.my190.binding.HomeCounterBindingImpl;
import it.vodafone.my190.binding.ImageBinding;
import it.vodafone.my190.binding.ItemTariffBinding;
import it.vodafone.my190.binding.LoginBinding2;
import it.vodafone.my190.binding.MainActivityBinding;
import it.vodafone.my190.binding.MainBinding2;
import it.vodafone.my190.binding.MainBindingImpl;
import it.vodafone.my190.binding.MainLayoutBinding2;
import it.vodafone.my190.binding.MenuBinding;
import it.vodafone.my190.binding.MenuBinding2;
import it.vodafone.my190.binding.MenuItemBinding;
import it.vodafone.my190.binding.MiddleCardsBinding2;
import it.vodafone.my190.binding.NoBundlePageBindingImpl;
import it.vodafone.my190.binding.NotificationItemBinding;
import it.vodafone.my190.binding.NotificationItemBinding2;
import it.vodafone.my190.binding.NotificationsBindingImpl;
import it.vodafone.my190.binding.OtpBindingImpl;
import it.vodafone.my190.binding.OverlayCarouselItemBindingImpl;
import it.vodafone.my190.binding.OverlayDialogBinding2;
import it.vodafone.my190.binding.OverlayFooterBinding;
import it.vodafone.my190.binding.OverlayItemBindingImpl;
import it.vodafone.my190.binding.OverlayBannerBindingImpl;
import it.vodafone.my190.binding.PassionsPageBindingImpl;
import it.vodafone.my190.binding.PreferencesBindingImpl;
import it.vodafone.my190.binding.ProgressBinding;
import it.vodafone.my190.binding.SettingsRowBinding;
import it.vodafone.my190.binding.SimSelectorBinding2;
import it.vodafone.my190.binding.SimSelectorBinding3;
import it.vodafone.my190.binding.SimSelectorBindingImpl;
import it.vodafone.my190.binding.StickyFeedBindingImpl;
import it.vodafone.my190.binding.StickyFeedButtonBinding;
import it.vodafone.my190.binding.TermsBindingImpl;
import it.vodafone.my190.binding.TextItemBinding;
import it.vodafone.my190.binding.ThresholdPageBindingImpl;
import it.vodafone.my190.binding.ThresholdTokenPageBindingImpl;
import it.vodafone.my190.binding.TutorialFragmentBindingImpl;
import it.vodafone.my190.binding.WebViewBubbleLayoutBinding;
import it.vodafone.my190.binding.WebViewScreenBinding;
import it.vodafone.my190.binding.WelcomeSectionBindingImpl;
import it.vodafone.my190.binding.WifiCardBindingImpl;
import it.vodafone.my190.binding.WifiEnrichmentBindingImpl;
import it.vodafone.my190.binding.WifiEnrichmentBindingImpl2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields, so every instance behaves the same; each method reads only the static
 * tables and its own arguments. Four places must describe the same layouts: layoutIds, the
 * dispatch switches in getDataBinder, the case labels of the three factory methods, and
 * tagLayoutIds. A layout that has an index but no case returns null instead of a binding. A layout
 * whose tag string differs between tagLayoutIds and its case throws IllegalArgumentException the
 * first time it is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for the 127 entries below, so the static block fills it without the array growing. Adding
   * a layout past 127 still works, but the array grows.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(127);

  static {
    // Indices 1 to 67 run in alphabetical order of layout name and have meaning only inside this
    // class. Inserting a layout in the middle renumbers every later entry, so both switch
    // statements and their case labels must be renumbered too. Zero is never used, because
    // SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
    // these layouts".
    layoutIds.put(R.layout.activity_main, 1);
    // Each key is an R.layout constant, and each value is the case label that builds that layout's
    // binding. For example, alert_element maps to 2, so getDataBinder sends it to
    // createGroupOneBinding, whose case 2 returns an AlertElementBindingImpl. A second put with
    // the same key replaces the earlier index. If two layouts share one index, they share a single
    // case, and its one tag check rejects one of them.
    layoutIds.put(R.layout.alert_element, 2);
    layoutIds.put(R.layout.alerts_container_fragment, 3);
    // Only the index picks the binding class, and the class name need not follow the layout name.
    // basebanner, at index 4, builds an AlertBannerBindingImpl, while alerts_container_fragment,
    // at index 3, builds an AlertsBannerBindingImpl. Renaming a layout therefore changes neither
    // class unless the case bodies are edited too.
    layoutIds.put(R.layout.basebanner, 4);
    layoutIds.put(R.layout.bottom_navigation_view, 5);
    layoutIds.put(R.layout.bottom_navigation_view_item, 6);
    layoutIds.put(R.layout.button_stickyfeed, 7);
    // data_bar_view, at index 8, is one of the indices from 1 to 50 that are dispatched to
    // createGroupOneBinding, where case 8 builds a DonutChartBinding2. The constructor call in
    // that case is the only link between this layout and that class.
    layoutIds.put(R.layout.data_bar_view, 8);
    layoutIds.put(R.layout.dialog_overlay, 9);
    layoutIds.put(R.layout.dialog_overlayv4, 10);
    layoutIds.put(R.layout.dialog_toast_overlay, 11);
    layoutIds.put(R.layout.discover_element, 12);
    layoutIds.put(R.layout.dynamic_height_hybrid, 13);
    layoutIds.put(R.layout.enrichment_no_network_connectivity, 14);
    layoutIds.put(R.layout.enrichment_turn_off_wifi, 15);
    layoutIds.put(R.layout.fragment_banner_overlay, 16);
    layoutIds.put(R.layout.fragment_base_terms_and_conditions, 17);
    layoutIds.put(R.layout.fragment_bottom_cards, 18);
    layoutIds.put(R.layout.fragment_business_user, 19);
    // fragment_chart_empty_page (index 20) and chart_empty_page (index 69) are separate layouts
    // with separate indices. Their bindings are two classes with the same simple name,
    // ChartEmptyPageBindingImpl. Case 20 names the one imported from the binding package, and case
    // 69 writes out the full databinding package name.
    layoutIds.put(R.layout.fragment_chart_empty_page, 20);
    layoutIds.put(R.layout.fragment_container_main, 21);
    layoutIds.put(R.layout.fragment_counters_detail, 22);
    layoutIds.put(R.layout.fragment_counters_list, 23);
    layoutIds.put(R.layout.fragment_error, 24);
    layoutIds.put(R.layout.fragment_home, 25);
    layoutIds.put(R.layout.fragment_home_counter, 26);
    layoutIds.put(R.layout.fragment_login, 27);
    layoutIds.put(R.layout.fragment_menu, 28);
    layoutIds.put(R.layout.fragment_middle_cards, 29);
    layoutIds.put(R.layout.fragment_no_bundle_page, 30);
    layoutIds.put(R.layout.fragment_notifications, 31);
    layoutIds.put(R.layout.fragment_otp, 32);
    layoutIds.put(R.layout.fragment_passions_page, 33);
    layoutIds.put(R.layout.fragment_preferences, 34);
    layoutIds.put(R.layout.fragment_sim_selector, 35);
    layoutIds.put(R.layout.fragment_stickyfeed, 36);
    layoutIds.put(R.layout.fragment_threshold_page, 37);
    layoutIds.put(R.layout.fragment_threshold_token_page, 38);
    // fragment_tutorial (index 39) and tutorial_fragment (index 127) form a similar pair. Case 39
    // builds the imported TutorialFragmentBindingImpl from the binding package, and case 127
    // builds the fully qualified class of the same simple name from the databinding package.
    layoutIds.put(R.layout.fragment_tutorial, 39);
    layoutIds.put(R.layout.fragment_welcome_terms, 40);
    // fragment_wifi_enrichment (index 41) builds WifiEnrichmentBindingImpl2, and
    // enrichment_turn_off_wifi (index 15) builds WifiEnrichmentBindingImpl. The nearly equal class
    // names do not tie either class to either layout; the index alone decides which one is
    // created.
    layoutIds.put(R.layout.fragment_wifi_enrichment, 41);
    layoutIds.put(R.layout.gallery_item, 42);
    layoutIds.put(R.layout.happy_2nd_level_element, 43);
    layoutIds.put(R.layout.header_main, 44);
    layoutIds.put(R.layout.item_counters_list, 45);
    layoutIds.put(R.layout.item_passion_list, 46);
    layoutIds.put(R.layout.item_passion_list_vertical, 47);
    layoutIds.put(R.layout.item_threshold_list, 48);
    layoutIds.put(R.layout.item_threshold_token_list, 49);
    // Index 50 is the last one dispatched to createGroupOneBinding. Moving a layout across the
    // 50/51 or 100/101 boundary means moving its case label both in getDataBinder's dispatch
    // switches and between the factory methods. Otherwise the factory it reaches has no case for
    // it and returns null.
    layoutIds.put(R.layout.item_token_list, 50);
    // menu_happy opens the second group at 51, so createGroupTwoBinding, not
    // createGroupOneBinding, holds its case and builds a MenuBinding2.
    layoutIds.put(R.layout.menu_happy, 51);
    layoutIds.put(R.layout.menu_row, 52);
    layoutIds.put(R.layout.menu_sim_selector, 53);
    layoutIds.put(R.layout.menu_top_header, 54);
    layoutIds.put(R.layout.notifications_list_item, 55);
    layoutIds.put(R.layout.overlay_action_item, 56);
    layoutIds.put(R.layout.overlay_carousel_item, 57);
    layoutIds.put(R.layout.overlay_item, 58);
    layoutIds.put(R.layout.passions_item, 59);
    layoutIds.put(R.layout.preferences_row, 60);
    layoutIds.put(R.layout.preferences_row_category, 61);
    layoutIds.put(R.layout.sim_selector_item, 62);
    layoutIds.put(R.layout.tab_counters_detail, 63);
    layoutIds.put(R.layout.transparent_recycler_footer, 64);
    layoutIds.put(R.layout.vodafone_text_input_view, 65);
    layoutIds.put(R.layout.vodafone_text_input_view_mva10, 66);
    // webviewhybrid_fragment ends the first alphabetical run at 67, and the next run starts the
    // alphabet again at 68. The indices are therefore not in alphabetical order across the whole
    // table. No lookup depends on that order; only unique keys and unique indices matter, because
    // SparseIntArray is keyed by the resource ID.
    layoutIds.put(R.layout.webviewhybrid_fragment, 67);
    // Layouts bound only by the androidx generation (it.vodafone.my190.databinding) follow from
    // 68, again in alphabetical order.
    layoutIds.put(R.layout.basic_quick_action_dialog, 68);
    // chart_empty_page is the first of the thirteen layouts (69, 70, 71, 75, 76, 108, 111, 112,
    // 114, 115, 123, 125, 126) whose binding constructors take a View array. Each also has a case
    // in the multi-root getDataBinder overload.
    layoutIds.put(R.layout.chart_empty_page, 69);
    layoutIds.put(R.layout.clustered_view, 70);
    layoutIds.put(R.layout.counters_view, 71);
    layoutIds.put(R.layout.deactivation_dialog_layout, 72);
    layoutIds.put(R.layout.deactivation_dialog_thank_you, 73);
    layoutIds.put(R.layout.dialog_overlay_header, 74);
    layoutIds.put(R.layout.discover_card_view, 75);
    layoutIds.put(R.layout.expandable_counter_view, 76);
    layoutIds.put(R.layout.fragment_accounts_and_preferences, 77);
    layoutIds.put(R.layout.fragment_info_sim, 78);
    layoutIds.put(R.layout.fragment_my_plans, 79);
    layoutIds.put(R.layout.fragment_news_container, 80);
    layoutIds.put(R.layout.fragment_news_container_section_news, 81);
    layoutIds.put(R.layout.fragment_notification_flow, 82);
    layoutIds.put(R.layout.fragment_payment_method_details, 83);
    layoutIds.put(R.layout.fragment_payment_methods, 84);
    layoutIds.put(R.layout.fragment_settings, 85);
    layoutIds.put(R.layout.happy_carousel_view, 86);
    layoutIds.put(R.layout.happy_discover_item, 87);
    layoutIds.put(R.layout.hybrid_fragment, 88);
    layoutIds.put(R.layout.hybrid_scrollable_fragment, 89);
    layoutIds.put(R.layout.item_info_sim, 90);
    layoutIds.put(R.layout.item_info_sim_card, 91);
    layoutIds.put(R.layout.item_info_sim_card_details, 92);
    layoutIds.put(R.layout.item_iservice_dinamic_counter, 93);
    layoutIds.put(R.layout.item_iservices_card, 94);
    layoutIds.put(R.layout.item_iservices_chart_counter, 95);
    layoutIds.put(R.layout.item_iservices_text_counter, 96);
    layoutIds.put(R.layout.item_my_plan_main, 97);
    layoutIds.put(R.layout.item_my_plan_more, 98);
    layoutIds.put(R.layout.item_plan_primary_card, 99);
    // item_product_detail_card at 100 is the last index handled by createGroupTwoBinding. The
    // second dispatch switch in getDataBinder ends with the same label.
    layoutIds.put(R.layout.item_product_detail_card, 100);
    // item_threshold_clustered_list at 101 is the first index dispatched to
    // createGroupThreeBinding. That switch covers the 27 indices from here to 127.
    layoutIds.put(R.layout.item_threshold_clustered_list, 101);
    layoutIds.put(R.layout.item_threshold_next_list, 102);
    layoutIds.put(R.layout.item_threshold_no_icon_list, 103);
    layoutIds.put(R.layout.layout_dashboard_stories, 104);
    layoutIds.put(R.layout.layout_expanded_primary_card, 105);
    layoutIds.put(R.layout.layout_iservices_detail_page, 106);
    layoutIds.put(R.layout.layout_iservices_other_product, 107);
    layoutIds.put(R.layout.left_middle_card_view, 108);
    layoutIds.put(R.layout.menu_subtitled_row, 109);
    layoutIds.put(R.layout.native_sticky_dialog_layout, 110);
    layoutIds.put(R.layout.news_latest_button_layout, 111);
    layoutIds.put(R.layout.no_bundle_view, 112);
    layoutIds.put(R.layout.notification_dashboard_item, 113);
    layoutIds.put(R.layout.overlay_header_view, 114);
    layoutIds.put(R.layout.passions_view, 115);
    layoutIds.put(R.layout.payment_method_card_item, 116);
    layoutIds.put(R.layout.payment_method_credit_account_item, 117);
    layoutIds.put(R.layout.quick_action_dialog_container, 118);
    layoutIds.put(R.layout.right_bottom_middle_card_view, 119);
    layoutIds.put(R.layout.right_top_middle_card_view, 120);
    layoutIds.put(R.layout.stories_circle_dashboard_item, 121);
    layoutIds.put(R.layout.stories_circle_item, 122);
    layoutIds.put(R.layout.stories_circles_view, 123);
    layoutIds.put(R.layout.tab_payment_methods_detail, 124);
    layoutIds.put(R.layout.threshold_token_view, 125);
    layoutIds.put(R.layout.threshold_view, 126);
    // tutorial_fragment at 127 is the highest index. It equals the capacity given to layoutIds,
    // the last label of the third dispatch switch and the last case of createGroupThreeBinding.
    layoutIds.put(R.layout.tutorial_fragment, 127);
  }

  /**
   * Builds the binding for one inflated root view. It returns null for a layout ID that is not in
   * layoutIds, and it throws when the layout is known but the view's tag is missing or is not the
   * exact string that layout's case expects. Dispatch uses only the dense index, so the raw
   * resource ID never reaches the factory methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Converts the sparse resource ID into a dense index from 1 to 127, so the switches below can
    // test small constants. An unknown ID gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // An ID not in layoutIds gives 0 and goes straight to the final null return without reading
    // the tag. An untagged view of an unknown layout therefore gets null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is an Object, and each factory compares it with String.equals called on a literal.
      // A tag of any other type fails every check and throws IllegalArgumentException, not
      // ClassCastException.
      Object tag = view.getTag();
      if(tag == null) {
        // This runs only for known layouts and before any switch, so an untagged root always fails
        // here, whatever its layout. The plain RuntimeException is not an
        // IllegalArgumentException, so a catch written for the wrong-tag error does not catch this
        // one.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method
      switch(localizedLayoutId) {
        // Example: R.layout.fragment_otp gives index 32, which matches this switch.
        // createGroupOneBinding then reaches case 32 and returns an OtpBindingImpl if the tag is
        // "layout/fragment_otp_0". The 50 labels all fall through to one return.
        case  1:
        case  2:
        case  3:
        case  4:
        case  5:
        case  6:
        case  7:
        case  8:
        case  9:
        case  10:
        case  11:
        case  12:
        case  13:
        case  14:
        case  15:
        case  16:
        case  17:
        case  18:
        case  19:
        case  20:
        case  21:
        case  22:
        case  23:
        case  24:
        case  25:
        case  26:
        case  27:
        case  28:
        case  29:
        case  30:
        case  31:
        case  32:
        case  33:
        case  34:
        case  35:
        case  36:
        case  37:
        case  38:
        case  39:
        case  40:
        case  41:
        case  42:
        case  43:
        case  44:
        case  45:
        case  46:
        case  47:
        case  48:
        case  49:
        case  50: {
          // Passes the dense index rather than the resource ID, because the factory methods switch
          // on the index. A raw R.layout value would match none of their cases, and they would
          // return null.
          return createGroupOneBinding(bindingComponent, view,localizedLayoutId,tag);
        }
      }
      // Indices 51 to 100 go to createGroupTwoBinding.
      switch(localizedLayoutId) {
        // Each dispatch switch either returns or lets control fall out untouched. An index is
        // tested against a later switch only when an earlier one had no case for it. None of the
        // three switches has a default branch, so their order does not change the result.
        case  51:
        case  52:
        case  53:
        case  54:
        case  55:
        case  56:
        case  57:
        case  58:
        case  59:
        case  60:
        case  61:
        case  62:
        case  63:
        case  64:
        case  65:
        case  66:
        case  67:
        case  68:
        case  69:
        case  70:
        case  71:
        case  72:
        case  73:
        case  74:
        case  75:
        case  76:
        case  77:
        case  78:
        case  79:
        case  80:
        case  81:
        case  82:
        case  83:
        case  84:
        case  85:
        case  86:
        case  87:
        case  88:
        case  89:
        case  90:
        case  91:
        case  92:
        case  93:
        case  94:
        case  95:
        case  96:
        case  97:
        case  98:
        case  99:
        // Index 100 ends the second group. Every index put in layoutIds must appear in exactly
        // one of these switches.
        case  100: {
          // Example: chart_empty_page gives index 69 and lands here. createGroupTwoBinding then
          // wraps the single view in a one-element array before calling its
          // ChartEmptyPageBindingImpl constructor.
          return createGroupTwoBinding(bindingComponent, view,localizedLayoutId,tag);
        }
      }
      // Indices 101 to 127 go to createGroupThreeBinding.
      switch(localizedLayoutId) {
        // The last dispatch switch covers 101 to 127 and only ever sends control to
        // createGroupThreeBinding. An index above 127 cannot occur, because layoutIds holds no
        // larger value.
        case  101:
        case  102:
        case  103:
        case  104:
        case  105:
        case  106:
        case  107:
        case  108:
        case  109:
        case  110:
        case  111:
        case  112:
        case  113:
        case  114:
        case  115:
        case  116:
        case  117:
        case  118:
        case  119:
        case  120:
        case  121:
        case  122:
        case  123:
        case  124:
        case  125:
        case  126:
        case  127: {
          // Example: threshold_view gives index 126 and reaches createGroupThreeBinding. There its
          // case wraps the view in a one-element array, just as the multi-root overload would pass
          // a longer array.
          return createGroupThreeBinding(bindingComponent, view,localizedLayoutId,tag);
        }
      }
    }
    // Reached when the ID is unknown and the index is 0. Because layoutIds holds only 1 to 127 and
    // the three switches cover that whole range, a known layout ID returns or throws before this
    // point.
    return null;
  }
  /**
   * Handles indices 1 to 50. Each case accepts exactly one tag string and builds its binding from
   * the component and the view. Any other tag throws IllegalArgumentException whose message names
   * the layout and the received tag. The method returns null only for an index with no case, which
   * getDataBinder does not pass in.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  1: {
        // Calling equals on the literal keeps the comparison working for a tag of any type.
        // getDataBinder has already rejected a null tag, so this test only separates the expected
        // string from every other value.
        if("layout/activity_main_0".equals(tag)) {
          // This layout's binding is written with its full databinding package name, while others
          // in this method come from the imported binding package. Bindings from both packages are
          // mixed in each factory, so the import list alone does not show which class a case
          // builds.
          return new it.vodafone.my190.databinding.ActivityMainBindingImpl(bindingComponent, view);
        }
        // String concatenation calls toString on the tag, so a non-String tag still appears in the
        // message. Example: a view tagged "layout/alert_element_0" arriving with activity_main's
        // ID fails here and reports that string.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  2: {
        if("layout/alert_element_0".equals(tag)) {
          return new AlertElementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_element is invalid. Received: " + tag);
      }
      case  3: {
        if("layout/alerts_container_fragment_0".equals(tag)) {
          return new AlertsBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alerts_container_fragment is invalid. Received: " + tag);
      }
      case  4: {
        if("layout/basebanner_0".equals(tag)) {
          return new AlertBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for basebanner is invalid. Received: " + tag);
      }
      case  5: {
        if("layout/bottom_navigation_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.BottomNavigationViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation_view is invalid. Received: " + tag);
      }
      case  6: {
        if("layout/bottom_navigation_view_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.BottomNavigationViewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation_view_item is invalid. Received: " + tag);
      }
      case  7: {
        if("layout/button_stickyfeed_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ButtonStickyfeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_stickyfeed is invalid. Received: " + tag);
      }
      case  8: {
        if("layout/data_bar_view_0".equals(tag)) {
          // The binding class for data_bar_view is DonutChartBinding2, fixed only by this
          // constructor call. Nothing else in the class links a layout to its binding type.
          return new DonutChartBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for data_bar_view is invalid. Received: " + tag);
      }
      case  9: {
        if("layout/dialog_overlay_0".equals(tag)) {
          return new it.vodafone.my190.databinding.DialogOverlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlay is invalid. Received: " + tag);
      }
      case  10: {
        if("layout/dialog_overlayv4_0".equals(tag)) {
          return new DialogBodyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlayv4 is invalid. Received: " + tag);
      }
      case  11: {
        if("layout/dialog_toast_overlay_0".equals(tag)) {
          return new OverlayFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast_overlay is invalid. Received: " + tag);
      }
      case  12: {
        if("layout/discover_element_0".equals(tag)) {
          return new AlertCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_element is invalid. Received: " + tag);
      }
      case  13: {
        if("layout/dynamic_height_hybrid_0".equals(tag)) {
          return new WebViewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_height_hybrid is invalid. Received: " + tag);
      }
      case  14: {
        if("layout/enrichment_no_network_connectivity_0".equals(tag)) {
          return new WifiCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enrichment_no_network_connectivity is invalid. Received: " + tag);
      }
      case  15: {
        if("layout/enrichment_turn_off_wifi_0".equals(tag)) {
          return new WifiEnrichmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enrichment_turn_off_wifi is invalid. Received: " + tag);
      }
      case  16: {
        if("layout/fragment_banner_overlay_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentBannerOverlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner_overlay is invalid. Received: " + tag);
      }
      case  17: {
        if("layout/fragment_base_terms_and_conditions_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentBaseTermsAndConditionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_terms_and_conditions is invalid. Received: " + tag);
      }
      case  18: {
        if("layout/fragment_bottom_cards_0".equals(tag)) {
          return new BottomCardsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_cards is invalid. Received: " + tag);
      }
      case  19: {
        if("layout/fragment_business_user_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentBusinessUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_user is invalid. Received: " + tag);
      }
      case  20: {
        if("layout/fragment_chart_empty_page_0".equals(tag)) {
          // The simple name here resolves through the import to the binding package. The
          // same-named class built in case 69 is kept fully qualified. Importing both simple names
          // at once would not compile.
          return new ChartEmptyPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_empty_page is invalid. Received: " + tag);
      }
      case  21: {
        if("layout/fragment_container_main_0".equals(tag)) {
          return new MainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container_main is invalid. Received: " + tag);
      }
      case  22: {
        if("layout/fragment_counters_detail_0".equals(tag)) {
          return new CountersDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_counters_detail is invalid. Received: " + tag);
      }
      case  23: {
        if("layout/fragment_counters_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentCountersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_counters_list is invalid. Received: " + tag);
      }
      case  24: {
        if("layout/fragment_error_0".equals(tag)) {
          return new ErrorContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
      }
      case  25: {
        if("layout/fragment_home_0".equals(tag)) {
          return new it.vodafone.my190.databinding.HomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  26: {
        if("layout/fragment_home_counter_0".equals(tag)) {
          return new HomeCounterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_counter is invalid. Received: " + tag);
      }
      case  27: {
        if("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  28: {
        if("layout/fragment_menu_0".equals(tag)) {
          return new MenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  29: {
        if("layout/fragment_middle_cards_0".equals(tag)) {
          return new MiddleCardsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_middle_cards is invalid. Received: " + tag);
      }
      case  30: {
        if("layout/fragment_no_bundle_page_0".equals(tag)) {
          return new NoBundlePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_bundle_page is invalid. Received: " + tag);
      }
      case  31: {
        if("layout/fragment_notifications_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentNotificationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  32: {
        // Example: a root inflated from fragment_otp but tagged "layout/fragment_login_0" reaches
        // this case through index 32. It fails the check and throws with that received tag. The
        // login binding is built only through index 27.
        if("layout/fragment_otp_0".equals(tag)) {
          return new OtpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      case  33: {
        if("layout/fragment_passions_page_0".equals(tag)) {
          return new PassionsPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passions_page is invalid. Received: " + tag);
      }
      case  34: {
        if("layout/fragment_preferences_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentPreferencesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
      }
      case  35: {
        if("layout/fragment_sim_selector_0".equals(tag)) {
          return new SimSelectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_selector is invalid. Received: " + tag);
      }
      case  36: {
        if("layout/fragment_stickyfeed_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentStickyfeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stickyfeed is invalid. Received: " + tag);
      }
      case  37: {
        if("layout/fragment_threshold_page_0".equals(tag)) {
          return new ThresholdPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_threshold_page is invalid. Received: " + tag);
      }
      case  38: {
        if("layout/fragment_threshold_token_page_0".equals(tag)) {
          return new ThresholdTokenPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_threshold_token_page is invalid. Received: " + tag);
      }
      case  39: {
        if("layout/fragment_tutorial_0".equals(tag)) {
          // This simple name also resolves through the import to the binding package. Case 127 in
          // createGroupThreeBinding builds a different class with the same name from the
          // databinding package, for the tutorial_fragment layout.
          return new TutorialFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  40: {
        if("layout/fragment_welcome_terms_0".equals(tag)) {
          return new WelcomeSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_terms is invalid. Received: " + tag);
      }
      case  41: {
        if("layout/fragment_wifi_enrichment_0".equals(tag)) {
          // fragment_wifi_enrichment builds WifiEnrichmentBindingImpl2, not the
          // WifiEnrichmentBindingImpl built in case 15 for enrichment_turn_off_wifi. Swapping the
          // two constructor calls would bind each layout to the other layout's class.
          return new WifiEnrichmentBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_enrichment is invalid. Received: " + tag);
      }
      case  42: {
        if("layout/gallery_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.GalleryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
      }
      case  43: {
        if("layout/happy_2nd_level_element_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for happy_2nd_level_element is invalid. Received: " + tag);
      }
      case  44: {
        if("layout/header_main_0".equals(tag)) {
          return new MainBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_main is invalid. Received: " + tag);
      }
      case  45: {
        if("layout/item_counters_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemCountersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_counters_list is invalid. Received: " + tag);
      }
      case  46: {
        if("layout/item_passion_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemPassionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passion_list is invalid. Received: " + tag);
      }
      case  47: {
        if("layout/item_passion_list_vertical_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemPassionListVerticalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passion_list_vertical is invalid. Received: " + tag);
      }
      case  48: {
        if("layout/item_threshold_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemThresholdListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_threshold_list is invalid. Received: " + tag);
      }
      case  49: {
        if("layout/item_threshold_token_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemThresholdTokenListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_threshold_token_list is invalid. Received: " + tag);
      }
      case  50: {
        if("layout/item_token_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemTokenListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_token_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder dispatches only that range here, so
    // in practice every call returns a binding or throws.
    return null;
  }
  /**
   * Creates the binding for indices 51 to 100, under the same rules as createGroupOneBinding: one
   * exact tag per case, and an exception on a mismatch.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  51: {
        // First case of the second group. menu_happy builds a MenuBinding2, and the imported
        // MenuBinding is used separately by fragment_menu at index 28.
        if("layout/menu_happy_0".equals(tag)) {
          return new MenuBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_happy is invalid. Received: " + tag);
      }
      case  52: {
        if("layout/menu_row_0".equals(tag)) {
          return new ItemTariffBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_row is invalid. Received: " + tag);
      }
      case  53: {
        if("layout/menu_sim_selector_0".equals(tag)) {
          return new SimSelectorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_sim_selector is invalid. Received: " + tag);
      }
      case  54: {
        if("layout/menu_top_header_0".equals(tag)) {
          return new MenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_top_header is invalid. Received: " + tag);
      }
      case  55: {
        if("layout/notifications_list_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.NotificationsListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notifications_list_item is invalid. Received: " + tag);
      }
      case  56: {
        if("layout/overlay_action_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.OverlayActionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overlay_action_item is invalid. Received: " + tag);
      }
      case  57: {
        if("layout/overlay_carousel_item_0".equals(tag)) {
          // The full name selects the databinding class, even though an
          // OverlayCarouselItemBindingImpl is also imported from the binding package. Writing the
          // simple name here would switch this layout to the imported class.
          return new it.vodafone.my190.databinding.OverlayCarouselItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overlay_carousel_item is invalid. Received: " + tag);
      }
      case  58: {
        if("layout/overlay_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.OverlayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overlay_item is invalid. Received: " + tag);
      }
      case  59: {
        if("layout/passions_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.PassionsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passions_item is invalid. Received: " + tag);
      }
      case  60: {
        if("layout/preferences_row_0".equals(tag)) {
          return new it.vodafone.my190.databinding.PreferencesRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for preferences_row is invalid. Received: " + tag);
      }
      case  61: {
        if("layout/preferences_row_category_0".equals(tag)) {
          return new it.vodafone.my190.databinding.PreferencesRowCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for preferences_row_category is invalid. Received: " + tag);
      }
      case  62: {
        if("layout/sim_selector_item_0".equals(tag)) {
          return new SimSelectorBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sim_selector_item is invalid. Received: " + tag);
      }
      case  63: {
        if("layout/tab_counters_detail_0".equals(tag)) {
          return new CountersDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_counters_detail is invalid. Received: " + tag);
      }
      case  64: {
        if("layout/transparent_recycler_footer_0".equals(tag)) {
          return new it.vodafone.my190.databinding.TransparentRecyclerFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transparent_recycler_footer is invalid. Received: " + tag);
      }
      case  65: {
        if("layout/vodafone_text_input_view_0".equals(tag)) {
          return new FieldRowLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vodafone_text_input_view is invalid. Received: " + tag);
      }
      case  66: {
        if("layout/vodafone_text_input_view_mva10_0".equals(tag)) {
          return new it.vodafone.my190.databinding.VodafoneTextInputViewMva10BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vodafone_text_input_view_mva10 is invalid. Received: " + tag);
      }
      case  67: {
        if("layout/webviewhybrid_fragment_0".equals(tag)) {
          return new WebViewBubbleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for webviewhybrid_fragment is invalid. Received: " + tag);
      }
      case  68: {
        // Index 68 opens the second alphabetical run in layoutIds, yet its case sits in the middle
        // of this method. The factories are split by index range, not by the runs in layoutIds.
        if("layout/basic_quick_action_dialog_0".equals(tag)) {
          return new it.vodafone.my190.databinding.BasicQuickActionDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for basic_quick_action_dialog is invalid. Received: " + tag);
      }
      case  69: {
        if("layout/chart_empty_page_0".equals(tag)) {
          // A single-root inflation of this layout goes through the same array-taking constructor
          // as the multi-root overload. The view is wrapped in an array of length 1, so both paths
          // produce the same binding class.
          return new it.vodafone.my190.databinding.ChartEmptyPageBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for chart_empty_page is invalid. Received: " + tag);
      }
      case  70: {
        if("layout/clustered_view_0".equals(tag)) {
          // Wrapped the same way as case 69. The thirteen layouts whose constructors take arrays
          // do this in every single-view case, and each also appears in the multi-root overload's
          // switch.
          return new it.vodafone.my190.databinding.ClusteredViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for clustered_view is invalid. Received: " + tag);
      }
      case  71: {
        if("layout/counters_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.CountersViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for counters_view is invalid. Received: " + tag);
      }
      case  72: {
        if("layout/deactivation_dialog_layout_0".equals(tag)) {
          // This constructor takes one view, and index 72 has no case in the multi-root switch.
          // Calling the array overload with this layout's ID passes the tag check and then returns
          // null.
          return new it.vodafone.my190.databinding.DeactivationDialogLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deactivation_dialog_layout is invalid. Received: " + tag);
      }
      case  73: {
        if("layout/deactivation_dialog_thank_you_0".equals(tag)) {
          return new it.vodafone.my190.databinding.DeactivationDialogThankYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deactivation_dialog_thank_you is invalid. Received: " + tag);
      }
      case  74: {
        if("layout/dialog_overlay_header_0".equals(tag)) {
          return new it.vodafone.my190.databinding.DialogOverlayHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlay_header is invalid. Received: " + tag);
      }
      case  75: {
        if("layout/discover_card_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.DiscoverCardViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for discover_card_view is invalid. Received: " + tag);
      }
      case  76: {
        if("layout/expandable_counter_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ExpandableCounterViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for expandable_counter_view is invalid. Received: " + tag);
      }
      case  77: {
        if("layout/fragment_accounts_and_preferences_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentAccountsAndPreferencesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accounts_and_preferences is invalid. Received: " + tag);
      }
      case  78: {
        if("layout/fragment_info_sim_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentInfoSimBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_sim is invalid. Received: " + tag);
      }
      case  79: {
        if("layout/fragment_my_plans_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentMyPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plans is invalid. Received: " + tag);
      }
      case  80: {
        if("layout/fragment_news_container_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentNewsContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_container is invalid. Received: " + tag);
      }
      case  81: {
        if("layout/fragment_news_container_section_news_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentNewsContainerSectionNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_container_section_news is invalid. Received: " + tag);
      }
      case  82: {
        if("layout/fragment_notification_flow_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentNotificationFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_flow is invalid. Received: " + tag);
      }
      case  83: {
        if("layout/fragment_payment_method_details_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentPaymentMethodDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_details is invalid. Received: " + tag);
      }
      case  84: {
        if("layout/fragment_payment_methods_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentPaymentMethodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
      }
      case  85: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new it.vodafone.my190.databinding.FragmentSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  86: {
        if("layout/happy_carousel_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.HappyCarouselViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for happy_carousel_view is invalid. Received: " + tag);
      }
      case  87: {
        if("layout/happy_discover_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.HappyDiscoverItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for happy_discover_item is invalid. Received: " + tag);
      }
      case  88: {
        if("layout/hybrid_fragment_0".equals(tag)) {
          return new it.vodafone.my190.databinding.HybridFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hybrid_fragment is invalid. Received: " + tag);
      }
      case  89: {
        if("layout/hybrid_scrollable_fragment_0".equals(tag)) {
          return new it.vodafone.my190.databinding.HybridScrollableFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hybrid_scrollable_fragment is invalid. Received: " + tag);
      }
      case  90: {
        if("layout/item_info_sim_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemInfoSimBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_info_sim is invalid. Received: " + tag);
      }
      case  91: {
        if("layout/item_info_sim_card_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemInfoSimCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_info_sim_card is invalid. Received: " + tag);
      }
      case  92: {
        if("layout/item_info_sim_card_details_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemInfoSimCardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_info_sim_card_details is invalid. Received: " + tag);
      }
      case  93: {
        if("layout/item_iservice_dinamic_counter_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemIserviceDinamicCounterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_iservice_dinamic_counter is invalid. Received: " + tag);
      }
      case  94: {
        if("layout/item_iservices_card_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemIservicesCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_iservices_card is invalid. Received: " + tag);
      }
      case  95: {
        if("layout/item_iservices_chart_counter_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemIservicesChartCounterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_iservices_chart_counter is invalid. Received: " + tag);
      }
      case  96: {
        if("layout/item_iservices_text_counter_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemIservicesTextCounterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_iservices_text_counter is invalid. Received: " + tag);
      }
      case  97: {
        if("layout/item_my_plan_main_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemMyPlanMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_plan_main is invalid. Received: " + tag);
      }
      case  98: {
        if("layout/item_my_plan_more_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemMyPlanMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_plan_more is invalid. Received: " + tag);
      }
      case  99: {
        if("layout/item_plan_primary_card_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemPlanPrimaryCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_primary_card is invalid. Received: " + tag);
      }
      case  100: {
        if("layout/item_product_detail_card_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemProductDetailCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_card is invalid. Received: " + tag);
      }
    }
    // Reached only when the index is in the 51 to 100 range but has no case here.
    return null;
  }

  /**
   * Creates the binding for indices 101 to 127, under the same rules as createGroupOneBinding.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  101: {
        if("layout/item_threshold_clustered_list_0".equals(tag)) {
          // First case of the third group. item_threshold_clustered_list builds its binding from
          // the databinding package, like every case in this method.
          return new it.vodafone.my190.databinding.ItemThresholdClusteredListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_threshold_clustered_list is invalid. Received: " + tag);
      }
      case  102: {
        if("layout/item_threshold_next_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemThresholdNextListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_threshold_next_list is invalid. Received: " + tag);
      }
      case  103: {
        if("layout/item_threshold_no_icon_list_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ItemThresholdNoIconListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_threshold_no_icon_list is invalid. Received: " + tag);
      }
      case  104: {
        if("layout/layout_dashboard_stories_0".equals(tag)) {
          return new it.vodafone.my190.databinding.LayoutDashboardStoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_stories is invalid. Received: " + tag);
      }
      case  105: {
        if("layout/layout_expanded_primary_card_0".equals(tag)) {
          return new it.vodafone.my190.databinding.LayoutExpandedPrimaryCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_expanded_primary_card is invalid. Received: " + tag);
      }
      case  106: {
        if("layout/layout_iservices_detail_page_0".equals(tag)) {
          return new it.vodafone.my190.databinding.LayoutIservicesDetailPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_iservices_detail_page is invalid. Received: " + tag);
      }
      case  107: {
        if("layout/layout_iservices_other_product_0".equals(tag)) {
          return new it.vodafone.my190.databinding.LayoutIservicesOtherProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_iservices_other_product is invalid. Received: " + tag);
      }
      case  108: {
        if("layout/left_middle_card_view_0".equals(tag)) {
          // left_middle_card_view is the first array-taking layout in this group. Its single view
          // is wrapped in a one-element array, matching case 108 in the multi-root overload.
          return new it.vodafone.my190.databinding.LeftMiddleCardViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for left_middle_card_view is invalid. Received: " + tag);
      }
      case  109: {
        if("layout/menu_subtitled_row_0".equals(tag)) {
          return new it.vodafone.my190.databinding.MenuSubtitledRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_subtitled_row is invalid. Received: " + tag);
      }
      case  110: {
        if("layout/native_sticky_dialog_layout_0".equals(tag)) {
          return new it.vodafone.my190.databinding.NativeStickyDialogLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for native_sticky_dialog_layout is invalid. Received: " + tag);
      }
      case  111: {
        if("layout/news_latest_button_layout_0".equals(tag)) {
          return new it.vodafone.my190.databinding.NewsLatestButtonLayoutBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for news_latest_button_layout is invalid. Received: " + tag);
      }
      case  112: {
        if("layout/no_bundle_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.NoBundleViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for no_bundle_view is invalid. Received: " + tag);
      }
      case  113: {
        if("layout/notification_dashboard_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.NotificationDashboardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_dashboard_item is invalid. Received: " + tag);
      }
      case  114: {
        if("layout/overlay_header_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.OverlayHeaderViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for overlay_header_view is invalid. Received: " + tag);
      }
      case  115: {
        if("layout/passions_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.PassionsViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for passions_view is invalid. Received: " + tag);
      }
      case  116: {
        if("layout/payment_method_card_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.PaymentMethodCardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_card_item is invalid. Received: " + tag);
      }
      case  117: {
        if("layout/payment_method_credit_account_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.PaymentMethodCreditAccountItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_credit_account_item is invalid. Received: " + tag);
      }
      case  118: {
        if("layout/quick_action_dialog_container_0".equals(tag)) {
          return new it.vodafone.my190.databinding.QuickActionDialogContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_action_dialog_container is invalid. Received: " + tag);
      }
      case  119: {
        if("layout/right_bottom_middle_card_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.RightBottomMiddleCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for right_bottom_middle_card_view is invalid. Received: " + tag);
      }
      case  120: {
        if("layout/right_top_middle_card_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.RightTopMiddleCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for right_top_middle_card_view is invalid. Received: " + tag);
      }
      case  121: {
        if("layout/stories_circle_dashboard_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.StoriesCircleDashboardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stories_circle_dashboard_item is invalid. Received: " + tag);
      }
      case  122: {
        if("layout/stories_circle_item_0".equals(tag)) {
          return new it.vodafone.my190.databinding.StoriesCircleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stories_circle_item is invalid. Received: " + tag);
      }
      case  123: {
        if("layout/stories_circles_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.StoriesCirclesViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for stories_circles_view is invalid. Received: " + tag);
      }
      case  124: {
        if("layout/tab_payment_methods_detail_0".equals(tag)) {
          return new it.vodafone.my190.databinding.TabPaymentMethodsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_payment_methods_detail is invalid. Received: " + tag);
      }
      case  125: {
        if("layout/threshold_token_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ThresholdTokenViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for threshold_token_view is invalid. Received: " + tag);
      }
      case  126: {
        if("layout/threshold_view_0".equals(tag)) {
          return new it.vodafone.my190.databinding.ThresholdViewBindingImpl(bindingComponent, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for threshold_view is invalid. Received: " + tag);
      }
      case  127: {
        if("layout/tutorial_fragment_0".equals(tag)) {
          // This is the databinding package's TutorialFragmentBindingImpl, chosen by the full
          // name. The imported class with the same simple name belongs to fragment_tutorial at
          // index 39.
          return new it.vodafone.my190.databinding.TutorialFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 127. The third dispatch switch in getDataBinder
    // never passes one.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For a known layout, only the first
   * view's tag is checked, and a missing tag still throws. Only the layouts whose root is <merge>
   * produce a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The array check runs before the layout lookup, so a null or empty array gives null even for
    // a known layout ID.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same dense index as the single-view method. The case labels below must therefore
    // stay equal to the layoutIds values of their layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, so tags on later roots are never checked here. If
      // views[0] is null, getTag throws NullPointerException.
      Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, the missing-tag check runs for any known layout, including
        // the many with no case below. It is skipped for an unknown ID, which falls through to the
        // null return.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts whose root is <merge>: each top-level view is a root of the binding.
      switch(localizedLayoutId) {
        // The thirteen cases are 69, 70, 71, 75, 76, 108, 111, 112, 114, 115, 123, 125 and 126.
        // Each matches a single-view case that wraps its view in an array. A known layout outside
        // this set, such as fragment_otp at 32, passes the tag check and returns null.
        case  69: {
          if("layout/chart_empty_page_0".equals(tag)) {
            // The whole array reaches the constructor, so the binding receives every root the
            // caller supplied, while only the first root's tag was checked.
            return new it.vodafone.my190.databinding.ChartEmptyPageBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for chart_empty_page is invalid. Received: " + tag);
        }
        case  70: {
          if("layout/clustered_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.ClusteredViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for clustered_view is invalid. Received: " + tag);
        }
        case  71: {
          if("layout/counters_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.CountersViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for counters_view is invalid. Received: " + tag);
        }
        case  75: {
          if("layout/discover_card_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.DiscoverCardViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for discover_card_view is invalid. Received: " + tag);
        }
        case  76: {
          if("layout/expandable_counter_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.ExpandableCounterViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for expandable_counter_view is invalid. Received: " + tag);
        }
        case  108: {
          if("layout/left_middle_card_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.LeftMiddleCardViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for left_middle_card_view is invalid. Received: " + tag);
        }
        case  111: {
          if("layout/news_latest_button_layout_0".equals(tag)) {
            return new it.vodafone.my190.databinding.NewsLatestButtonLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for news_latest_button_layout is invalid. Received: " + tag);
        }
        case  112: {
          if("layout/no_bundle_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.NoBundleViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for no_bundle_view is invalid. Received: " + tag);
        }
        case  114: {
          if("layout/overlay_header_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.OverlayHeaderViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for overlay_header_view is invalid. Received: " + tag);
        }
        case  115: {
          if("layout/passions_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.PassionsViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for passions_view is invalid. Received: " + tag);
        }
        case  123: {
          if("layout/stories_circles_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.StoriesCirclesViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for stories_circles_view is invalid. Received: " + tag);
        }
        case  125: {
          if("layout/threshold_token_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.ThresholdTokenViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for threshold_token_view is invalid. Received: " + tag);
        }
        case  126: {
          if("layout/threshold_view_0".equals(tag)) {
            return new it.vodafone.my190.databinding.ThresholdViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for threshold_view is invalid. Received: " + tag);
        }
      }
    }
    // Every other path that does not throw ends here, returning null.
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder, returning the R.layout ID for a tag
   * string. Example: "layout/fragment_otp_0" gives R.layout.fragment_otp, which layoutIds turns
   * into index 32, whose case checks that same string. A tag that is null or not in the map gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also keeps a null tag from being the call that initializes
    // LayoutTagIds. HashMap.get(null) would otherwise find no entry and the method would still
    // return 0.
    if (tag == null) {
      return 0;
    }
    // Reading LayoutTagIds here is the first use of the holder class. Java initializes it only at
    // that point, so the 127-entry map is built on the first call to this method, not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = LayoutTagIds.tagLayoutIds.get(tag);
    // Unboxes the stored R.layout value. A missing entry yields 0, the same value getDataBinder's
    // SparseIntArray lookup uses for "not a layout handled here".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR ID. Only ID 0 is in the table and gives "_all"; every other ID gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup. Like LayoutTagIds, that class is filled only
    // when first used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list with new instances of the base adapters mapper and of the library
   * modules' mappers. No instance is cached or shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the dependencies added below: the base adapters and the library modules.
    ArrayList<DataBinderMapper> newArrayList = new ArrayList<DataBinderMapper>(5);
    // The list keeps insertion order, so the base adapters mapper comes first, followed by the
    // four mappers from other packages, five entries in all.
    newArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    newArrayList.add(new com.lorrania.foundation.DataBinderMapperImpl());
    newArrayList.add(new com.lorrania.mva10.framework.DataBinderMapperImpl());
    newArrayList.add(new it.vodafone.common.DataBinderMapperImpl());
    newArrayList.add(new it.vodafone.mynews.DataBinderMapperImpl());
    return newArrayList;
  }

  /**
   * Holds the tag map in its own class so it is built on first use. The JVM runs a class's static
   * initializer once, even when several threads touch it together, so the map needs no extra
   * locking before getLayoutId reads it.
   */
  private static class LayoutTagIds {
    /**
     * With the default load factor of 0.75, a requested capacity of 127 rounds up to 256 buckets.
     * That gives a resize threshold of 192, so the 127 entries fit without a rehash.
     */
    static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(127);

    static{
        // Each key is the same literal that the matching factory case compares against, and each
        // value is the R.layout constant whose layoutIds index leads to that case. A typo in
        // either place makes getLayoutId and getDataBinder disagree about the layout.
        tagLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
        tagLayoutIds.put("layout/alert_element_0", R.layout.alert_element);
        tagLayoutIds.put("layout/alerts_container_fragment_0", R.layout.alerts_container_fragment);
        tagLayoutIds.put("layout/basebanner_0", R.layout.basebanner);
        tagLayoutIds.put("layout/bottom_navigation_view_0", R.layout.bottom_navigation_view);
        tagLayoutIds.put("layout/bottom_navigation_view_item_0", R.layout.bottom_navigation_view_item);
        tagLayoutIds.put("layout/button_stickyfeed_0", R.layout.button_stickyfeed);
        tagLayoutIds.put("layout/data_bar_view_0", R.layout.data_bar_view);
        tagLayoutIds.put("layout/dialog_overlay_0", R.layout.dialog_overlay);
        tagLayoutIds.put("layout/dialog_overlayv4_0", R.layout.dialog_overlayv4);
        tagLayoutIds.put("layout/dialog_toast_overlay_0", R.layout.dialog_toast_overlay);
        tagLayoutIds.put("layout/discover_element_0", R.layout.discover_element);
        tagLayoutIds.put("layout/dynamic_height_hybrid_0", R.layout.dynamic_height_hybrid);
        tagLayoutIds.put("layout/enrichment_no_network_connectivity_0", R.layout.enrichment_no_network_connectivity);
        tagLayoutIds.put("layout/enrichment_turn_off_wifi_0", R.layout.enrichment_turn_off_wifi);
        tagLayoutIds.put("layout/fragment_banner_overlay_0", R.layout.fragment_banner_overlay);
        tagLayoutIds.put("layout/fragment_base_terms_and_conditions_0", R.layout.fragment_base_terms_and_conditions);
        tagLayoutIds.put("layout/fragment_bottom_cards_0", R.layout.fragment_bottom_cards);
        tagLayoutIds.put("layout/fragment_business_user_0", R.layout.fragment_business_user);
        tagLayoutIds.put("layout/fragment_chart_empty_page_0", R.layout.fragment_chart_empty_page);
        tagLayoutIds.put("layout/fragment_container_main_0", R.layout.fragment_container_main);
        tagLayoutIds.put("layout/fragment_counters_detail_0", R.layout.fragment_counters_detail);
        tagLayoutIds.put("layout/fragment_counters_list_0", R.layout.fragment_counters_list);
        tagLayoutIds.put("layout/fragment_error_0", R.layout.fragment_error);
        tagLayoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        tagLayoutIds.put("layout/fragment_home_counter_0", R.layout.fragment_home_counter);
        tagLayoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
        tagLayoutIds.put("layout/fragment_menu_0", R.layout.fragment_menu);
        tagLayoutIds.put("layout/fragment_middle_cards_0", R.layout.fragment_middle_cards);
        tagLayoutIds.put("layout/fragment_no_bundle_page_0", R.layout.fragment_no_bundle_page);
        tagLayoutIds.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
        tagLayoutIds.put("layout/fragment_otp_0", R.layout.fragment_otp);
        tagLayoutIds.put("layout/fragment_passions_page_0", R.layout.fragment_passions_page);
        tagLayoutIds.put("layout/fragment_preferences_0", R.layout.fragment_preferences);
        tagLayoutIds.put("layout/fragment_sim_selector_0", R.layout.fragment_sim_selector);
        tagLayoutIds.put("layout/fragment_stickyfeed_0", R.layout.fragment_stickyfeed);
        tagLayoutIds.put("layout/fragment_threshold_page_0", R.layout.fragment_threshold_page);
        tagLayoutIds.put("layout/fragment_threshold_token_page_0", R.layout.fragment_threshold_token_page);
        tagLayoutIds.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
        tagLayoutIds.put("layout/fragment_welcome_terms_0", R.layout.fragment_welcome_terms);
        tagLayoutIds.put("layout/fragment_wifi_enrichment_0", R.layout.fragment_wifi_enrichment);
        tagLayoutIds.put("layout/gallery_item_0", R.layout.gallery_item);
        tagLayoutIds.put("layout/happy_2nd_level_element_0", R.layout.happy_2nd_level_element);
        tagLayoutIds.put("layout/header_main_0", R.layout.header_main);
        tagLayoutIds.put("layout/item_counters_list_0", R.layout.item_counters_list);
        tagLayoutIds.put("layout/item_passion_list_0", R.layout.item_passion_list);
        tagLayoutIds.put("layout/item_passion_list_vertical_0", R.layout.item_passion_list_vertical);
        tagLayoutIds.put("layout/item_threshold_list_0", R.layout.item_threshold_list);
        tagLayoutIds.put("layout/item_threshold_token_list_0", R.layout.item_threshold_token_list);
        tagLayoutIds.put("layout/item_token_list_0", R.layout.item_token_list);
        tagLayoutIds.put("layout/menu_happy_0", R.layout.menu_happy);
        tagLayoutIds.put("layout/menu_row_0", R.layout.menu_row);
        tagLayoutIds.put("layout/menu_sim_selector_0", R.layout.menu_sim_selector);
        tagLayoutIds.put("layout/menu_top_header_0", R.layout.menu_top_header);
        tagLayoutIds.put("layout/notifications_list_item_0", R.layout.notifications_list_item);
        tagLayoutIds.put("layout/overlay_action_item_0", R.layout.overlay_action_item);
        tagLayoutIds.put("layout/overlay_carousel_item_0", R.layout.overlay_carousel_item);
        tagLayoutIds.put("layout/overlay_item_0", R.layout.overlay_item);
        tagLayoutIds.put("layout/passions_item_0", R.layout.passions_item);
        tagLayoutIds.put("layout/preferences_row_0", R.layout.preferences_row);
        tagLayoutIds.put("layout/preferences_row_category_0", R.layout.preferences_row_category);
        tagLayoutIds.put("layout/sim_selector_item_0", R.layout.sim_selector_item);
        tagLayoutIds.put("layout/tab_counters_detail_0", R.layout.tab_counters_detail);
        tagLayoutIds.put("layout/transparent_recycler_footer_0", R.layout.transparent_recycler_footer);
        tagLayoutIds.put("layout/vodafone_text_input_view_0", R.layout.vodafone_text_input_view);
        tagLayoutIds.put("layout/vodafone_text_input_view_mva10_0", R.layout.vodafone_text_input_view_mva10);
        tagLayoutIds.put("layout/webviewhybrid_fragment_0", R.layout.webviewhybrid_fragment);
        tagLayoutIds.put("layout/basic_quick_action_dialog_0", R.layout.basic_quick_action_dialog);
        // Example: "layout/chart_empty_page_0" gives R.layout.chart_empty_page, which layoutIds
        // maps to 69. Both getDataBinder overloads have a case 69 that accepts this tag.
        tagLayoutIds.put("layout/chart_empty_page_0", R.layout.chart_empty_page);
        tagLayoutIds.put("layout/clustered_view_0", R.layout.clustered_view);
        tagLayoutIds.put("layout/counters_view_0", R.layout.counters_view);
        tagLayoutIds.put("layout/deactivation_dialog_layout_0", R.layout.deactivation_dialog_layout);
        tagLayoutIds.put("layout/deactivation_dialog_thank_you_0", R.layout.deactivation_dialog_thank_you);
        tagLayoutIds.put("layout/dialog_overlay_header_0", R.layout.dialog_overlay_header);
        tagLayoutIds.put("layout/discover_card_view_0", R.layout.discover_card_view);
        tagLayoutIds.put("layout/expandable_counter_view_0", R.layout.expandable_counter_view);
        tagLayoutIds.put("layout/fragment_accounts_and_preferences_0", R.layout.fragment_accounts_and_preferences);
        tagLayoutIds.put("layout/fragment_info_sim_0", R.layout.fragment_info_sim);
        tagLayoutIds.put("layout/fragment_my_plans_0", R.layout.fragment_my_plans);
        tagLayoutIds.put("layout/fragment_news_container_0", R.layout.fragment_news_container);
        tagLayoutIds.put("layout/fragment_news_container_section_news_0", R.layout.fragment_news_container_section_news);
        tagLayoutIds.put("layout/fragment_notification_flow_0", R.layout.fragment_notification_flow);
        tagLayoutIds.put("layout/fragment_payment_method_details_0", R.layout.fragment_payment_method_details);
        tagLayoutIds.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
        tagLayoutIds.put("layout/fragment_settings_0", R.layout.fragment_settings);
        tagLayoutIds.put("layout/happy_carousel_view_0", R.layout.happy_carousel_view);
        tagLayoutIds.put("layout/happy_discover_item_0", R.layout.happy_discover_item);
        tagLayoutIds.put("layout/hybrid_fragment_0", R.layout.hybrid_fragment);
        tagLayoutIds.put("layout/hybrid_scrollable_fragment_0", R.layout.hybrid_scrollable_fragment);
        tagLayoutIds.put("layout/item_info_sim_0", R.layout.item_info_sim);
        tagLayoutIds.put("layout/item_info_sim_card_0", R.layout.item_info_sim_card);
        tagLayoutIds.put("layout/item_info_sim_card_details_0", R.layout.item_info_sim_card_details);
        tagLayoutIds.put("layout/item_iservice_dinamic_counter_0", R.layout.item_iservice_dinamic_counter);
        tagLayoutIds.put("layout/item_iservices_card_0", R.layout.item_iservices_card);
        tagLayoutIds.put("layout/item_iservices_chart_counter_0", R.layout.item_iservices_chart_counter);
        tagLayoutIds.put("layout/item_iservices_text_counter_0", R.layout.item_iservices_text_counter);
        tagLayoutIds.put("layout/item_my_plan_main_0", R.layout.item_my_plan_main);
        tagLayoutIds.put("layout/item_my_plan_more_0", R.layout.item_my_plan_more);
        tagLayoutIds.put("layout/item_plan_primary_card_0", R.layout.item_plan_primary_card);
        tagLayoutIds.put("layout/item_product_detail_card_0", R.layout.item_product_detail_card);
        tagLayoutIds.put("layout/item_threshold_clustered_list_0", R.layout.item_threshold_clustered_list);
        tagLayoutIds.put("layout/item_threshold_next_list_0", R.layout.item_threshold_next_list);
        tagLayoutIds.put("layout/item_threshold_no_icon_list_0", R.layout.item_threshold_no_icon_list);
        tagLayoutIds.put("layout/layout_dashboard_stories_0", R.layout.layout_dashboard_stories);
        tagLayoutIds.put("layout/layout_expanded_primary_card_0", R.layout.layout_expanded_primary_card);
        tagLayoutIds.put("layout/layout_iservices_detail_page_0", R.layout.layout_iservices_detail_page);
        tagLayoutIds.put("layout/layout_iservices_other_product_0", R.layout.layout_iservices_other_product);
        tagLayoutIds.put("layout/left_middle_card_view_0", R.layout.left_middle_card_view);
        tagLayoutIds.put("layout/menu_subtitled_row_0", R.layout.menu_subtitled_row);
        tagLayoutIds.put("layout/native_sticky_dialog_layout_0", R.layout.native_sticky_dialog_layout);
        tagLayoutIds.put("layout/news_latest_button_layout_0", R.layout.news_latest_button_layout);
        tagLayoutIds.put("layout/no_bundle_view_0", R.layout.no_bundle_view);
        tagLayoutIds.put("layout/notification_dashboard_item_0", R.layout.notification_dashboard_item);
        tagLayoutIds.put("layout/overlay_header_view_0", R.layout.overlay_header_view);
        tagLayoutIds.put("layout/passions_view_0", R.layout.passions_view);
        tagLayoutIds.put("layout/payment_method_card_item_0", R.layout.payment_method_card_item);
        tagLayoutIds.put("layout/payment_method_credit_account_item_0", R.layout.payment_method_credit_account_item);
        tagLayoutIds.put("layout/quick_action_dialog_container_0", R.layout.quick_action_dialog_container);
        tagLayoutIds.put("layout/right_bottom_middle_card_view_0", R.layout.right_bottom_middle_card_view);
        tagLayoutIds.put("layout/right_top_middle_card_view_0", R.layout.right_top_middle_card_view);
        tagLayoutIds.put("layout/stories_circle_dashboard_item_0", R.layout.stories_circle_dashboard_item);
        tagLayoutIds.put("layout/stories_circle_item_0", R.layout.stories_circle_item);
        tagLayoutIds.put("layout/stories_circles_view_0", R.layout.stories_circles_view);
        tagLayoutIds.put("layout/tab_payment_methods_detail_0", R.layout.tab_payment_methods_detail);
        tagLayoutIds.put("layout/threshold_token_view_0", R.layout.threshold_token_view);
        tagLayoutIds.put("layout/threshold_view_0", R.layout.threshold_view);
        // The last of 127 puts, covering the same layouts as layoutIds. Because put replaces an
        // existing key, a repeated tag string would leave only its later layout reachable through
        // getLayoutId.
        tagLayoutIds.put("layout/tutorial_fragment_0", R.layout.tutorial_fragment);
    }
  }

  /**
   * Holds the BR ID names read by convertBrIdToString. The SparseArray is sized for its single
   * entry, and, like LayoutTagIds, it is filled only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only BR ID this mapper can name. Looking up any other ID falls outside this
      // table and yields null.
      sKeys.put(0, "_all");
    }
  }
}

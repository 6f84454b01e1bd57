/*
 * Loads three items into the custom bottom navigation view through its items controller, then
 * checks the menu and badges of the inner BottomNavigationView. It then selects items to check the
 * listener. The third item is built with its second argument false. The test shows that selecting
 * it reaches the listener on every call while the selection stays on the previously selected item.
 */
package com.lorrania.mva10.framework.mva12.bottomnav;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.Menu;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import it.vodafone.my190.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class MVA12BottomNavCustomViewTest {

  @Test public void itemsShowWithTheirBadgesAndATapReachesTheListener() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MVA12BottomNavCustomView nav = new MVA12BottomNavCustomView(activity, null);
    activity.setContentView(nav);
    List<BottomNavItem> tapped = new ArrayList<>();
    nav.setItemsListener((view, item) -> { tapped.add(item); return kotlin.Unit.INSTANCE; });

    // Only Shop has a badge count other than 0. Its count of 3 must show as a visible badge with
    // that number, while Home's count of 0 must leave its badge not visible.
    BottomNavItem home = new BottomNavItem(101, true, "Home", R.drawable.ic_back, 0, null);
    BottomNavItem shop = new BottomNavItem(102, true, "Shop", R.drawable.ic_back, 3, "");
    BottomNavItem menu = new BottomNavItem(103, false, "Menu", R.drawable.ic_back, 0, null);
    nav.getItemsController().updateItems(Arrays.asList(home, shop, menu));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    BottomNavigationView bar = nav.findViewById(R.id.bottom_nav_bar);
    Menu items = bar.getMenu();
    assertEquals(3, items.size());
    assertEquals("Shop", items.findItem(102).getTitle().toString());
    assertTrue(bar.getBadge(102).isVisible());
    assertEquals(3, bar.getBadge(102).getNumber());
    assertFalse(bar.getBadge(101).isVisible());

    // Selecting an item in code goes through the same item action as a tap, so the listener
    // receives Shop here.
    bar.setSelectedItemId(102);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(shop), tapped);
    assertEquals(102, bar.getSelectedItemId());
    // An item that does not stay selected (a menu opener) still reaches the listener, each time.
    bar.setSelectedItemId(103);
    bar.setSelectedItemId(103);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(shop, menu, menu), tapped);
    // After both selections of the non-staying item, the selection is still Shop.
    assertEquals(102, bar.getSelectedItemId());
  }
}

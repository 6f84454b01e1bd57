package it.vodafone.my190.bottomnav;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class BottomNavOwnerTest {

  /** Once remote config has the home's bottom bar, the main screen's bar lists its entries, each with its own icon from its address. */
  @Test public void theMainScreenBarListsTheRemoteConfigEntries() {
    LmnApp.app();
    MainActivity a = AppHarness.launch();
    Menu menu = ((BottomNavigationView) a.findViewById(R.id.bottom_nav_bar)).getMenu();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) titles.add(String.valueOf(menu.getItem(i).getTitle()));
    assertEquals("[Home, Notifiche, Menu]", titles.toString());
    java.util.Set<Integer> icons = new java.util.HashSet<>();
    AppHarness.await(() -> {
      icons.clear();
      for (int i = 0; i < menu.size(); i++) {
        if (menu.getItem(i).getIcon() instanceof android.graphics.drawable.BitmapDrawable icon) icons.add(icon.getBitmap().getPixel(0, 0));
      }
      return icons.size() == 3;
    });
  }

  /** After a login, the bar's Notifiche opens the notifications page (an empty inbox: its empty state) and Home brings the home back. */
  @Test public void theTabsOpenTheirPages() {
    LmnApp.login("K1901", "sim:3471901001:prepaid");
    MainActivity a = AppHarness.launch();
    // the home in the main screen, as the login leaves it
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/home?overlayType=none", null, null);
    AppHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isVisible());
    BottomNavigationView bar = a.findViewById(R.id.bottom_nav_bar);
    bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
    AppHarness.await(() -> AppHarness.find(a, NotificationsFragment.class) != null && AppHarness.find(a, NotificationsFragment.class).isVisible());
    // the inbox is empty: the page shows its empty state
    AppHarness.await(() -> {
      android.widget.TextView title = AppHarness.findText(AppHarness.find(a, NotificationsFragment.class).requireView(), a.getString(R.string.q_notifications_empty_title));
      return title != null && title.isShown();
    });
    bar.setSelectedItemId(bar.getMenu().getItem(0).getItemId());
    AppHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isVisible());
  }
}

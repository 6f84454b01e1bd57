package it.vodafone.my190.bottomnav;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class BottomNavOwnerTest {

  /** Once remote config has the home's bottom bar, the main screen's bar lists its entries. */
  @Test public void theMainScreenBarListsTheRemoteConfigEntries() {
    LmnApp.app();
    MainActivity a = AppHarness.launch();
    Menu menu = ((BottomNavigationView) a.findViewById(R.id.bottom_nav_bar)).getMenu();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) titles.add(String.valueOf(menu.getItem(i).getTitle()));
    assertEquals("[Home, Notifiche, Menu]", titles.toString());
  }
}

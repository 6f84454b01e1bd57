/*
 * Supplies a fixed number of pages, each a page fragment tied to the same tutorial id. The
 * fragments are kept in a map by position, so getItem returns the same fragment for a position
 * every time. That lets the parent reach a page by its index and hand it the matching payload.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class DynamicTutorialPagerAdapter extends FragmentPagerAdapter {

  private int pageCount;
  private String tutorialId;
  private Map<Integer, Fragment> fragmentCache = new HashMap<>();

  public DynamicTutorialPagerAdapter(FragmentManager fm, int pageCount, String tutorialId) {
    super(fm);
    this.pageCount = pageCount;
    this.tutorialId = tutorialId;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment item = fragmentCache.get(position);
    if (item == null) {
      item =  DynamicTutorialPageFragment.newInstance(tutorialId);
      fragmentCache.put(position, item);
    }

    return item;
  }

  @Override
  public int getCount() {
    return pageCount;
  }
}

/*
 * Shows the tutorial, with the pager kept in step with the view model's currentStep both ways.
 * onCreate injects the factories and gets the tutorial and error view models; onCreateView binds
 * them and sets up the pager. When banner content arrives, a banner fragment for its header goes
 * into the alerts container and the first item goes to showTutorial, whose images fill the pager.
 * A swipe posts the new index to currentStep, and each currentStep change moves the pager and
 * refreshes the disabled flags. Closing marks the tutorial seen and dismisses the parent overlay.
 */
package it.vodafone.my190.presentation.tutorialv4;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.TutorialFragmentBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Checker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.net.overlay.model.BannerItem;
import it.vodafone.my190.presentation.alerts.BaseBannerFragment;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.error.ErrorViewModelFactory;
import it.vodafone.my190.presentation.home.GalleryPagerAdapter;
import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory;
import it.vodafone.my190.presentation.overlay.injection.DaggerBannerOverlayComponent;

import java.util.List;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements Checker {

  @Inject
  ErrorViewModelFactory errorViewModelFactory;
  ErrorViewModel errorViewModel;
  @Inject
  BannerOverlayViewModelFactory overlayViewModelFactory;
  BannerTutorialViewModel tutorialViewModel;
  private TutorialFragmentBinding binding;
  private SwipingCallbackViewPager viewPager;
  private GalleryPagerAdapter pagerAdapter;
  /**
   * Read from the "Tutorial" argument and used as prefix of tracked screen names; stays null
   * without that argument.
   */
  private String tutorialName;
  private MutableLiveData<Pair<Integer, Integer>> pageScrollPosition = new MutableLiveData<>();
  private MutableLiveData<Boolean> pageScrolling = new MutableLiveData<>();

  public static TutorialFragment newInstance(String tutorial){
    Bundle bundle = new Bundle();
    // Stored under the "Tutorial" key, which onCreateView reads back.
    bundle.putString("Tutorial", tutorial);
    TutorialFragment fragment  = new TutorialFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run first: the next two lines use the injected factories.
    DaggerBannerOverlayComponent.builder().appComponent(ComponentHolder.getInstance()).build().injectBannerOverlayAction(this);
    // Scoped to this fragment, so the tutorial state outlives configuration changes while the
    // fragment lives.
    tutorialViewModel = new ViewModelProvider(this, overlayViewModelFactory).get(BannerTutorialViewModel.class);
    errorViewModel = new ViewModelProvider(this, errorViewModelFactory).get(ErrorViewModel.class);
    // The error view model is preset with the connection error text and a close button.
    errorViewModel.message.setValue(getString(R.string.error_dialog_message_connection_error));
    errorViewModel.closeEnabled.setValue(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding the returned view makes fields such as viewPager and tabLayout available to
    // setupViewPager below.
    binding = DataBindingUtil.bind(super.onCreateView(inflater, container, savedInstanceState));
    binding.setFragment(this);
    binding.setBannerTutorialViewModel(tutorialViewModel);
    binding.setErrorViewModel(errorViewModel);
    // Starts empty; the steps observer fills it once the tutorial item is known.
    pagerAdapter = new GalleryPagerAdapter(null);
    setupViewPager();
    if (getArguments() != null && getArguments().getString("Tutorial") != null){
      tutorialName = getArguments().getString("Tutorial");
      // Step 1 is tracked on open; later steps are tracked from onPageSelected.
      AnalyticsTracker.getInstance().trackScreen("Tutorial", tutorialName + ":Step1");
    }
    observeAlerts();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        try {
          if(tutorialViewModel.alphaLocked.getValue()) return;
          // Offset 0 gives alpha 1 and a full collapse gives 0; for example offset -50 with a
          // scroll range of 200 gives 1 - 0.25 = 0.75.
          float newAlpha = 1f - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
          tutorialViewModel.appBarAlpha.postValue(newAlpha);
        } catch (Throwable t){
          Logger2.error("BannerTutorialFragment", "newAlpha computation FAILED; Message = " + t.getMessage());
        }
      }
    });
  }

  private void observeAlerts(){

    // Tied to the view's lifecycle, so the observer goes away when the view is destroyed.
    tutorialViewModel.tutorialData.observe(getViewLifecycleOwner(), new Observer<BannerContent>() {
      @Override public void onChanged(BannerContent bannerContent){
        // A failed load maps to null and is skipped here.
        if(bannerContent == null || bannerContent.getHeader() == null) return;
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseBannerFragment bannerFragment = BaseBannerFragment.newInstance(bannerContent.getHeader().toBannerData());
        // Each non-null emission adds another banner fragment, tagged with its class name.
        transaction.add(R.id.alertsContainer, bannerFragment, bannerFragment.getClass().getCanonicalName());
        transaction.commit();
        // Without items only the banner is shown.
        if(bannerContent.getItems() == null || bannerContent.getItems().size() <= 0) return;
        BannerItem tutorial = bannerContent.getItems().get(0);
        tutorialViewModel.showTutorial(tutorial);
      }
    });

  }

  /**
   * Needs binding and pagerAdapter, so it must run after both are set in onCreateView.
   */
  private void setupViewPager() {
    viewPager = binding.viewPager;
    // The tabs act as page indicator and refresh when the adapter's data changes.
    binding.tabLayout.setupWithViewPager(viewPager, true);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setSwipeListeners(pageScrollPosition, pageScrolling);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        int initialPos = tutorialViewModel.currentStep.getValue() != null ? tutorialViewModel.currentStep.getValue() : 0;
        // Position is zero-based, so the tracked step number is position + 1.
        AnalyticsTracker.getInstance().trackScreen("Tutorial", tutorialName + ":Step" + (position + 1));
        // When the page change came from currentStep, the index already matches, which stops a
        // loop back into the LiveData.
        if(position == initialPos) return;
        tutorialViewModel.currentStep.postValue(position);
      }
      @Override public void onPageScrollStateChanged(int state) {}
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    });

    tutorialViewModel.steps.observe(this, new Observer<List<String>>() {
      @Override public void onChanged(List<String> strings) {
        if(pagerAdapter == null || strings == null) return;
        pagerAdapter.setItems(strings);
      }
    });

    tutorialViewModel.currentStep.observe(this, new Observer<Integer>() {
      @Override public void onChanged(Integer position) {
        if(viewPager != null && position != null) {
          // Moving the pager fires onPageSelected, which then finds the same index and returns.
          viewPager.setCurrentItem(position, true);
        }
        // Recomputed after every index change, so the previous and next buttons follow the page.
        tutorialViewModel.previousDisabled.postValue(!tutorialViewModel.hasPrevious());
        tutorialViewModel.nextDisabled.postValue(!tutorialViewModel.hasNext());
      }
    });

    tutorialViewModel.closeEvent.observe(this, new Observer<Void>() {
      @Override public void onChanged(Void aVoid) {
        // A close request from the view model takes the same path as check.
        onShake();
      }
    });

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tutorial;
  }

  @Override
  protected String getScreenTag() {
    return null;
  }

  @Override
  public String getPageName() {
    return null;
  }

  @Override
  public String getSectionName() {
    return null;
  }

  @Override
  public boolean check() {
    // Closes the tutorial and reports true.
    onShake();
    return true;
  }

  public void onShake() {
    // Marked seen before dismissal; without a parent fragment it only marks it seen.
    tutorialViewModel.markSeen();
    OverlayFragment parent = (OverlayFragment) getParentFragment();
    if(parent == null) return;
    parent.onDismiss();
  }
}

/*
 * Hosts a paged tutorial chosen by the tutorialId argument, with one page fragment per image.
 * onCreate injects the presenter factory and gets the presenter. onCreateView stores the id in the
 * presenter, reads the page count, builds the views and the adapter through onShake, and only then
 * starts loading. Each loaded payload goes to the page fragment at index payload.getCode().
 * Changing page updates the indicator and buttons and sends analytics, and on the last page the
 * next button gives way to a big open-app button and the do-not-show-again checkbox. The open-app
 * buttons save the checkbox state and then open SIM home through a deep-link intent.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Checker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.payload.EncryptedPayload;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.PresenterFragment;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection.TutorialInjectorImpl;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection.TutorialModule;
import it.vodafone.my190.presentation.view.MyVodafoneCheckBox;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.view.RadioIndicator;

import javax.inject.Inject;

public class DynamicTutorialFragment extends PresenterFragment<DynamicTutorialFragmentPresenter> implements Checker, DynamicTutorialView {

  /**
   * Filled by injection in onCreate, before ViewModelProvider uses it.
   */
  @Inject
  FragmentPresenterFactory presenterFactory;

  private MyVodafoneTextView nextButton;
  private MyVodafoneTextView openAppButton;
  private MyVodafoneTextView openAppBigButton;
  private DynamicTutorialPagerAdapter pagerAdapter;
  private ViewPager pager;
  /**
   * Set once per view creation from the presenter, and used to size both the indicator and the
   * adapter.
   */
  private int pageCount;
  private RadioIndicator pageIndicator;
  private MyVodafoneCheckBox notShowAgainCheckBox;
  private RelativeLayout notShowAgainLayout;
  /**
   * Mirrors the checkbox, and is only saved when one of the open-app buttons is tapped.
   */
  private boolean notShowAgain = false;
  private String tutorialId;
  private View rootView;

  public static DynamicTutorialFragment newInstance(String tutorialId) {
    DynamicTutorialFragment fragment = new DynamicTutorialFragment();
    Bundle args = new Bundle();
    args.putString("tutorialId", tutorialId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read from the arguments that newInstance sets; the fragment expects them to be present.
    tutorialId = getArguments().getString("tutorialId");

    TutorialInjectorImpl.builder()
        .setTutorialModule(new TutorialModule(this))
        .setAppComponent(ComponentHolder.getInstance())
        .build()
        .inject(this);
    // ViewModelProvider asks the factory for a presenter only when this fragment has none stored,
    // and returns the stored one after that.
    presenter = new ViewModelProvider(this, presenterFactory).get(DynamicTutorialFragmentPresenter.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);

    // Must come before getPageCount and loadTutorial, because both pass this id to the image
    // downloader.
    presenter.setTutorialId(tutorialId);

    pageCount = presenter.getPageCount();
    // Binds every view and the pager adapter. It must run before loading starts and before the
    // listeners below, since pager and buttons are null until then.
    onShake();
    // Results come back later through showTutorial or showError.
    presenter.loadTutorial();

    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageSelected(int position) {
        // Steps are counted from 1, so position 0 is tracked as "Step1".
        AnalyticsTracker.getInstance().trackScreen(getPageName(), TrackingPaths.ToolNameBuilder.joinPath("MixShake:Tutorial", "Step" + (position + 1)));

        updatePageControls(position);
      }
    });

    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Before the last page it moves forward one page. On the last page, for example position 2
        // of 3, it opens the app without saving the checkbox state.
        if (pager.getCurrentItem() != pager.getAdapter().getCount() - 1) {
          pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
          if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
            openApp();
          }
        }
      }
    });

    openAppButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Saves the flag before leaving the screen.
        presenter.saveNotShowAgain(notShowAgain);
        openApp();
      }
    });

    openAppBigButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.saveNotShowAgain(notShowAgain);
        openApp();
      }
    });

    notShowAgainCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        notShowAgain = checked;
      }
    });

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The pager is still null if no view has been created yet.
    if (pager != null) {
      String toolName = TrackingPaths.ToolNameBuilder.joinPath("MixShake:Tutorial", "Step" + (pager.getCurrentItem() + 1));
      trackEvent(getPageName(), toolName, getTrackingParams());
    }
  }

  @Override
  public void showTutorial(EncryptedPayload payload) {
    // The payload code chooses the page index, and getItem returns the cached fragment for that
    // index or creates one.
    DynamicTutorialPageFragment fragment = (DynamicTutorialPageFragment) pagerAdapter.getItem(payload.getCode());
    fragment.setTutorialPage(payload);
  }

  /**
   * Load errors are not shown.
   */
  @Override
  public void showError(String payload) {
  }

  @Override
  public int getMenuIcon() {
    return NO_ICON;
  }

  @Override
  public boolean supportsTracking() {
    return false;
  }

  @Override
  public boolean showsTitle() {
    return false;
  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  private void onShake() {
    nextButton = rootView.findViewById(R.id.tutorial_button_avanti);
    openAppButton = rootView.findViewById(R.id.tutorial_button_to_app);
    openAppBigButton = rootView.findViewById(R.id.tutorial_button_to_app_big);

    pageIndicator = rootView.findViewById(R.id.tutorial_pager_indicator);
    // Adds one circle per page; the size and margin are resource dimensions cut down to int.
    pageIndicator.addCircleIndicators(pageCount,
        (int) getResources().getDimension(R.dimen.tutorial_mix_and_shake_radio_button_dimen),
        (int) getResources().getDimension(R.dimen.tutorial_mix_and_shake_radio_button_margin));
    notShowAgainCheckBox = rootView.findViewById(R.id.tutorial_not_show_check);
    notShowAgainLayout = rootView.findViewById(R.id.tutorial_not_show_lay);
    pager = rootView.findViewById(R.id.tutorial_pager);

    // Uses the child fragment manager, so the page fragments belong to this fragment.
    pagerAdapter = new DynamicTutorialPagerAdapter(getChildFragmentManager(), pageCount, tutorialId);
    pager.setAdapter(pagerAdapter);
  }

  private void openApp() {
    // Builds the SIM home anchor with overlayType set to none, which the ACTION_VIEW intent below
    // opens.
    String anchor = DeepLinkUtils.buildAnchorUriString(UriRouter.Route.HOME_SIM, new Pair<>("overlayType", "none"));

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(anchor));
    startActivity(intent);
  }

  private void updatePageControls(int position) {
    pageIndicator.check(position);

    // The last-page case, for example position 3 when pageCount is 4.
    if (position == pageCount - 1) {
      nextButton.setVisibility(View.GONE);
      updateFinalButtons(false);
      notShowAgainLayout.setVisibility(View.VISIBLE);
    } else {
      nextButton.setVisibility(View.VISIBLE);
      updateFinalButtons(true);
      notShowAgainLayout.setVisibility(View.GONE);
    }
  }

  /**
   * When show is true the small open-app button is visible and the big one is gone, and when false
   * it is the other way round, so exactly one of them is visible.
   */
  private void updateFinalButtons(boolean show) {
    if (!show) {
      openAppBigButton.setVisibility(View.VISIBLE);
      openAppButton.setVisibility(View.GONE);
    } else {
      openAppBigButton.setVisibility(View.GONE);
      openAppButton.setVisibility(View.VISIBLE);
    }
  }

  // Moves back one page; never reports the event as handled
  @Override
  public boolean check() {
    if (pager.getCurrentItem() > 0) {
      pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tutorial_dynamic;
  }

  @Override
  public String getPageName() {
    return "MixShake";
  }

  @Override
  public String getSectionName() {
    return "MixShake:Tutorial:Splash";
  }

  @Override
  protected String getScreenTag() {
    return "";
  }
}

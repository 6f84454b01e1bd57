/*
 * Shows a tutorial built from configuration items: item 0 is a splash image, and items 1 to n-1
 * become pager pages, so page p shows item p+1. When opened with the show_tutorial extra, it goes
 * straight to the pager and the start buttons only close it. Otherwise it shows the splash first,
 * and the start buttons close it and open DeepLinkActivity. Images are fetched through the
 * presenter, which calls back onImageLoaded. Each page change updates the indicator, loads that
 * page's image, shows the red start button on the last page and reports an analytics step.
 */
package it.vodafone.my190.presentation.tutorial;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;

import it.vodafone.my190.R;
import it.vodafone.my190.analytics.AnalyticsTracker;
import it.vodafone.my190.domain.config.ConfigurationManager;
import it.vodafone.my190.model.net.config.ConfigurationResponse.Content.TutorialItem;
import it.vodafone.my190.presentation.base.BaseActivity;
import it.vodafone.my190.presentation.deeplinking.DeepLinkActivity;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.view.RadioButtonCounter;

import java.util.ArrayList;
import java.util.HashMap;

public class TutorialActivity extends BaseActivity<TutorialPresenter> implements TutorialView {

    public TutorialActivity() {
        // The presenter is created here, before onCreate runs, so it is ready when onCreate and
        // loadInitialImages call it.
        presenter = new TutorialPresenter(this);
    }

    /**
     * Intent extra key; a true value opens the pager at once and makes the start buttons only
     * finish.
     */
    public static String showTutorialKey = "show_tutorial";
    private ImageView presentationImage;
    private MyVodafoneTextView showTutorialButton;
    private MyVodafoneTextView startAppButton;
    private MyVodafoneTextView startAppRedButton;
    private ViewPager pager;
    private RelativeLayout backgroundLayout;
    private PagerAdapter pagerAdapter;
    private RadioButtonCounter pageIndicator;
    private boolean showTutorialRequested;
    private ArrayList<TutorialItem> tutorialItems;
    /**
     * Set by the first start-button tap, so repeated taps on either button do not finish or launch
     * twice.
     */
    private boolean navigating = false;

    private class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TutorialPageFragment pageFragment = TutorialPageFragment
                    .newInstance();
            Bundle bundle = new Bundle();
            // Page p takes the URL of item p+1 because item 0 is the splash image; a missing URL
            // becomes an empty path.
            bundle.putString("ImagePath",
                    (tutorialItems != null && tutorialItems.get(position + 1).getImageUrl() != null) ? tutorialItems.get(position + 1).getImageUrl() : "");
            pageFragment.setArguments(bundle);
            return pageFragment;
        }

        @Override
        public int getCount() {
            // One page fewer than there are items, since item 0 is not paged: 4 items give 3
            // pages, 1 item gives 0.
            return tutorialItems != null ? tutorialItems.size() - 1 : 0;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tutorial_layout);

        this.backgroundLayout = (RelativeLayout) findViewById(R.id.tutorialBackground);
        pager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (RadioButtonCounter) findViewById(R.id.alertViewPagerIndicator);
        presentationImage = (ImageView) findViewById(R.id.presentationMessage);

        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        showTutorialButton = (MyVodafoneTextView) findViewById(R.id.showTutorial);
        startAppButton = (MyVodafoneTextView) findViewById(R.id.startApp);
        startAppRedButton = (MyVodafoneTextView) findViewById(R.id.startAppRed);
        // False when the intent carries no extras at all.
        showTutorialRequested = getIntent().getExtras() != null && getIntent().getExtras().getBoolean(showTutorialKey);
        // A null or empty list leaves tutorialItems null, so the pager gets 0 pages and no images
        // are requested.
        if(ConfigurationManager.getInstance().getTutorialItems() != null && ConfigurationManager.getInstance().getTutorialItems().size() > 0) {
            tutorialItems = ConfigurationManager.getInstance().getTutorialItems();
            loadInitialImages();
        }
        if (showTutorialRequested) {
            showPager();
        } else {
            // In splash mode the pager appears only after the show-tutorial button is tapped.
            showTutorialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPager();
                }
            });
        }
        startAppButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public synchronized void onClick(View v) {

                if(!navigating) {
                    navigating = true;
                    // The tutorial finishes first, so after DeepLinkActivity starts, back does not
                    // return here.
                    finish();
                    if (!showTutorialRequested) {
                        Intent intent = new Intent(getApplicationContext(), DeepLinkActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
        startAppRedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public synchronized void onClick(View v) {

                if(!navigating) {
                    navigating = true;
                    // Same navigation as the plain start button; the shared navigating flag guards
                    // both buttons.
                    finish();
                    if (!showTutorialRequested) {
                        Intent intent = new Intent(getApplicationContext(), DeepLinkActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        if (!showTutorialRequested){
            // The splash state is tracked only in splash mode; showPager tracks Step1 on its own.
            AnalyticsTracker.getInstance().trackState("Tutorial:Splash", new HashMap<String, String>());
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
                //not used
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //not used
            }

            @Override
            public void onPageSelected(int position) {
                // Loads the selected page's image, item position+1, and skips positions past the
                // end of the list.
                if (tutorialItems != null && position + 1 < tutorialItems.size()) {
                    presenter.loadImage(tutorialItems.get(position + 1).getImageUrl());
                }
                pageIndicator.selectPosition(position);
                // Position size-2 is the last page: with 4 items, page 2 swaps the plain start
                // button for the red one.
                if (position == tutorialItems.size() - 2) {
                    startAppButton.setVisibility(View.INVISIBLE);
                    startAppRedButton.setVisibility(View.VISIBLE);
                } else if (startAppRedButton.isShown()) {
                    startAppButton.setVisibility(View.VISIBLE);
                    startAppRedButton.setVisibility(View.GONE);
                }
                // Steps are numbered from 1, so page 0 reports Step1.
                AnalyticsTracker.getInstance().trackState("Tutorial:Step"+(position+1), new HashMap<String, String>());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only on the first page when the tutorial was requested;
        // otherwise back moves the pager one page back and the activity stays open.
        if (pager.getCurrentItem() == 0 && showTutorialRequested) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem()-1);
        }
    }

    @Override
    public void onImageLoaded(ImageLoader.ImageContainer imageContainer) {
        // Only a result whose URL matches item 0, the splash image, is applied; results for page
        // images are ignored here.
        if(presentationImage != null && imageContainer != null && imageContainer.getRequestUrl().equalsIgnoreCase(tutorialItems.get(0).getImageUrl())) {
            presentationImage.setImageBitmap(imageContainer.getBitmap());
        }
    }

    @Override
    public void onTutorialEmpty() {

    }

    private void showPager() {
        pager.setAdapter(pagerAdapter);
        pager.setVisibility(View.VISIBLE);
        pageIndicator.setCount(tutorialItems != null? tutorialItems.size() - 1 : 0);
        AnalyticsTracker.getInstance().trackState("Tutorial:Step1", new HashMap<String, String>());
        presentationImage.setVisibility(View.GONE);
        showTutorialButton.setVisibility(View.GONE);
    }

    private void loadInitialImages() {
        if(tutorialItems != null) {
            // With more than two items, both the splash and the first page image are requested up
            // front; with one or two items, only the splash is.
            if (tutorialItems.size() > 2) {
                presenter.loadImage(tutorialItems.get(0).getImageUrl());
                presenter.loadImage(tutorialItems.get(1).getImageUrl());
            } else if (tutorialItems.size() > 0) {
                presenter.loadImage(tutorialItems.get(0).getImageUrl());
            }
        }
    }
}

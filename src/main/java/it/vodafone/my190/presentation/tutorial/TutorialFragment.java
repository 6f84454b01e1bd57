/*
 * Runs a tutorial screen: an optional splash with a presentation image and a button, then a pager
 * of slides, one per image URL read from the session's contracts. Item 0 is the splash image and
 * items 1 to n-1 back the slides, so the pager always holds one page fewer than the list. A shared
 * presenter fetches previews, and its results return through setPreviewImage. Either start button
 * calls finish, which raises the app reload flag or, when the splash was skipped, leaves through
 * the activity's back handling, which check drives while the tutorial is open.
 */
package it.vodafone.my190.presentation.tutorial;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Checker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.domain.v.ImageFetcher;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.config.model.ImageUrl;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.view.RadioButtonCounter;

import java.util.List;

public class TutorialFragment extends BaseFragment implements Checker, TutorialView {

    /**
     * Argument key; when true the splash is skipped, slides show at once and the splash screen
     * view is not tracked.
     */
    public static String HIDE_FIRST_PAGE_KEY = "hide_first_page";
    private boolean hideFirstPage;
    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    private List<ImageUrl> items;
    private ImageView presentationImage;
    /**
     * Set by the first finish call, so repeated taps on either start button act only once.
     */
    private boolean finished = false;
    private MyVodafoneTextView showTutorialButton;
    private MyVodafoneTextView startAppButton;
    private MyVodafoneTextView startAppRedButton;
    private RadioButtonCounter pageIndicator;
    /**
     * Set when finish leaves by back press, so that check stops consuming it.
     */
    boolean exitRequested = false;

    /**
     * Created with the fragment; every preview this presenter loads, splash or slide, comes back
     * to setPreviewImage.
     */
    private TutorialPresenter presenter = new TutorialPresenter(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            hideFirstPage = getArguments().getBoolean(HIDE_FIRST_PAGE_KEY);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = super.onCreateView(layoutInflater, viewGroup, bundle);
        pager = (ViewPager) v.findViewById(R.id.pager);
        pageIndicator = (RadioButtonCounter) v.findViewById(R.id.alertViewPagerIndicator);
        presentationImage = (ImageView) v.findViewById(R.id.presentationMessage);
        pagerAdapter = new TutorialPagerAdapter(getChildFragmentManager());

        showTutorialButton = (MyVodafoneTextView) v.findViewById(R.id.showTutorial);
        startAppButton = (MyVodafoneTextView) v.findViewById(R.id.startApp);
        startAppRedButton = (MyVodafoneTextView) v.findViewById(R.id.startAppRed);

        // Items stay null when the session has no contracts; the pager then has zero pages and no
        // previews are fetched.
        if (SessionInfo.getInstance().getContracts()!=null && SessionInfo.getInstance().getContracts().size()>0){
            items = SessionInfo.getInstance().getContracts();
            preloadImages(); // se ho qualcosa in sessione carico le immagini prima possibile..
        }

        if (hideFirstPage){
            showSlides();
        }else{
            showTutorialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSlides();
                }
            });
        }

        startAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        startAppRedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /* TRACCIATURA ANALYTICS */
        if (!hideFirstPage){
            AnalyticsTracker.getInstance().trackScreen("Tutorial", "Tutorial:Splash");
        }
        /* FINE TRACCIATURA ANALYTICS */


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {   }

            @Override
            public void onPageSelected(int position) {
                // The page at position shows items[position+1], so this fetches the image for the selected page.
                if (items!=null && position+1 < items.size())
                    presenter.loadPreview(items.get(position+1).imgUrl);
                pageIndicator.setCurrentPage(position);

                // Example with 4 items: there are 3 pages, so position 2 is the last page and
                // swaps in the red start button; leaving it restores the normal one.
                if(position == items.size() - 2) {
                    startAppButton.setVisibility(View.INVISIBLE);
                    startAppRedButton.setVisibility(View.VISIBLE);
                } else if (startAppRedButton.isShown()){
                    startAppButton.setVisibility(View.VISIBLE);
                    startAppRedButton.setVisibility(View.GONE);
                }

                /* TRACCIATURA ANALYTICS */
                String targetPage = TrackingPaths.ToolNameBuilder.joinPath(
                            "Tutorial",
                            "Step" + String.valueOf(position + 1));

                    // Step numbers count from 1, so page position 0 is tracked as Step1, matching
                    // the Step1 sent by showSlides.
                    AnalyticsTracker.getInstance().trackScreen("Tutorial", targetPage);
                /* FINE TRACCIATURA ANALYTICS */

            }

        });

        return v;
    }

    /**
     * Synchronized together with the finished flag, so a second call does nothing. With the splash
     * shown, the app is told to reload; otherwise exitRequested is set first, so check returns
     * false and the back press reaches the activity.
     */
    private synchronized void finish(){

        if (!finished) {
            finished = true;

            if (!hideFirstPage) {
                AppViewModel.getInstance().getReloadFlag().setValue(true);
            } else {
                exitRequested = true;
                if (!check())
                    getActivity().onBackPressed();
            }
        }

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
    protected String getScreenTag() {
        return null;
    }

    @Override
    public void setPreviewImage(ImageFetcher.ImageResult result) {
        // The presenter also delivers slide previews here, so only a result whose URL matches item
        // 0, ignoring case, becomes the splash image.
        if(presentationImage != null && result != null && result.getUrl().equalsIgnoreCase(items.get(0).imgUrl))
            presentationImage.setImageBitmap(result.getBitmap());
    }

    private void showSlides(){
        pager.setAdapter(pagerAdapter);
        pager.setVisibility(View.VISIBLE);
        // The page count mirrors the adapter: one fewer than the items, or 0 when there are none.
        pageIndicator.setCount(items!=null? items.size() -1 : 0);

        /* TRACCIATURA ANALYTICS */
            String targetPage = TrackingPaths.ToolNameBuilder.joinPath(
                    "Tutorial",
                    "Step1");

            AnalyticsTracker.getInstance().trackScreen("Tutorial", targetPage);
        /* FINE TRACCIATURA ANALYTICS */

        presentationImage.setVisibility(View.GONE);
        showTutorialButton.setVisibility(View.GONE);
    }

    /**
     * Preview load errors arrive here and are ignored.
     */
    @Override
    public void onShake() {

    }

    private class TutorialPagerAdapter extends FragmentPagerAdapter {

        TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page i shows items[i+1]; a null URL becomes an empty ImagePath.
            TutorialSlideFragment fragment = TutorialSlideFragment.newInstance();
            Bundle bundle = new Bundle();

            String imagePath = "";
            if(items != null){
                if(items.get(position + 1).imgUrl != null){
                    imagePath = items.get(position + 1).imgUrl;
                }
            }
            bundle.putString("ImagePath", imagePath);

            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Item 0 is the splash image, not a page; for example, 5 items give 4 pages.
            return items!=null? items.size() -1 : 0;
        }
    }

    /**
     * Fetches the splash image and, with more than two items, the first slide's image too; exactly
     * two items load only item 0, and the second is loaded when its slide is created.
     */
    private void preloadImages() {
        if(items != null){
            if(items.size() > 2) {
                presenter.loadPreview(items.get(0).imgUrl);
                presenter.loadPreview(items.get(1).imgUrl);
            } else if (items.size() > 0)
                presenter.loadPreview(items.get(0).imgUrl);
        }
    }

    @Override
    public boolean showsTitle() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Back handling: true means the press was taken by stepping the pager back one page. The press
     * is passed on once exit is requested, or on the first page when the splash was skipped.
     */
    @Override
    public boolean check() {

        if (exitRequested)  // once exit is requested the back press is not consumed here
            return false;

        if(pager.getCurrentItem() == 0 && hideFirstPage)
            return false;
        pager.setCurrentItem(pager.getCurrentItem()-1);

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tutorial_layout;
    }
}

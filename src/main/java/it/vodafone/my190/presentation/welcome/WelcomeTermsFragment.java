/*
 * Shows the welcome terms screen: it loads the welcome page content, fills the header, body,
 * subtitle, a link paragraph and two buttons, and turns taps into app-wide events. Continue
 * records the tap and, on newer Android versions, requests phone, location and call permissions;
 * it fires the header event only when none are missing. Skip records the tap and fires the footer
 * event. The shared refresh flag, set by WelcomeRetryFragment, replays a continue click. The link
 * paragraph is parsed for up to two HTML links, whose texts become clickable spans that post the
 * link URIs, each tagged with an originFlow parameter.
 */
package it.vodafone.my190.presentation.welcome;

import android.Manifest;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.WelcomeSectionBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomePageData;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomePageViewModel;
import it.vodafone.my190.model.network.HtmlLink;
import it.vodafone.my190.model.network.HtmlLinkParser;
import it.vodafone.my190.netperform.util.CorePreferences;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.util.LinkSpanHelper;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import com.lorvozo.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WelcomeTermsFragment extends BaseFragment {

    private MyVodafoneTextView continueButton;
    private MyVodafoneTextView skipButton;
    private MyVodafoneTextView subtitle;
    private MyVodafoneTextView linkText;
    private WelcomeSectionBinding binding;
    private MyVodafoneTextView headerText;
    private MyVodafoneTextView bodyText;

    private WelcomePageViewModel welcomePageViewModel;
    /**
     * Both URIs are set by linkifyText and read when a span is clicked, so a click uses the most
     * recently parsed link paragraph.
     */
    private Uri firstLinkUri;
    private Uri secondLinkUri;
    /**
     * Filled only as a side effect of getSectionName; the button-click tracking reads it and gets
     * null if getSectionName has not run yet.
     */
    private String trackingScreenName;

    @Override
    public void onStart() {
        // The welcome counter goes up on each start while no launch of "Benvenuto" has been
        // recorded. Its value is sent later by getTrackingParams.
        if (!AnalyticsTracker.isLaunchRecorded("Benvenuto")) {
            CorePreferences.incrementWelcomeCounter();
        }
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().inject(this);

        welcomePageViewModel = new ViewModelProvider(this).get(WelcomePageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // bind attaches to the view that the base class already inflated, rather than inflating a
        // second copy.
        binding = DataBindingUtil.bind(view);
        binding.setLifecycleOwner(this);

        headerText = binding.welcomeTitle;
        bodyText = binding.welcomeSubtitle;
        subtitle = binding.sectionOne;
        linkText = binding.sectionTwo;

        continueButton = binding.nextButton;
        skipButton = binding.cancelButton;
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is tracked before the permission check, so it is logged even when
                // missing permissions stop the flow.
                AnalyticsTracker.getInstance().trackLinkInContext(TrackingPaths.PageNameBuilder.joinPath(continueButton.getText().toString())
                        , trackingScreenName, getPageName());

                // Below Marshmallow, Android grants permissions at install time, so the flow goes
                // straight on.
                if (PermissionUtils.isMarshmallorAbove()) {
                    boolean isMissingPermissions = PermissionUtils.requestPermissions(getActivity(), 112, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.PROCESS_OUTGOING_CALLS,
                            Manifest.permission.ANSWER_PHONE_CALLS
                    });

                    // A click that finds permissions missing does not go on. A later click,
                    // whether direct or replayed through the refresh flag, checks again.
                    if (!isMissingPermissions) {
                        proceed();
                    }
                } else {
                    proceed();
                }


            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().trackLinkInContext(TrackingPaths.PageNameBuilder.joinPath(skipButton.getText().toString())
                        , trackingScreenName, getPageName());
                // The resulting name is not used.
                new WelcomeRetryFragment().getClass().getCanonicalName();
                AppViewModel.getInstance().fireFooterEvent();
            }
        });

        // Observed with the view's lifecycle, so the observer goes away with the view. Null or
        // false values are ignored. LiveData delivers the current value to a new observer, so a
        // flag that is already true clicks continue as soon as the view is recreated.
        AppViewModel.getInstance().getRefreshFlag().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                if (result != null && result) {
                    continueButton.performClick();
                }
            }
        });

        // Loading starts before onShake attaches the observer; LiveData still hands over a page
        // that arrives in between.
        welcomePageViewModel.loadWelcomePage();
        onShake();
        return view;
    }

    private void onShake() {
        welcomePageViewModel.welcomePage.observe(getViewLifecycleOwner(), new Observer<WelcomePageData>() {
            @Override
            public void onChanged(@Nullable final WelcomePageData welcomePageData) {
                showPage(welcomePageData);
            }
        });
    }

    /**
     * A null page is ignored. Each text replaces the layout's default only when it is non-empty.
     * The link text goes through linkifyText instead of a plain setText.
     */
    private void showPage(final WelcomePageData page) {
        if (page != null) {

            if (!TextUtils.isEmpty(page.getHeaderText())) {
                String s = page.getHeaderText();
                headerText.setText(s);
            }

            if (!TextUtils.isEmpty(page.getBodyText())) {
                String s = page.getBodyText();
                bodyText.setText(s);
            }

            if (!TextUtils.isEmpty(page.getSubtitle())) {
                String s = page.getSubtitle();
                subtitle.setText(s);
            }

            if (!TextUtils.isEmpty(page.getLinkText())) {
                String s = page.getLinkText();
                linkifyText(linkText, s);
            }

            if (!TextUtils.isEmpty(page.getContinueText())) {

                String s = page.getContinueText();
                continueButton.setText(s);
            }

            if (!TextUtils.isEmpty(page.getSkipText())) {
                String s = page.getSkipText();
                skipButton.setText(s);
            }

        }
    }


    /**
     * Turns anchor markup into bracketed link texts plus two spans. For example, with parsed links
     * (address A, text "terms") and (address B, text "privacy"), the string Read <a
     * href="A">terms</a> and <a href="B">privacy</a> loses A and B. This leaves two <a href="">
     * tags, which are stripped along with each </a>. The result is "Read [terms] and [privacy]",
     * which goes to LinkSpanHelper with the spans in the same order.
     */
    private void linkifyText(MyVodafoneTextView linkText, String text) {
        List<ClickableSpan> spans = new ArrayList<>();

        HtmlLinkParser parser = new HtmlLinkParser();
        List<HtmlLink> htmlLinks = parser.parseLinks(text);

        String firstLink = "";
        String firstLinkText = "";

        String secondLink = "";
        String secondLinkText = "";

        // Only the first two parsed links are used.
        for (int i = 0; i < htmlLinks.size(); ++i) {
            // Each pass reads only indexes 0 and 1, so the outcome matches a single pass. A link
            // with a null or empty address is skipped.
            if (htmlLinks.get(0) != null && !TextUtils.isEmpty(htmlLinks.get(0).getAddress())) {
                firstLink = htmlLinks.get(0).getAddress();
                firstLinkText = htmlLinks.get(0).getElement();
            }

            if (htmlLinks.size() > 1 && htmlLinks.get(1) != null && !TextUtils.isEmpty(htmlLinks.get(1).getAddress())) {
                secondLink = htmlLinks.get(1).getAddress();
                secondLinkText = htmlLinks.get(1).getElement();
            }
        }

        // The URIs are kept in fields for the spans to post, each with originFlow=PREHP appended.
        firstLinkUri = Uri.parse(firstLink).buildUpon().appendQueryParameter("originFlow", "PREHP").build();
        secondLinkUri = Uri.parse(secondLink).buildUpon().appendQueryParameter("originFlow", "PREHP").build();

        // Every occurrence of each address is removed. Stripping the leftover tag works only when
        // href is written with double quotes and the tag carries no other attributes.
        text = text.replace(firstLink, "");
        text = text.replace(secondLink, "");
        text = text.replace("<a href=\"\">", "");
        text = text.replace("</a>", "");
        // Every occurrence of each link text is bracketed, not only the one that sat inside the
        // anchor.
        if (!TextUtils.isEmpty(firstLinkText)) {
            text = text.replace(firstLinkText, "[" + firstLinkText + "]");
        }
        if (!TextUtils.isEmpty(secondLinkText)) {
            text = text.replace(secondLinkText, "[" + secondLinkText + "]");
        }
        // The span reads firstLinkUri when clicked rather than capturing it, so it always posts
        // the field's current value.
        ClickableSpan firstSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                AppViewModel.getInstance().setUriEvent(firstLinkUri);
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // The colour is resolved through the activity each time the span is drawn.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.darkerGrey));
            }
        };
        ClickableSpan secondSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                AppViewModel.getInstance().setUriEvent(secondLinkUri);
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.darkerGrey));
            }
        };

        spans.add(firstSpan);
        spans.add(secondSpan);

        new LinkSpanHelper(getActivity()).setLinkSpans(linkText, text, spans, false);
    }

    private void proceed() {
        AppViewModel.getInstance().fireHeaderEvent();
    }

    @Override
    public String getSectionName() {
        // Besides returning the key, this caches it in trackingScreenName for the button-click
        // tracking.
        String sectionName = AnalyticsTracker.firstLaunchKey("Benvenuto");
        trackingScreenName = sectionName;
        return sectionName;
    }

    @Override
    protected HashMap<String, Object> getTrackingParams() {
        HashMap<String, Object> params = super.getTrackingParams();
        // The "Launch" subcategory is added only when this screen counts as the first one.
        if (isFirstScreen()) {
            params.put("page.category.subCategory1", "Launch");
        }

        // The welcome counter incremented in onStart is sent as an int.
        params.put("user.profileInfo.welcomeCounter", CorePreferences.getWelcomeCounter().intValue());
        return params;
    }

    private boolean isFirstScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        // An unattached fragment has no manager and counts as not first. Otherwise the screen is
        // first when the manager holds fewer than two fragments.
        return fragmentManager != null && fragmentManager.getFragments().size() < 2;
    }

    @Override
    public void onDetach() {
        super.onDetach();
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome_terms;
    }

    @Override
    public String getPageName() {
        return "Benvenuto";
    }

    @Override
    protected String getScreenTag() {
        // No screen tag is reported for this screen.
        return null;
    }

}

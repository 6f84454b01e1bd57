/*
 * Shows a retry screen in the welcome flow: it loads the welcome page content and, when accept is
 * tapped, raises the shared refresh flag. The view comes from the base class's onCreateView.
 * onCreateView then looks up the section label and accept button, starts loading through
 * WelcomePageViewModel and observes its welcomePage LiveData. Each page that arrives fills the
 * title, section label and button text. WelcomeTermsFragment observes the same refresh flag and
 * answers it by clicking its own continue button.
 */
package it.vodafone.my190.presentation.welcome;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomePageData;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomePageViewModel;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class WelcomeRetryFragment extends BaseFragment {

    private MyVodafoneTextView sectionLabel;

    private MyVodafoneTextView acceptButton;

    private WelcomePageViewModel viewModel;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view model is fetched, so the model is requested only after
        // injection has run.
        ComponentHolder.getInstance().inject(this);

        viewModel = new ViewModelProvider(this).get(WelcomePageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        sectionLabel = view.findViewById(R.id.sectionLabel);
        acceptButton = view.findViewById(R.id.accept_button);

        // Setting the flag to true makes WelcomeTermsFragment's observer replay a click on its
        // continue button. Through that click, a retry re-runs the permission check and the header
        // event.
        view.findViewById(R.id.accept_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppViewModel.getInstance().getRefreshFlag().setValue(true);
            }
        });

        // Loading starts before observing. LiveData hands the latest value to an observer when it
        // attaches, so a page that arrives early is still shown.
        viewModel.loadWelcomePage();
        observePage();
        return view;
    }

    private void observePage() {
        viewModel.welcomePage.observe(getViewLifecycleOwner(), new Observer<WelcomePageData>() {
            @Override
            public void onChanged(@Nullable final WelcomePageData welcomePageData) {
                showPage(welcomePageData);
            }
        });
    }

    /**
     * Each field changes only when the page is non-null and that value is non-empty; otherwise the
     * layout's text stays. The title is also kept for getScreenTag, which returns null until a
     * page with a title has arrived.
     */
    private void showPage(final WelcomePageData page) {
        if (page != null && !TextUtils.isEmpty(page.getTitle())) {
            title = page.getTitle();
            setTitle(title);
        }

        if (page != null && !TextUtils.isEmpty(page.getSectionLabel())) {
            sectionLabel.setText(page.getSectionLabel());
        }

        if (page != null && !TextUtils.isEmpty(page.getAcceptText())) {
            acceptButton.setText(page.getAcceptText());
        }
    }

    @Override
    protected String getScreenTag() {
        return title;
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
        // The layout must contain views with the ids sectionLabel and accept_button, because
        // onCreateView looks both up and sets a listener on the button.
        return R.layout.fragment_terms_and_conditions_error;
    }

    @Override
    public String getPageName() {
        return "Benvenuto_Retry";
    }

    @Override
    public String getSectionName() {
        return "Benvenuto_Retry";
    }
}

/*
 * Presents the home screen by turning responses published by singleton providers into LiveData
 * fields that the view binds to, and by triggering use-case loads whose results come back through
 * those same providers. The constructor wires every observer and mapping once through observeData.
 * refreshState derives a HomeState from the session user's line status, and checkState, loadData
 * and trackScreenView then branch on that state. refreshState must run before them, because
 * homeState starts as SKELETON and loadData does nothing in that state. Feature flags gate each
 * section, both in the visibility LiveData and in isVisibleFor before each load.
 */
package it.vodafone.my190.presentation.main.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import android.content.res.Resources;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.common.FeatureFlagsProvider;
import it.vodafone.my190.common.SingleLiveEvent;
import it.vodafone.my190.domain.ServiceError;
import it.vodafone.my190.domain.user.LineStatus;
import it.vodafone.my190.logging.Logger;
import it.vodafone.my190.model.ResultCallback;
import it.vodafone.my190.model.config.AppConfig;
import it.vodafone.my190.model.net.ActionInfo;
import it.vodafone.my190.model.net.ResponseUtils;
import it.vodafone.my190.model.net.balance.PostpaidBalanceResponse;
import it.vodafone.my190.model.net.balance.PrepaidBalanceResponse;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardData;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.model.net.flags.model.FeatureFlags;
import it.vodafone.my190.model.net.invoices.model.InvoicesResponse;
import it.vodafone.my190.model.net.invoices.model.RechargeResponse;
import it.vodafone.my190.model.net.landline.model.LandlineResponse;
import it.vodafone.my190.model.net.sections.model.SectionOffer;
import it.vodafone.my190.model.net.simalerts.model.SimAlertData;
import it.vodafone.my190.model.net.simalerts.model.SimAlertsResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.base.BasePresenter;
import it.vodafone.my190.providers.BottomCardsProvider;
import it.vodafone.my190.providers.CountersProvider;
import it.vodafone.my190.providers.DataCache;
import it.vodafone.my190.providers.DiagnosticsProvider;
import it.vodafone.my190.providers.LandlineProvider;
import it.vodafone.my190.providers.OffersProvider;
import it.vodafone.my190.providers.PostpaidBalanceProvider;
import it.vodafone.my190.providers.PrepaidBalanceProvider;
import it.vodafone.my190.providers.RechargeProvider;
import it.vodafone.my190.providers.SimAlertsProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Calls on view go to the object handed to BasePresenter through super(view) in the constructor.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * The user is read from the session on every callback and load rather than cached, so
     * line-status changes after construction are picked up without rewiring the observers.
     */
    private final it.vodafone.my190.domain.user.UserSession session;

    private final it.vodafone.my190.domain.profile.ProfileUseCase profileUseCase;

    private final it.vodafone.my190.domain.credit.CreditUseCase creditUseCase;

    private final it.vodafone.my190.domain.simalerts.SimAlertUseCase simAlertUseCase;

    private final it.vodafone.my190.domain.survey.SurveyUseCase surveyUseCase;

    private final it.vodafone.my190.domain.counters.CountersUseCase countersUseCase;

    private final it.vodafone.my190.domain.bottomcards.BottomCardsUseCase bottomCardsUseCase;

    private final it.vodafone.my190.domain.invoices.InvoicesUseCase invoicesUseCase;

    private final it.vodafone.my190.domain.provisioning.ProvisioningUseCase provisioningUseCase;

    /**
     * Merges three balance providers, and each handler builds a fresh model, so the latest
     * emission wins. showSkeleton, showEmptyBalance and showProvisioningBalance also write it
     * directly.
     */
    public MediatorLiveData<it.vodafone.my190.model.ui.BalanceUiModel> balance= new MediatorLiveData<>();

    /**
     * Fed by LandlineProvider through onLandline, and also written by observeData's initial hidden
     * model and by showDiagnostics.
     */
    public MediatorLiveData<it.vodafone.my190.model.ui.LandlineUiModel> landline =new MediatorLiveData<>();

    /**
     * Assigned inside observeData as a mapping of the counters provider, so it is non-null once
     * the constructor returns.
     */
    public LiveData<List<it.vodafone.my190.domain.counters.model.CounterItem>> counters;

    public LiveData<List<SimAlertData>> simAlerts;

    public LiveData<List<BottomCardData>> bottomCards;

    /**
     * observeData replaces this instance with a feature-flag mapping, and the sim-alert mapping
     * also writes to the field when it runs, so both the ALERTS flag and the alert result drive
     * its value.
     */
    public MutableLiveData<Boolean> alertsVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> invoicesVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> happyVisible = new MutableLiveData<>();

    /**
     * Never replaced by a mapping. Every run of an observeCardVisible mapping recomputes it as a
     * side effect.
     */
    public MutableLiveData<Boolean> countersVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> bottomCardsVisible = new MutableLiveData<>();

    /**
     * Holds a color resource id, not a resolved color. It starts as black_two and showDiagnostics
     * switches it to white.
     */
    public MutableLiveData<Integer> headerColor = new MutableLiveData<>();

    public MutableLiveData<Integer> textColor = new MutableLiveData<>();

    public MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();

    public MutableLiveData<String> statusText = new MutableLiveData<>();

    /**
     * Set only by showDiagnostics, in the LINEA_FISSA state.
     */
    public MutableLiveData<Uri> diagnosticsUri = new MutableLiveData<>();

    /**
     * Set true only when a non-null counters response fails or carries no items. A null response
     * leaves it unchanged.
     */
    public MutableLiveData<Boolean> countersEmpty = new MutableLiveData<>();

    /**
     * This placeholder and the five after it are replaced in observeData by mappings over the
     * offers list, keyed by section.
     */
    public LiveData<Spanned> alertsLabel = new MutableLiveData<>();

    public LiveData<Spanned> countersLabel = new MutableLiveData<>();

    public LiveData<Spanned> bottomCardsLabel = new MutableLiveData<>();

    public LiveData<Boolean> alertsEnabled = new MutableLiveData<>();

    public LiveData<Boolean> countersEnabled = new MutableLiveData<>();

    public LiveData<Boolean> bottomCardsEnabled = new MutableLiveData<>();

    /**
     * String form of homeState. It is updated only in observeData and refreshState.
     */
    public MutableLiveData<String> homeStateName = new MutableLiveData<>();

    /**
     * Written by many callbacks (balance, counters, invoices visibility, loadContent), so its
     * value is whichever of them wrote last.
     */
    public MutableLiveData<Boolean> loading =new MutableLiveData<>();

    public MutableLiveData<String> lineName = new MutableLiveData<>();

    public MutableLiveData<String> diagnosticsText = new MutableLiveData<>();

    public SingleLiveEvent<it.vodafone.my190.model.net.provisioning.OffersResponse.Offer> offerEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<android.net.Uri> uriEvent = new SingleLiveEvent<>();

    /**
     * Receives the alerts title on a successful non-empty alerts response, and null in every other
     * case.
     */
    public SingleLiveEvent<java.lang.String> alertTitleEvent = new SingleLiveEvent<>();

    /**
     * Reset to false by refreshState for any known line status, and true only for mobile lines
     * whose status reports credit enabled. A SKELETON refresh leaves it as it was.
     */
    public boolean creditFlag = false;

    /**
     * Holds the last provisioning offer delivered to loadContent's callback, and null after an
     * error.
     */
    it.vodafone.my190.model.net.provisioning.OffersResponse.Offer offer;

    /**
     * toString returns the stored value, which matches each constant's name. homeStateName
     * publishes that value.
     */
    public enum HomeState {

        SKELETON("SKELETON"),
        RICARICABILE("RICARICABILE"),
        ABBONAMENTO("ABBONAMENTO"),
        LINEA_FISSA("LINEA_FISSA"),
        PROVISIONING("PROVISIONING"),
        ;

        private final String value;

        HomeState(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

    }

    /**
     * Only refreshState changes this field. Every load and tracking method branches on it.
     */
    private HomeState homeState = HomeState.SKELETON;

    /**
     * Holds the delayed tracking subscriptions. trackScreen clears it first, which disposes any
     * timer that has not fired yet.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The dependencies are stored before observeData runs, because its observers and mappings read
     * session and the use cases whenever they fire.
     */
    public HomePresenter(HomeView view,
                         it.vodafone.my190.domain.user.UserSession session,
                         it.vodafone.my190.domain.profile.ProfileUseCase profileUseCase,
                         it.vodafone.my190.domain.credit.CreditUseCase creditUseCase,
                         it.vodafone.my190.domain.simalerts.SimAlertUseCase simAlertUseCase,
                         it.vodafone.my190.domain.survey.SurveyUseCase surveyUseCase,
                         it.vodafone.my190.domain.counters.CountersUseCase countersUseCase,
                         it.vodafone.my190.domain.bottomcards.BottomCardsUseCase bottomCardsUseCase,
                         it.vodafone.my190.domain.invoices.InvoicesUseCase invoicesUseCase,
                         it.vodafone.my190.domain.provisioning.ProvisioningUseCase provisioningUseCase) {
        super(view);
        this.session = session;
        this.profileUseCase = profileUseCase;
        this.creditUseCase = creditUseCase;
        this.simAlertUseCase = simAlertUseCase;
        this.surveyUseCase = surveyUseCase;
        this.countersUseCase = countersUseCase;
        this.bottomCardsUseCase = bottomCardsUseCase;
        this.invoicesUseCase = invoicesUseCase;
        this.provisioningUseCase = provisioningUseCase;
        observeData();
    }

    /**
     * The mapping fields are replaced first and then seeded, so the setValue calls further down
     * act on the replacement LiveData. The initial state is: every section visible, white text on
     * a black_two header, empty status text, landline hidden, SKELETON state and not loading.
     */
    private void observeData() {
        // Acts only for users with a fixed line. A null emission clears the card to an action-less
        // model instead of leaving stale data.
        balance.addSource(RechargeProvider.getInstance().getLiveData(), new Observer<RechargeResponse>() {
            @Override
            public void onChanged(@Nullable RechargeResponse response) {
                it.vodafone.my190.domain.user.User user = session.getUser();
                if (user.hasFixedLine()) {
                    loading.setValue(true);
                    if (response != null) {
                        onRechargeBalance(response);
                    } else {
                        showEmptyBalance();
                    }
                }
            }
        });

        // Acts only when the user has a mobile line and the line status says mobile. It always
        // clears loading, but renders only for rechargeable lines. For example, on a rechargeable
        // line this handler draws the balance while the prepaid handler below only clears loading.
        balance.addSource(PostpaidBalanceProvider.getInstance().getLiveData(), new Observer<PostpaidBalanceResponse>() {
            @Override
            public void onChanged(@Nullable PostpaidBalanceResponse response) {
                it.vodafone.my190.domain.user.User user = session.getUser();
                LineStatus lineStatus = user.getLineStatus();
                if (user.hasMobileLine() && lineStatus != null && lineStatus.isMobile()) {
                    loading.setValue(false);
                    if (lineStatus.isRechargeable()) {
                        if (response != null) {
                            onPostpaidBalance(response);
                        } else {
                            showEmptyBalance();
                        }
                    }

                }
            }
        });

        // The mirror of the handler above: it renders only when the mobile line is not
        // rechargeable.
        balance.addSource(PrepaidBalanceProvider.getInstance().getLiveData(), new Observer<PrepaidBalanceResponse>() {
            @Override
            public void onChanged(@Nullable PrepaidBalanceResponse response) {
                it.vodafone.my190.domain.user.User user = session.getUser();
                LineStatus lineStatus = user.getLineStatus();

                if (user.hasMobileLine() && lineStatus != null && lineStatus.isMobile()) {
                    loading.setValue(false);
                    if (!lineStatus.isRechargeable()) {
                        if (response != null) {
                            onPrepaidBalance(response);
                        } else {
                            showEmptyBalance();
                        }
                    }
                }
            }
        });

        // Every emission, including null, is passed on, and onLandline hides the card for null.
        landline.addSource(LandlineProvider.getInstance().getLiveData(), new Observer<LandlineResponse>() {
            @Override
            public void onChanged(@Nullable LandlineResponse response) {
                onLandline(response);
            }
        });

        // Success with a non-empty item list converts the items through countersUseCase and marks
        // counters non-empty. A failure or an empty list returns null and marks them empty. A null
        // response returns null and leaves countersEmpty as it was. For fixed-line users, a
        // successful response also refreshes the line name and sets loading.
        counters = Transformations.map(CountersProvider.getInstance().getLiveData(), new kotlin.jvm.functions.Function1<CountersResponse, List<it.vodafone.my190.domain.counters.model.CounterItem>>() {
            @Override
            public List<it.vodafone.my190.domain.counters.model.CounterItem> invoke(CountersResponse response) {
                if (response != null) {
                    // Raw List, used only for the null and empty checks. The conversion reads
                    // getData again.
                    List items = response.getData();
                    if (ResponseUtils.isSuccess(response) && items != null && !items.isEmpty()) {
                        it.vodafone.my190.domain.user.User user = session.getUser();
                        if (user.hasFixedLine()) {
                            updateLineName();
                            loading.setValue(true);
                        } else {
                            loading.setValue(false);
                        }

                        countersEmpty.setValue(false);

                        return countersUseCase.toCounterItems(response.getData());
                    } else {
                        countersEmpty.setValue(true);
                        loading.setValue(false);
                        return null;
                    }
                } else {
                    loading.setValue(false);
                    return null;
                }
            }
        });

        // Success with at least one alert shows the section and returns the alerts. A failure or
        // an empty alert list hides the section and returns an empty list. A null response returns
        // null. Both non-success paths clear the title event.
        simAlerts = Transformations.map(SimAlertsProvider.getInstance().getLiveData(), new kotlin.jvm.functions.Function1<SimAlertsResponse, List<SimAlertData>>() {
            @Override
            public List<SimAlertData> invoke(SimAlertsResponse response) {
                if (response != null) {
                    if (ResponseUtils.isSuccess(response) &&
                            !response.getData().getAlerts().isEmpty()) {
                        alertsVisible.setValue(true);
                        alertTitleEvent.b(response.getData().getTitle());
                        return response.getData().getAlerts();
                    } else {
                        alertsVisible.setValue(false);
                        ServiceError error = ResponseUtils.getError(response);
                        // The error is shown only while the view is visible, but auth and
                        // connection errors still reach onOtherError either way.
                        if (view.isVisible()) {
                            view.showError(error);
                        }
                        if (error.isAuthError() || error.isConnectionError()) {
                            onOtherError(error);
                        }
                        alertTitleEvent.b(null);
                        return new ArrayList<>();
                    }
                } else {
                    alertTitleEvent.b(null);
                    return null;
                }
            }
        });

        // Any exception while reading the nested cards, such as from a null response or null data,
        // yields a null list instead of escaping the mapping.
        bottomCards = Transformations.map(BottomCardsProvider.getInstance().getLiveData(), new kotlin.jvm.functions.Function1<BottomCardsResponse, List<BottomCardData>>() {
            @Override
            public List<BottomCardData> invoke(BottomCardsResponse response) {
                try {
                    return response.getData().getCards();
                } catch (Throwable t) {
                    return null;
                }
            }
        });

        // Read once at construction. Later changes in DiagnosticsProvider are not reflected here.
        diagnosticsText.b(DiagnosticsProvider.getInstance().getText("action_diagnostica"));


        // Each label takes the HTML text of the offer whose key matches the given section key.
        alertsLabel = observeOffersLabel("ALERTS");
        countersLabel = observeOffersLabel("COUNTERS");
        bottomCardsLabel = observeOffersLabel("BOTTOM-CARDS");

        // Each enabled flag takes the enabled state of the offer with the matching key, and is
        // false when there is no offer list or no match.
        alertsEnabled = observeOffersEnabled("ALERTS");
        countersEnabled = observeOffersEnabled("COUNTERS");
        bottomCardsEnabled = observeOffersEnabled("BOTTOM-CARDS");

        // These replace the placeholder instances. countersVisible is not replaced here and is
        // instead updated by each of these three mappings.
        alertsVisible = observeCardVisible("ALERTS");
        invoicesVisible = observeInvoicesVisible();
        happyVisible = observeCardVisible("HAPPY");
        bottomCardsVisible = observeCardVisible("BOTTOM-CARDS");


        // Seeds each section as visible so content shows before any feature flags are computed.
        // The mappings overwrite these values when flags arrive.
        alertsVisible.setValue(true);
        invoicesVisible.setValue(true);
        happyVisible.setValue(true);
        countersVisible.setValue(true);
        bottomCardsVisible.setValue(true);

        textColor.setValue(R.color.white);
        headerColor.setValue(R.color.black_two);
        statusText.setValue("");

        countersEmpty.setValue(false);

        // The landline card starts hidden until a successful, non-empty landline response arrives.
        it.vodafone.my190.model.ui.LandlineUiModel model = new it.vodafone.my190.model.ui.LandlineUiModel();
        model.setVisible(false);
        landline.b(model);
        homeStateName.setValue(homeState.toString());
        loading.setValue(false);
    }

    /**
     * The first offer whose key equals the given key decides the result. A null list or no match
     * gives false.
     */
    private LiveData<Boolean> observeOffersEnabled(String key) {
        return Transformations.map(OffersProvider.getInstance().getLiveData(), new kotlin.jvm.functions.Function1<List<SectionOffer>, Boolean>() {
            @Override
            public Boolean invoke(List<SectionOffer> t) {
                if (t != null) {
                    for (SectionOffer offer : t) {
                        if (offer.getKey().equals(key)) {
                            return offer.isEnabled();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The first match's text goes through Utils.fromHtml. A null list or no match gives a null
     * label.
     */
    private LiveData<Spanned> observeOffersLabel(String key) {
        return Transformations.map(OffersProvider.getInstance().getLiveData(), new kotlin.jvm.functions.Function1<List<SectionOffer>, Spanned>() {
            @Override
            public Spanned invoke(List<SectionOffer> t) {
                if (t != null) {
                    for (SectionOffer offer : t) {
                        if (offer.getKey().equals(key)) {
                            return Utils.fromHtml(offer.getText());
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Null flags give true. Fixed-line users follow the INVOICES flag and set loading. Other users
     * follow RESIDUAL-CREDIT when rechargeable and INVOICES otherwise, and get true when the line
     * status is null. For example, a rechargeable mobile line with RESIDUAL-CREDIT disabled gets
     * false.
     */
    private MutableLiveData<Boolean> observeInvoicesVisible() {
        return (MutableLiveData) Transformations.map(FeatureFlagsProvider.getInstance().getFeatureFlags(), new kotlin.jvm.functions.Function1<FeatureFlags, Boolean>() {
            @Override
            public Boolean invoke(FeatureFlags t) {
                it.vodafone.my190.domain.user.User user = session.getUser();
                if (t != null) {
                    if (user.hasFixedLine()) {
                        loading.setValue(true);
                        return t.isEnabled("INVOICES");
                    } else {
                        loading.setValue(false);
                        LineStatus lineStatus = user.getLineStatus();
                        if (lineStatus != null) {
                            if (lineStatus.isRechargeable()) {
                                return t.isEnabled("RESIDUAL-CREDIT");
                            } else {
                                return t.isEnabled("INVOICES");
                            }
                        }
                        return true;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Null flags make every card visible. As a side effect, each run also recomputes
     * countersVisible from the COUNTERS flag, or from the OFFER flag when the line status is
     * landline.
     */
    private MutableLiveData<Boolean> observeCardVisible(String key) {
        return (MutableLiveData) Transformations.map(FeatureFlagsProvider.getInstance().getFeatureFlags(), new kotlin.jvm.functions.Function1<FeatureFlags, Boolean>() {
            @Override
            public Boolean invoke(FeatureFlags t) {
                it.vodafone.my190.domain.user.User user = session.getUser();
                LineStatus lineStatus = user.getLineStatus();
                String countersKey = "COUNTERS";
                if (lineStatus != null && lineStatus.isLandline()) {
                    countersKey = "OFFER";
                }
                countersVisible.b(t == null || t.isEnabled(countersKey));
                return t == null || t.isEnabled(key);
            }
        });
    }


    /**
     * The last-invoice load starts before the balance is examined, so it runs whatever the balance
     * outcome is. The model is published in every branch; for auth and connection errors it stays
     * blank while onOtherError handles the error.
     */
    private void onRechargeBalance(@Nullable RechargeResponse response) {
        loadPrepaidInvoices();
        it.vodafone.my190.model.ui.BalanceUiModel model = new it.vodafone.my190.model.ui.BalanceUiModel();
        Resources resources = MyVodafoneApplication.getInstance().getResources();

        if (ResponseUtils.isSuccess(response)) {
            fillAction(model, response.getData());
        } else {
            ServiceError error = ResponseUtils.getError(response);
            if (!error.isAuthError() && !error.isConnectionError()) {
                // Code 105 is drawn as a non-error card with empty values and an action pointing
                // at the configured landline URI. Code 117 and any other code get error messages.
                if (error.getCode() == 105) {
                    model.setError(false);
                    model.setText(resources.getString(R.string.balance_action_view_invoice_unit));
                    model.setActionLabel(resources.getString(R.string.balance_action_view_lineafissa_button));
                    model.setPrimaryValue("");
                    model.setSecondaryValue("");
                    model.setActionUri(AppConfig.getInstance().getLandlineUri());

                } else if (error.getCode() == 117) {
                    model.setError(true);
                    model.setErrorMessage(resources.getString(R.string.sim_balance_error_no_invoices));
                    model.setActionLabel(resources.getString(R.string.balance_action_view_nodata_button));
                } else {
                    model.setError(true);
                    model.setErrorMessage(resources.getString(R.string.sim_balance_error));
                    model.setActionLabel(resources.getString(R.string.balance_action_view_nodata_button));
                }
            } else {
                onOtherError(error);
            }
        }
        balance.b(model);
    }

    /**
     * A default model with its action hidden, used when a balance provider emits null.
     */
    private void showEmptyBalance() {
        it.vodafone.my190.model.ui.BalanceUiModel model = new it.vodafone.my190.model.ui.BalanceUiModel();
        model.setActionVisible(false);
        balance.b(model);
    }


    /**
     * Any exception from the chain, for example a null line status or line, is printed and leaves
     * lineName unchanged.
     */
    private void updateLineName() {
        try {
            lineName.b(session.getUser().getLineStatus().line.name);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A successful response with null data still publishes an empty default model. Failures go
     * through fillError.
     */
    private void onPostpaidBalance(@Nullable PostpaidBalanceResponse response) {
        it.vodafone.my190.model.ui.BalanceUiModel model = new it.vodafone.my190.model.ui.BalanceUiModel();
        Resources resources = MyVodafoneApplication.getInstance().getResources();

        if (ResponseUtils.isSuccess(response)) {
            PostpaidBalanceResponse.Balance action = response.getData();
            if (action != null) {
                model.setError(false);
                model.setText(action.getText());
                model.setActionLabel(action.getActionLabel());
                model.setPrimaryValue(action.getPrimaryValue());
                model.setSecondaryValue(action.getSecondaryValue());
                if (action.getActionUrl() != null) {
                    model.setActionUri(Uri.parse(action.getActionUrl()));
                }
                // The action is shown only when both label and URL are non-empty. The URI above is
                // parsed whenever the URL is present.
                model.setActionVisible(isValidAction(action.getActionLabel(), action.getActionUrl()));
            }
        } else {
            ServiceError error = ResponseUtils.getError(response);
            fillError(model, resources, error);
        }
        balance.b(model);
        // The returned time is not stored.
        System.currentTimeMillis();
    }

    /**
     * Same flow as onPostpaidBalance, but a success is filled by fillAction.
     */
    private void onPrepaidBalance(PrepaidBalanceResponse response) {
        it.vodafone.my190.model.ui.BalanceUiModel model = new it.vodafone.my190.model.ui.BalanceUiModel();
        Resources resources = MyVodafoneApplication.getInstance().getResources();

        if (ResponseUtils.isSuccess(response)) {
            fillAction(model, response.getData());
        } else {
            ServiceError error = ResponseUtils.getError(response);
            fillError(model, resources, error);
        }

        balance.b(model);
    }

    /**
     * A null response, or a successful response with empty content, publishes a hidden card.
     * Content with an action saves the msisdn and shows its title and formatted message; content
     * without an action clears them. A non-auth, non-connection failure shows a fixed error card
     * with its action disabled.
     */
    private void onLandline(@Nullable LandlineResponse response) {

        Resources resources = MyVodafoneApplication.getInstance().getResources();
        it.vodafone.my190.model.ui.LandlineUiModel model = new it.vodafone.my190.model.ui.LandlineUiModel();
        if (response != null) {
            if (ResponseUtils.isSuccess(response)) {
                LandlineResponse.Content action = response.getData();
                if (action.isEmpty()) {
                    model.setVisible(false);
                } else {
                    // Overwritten below by isValidAction, so the enabled state ends up depending
                    // on whether both the label and the URL are non-empty.
                    model.setActionEnabled(action.isActionEnabled());
                    model.setShowContent(true);
                    boolean showAction = action.hasAction();
                    if (showAction) {
                        saveMsisdn();
                        model.setTitle(action.getTitle());
                        model.setMessage(Utils.formatText(action.getMessage()));
                    } else {
                        model.setTitle((String)null);
                        model.setMessage(null);
                    }
                    model.setShowAction(showAction);
                    model.setActionLabel(action.getActionLabel());
                    model.setActionUri(Uri.parse(action.getActionUrl()));
                    model.setActionEnabled(isValidAction(action.getActionLabel(), action.getActionUrl()));
                    model.setVisible(true);
                }
            } else {
                // Auth and connection errors go to onOtherError and still publish the default
                // model, which has not been set visible.
                ServiceError error = ResponseUtils.getError(response);
                if (!error.isAuthError() && !error.isConnectionError()) {
                    model.setError(true);
                    model.setShowContent(false);
                    model.setTitle(resources.getString(R.string.reward_action_view_error_title));
                    model.setMessage(resources.getString(R.string.reward_action_view_error_label));
                    model.setActionEnabled(false);
                    model.setVisible(true);
                } else {
                    onOtherError(error);
                }
            }
        } else {
            model.setVisible(false);
        }
        landline.b(model);

    }

    /**
     * A null info leaves the model at its defaults. The action is visible only when both the label
     * and the URL are non-empty, but the URI is parsed whenever the URL is non-null, even if the
     * label is empty.
     */
    private void fillAction(it.vodafone.my190.model.ui.BalanceUiModel model, ActionInfo info) {
        if (info != null) {
            model.setError(false);
            model.setText(info.getText());
            model.setActionLabel(info.getActionLabel());
            model.setActionVisible(isValidAction(info.getActionLabel(), info.getActionUrl()));
            model.setPrimaryValue(info.getPrimaryValue());
            model.setSecondaryValue(info.getSecondaryValue());
            if (info.getActionUrl() != null) {
                model.setActionUri(Uri.parse(info.getActionUrl()));
            }
        }
    }

    /**
     * Code 117 gets the no-invoices message and every other code gets the generic one. Auth and
     * connection errors are handed to onOtherError and leave the model untouched.
     */
    private void fillError(it.vodafone.my190.model.ui.BalanceUiModel model, Resources resources, ServiceError error) {
        if (!error.isAuthError() && !error.isConnectionError()) {
            if (error.getCode() == 117) {
                model.setError(true);
                model.setErrorMessage(resources.getString(R.string.sim_balance_error_no_invoices));
                model.setActionLabel(resources.getString(R.string.balance_action_view_nodata_button));
            } else {
                model.setError(true);
                model.setErrorMessage(resources.getString(R.string.sim_balance_error));
                model.setActionLabel(resources.getString(R.string.balance_action_view_nodata_button));
            }
        } else {
            onOtherError(error);
        }
    }

    /**
     * The profile update runs only with a session, a non-empty msisdn, a use case and a view all
     * present.
     */
    private void saveMsisdn() {
        if (session != null) {
            String msisdn = session.getUser().getMsisdn();
            if (!TextUtils.isEmpty(msisdn) && profileUseCase != null && view != null) {
                profileUseCase.update(msisdn);
            }
        }
    }

    public HomeState getHomeState() {
        return homeState;
    }

    /**
     * A null or unknown status gives SKELETON and leaves creditFlag alone. A mobile status picks
     * RICARICABILE when rechargeable and ABBONAMENTO otherwise. Landline gives LINEA_FISSA and
     * provisioning gives PROVISIONING. A known status matching none of these keeps the previous
     * state. Exceptions are caught so the tracker step below still runs.
     */
    void refreshState() {
        try {
            it.vodafone.my190.domain.user.User user = session.getUser();
            LineStatus lineStatus = user.getLineStatus();
            if (lineStatus == null || lineStatus.isUnknown()) {
                homeState = HomeState.SKELETON;
            } else {
                creditFlag = false;
                if (lineStatus.isMobile()) {
                    creditFlag = lineStatus.isCreditEnabled();
                    if (lineStatus.isRechargeable()) {
                        homeState = HomeState.RICARICABILE;
                    } else {
                        homeState = HomeState.ABBONAMENTO;
                    }
                } else if (lineStatus.isLandline()) {
                    homeState = HomeState.LINEA_FISSA;
                } else if (lineStatus.isProvisioning()) {
                    homeState = HomeState.PROVISIONING;
                }
            }

            homeStateName.setValue(homeState.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        it.vodafone.my190.presentation.flow.FlowTracker tracker = it.vodafone.my190.presentation.flow.FlowTracker.getInstance();
        // The tracker start time is set to -1 for any resolved state, and left alone while still
        // in SKELETON.
        if (homeState != HomeState.SKELETON) {
            tracker.setStartTime(-1L);
        }

    }

    /**
     * Only one branch can match because homeState holds a single value. The mobile states do
     * nothing here.
     */
    void checkState() {

        if (homeState == HomeState.SKELETON) {
            showSkeleton();
        }

        if (homeState == HomeState.PROVISIONING) {
            view.showProvisioningState();
        }

        if (homeState == HomeState.LINEA_FISSA) {
            showDiagnostics(DiagnosticsProvider.getInstance().getUri("action_diagnostica"));
        }

    }

    /**
     * Blanks the balance card, with no text, no values and no action.
     */
    private void showSkeleton() {
        it.vodafone.my190.model.ui.BalanceUiModel model = new it.vodafone.my190.model.ui.BalanceUiModel();
        model.setError(false);
        model.setText("");
        model.setActionVisible(false);
        model.setPrimaryValue("");
        model.setSecondaryValue("");
        balance.b(model);
    }

    /**
     * Hides the landline card and switches to a white header, red text and the diagnostics status
     * text, publishing the given URI for the view.
     */
    private void showDiagnostics(Uri uri) {
        Resources resources = MyVodafoneApplication.getInstance().getResources();
        it.vodafone.my190.model.ui.LandlineUiModel model = new it.vodafone.my190.model.ui.LandlineUiModel();
        model.setVisible(false);
        landline.b(model);

        statusText.setValue(resources.getString(R.string.home_action_diagnostica));
        headerColor.setValue(R.color.white);
        textColor.setValue(R.color.red);
        diagnosticsUri.setValue(uri);
    }


    /**
     * Does nothing in SKELETON. Otherwise the data cache is cleared before any load. The steps run
     * in this order: load started, then the profile refresh and mobile content for mobile states,
     * then refreshContent, counters and content.
     */
    public void loadData() {
        it.vodafone.my190.presentation.flow.FlowTracker tracker = it.vodafone.my190.presentation.flow.FlowTracker.getInstance();
        Logger.log("FLOW_TAG", "homePresenter loadData " + tracker.getFlowName() + " flowState " + tracker.getFlowState() + "  homeState="+homeState);

        if (isMobileState() || homeState == HomeState.LINEA_FISSA || homeState == HomeState.PROVISIONING) {
            DataCache.getInstance().clear();
            view.onLoadStarted();
            if (isMobileState()) {
                refreshProfile();
                view.showMobileContent();
            }

            view.refreshContent();
            loadCounters();
            loadContent();
        }
    }

    /**
     * Uses the same flow and screen pairs as loadContent, so the bottom cards load with the same
     * tracking context as the screen.
     */
    public void trackScreenView() {
        if (isMobileState()) {
            trackBottomCards("sim", "home");
        } else if (homeState == HomeState.LINEA_FISSA) {
            trackBottomCards("landline", "home_inlife");
        } else if (homeState == HomeState.PROVISIONING) {
            trackBottomCards("provisioning", "home_provisioning");
        }
    }

    private boolean isMobileState() {
        return homeState == HomeState.RICARICABILE || homeState == HomeState.ABBONAMENTO;
    }

    private void refreshProfile() {
        profileUseCase.refresh();
    }

    /**
     * Loading is cleared first and set again only for LINEA_FISSA. Mobile states load residual
     * credit when the line is rechargeable, and invoices otherwise, including when the status is
     * null. Any exception is printed rather than propagated.
     */
    private void loadContent() {
        try {
            it.vodafone.my190.domain.user.User user = session.getUser();
            LineStatus lineStatus = user.getLineStatus();
            loading.setValue(false);
            if (isMobileState()) {
                trackScreen("sim", "home");

                if (lineStatus != null && lineStatus.isRechargeable()) {
                    loadResidualCredit();
                } else {
                    loadInvoices();
                }

                loadHappy();

            } else if (homeState == HomeState.LINEA_FISSA) {
                loading.setValue(true);
                trackScreen("landline", "home_inlife");
                view.showLandline(lineStatus);
                loadLandlineInvoices();
            } else if (homeState == HomeState.PROVISIONING) {
                trackScreen("provisioning", "home_provisioning");
                view.showProvisioning(lineStatus);
                // The result arrives through the callback and is stored in offer before the view
                // shows it. An error clears offer.
                provisioningUseCase.loadOffer(new ResultCallback<it.vodafone.my190.model.net.provisioning.OffersResponse.Offer>() {
                    @Override
                    public void onSuccess(it.vodafone.my190.model.net.provisioning.OffersResponse.Offer offer) {
                        HomePresenter.this.offer = offer;
                        view.showOffer(offer);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        HomePresenter.this.offer = null;
                        view.showOfferError();
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Clearing first cancels timers from an earlier call, so repeated screen entries do not stack
     * loads. With ALERTS visible, only the sim alerts load after the delay. Bottom cards are
     * loaded after the delay only when ALERTS is hidden and BOTTOM-CARDS is visible.
     */
    private void trackScreen(String flow, String screen) {
        disposables.clear();

        if (isVisibleFor("BOTTOM-CARDS")) {
            view.showBottomCardsLoading();
        }

        if (isVisibleFor("ALERTS")) {
            view.showAlertsLoading();

            // The delay comes from AppConfig, with 1500 passed to getTrackingDelay, and is
            // measured in milliseconds.
            int delay = AppConfig.getInstance().getTrackingDelay(1500);
            disposables.add(Utils.timer(delay, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                @Override
                public void accept(Object t) {
                    if (simAlertUseCase != null) {
                        if (session != null) {
                            // The msisdn is read when the timer fires, not when it is scheduled.
                            simAlertUseCase.load(flow, session.getUser().getMsisdn(), screen);
                        }
                    }
                }
            }));
        } else if (isVisibleFor("BOTTOM-CARDS")) {
            int delay = AppConfig.getInstance().getTrackingDelay(1500);
            disposables.add(Utils.timer(delay, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                @Override
                public void accept(Object t) {
                    trackBottomCards(flow, screen);
                }
            }));
        }
    }

    /**
     * Shows counters when either the COUNTERS or the OFFER flag is enabled, or when there are no
     * flags.
     */
    private void loadCounters() {
        if (isVisibleFor("COUNTERS") || isVisibleFor("OFFER")) {
            view.showCounters();
        }
    }

    /**
     * Residual credit is requested only when its flag allows it, using the user's msisdn.
     */
    private void loadResidualCredit() {
        if (isVisibleFor("RESIDUAL-CREDIT")) {
            creditUseCase.loadResidualCredit(session.getUser().getMsisdn());
        }
    }

    private void loadInvoices() {
        if (isVisibleFor("INVOICES")) {
            creditUseCase.loadInvoices(session.getUser().getMsisdn());
        }
    }

    private void loadHappy() {
        if (isVisibleFor("HAPPY")) {
            // Reads the msisdn from the session itself rather than from the user, unlike the other
            // loads.
            surveyUseCase.load(session.getMsisdn());
        }
    }

    /**
     * Needs the use case, the session and the BOTTOM-CARDS flag before loading.
     */
    private void trackBottomCards(String flow, String screen) {
        if (bottomCardsUseCase != null && session != null) {
            if (isVisibleFor("BOTTOM-CARDS")) {
                bottomCardsUseCase.load(flow, session.getUser().getMsisdn(), screen);
            }
        }
    }

    /**
     * Uses invoicesUseCase's parameterless load, not creditUseCase as the mobile invoices path
     * does.
     */
    private void loadLandlineInvoices() {
        if (isVisibleFor("INVOICES")) {
            invoicesUseCase.load();
        }
    }

    /**
     * When the provider yields no FeatureFlags (null), every key counts as enabled.
     */
    private boolean isVisibleFor(String key) {
        FeatureFlags flags = FeatureFlagsProvider.getInstance().getFeatureFlags().b();
        return flags == null || flags.isEnabled(key);
    }

    /**
     * The invoice loading state is shown before the request. Error code 108 shows the no-SIM
     * error, and every other error, including a null one, shows the invoice error.
     */
    private void loadPrepaidInvoices() {
        view.showInvoiceLoading();
        invoicesUseCase.loadLastInvoice(new ResultCallback<InvoicesResponse.Invoice>() {
            @Override
            public void onSuccess(InvoicesResponse.Invoice invoice) {
                onInvoice(invoice);
            }

            @Override
            public void onError(ServiceError error) {
                if (error != null && error.getCode() == 108) {
                    view.showNoSimError();
                } else {
                    onInvoiceError();
                }
            }
        });
    }

    /**
     * An invoice that is null or has an empty id shows nothing.
     */
    private void onInvoice(InvoicesResponse.Invoice invoice) {
        if (invoice != null && !TextUtils.isEmpty(invoice.getId())) {
            view.showInvoice(invoice, session.getUser().getMsisdn());
        }
    }

    private void onInvoiceError() {
        view.showInvoiceError();
    }

    /**
     * The reset flag is passed straight to the counters use case along with the user's msisdn.
     */
    public void updateCounters(boolean reset) {
        countersUseCase.update(session.getUser().getMsisdn(), reset);
    }

    /**
     * Sets only the label, button and empty values, with no action URI.
     */
    public void showProvisioningBalance() {
        it.vodafone.my190.model.ui.BalanceUiModel model = new it.vodafone.my190.model.ui.BalanceUiModel();

        Resources resources = (MyVodafoneApplication.getInstance().getResources());
        model.setError(false);
        model.setText(resources.getString(R.string.balance_action_view_provisioning_label));
        model.setActionLabel(resources.getString(R.string.balance_action_view_provisioning_button));
        model.setPrimaryValue("");
        model.setSecondaryValue("");
        balance.b(model);

    }

    /**
     * Both strings must be non-null and non-empty. For example, a label with a null URL gives
     * false.
     */
    private boolean isValidAction(String label, String url) {
        return !TextUtils.isEmpty(label) && !TextUtils.isEmpty(url);
    }

}

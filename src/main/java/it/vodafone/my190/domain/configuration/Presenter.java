/*
 * Presents the configuration menu for the active line, and lets a caller take a snapshot of
 * session state and restore it later. resume runs a per-line load when the session has an active
 * line and a full configuration load otherwise, then syncs settings for that line. Each load
 * method returns early once stopped is set, and each one disables the shared FeatureFlags. A
 * SimResponse passed to onResponse is first checked and turned into the session's plan, and only
 * then is its menu sent to the view. On a failed response, saveDraft restores any snapshot taken
 * by createDraft and re-enables the flags before the view gets the error.
 */
package it.vodafone.my190.domain.configuration;

import android.text.TextUtils;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.w.Plan;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.configuration.ConfigurationRepository;
import it.vodafone.my190.model.configuration.ConfigurationRepositoryImpl;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.ServiceError;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.menu.dto.MenuData;
import it.vodafone.my190.model.net.menu.dto.MenuResult;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.settings.SettingRepositoryImpl;
import it.vodafone.my190.presentation.state.FeatureFlags;
import it.vodafone.my190.pushibm.PushMessageHelper;

import java.util.List;

/**
 * Domain: Presenter for menu configurations.
 * Receives the view, SessionManager and ApiClient via constructor injection.
 */
public class Presenter {

    /**
     * Source of the UserSession that every method reads or writes; the session is fetched again on
     * each call rather than kept in a field.
     */
    private final SessionManager sessionManager;
    /**
     * Built by the constructor over the given ApiClient; it serves the agreement and configuration
     * fetches and dismisses the offer popup.
     */
    private final ConfigurationRepository repository;
    private PresenterView view;
    /**
     * Checked at the start of loadByMsisdn, loadRemote and loadAll, which return before touching
     * flags or session when it is true; the constructor starts it as false.
     */
    private boolean stopped;

    /**
     * Snapshot made by createDraft; null means there is nothing to restore, and then saveDraft
     * only enables the flags.
     */
    DraftState draft = null;

    public Presenter(PresenterView view, SessionManager sessionManager, ApiClient apiClient) {
        this.view = view;
        this.sessionManager = sessionManager;
        this.repository = new ConfigurationRepositoryImpl(apiClient);
        this.stopped = false;
    }

    /**
     * Requires an existing session and overwrites any earlier snapshot, storing the references the
     * session getters return without copying them here.
     */
    public void createDraft() {
        UserSession session = sessionManager.getSession();
        draft = new DraftState();
        draft.msisdn = session.getActiveLine();
        draft.route = session.getPlan();
        draft.products = session.getNotifications();
    }

    /**
     * Enables FeatureFlags on every call, even with no draft, undoing the disable done by the load
     * methods.
     */
    public void saveDraft() {
        FeatureFlags.getInstance().setEnabled(true);

        if (draft != null) {
            UserSession session = sessionManager.getSession();
            session.setActiveLine(draft.msisdn);
            // The cookie is set from the plan id only when a plan was saved, while a null plan
            // still replaces the session's plan.
            if (draft.route != null) {
                session.setCookie(draft.route.id);
            }
            session.setPlan(draft.route);
            session.setNotifications(draft.products, false);

            // The restored session is published again, then the draft is dropped, so a
            // repeated save only enables the flag.
            sessionManager.setActiveSession(session);
            draft = null;
        }
    }

    public void discardDraft() {
        draft = null;
    }

    public void resume() {
        // A null or empty active line counts as no line, so for example "" goes to loadAll.
        String msisdn = sessionManager.getSession().getActiveLine();
        if (!TextUtils.isEmpty(msisdn)) {
            loadByMsisdn(msisdn);
        } else {
            loadAll();
        }
        // Runs after either load, even when stopped made the load return early, and receives the
        // same possibly empty line.
        new SettingRepositoryImpl(null).syncForLine(msisdn);
    }

    public void loadByMsisdn(String msisdn) {
        if (stopped) {
            return;
        }

        FeatureFlags.getInstance().setEnabled(false);

        UserSession session = sessionManager.getSession();
        // Notifications are replaced with the inbox messages that PushMessageHelper derives for
        // this msisdn; this happens before refreshMenuFlag and before the remote fetch.
        session.setNotifications(PushMessageHelper.getInboxMessages(push.inbox.client.api.InboxMessageStore.getInstance().getMessages(), msisdn), false);
        session.refreshMenuFlag();
        loadRemote(msisdn);
    }

    public void loadRemote(String msisdn) {
        if (stopped) {
            return;
        }

        FeatureFlags.getInstance().setEnabled(false);

        UserSession session = sessionManager.getSession();
        // The product type follows the line kind in this order: landline, then contract, otherwise
        // sim. A line that reports both landline and contract gets "landline".
        String productType;
        if (session.isLandlineLine()) {
            productType = "landline";
        } else if (session.isContractLine()) {
            productType = "provisioning";
        } else {
            productType = "sim";
        }

        repository.fetchAgreementData(productType, msisdn, new Callback2<SimResponse>() {
            @Override
            public void onError(Counter result) {

            }

            @Override
            public void onSuccess(SimResponse data) {

            }
        });
    }


    /**
     * Entry point for an agreement response. The menu is applied only when handleResponse accepted
     * the response, which also guarantees that response.result is non-null for handleRedirect.
     */
    public void onResponse(SimResponse response) {
        if (handleResponse(response)) {
            handleRedirect(response);
        }

    }


    /**
     * Accepts the response only when ApiClient reports no error and result, info and offer are all
     * present. For example, a response without an offer takes the failure branch even when no
     * error is reported.
     */
    private boolean handleResponse(SimResponse response) {
        Counter error = ApiClient.getError(response);

        UserSession session = sessionManager.getSession();

        if (error == null && response.result != null && response.result.info != null && response.result.info.offer != null) {
            repository.dismissPopup(response.result.info.offer.id);

            // Line kind code for Utils.toPlan: 1 for sim, 2 for landline, 3 for contract, 0 when
            // none match. Here sim is checked first.
            int type = 0;
            if (session.isSimLine()) type = 1;
            else if (session.isLandlineLine()) type = 2;
            else if (session.isContractLine()) type = 3;

            Plan plan = Utils.toPlan(response.result.info.offer, type, response.result.info);
            // As in saveDraft, the cookie is updated only for a non-null plan, while setPlan runs
            // either way.
            if (plan != null) {
                session.setCookie(plan.id);
            }
            session.setPlan(plan);
            return true;
        } else {
            // The failure path restores the snapshot, if any, and re-enables the flags before the
            // error is reported.
            saveDraft();
            view.onError(error);
            return false;
        }
    }

    /**
     * Always returns true; response.result.menu is converted by Utils.toMenuResult with a null
     * second argument, and its result goes to applyMenu.
     */
    private boolean handleRedirect(SimResponse response) {
        applyMenu(Utils.toMenuResult(response.result.menu, null).getResult());
        return true;
    }


    public void loadAll() {
        if (stopped) {
            return;
        }

        FeatureFlags.getInstance().setEnabled(false);

        repository.fetchConfiguration(new Callback2<MenuResult>() {
            @Override
            public void onError(Counter result) {

            }

            @Override
            public void onSuccess(MenuResult data) {

            }
        });
    }

    // Forwards the menu to the view, or an unavailable error when there is none.
    private void applyMenu(MenuData data) {
        if (data != null) {
            view.onResult(data.menu);
        } else {
            view.onError(ServiceError.unavailable(getClass().getSimpleName()));
        }
    }



    /**
     * Holds the createDraft snapshot: active line, plan and notification list.
     */
    private class DraftState {
        String msisdn;
        Plan route;
        List<InboxMessage> products;
    }
}

/*
 * Fills the shared SessionImpl from login, identify and menu responses. It also keeps the stored
 * list of known numbers and the WebView cookies in step with the current user's lines. After a
 * login or identify, evaluateCookies maps the session's line identifiers through
 * StringUtils.sha256 and compares them with the values in the AuthRepository store. It deletes all
 * cookies when the stored list is empty or shares nothing with the new one. Each getSession call
 * returns the SessionImpl singleton, so after resetSession or clearSession the next read starts
 * from a fresh session.
 */
package it.vodafone.my190.domain.w;

import androidx.lifecycle.MutableLiveData;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.lorvozo.util.StringUtils;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.auth.AuthContract;
import it.vodafone.my190.model.auth.AuthRepository;
import it.vodafone.my190.model.net.CustomerItems;
import it.vodafone.my190.model.net.identify.model.IdentifyResponse;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;

import java.util.ArrayList;
import java.util.List;

public class SessionManagerImpl implements SessionManager {

    // active session
    private MutableLiveData<UserSession> sessionLiveData = new MutableLiveData<>();
    // active msisdn to load
    private MutableLiveData<String> msisdnLiveData = new MutableLiveData<>();
    private final AuthContract msisdnStore;

    public SessionManagerImpl() {
        msisdnStore = new AuthRepository(ComponentHolder.getInstance().provideApiClient());
    }

    @Override
    public UserSession getSession() {
        return SessionImpl.getInstance();
    }

    @Override
    public String getSessionType() {
        final UserSession session = getSession();
        // Contract lines, and any session without an active line, give null.
        if (session.isSimLine() && session.getActiveLine() != null) {
            return "sim";
        } else if (session.isLandlineLine() && session.getActiveLine() != null) {
            return "landline";
        }
        return null;
    }

    @Override
    public void setActiveSession(UserSession session) {
        if (session != null) {
            msisdnLiveData.setValue(session.getActiveLine());
        }
    }

    @Override
    public String getActiveLine() {
        return getSession().getActiveLine();
    }

    @Override
    public boolean isSessionValid() {
        // A plan must be set, because a null getPlan result throws here. Corporate plans are never
        // valid, whatever the user type.
        return
                // customer
                (getSession().isCustomer()
                        // remembered
                        || getSession().isRememberMe()
                        // business user
                        || getSession().isBusiness())
                        // but not corporate
                        && !getSession().getPlan().isCorporate();
    }

    @Override
    public void createFromLogin(LoginResponse response, boolean rememberMe) {
        Logger2.info("PERS_COOKIE", "createFromLogin");
        try {
            // setLines must run before setActiveSession, which reads the active line it picks, and
            // before evaluateCookies, which reads the session list it builds.
            final UserSession session = SessionImpl.getInstance();
            session.setUserType(1);
            session.setRememberMe(rememberMe);
            CustomerItems results = response.getResult();
            session.setUserId(results.customer.id);
            session.setSessionToken(results.customer.token);
            // The session msisdn and nonce come from the credentials held by the store, not from
            // the response.
            session.setMsisdn(msisdnStore.getUserName());
            session.setNonce(msisdnStore.getPassword());
            session.setLines(results.environmentInfos);
            setActiveSession(session);
            AppViewModel.getInstance().setBannerVisible(true);
            evaluateCookies();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void createFromIdentify(IdentifyResponse identifyResponse) {
        Logger2.info("PERS_COOKIE", "createFromIdentify");
        final UserSession session = SessionImpl.getInstance();
        // No result marks a prospect (type 0) and hides the banner; a result marks a business user
        // (type 2) and stores its token.
        if (identifyResponse == null || identifyResponse.getResult() == null) {
            session.setUserType(0);
            AppViewModel.getInstance().setBannerVisible(false);
        } else {
            session.setUserType(2);
            session.setSessionToken(identifyResponse.getResult().getToken());
            AppViewModel.getInstance().setBannerVisible(true);
        }
        // For a session with no lines, evaluateCookies deletes the cookies in either branch, and a
        // non-empty stored list is replaced by an empty one.
        setActiveSession(session);
        evaluateCookies();
    }

    @Override
    public void clearMsisdns() {
        msisdnStore.logout();
    }

    @Override
    public void resetSession() {
        SessionImpl.clearInstance();
    }

    @Override
    public void setCredentials(boolean remember, String msisdn, String nonce) {
        final UserSession session = SessionImpl.getInstance();
        // The msisdn becomes the session key, which UserSession.isLoggedIn checks, and remember
        // sets the authorized flag.
        session.setSessionKey(msisdn);
        session.setSessionSecret(nonce);
        session.setAuthorized(remember);
    }

    @Override
    public void setCurrentMenu(MenuResponse response, boolean evaluatePlan) {
        Logger2.info("PERS_COOKIE", "setCurrentMenu");
        final UserSession manager = SessionImpl.getInstance();
        try {
            // These steps share one try. An empty tertiary list throws at get(0), leaving the
            // plan, menu level and list set but the menu item unchanged.
            manager.setPlan(response.getSections().getPlan());
            manager.setMenuLevel(response.getSections().getMenuLevel());
            List<MenuItem2> listTertiary;
            listTertiary = response.getSections().getMenuItems();
            manager.setTertiaryMenuItems(listTertiary);
            final MenuItem2 item = listTertiary.get(0);
            manager.setMenuItem(item.getActionUrl(), item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.info("PERS_COOKIE", "setCurrentMenu isProspect = " + manager.isProspect());
        // A prospect whose plan is not being evaluated has its cookies deleted and an empty number
        // list stored; persistMsisdns also saves the current active line as selected.
        if (manager.isProspect() && !evaluatePlan) {
            Logger2.info("PERS_COOKIE", "setCurrentMenu cancello dati per utente prospect");
            deleteCookies();
            persistMsisdns(new ArrayList<String>());
        }
    }

    @Override
    public void resetMenuLevel() {
        try {
            SessionImpl.getInstance().setMenuLevel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearSession() {
        resetSession();
    }

    private void evaluateCookies() {
        Logger2.info("PERS_COOKIE", "evaluteCookiesForUser");
        List<String> sessionMsisdns = getSession().getSessionList();
        List<String> storedMsisdns = msisdnStore.getNumbers();
        Logger2.info("PERS_COOKIE", "storedCryptedMsisdn size = " + (storedMsisdns != null ? storedMsisdns.size() : -1));
        List<String> encryptedMsisdns = encryptMsisdns(sessionMsisdns);
        Logger2.info("PERS_COOKIE", "currentCryptedMsisdn size = " + (encryptedMsisdns != null ? encryptedMsisdns.size() : -1));
        // If nothing is stored, cookies are deleted and the current list is saved when it has
        // entries. If the lists have no overlap, cookies are deleted and the current list is
        // saved. If they overlap, the list is saved only when it adds entries. For example, stored
        // [a, b] and current [b, c] saves [b, c] and keeps the cookies, while current [a] changes
        // nothing.
        if (storedMsisdns == null || storedMsisdns.isEmpty()) {
            Logger2.info("PERS_COOKIE", "non processo le liste - delete cookie and persist current list");
            deleteCookies();
            if (encryptedMsisdns != null && !encryptedMsisdns.isEmpty()){
                persistMsisdns(encryptedMsisdns);
            }
        } else {
            Logger2.info("PERS_COOKIE", "processo le liste");
            boolean haveCommonElements = haveCommonElements(encryptedMsisdns, storedMsisdns);
            Logger2.info("PERS_COOKIE", "haveCommonElements=" + haveCommonElements);
            if (!haveCommonElements) {
                Logger2.info("PERS_COOKIE", "delete cookie and persist current list");
                deleteCookies();
                persistMsisdns(encryptedMsisdns);
            } else {
                if (encryptedMsisdns != null && !storedMsisdns.containsAll(encryptedMsisdns)) {
                    Logger2.info("PERS_COOKIE", "persist current list");
                    persistMsisdns(encryptedMsisdns);
                }
            }
        }

        Logger2.info("PERS_COOKIE", "------------------------------------------------------------------------");
    }

    private void deleteCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the removal is asynchronous and its result is ignored, so the log line
            // below can run before it finishes.
            cookieManager.removeAllCookies(new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    handleResult((Boolean) value);
                }

                public void handleResult(Boolean value) {
                }
            });
        } else {
            cookieManager.removeAllCookie();
        }
        Logger2.info("PERS_COOKIE", "cancellazione cookie");
    }

    private void persistMsisdns(List<String> listToPersist) {
        Logger2.info("PERS_COOKIE", "listToPersist = " + listToPersist);
        msisdnStore.setNumbers(listToPersist);
        final String selectedMsisdn = getSession().getActiveLine();
        // The active line is saved as the selected number as it is, not passed through sha256 like
        // the list.
        msisdnStore.setSelectedNumber(selectedMsisdn);
    }

    private boolean haveCommonElements(List<String> list1, List<String> list2) {
        boolean haveCommonElements = false;
        if (list1 != null && list2 != null && !list1.isEmpty() && !list2.isEmpty()) {
            for (String item1 : list1) {
                for (String item2 : list2) {
                    // Matching ignores case; the break leaves only the inner loop, which does not
                    // change the result.
                    if (item1.equalsIgnoreCase(item2)) {
                        haveCommonElements = true;
                        break;
                    }
                }
            }
        }
        return haveCommonElements;
    }

    private List<String> encryptMsisdns(List<String> msisdns) {
        // Never returns null: a null input gives an empty list.
        List<String> newMsisdns = new ArrayList<>();
        if (msisdns != null) {
            for (String msisdn : msisdns) {
                newMsisdns.add(StringUtils.sha256(msisdn));
            }
        }
        return newMsisdns;
    }

    /** The active session (same as getSession). */
    public UserSession getUserSession() {
        return getSession();
    }
}

/*
 * Routes an incoming push to a PushListener by the push's type and the kind of user session,
 * deciding whether it is shown now, waits for a line switch or login, or cannot be used. handle
 * stores the push and bundle in fields that every private step reads, so those steps act on the
 * latest push passed to handle. A push that has to wait is parked in the shared PushStateHolder
 * until consumePending takes it back. Some paths post an anchor-stats request, flagged true only
 * when the push is delivered directly.
 */
package it.vodafone.my190.domain.push;

import android.os.Bundle;
import android.text.TextUtils;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.w.LineInfo;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.model.auth.AuthRepository;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.anchor2.AnchorStatsApi;
import it.vodafone.my190.model.net.anchor.model.AnchorStatsRequest;
import it.vodafone.my190.model.net.anchor.model.AnchorStatsResponse;

import okhttp3.Headers;

public class PushHandler
{
    private final PushListener listener;
    private final PushStateHolder stateHolder = PushStateHolder.getInstance();
    private final SessionManager userService;
    private final ApiClient network;

    private PushNotification notification;
    private Bundle bundle;


    public PushHandler(PushListener listener, SessionManager userService, ApiClient network) {
        this.listener = listener;
        this.userService = userService;
        this.network = network;
    }


    /**
     * A push with no type is delivered at once whatever the session; otherwise customer, business
     * and prospect sessions take the logged, authenticated and enriched routes, and a session of
     * none of these kinds drops the push.
     */
    public void handle(PushNotification notification, Bundle bundle)
    {
        this.notification = notification;
        this.bundle = bundle;


        if (notification.hasType())
        {
            UserSession session = userService.getSession();
            if (session.isCustomer())
                handleLogged();
            else if (session.isBusiness())
                handleAuthenticated();
            else if (session.isProspect())
                handleEnriched();
        }
        else
            notifyListener();
    }


    /**
     * Reads and clears the pending slot, so a second call returns null until another push is
     * parked.
     */
    public PushNotification consumePending()
    {
        PushNotification pending = stateHolder.getPending();
        stateHolder.setPending(null);
        return pending;
    }


    /**
     * Prospect route: type All goes to the line check; any other type is parked, then the listener
     * is asked for login or enrichment, or told to dismiss when the type is neither.
     */
    private void handleEnriched()
    {
        if (notification.isAllType())
            handleSwap();
        else
        {
            //invio analytics riguardanti la push
            stateHolder.setPending(notification);
            sendExternalRequest(false);

            if (notification.isLogged())
                listener.onLogged();
            else if (notification.isEnriched())
                listener.onEnriched();
            else
                listener.onDismiss();
        }
    }

    /**
     * Business route: All, authenticated and enriched pushes go to the line check, a logged push
     * is parked until login, and any other type is ignored.
     */
    private void handleAuthenticated()
    {
        if (notification.isAllType() || notification.isAuthenticated() || notification.isEnriched())
            handleSwap();
        else if (notification.isLogged())
        {
            //invio analytics riguardanti la push
            stateHolder.setPending(notification);
            sendExternalRequest(false);
            listener.onLogged();
        }
    }

    /**
     * Customer route: All, authenticated and logged pushes go to the line check, an enriched push
     * is parked, and any other type is ignored.
     */
    private void handleLogged()
    {
        if (notification.isAllType() || notification.isAuthenticated() || notification.isLogged())
            handleSwap();
        else if (notification.isEnriched())
        {
            //invio analytics riguardanti la push
            stateHolder.setPending(notification);
            sendExternalRequest(false);
            listener.onEnriched();
        }
    }

    /**
     * Delivers the push when it names no line, targets every line or targets the selected one;
     * parks it and asks for a switch through onType when the session holds that line; otherwise
     * sends a message resource id matching the session kind.
     */
    private void handleSwap()
    {
        int stringId;
        UserSession session = userService.getSession();

        String sourceName = notification.getSourceName();
        String scope = notification.getScope();
        LineInfo pushLine = new LineInfo(sourceName, scope);
        LineInfo selectedLine = session.getSelectedLine();

        if (TextUtils.isEmpty(sourceName) || notification.isScopeAll() || selectedLine.equals(pushLine))
            notifyListener();
        else
        {
            if (session.containsLine(pushLine))
            {
                stateHolder.setPending(notification);
                listener.onType(sourceName);
            }
            else
            {
                // -1 marks that no session kind matched, so onCode is skipped.
                stringId = -1;

                if (session.isBusiness())
                    stringId = R.string.PUSH_NOTIFICATION_NOT_USABLE_ENRICHED_NO_SIM_TO_SWAP;
                else if (session.isCustomer())
                    stringId = R.string.PUSH_NOTIFICATION_NOT_USABLE_LOGGED_NO_SIM_TO_SWAP;
                else if (session.isProspect())
                    stringId = R.string.PUSH_NOTIFICATION_NOT_USABLE_FOR_PROSPECT_USER;


                if (stringId != -1)
                    listener.onCode(stringId);

                // The stats request is sent whether or not a message was shown.
                sendExternalRequest(false);
            }
        }
    }

    private void notifyListener() {
        //save if needed
        if (notification.needsConfirmation())
        {
            AuthRepository authRepository = new AuthRepository(network);
            authRepository.saveCredentialsPreferences(notification.getBody(), notification.getSubtitle(), true);
        }

        sendExternalRequest(true);
        listener.onNotification(notification, bundle);
    }

    /**
     * Only pushes titled external in any letter case and carrying a non-empty extraFifteen id are
     * reported; the response and any error are ignored.
     */
    private void sendExternalRequest(final boolean isFromSpecialChannel)
    {
        String title = notification.getTitle();
        String externalObjId = notification.getExtraFifteen();

        if ( !TextUtils.isEmpty(title) && title.equalsIgnoreCase("external") && !TextUtils.isEmpty(externalObjId) )
        {
            AnchorStatsRequest request = new AnchorStatsRequest(externalObjId, isFromSpecialChannel);

            AnchorStatsApi api = network.create(AnchorStatsApi.class);

            network.request(api.sendAnchorStats(request)).enqueue(new ApiCallback<AnchorStatsResponse>() {

                @Override
                public void onSuccessResponse(AnchorStatsResponse data, Headers headers)
                {}

                @Override
                public void onFailedResponse(AnchorStatsResponse data, Headers headers)
                {}

                @Override
                public void onError(Throwable e)
                {}
            });
        }
    }
}

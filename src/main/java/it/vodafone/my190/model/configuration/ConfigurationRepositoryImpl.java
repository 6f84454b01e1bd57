/*
 * Implements the repository on top of an ApiClient. Each fetch builds the service interface with
 * api.create, wraps the call with api.request and enqueues an ApiCallback that splits the outcome
 * into success, HTTP error and transport failure. Every outcome is also written to a shared
 * singleton store, so other code can read the latest result without holding the callback: menu
 * results go to ItemRepository and agreement results go to ConfigStore. A transport failure has no
 * body, so a blank result with httpCode -1 is stored and the error is built from null.
 * dismissPopup only writes local preferences.
 */
package it.vodafone.my190.model.configuration;

import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.menu.MenuApi;
import it.vodafone.my190.model.net.menu.dto.MenuResult;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.model.net.sim.SimService;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.store.ItemRepository;

import java.util.Map;

import okhttp3.Headers;

public class ConfigurationRepositoryImpl implements ConfigurationRepository {
    /**
     * Client that creates the service interfaces and wraps their calls; it is set in the
     * constructor.
     */
    private ApiClient api;

    public ConfigurationRepositoryImpl(ApiClient client) {
        api = client;
    }

    @Override
    public void fetchConfiguration(final Callback2<MenuResult> callback) {
        MenuApi menuApi = api.create(MenuApi.class);

        // In all three paths the menu result is written to ItemRepository before the caller is
        // notified, so a callback that reads ItemRepository already sees this result.
        api.request(menuApi.getMenu())
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccessResponse(BaseResponse callResponse, Headers headers) {
                        handleSuccess((MenuResult) callResponse, headers);
                    }

                    @Override
                    public void onFailedResponse(BaseResponse errorBody, Headers headers) {
                        handleError((MenuResult) errorBody, headers);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // No response arrived, so a blank MenuResult with httpCode -1 replaces the
                        // stored menu data instead of leaving the previous result in
                        // ItemRepository.
                        MenuResult menuResult = new MenuResult();
                        menuResult.setHttpCode(-1);
                        ItemRepository.getInstance().setData(menuResult);
                        // parseApiError gets null because there is no error body to parse.
                        callback.onError(ApiClient.parseApiError(null));
                    }

                    public void handleSuccess(MenuResult menuResult, Headers headers) {
                        ItemRepository.getInstance().setData(menuResult);
                        callback.onSuccess(menuResult);
                    }

                    public void handleError(MenuResult menuResult, Headers headers) {
                        ItemRepository.getInstance().setData(menuResult);
                        callback.onError(ApiClient.parseApiError(menuResult));
                    }
                });
    }

    @Override
    public void fetchAgreementData(final String tokenId, final String msisdn, final Callback2<SimResponse> callback) {
        SimService simService = api.create(SimService.class);

        // The session username is passed to fetchSim together with the token and msisdn.
        String username = SessionInfo.getInstance().getUsername();

        Map<String, String> pageInfo = AppPreferences.getInstance().getConsentsPageInfo(msisdn);

        // When no consents page info is stored for this msisdn, the request carries
        // agreementsVersion=agreements_not_seen instead of an empty map; the entry is put into the
        // map returned by preferences.
        if (pageInfo.isEmpty()) {
            pageInfo.put("agreementsVersion", "agreements_not_seen");
        }
        // Unlike the menu flow, every path here notifies the caller before updating ConfigStore,
        // so a callback that reads ConfigStore still sees the previous value.
        api.request(simService.fetchSim(tokenId, msisdn, username, pageInfo))
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccessResponse(BaseResponse callResponse, Headers headers) {
                        handleSuccess((SimResponse) callResponse, headers);
                    }

                    @Override
                    public void onFailedResponse(BaseResponse errorBody, Headers headers) {
                        handleError((SimResponse) errorBody, headers);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        callback.onError(ApiClient.parseApiError(null));

                        // The placeholder with httpCode -1 marks in ConfigStore that the call
                        // produced no response.
                        SimResponse simResponse = new SimResponse();
                        simResponse.setHttpCode(-1);
                        ConfigStore.getInstance().setData(simResponse);
                    }

                    public void handleSuccess(SimResponse simResponse, Headers headers) {
                        // Utils.formatHeaders runs only when headers are present, and it runs
                        // before the caller is notified.
                        if (headers != null) {
                            Utils.formatHeaders(headers);
                        }

                        callback.onSuccess(simResponse);
                        ConfigStore.getInstance().setData(simResponse);
                    }

                    public void handleError(SimResponse simResponse, Headers headers) {
                        callback.onError(ApiClient.parseApiError(simResponse));
                        ConfigStore.getInstance().setData(simResponse);

                    }
                });
    }

    @Override
    public void dismissPopup(String msisdn) {
        // The dismissal is recorded locally by passing the msisdn to setWidgetToken; no request is
        // made.
        AppPreferences.getInstance().setWidgetToken(msisdn);
    }
}

/*
 * Holds an ApiClient given at construction and has no methods that use it.
 */
package it.vodafone.my190.model.session;

import it.vodafone.my190.model.net.ApiClient;

public class SessionHolder {

    private final ApiClient api;

    public SessionHolder(ApiClient apiClient) {
        this.api = apiClient;
    }
}

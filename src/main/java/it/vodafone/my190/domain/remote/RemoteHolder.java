package it.vodafone.my190.domain.remote;

import it.vodafone.my190.model.net.ApiClient;

/**
 * Domain: holds the ApiClient received via constructor injection.
 */
public class RemoteHolder {

    @SuppressWarnings("unused")
    private final ApiClient service;

    /**
     * Keeps the injected ApiClient for the lifetime of this holder.
     */
    public RemoteHolder(ApiClient apiClient) {
        this.service = apiClient;
    }

}

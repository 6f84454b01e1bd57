package it.vodafone.my190.domain.service;

import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.session.SessionHolder;

/**
 * Domain layer: holds the ApiClient and a SessionHolder built on it.
 */
public class ServiceHolder {

    private final ApiClient service;
    private SessionHolder store;

    public ServiceHolder(ApiClient service) {
        this.service = service;
        // The SessionHolder is built on the same ApiClient this holder keeps.
        this.store = new SessionHolder(service);
    }

}

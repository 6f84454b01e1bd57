/*
 * Callbacks through which the configuration presenter hands its view a menu or an error.
 */
package it.vodafone.my190.domain.configuration;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;

/**
 * View callbacks for the configuration presenter.
 */
public interface PresenterView {
    void onResult(MenuResponse response);

    void onSuccess(Counter result);

    void onError(Counter error);
}

/*
 * Callbacks the tutorial screen receives: a loaded page payload, or an error code as text.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import it.vodafone.my190.domain.payload.EncryptedPayload;

public interface DynamicTutorialView {

 void showTutorial(EncryptedPayload payload);

 void showError(String payload);
}

/*
 * Receives each outcome of push routing: delivery, dismissal, a line switch, a message code or a
 * required login level.
 */
package it.vodafone.my190.domain.push;

import android.os.Bundle;

public interface PushListener
{
    void onNotification(PushNotification notification, Bundle bundle);
    void onDismiss();

    void onType(String type);
    void onCode(int code);
    void onEnriched();
    void onLogged();
}

/*
 * Process-wide singleton, created on the first getInstance call, holding two push slots: pending,
 * reachable only within this package where PushHandler parks and clears it, and current, which any
 * code can set or read.
 */
package it.vodafone.my190.domain.push;

public class PushStateHolder
{
    private static PushStateHolder instance = null;

    private PushNotification current;
    private PushNotification pending;


    private PushStateHolder() {

    }

    public static PushStateHolder getInstance()
    {
        if (instance == null)
            instance = new PushStateHolder();

        return instance;
    }


    void setPending(PushNotification pending)
    {
        this.pending = pending;
    }

    PushNotification getPending()
    {
        return pending;
    }


    public void setCurrent(PushNotification current)
    {
        this.current = current;
    }

    public PushNotification getCurrent()
    {
        return current;
    }
}

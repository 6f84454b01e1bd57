package it.vodafone.my190.domain.flags;

/**
 * This interface define the operations available on Flag Settings model
 */
public interface FlagSettings {

    /**
     * Each flag has a paired setter and getter; implementations choose the backing storage.
     */
    void setSmsEnabled(boolean enabled);

    boolean isSmsEnabled();

    void setEmailEnabled(boolean enabled);

    boolean isEmailEnabled();

    void setPushEnabled(boolean enabled);

    boolean isPushEnabled();

    void setCallsEnabled(boolean enabled);

    boolean isCallsEnabled();

}

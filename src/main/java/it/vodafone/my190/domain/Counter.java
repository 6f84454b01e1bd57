package it.vodafone.my190.domain;

/**
 * Read-only counter contract: a numeric code, a name and two boolean flags.
 */
public interface Counter {

    int getCode();

    String getName();

    boolean isSelectable();

    boolean isHidden();

    /*
     * The old code also reads service errors and reward states through this contract
     * (ServiceError implements it). The defaults keep plain counters unchanged.
     */

    /** Message of a service error; a plain counter gives its name. */
    default String getMessage() {
        return getName();
    }

    /** Code 101 marks a warning. */
    default boolean isWarning() {
        return getCode() == 101;
    }

    /** Code 102 marks an expired session. */
    default boolean isSessionExpired() {
        return getCode() == 102;
    }

    /** A counter (or reward state) with code 0 is available. */
    default boolean isAvailable() {
        return getCode() == 0;
    }

    /** Whether the user has already seen it; plain counters are never marked viewed. */
    default boolean isViewed() {
        return false;
    }

}

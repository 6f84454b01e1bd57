package it.vodafone.my190.domain;

/**
 * Read-only counter contract: a numeric code, a name and two boolean flags.
 */
public interface Counter {

    int getCode();

    String getName();

    boolean isSelectable();

    boolean isHidden();

}

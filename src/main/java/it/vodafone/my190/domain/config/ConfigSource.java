/*
 * Supplies a token, line id, account id and an availability flag.
 */
package it.vodafone.my190.domain.config;

public interface ConfigSource {
    String getToken();

    String getLineId();

    boolean isAvailable();

    String getAccountId();
}

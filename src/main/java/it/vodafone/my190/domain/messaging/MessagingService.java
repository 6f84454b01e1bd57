/*
 * Declares four messaging operations that all return void, so callers get no result back from
 * them.
 */
package it.vodafone.my190.domain.messaging;

/**
 * Messaging operations of the domain layer.
 */
public interface MessagingService {
    void sendSimple(String data, String contextId);

    void sendPrimary(String data, String contextId, String sessionId);

    void sendAlternate(String contactName, String message);

    void sendSecondary(String entryPoint, String contextId, String sessionId);
}

/*
 * Resolves a push payload into a deep link to an inbox message, and reports why when it cannot. A
 * caller stores the payload with setBundle, calls reset so the status starts at 1, then calls
 * resolveDeepLink. That call finds the message named by the payload's richContentId among all
 * inbox messages, narrows it to a matching, currently valid message and builds the link with
 * buildDeepLink. The outcome is read back through getDeepLink and getStatus, since bundle,
 * deepLink and status are instance state kept between these calls.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import dagger.hilt.android.scopes.ActivityScoped;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;

import java.util.Collections;
import java.util.List;

@ActivityScoped
public class IBMDeepLinkUseCase {

    private final IBMUtils utils;

    /**
     * Payload set by setBundle; resolveDeepLink reads its richContentId entry, and a null bundle
     * makes that call end with status -1 through the catch.
     */
    private Bundle bundle;

    /**
     * Result of the last resolveDeepLink; cleared at the start of each call, so it is null
     * whenever that call did not resolve.
     */
    private DeepLink deepLink;

    // 1 = ok, -1 = message not found, -2 = message no longer valid
    private int status;

    public IBMDeepLinkUseCase(IBMUtils utils) {
        this.utils = utils;
    }

    /**
     * Returns to the start state: no payload, no link and status 1. Status stays 1 on success
     * because resolveDeepLink only writes status on failure.
     */
    public void reset() {
        this.bundle = null;
        this.deepLink = null;
        this.status = 1;
    }

    /**
     * Copies the message's msisdn, pn_target and pn_level values into the builder, skipping any
     * that are null or empty, then always sets link type -500 and the message id; a null message
     * yields null.
     */
    public DeepLink buildDeepLink(InboxMessage inboxMessage) {
        DeepLink newDeepLink = null;
        if (inboxMessage != null) {
            DeepLink.DeepLinkBuilder builder = new DeepLink.DeepLinkBuilder();
            String msisdn = utils.getMessageValue(inboxMessage, "msisdn");
            if (!TextUtils.isEmpty(msisdn)) builder.setLineId(msisdn);
            String target = utils.getMessageValue(inboxMessage, "pn_target");
            if (!TextUtils.isEmpty(target)) builder.setLineFilter(target);
            String pn_level = utils.getMessageValue(inboxMessage, "pn_level");
            if (!TextUtils.isEmpty(pn_level)) builder.setAuthLevel(pn_level);
            builder.setLinkType(-500);
            builder.setMessageId(inboxMessage.getInboxMessageId());
            newDeepLink = builder.build();
        }
        return newDeepLink;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasBundle() {
        return bundle != null;
    }

    /**
     * Returns true only when a link was built. On false, status is -1 when no message matched or
     * an exception was thrown, and -2 when the match is no longer currently valid.
     */
    public boolean resolveDeepLink() {
        boolean resolved = false;
        deepLink = null;
        try {
            List<InboxMessage> allMessages = InboxDataModel.getInstance().getMessages();
            // A null bundle throws here and is reported as status -1 by the catch below.
            String richContentId = bundle.getString("richContentId");
            InboxMessage inboxMessageById = utils.findMessageById(allMessages, richContentId);

            if (inboxMessageById != null) {
                InboxMessage resultMsg;

                String pnLevel = utils.resolveMessageValue(inboxMessageById, "pn_level", false);
                String msisdn = utils.resolveMessageValue(inboxMessageById, "msisdn", false);
                String remindType = utils.resolveMessageValue(inboxMessageById, "remind_type", false);
                List<InboxMessage> messages;
                // Narrows the search to messages sent to the msisdn only when pn_level is M in
                // either case, msisdn is non-empty and priorityOf(remind_type) is non-zero. For
                // example, pn_level m with an msisdn and a non-zero priority filters, while
                // pn_level A searches all messages.
                if (!(!TextUtils.isEmpty(pnLevel) && pnLevel.equalsIgnoreCase("M") && !TextUtils.isEmpty(msisdn) && IBMUtils.priorityOf(remindType) != 0)) {
                    // Take All Messages
                    messages = allMessages;
                } else {
                    // Search by target on MSISDN
                    List<String> targets = Collections.singletonList(msisdn);
                    messages = IBMUtils.filterByRecipients(allMessages, targets);
                }
                // Searches the candidate list chosen above for a message matching the one found by
                // id.
                resultMsg = utils.findMatchingMessage(inboxMessageById, messages);

                if (resultMsg != null) {
                    if (IBMUtils.isCurrentlyValid(resultMsg)) {
                        deepLink = buildDeepLink(resultMsg);
                        resolved = true;
                    } else {
                        status = -2;
                    }
                } else {
                    status = -1;
                }
            } else {
                status = -1;
            }
        } catch (Exception e) {
            // Any exception from the lookup or from building the link ends with status -1 and a
            // false result.
            MyVFLog.error(e.getMessage());
            status = -1;
        }
        return resolved;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}

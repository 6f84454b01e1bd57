/*
 * Stand-in for the push SDK's inbox plug-in (push.inbox, not served by any registry): the process's copy of the inbox.
 */
package push.inbox.client.api;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageStore {
    private static final InboxMessageStore INSTANCE = new InboxMessageStore();
    private List<RequestParams> messages = new ArrayList<>();

    private InboxMessageStore() {
    }

    public static InboxMessageStore getInstance() {
        return INSTANCE;
    }

    public synchronized List<RequestParams> getMessages() {
        return messages;
    }

    public synchronized void setMessages(List<RequestParams> messages) {
        this.messages = messages != null ? messages : new ArrayList<>();
    }
}

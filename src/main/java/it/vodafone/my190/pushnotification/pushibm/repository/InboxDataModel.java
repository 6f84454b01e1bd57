/*
 * Holds one process-wide list of inbox messages through a lazily created singleton. getMessages
 * returns null until setMessages has been called, and the list reference is stored as given.
 */
package it.vodafone.my190.pushnotification.pushibm.repository;

import java.util.List;

public class InboxDataModel {
    private static InboxDataModel instance = null;

    private List messages;

    private InboxDataModel(){

    }

    public static InboxDataModel getInstance(){
        if(instance == null){
            instance = new InboxDataModel();
        }

        return instance;
    }

    public List getMessages() {
        return messages;
    }

    public void setMessages(List messages) {
        this.messages = messages;
    }
}

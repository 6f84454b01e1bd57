/*
 * A singleton that carries app-wide text events over four SingleLiveEvent channels: errors,
 * warnings, messages and dialogs. Errors and warnings use postValue, so any thread may send them.
 * Messages and dialogs use setValue and must be sent on the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.events.SingleLiveEvent;

public class ErrorBroadcaster {
    private static ErrorBroadcaster instance;
    private SingleLiveEvent<String> errors;
    private SingleLiveEvent<String> warnings;
    private SingleLiveEvent<String> messages;
    private SingleLiveEvent<String> dialogs;

    /**
     * Once true, later dialogs are dropped until resetDialog clears it.
     */
    private boolean dialogShown = false;

    private ErrorBroadcaster() {
        errors = new SingleLiveEvent<>();
        warnings = new SingleLiveEvent<>();
        messages = new SingleLiveEvent<>();
        dialogs = new SingleLiveEvent<>();
    }

    public static ErrorBroadcaster getInstance() {
        if (instance == null) {
            instance = new ErrorBroadcaster();
        }
        return instance;
    }

    public void postError(String error) {
        errors.postValue(error);
    }

    public MutableLiveData<String> getErrors() {
        return errors;
    }

    public void postWarning(String warning) {
        warnings.postValue(warning);
    }

    public MutableLiveData<String> getWarnings() {
        return warnings;
    }

    public void postMessage(String message) {
        messages.setValue(message);
    }

    public MutableLiveData<String> getMessages() {
        return messages;
    }

    /**
     * Synchronized with the flag check, so two calls before resetDialog deliver only the first
     * message.
     */
    public synchronized void postDialog(String message) {
        if (!dialogShown) {
            dialogShown = true;
            dialogs.setValue(message);
        }
    }

    public MutableLiveData<String> getDialogs() {
        return dialogs;
    }

    public void resetDialog() {
        dialogShown = false;
    }

    /**
     * Leaves every channel and the dialog flag unchanged; only resetDialog clears the flag.
     */
    public void reset() {
    }

}

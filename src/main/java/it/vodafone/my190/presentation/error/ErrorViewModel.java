package it.vodafone.my190.presentation.error;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.events.AppViewModel;

/**
 * Holds the error screen's message, button label, button action and close flag for data binding.
 */
public class ErrorViewModel extends ViewModel {

    public MutableLiveData<String> message;
    public MutableLiveData<String> buttonLabel;
    public MutableLiveData<String> buttonAction;
    public MutableLiveData<Boolean> closeEnabled;

    /* Names used by the error dialogs of the terms and privacy screens for the same values. */

    /** The same LiveData as message. */
    public MutableLiveData<String> messageText;
    /** The same LiveData as buttonLabel. */
    public MutableLiveData<String> positiveButtonText;
    /** Label of the second button; null hides it. */
    public MutableLiveData<String> negativeButtonText;

    /** Built by Hilt (the live event manager is not needed by this screen). */
    public ErrorViewModel(it.vodafone.my190.eventmanager.LiveEventManager liveEventManager) {
        this();
    }

    public ErrorViewModel() {
        message = new MutableLiveData<>();
        buttonLabel = new MutableLiveData<>();
        buttonAction = new MutableLiveData<>();
        closeEnabled = new MutableLiveData<>();
        messageText = message;
        positiveButtonText = buttonLabel;
        negativeButtonText = new MutableLiveData<>();
    }

    /**
     * Uses the argument, not the buttonAction field it shadows, and forwards it as a URL event.
     */
    public void dispatchAction(String buttonAction) {
        AppViewModel.getInstance().setUrlEvent(buttonAction);
    }
}

package it.vodafone.my190.presentation.error;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.n;

import it.vodafone.my190.events.AppViewModel;

/**
 * Holds the error screen's message, button label, button action and close flag for data binding.
 */
public class ErrorViewModel extends ViewModel {

    public n<String> message;
    public n<String> buttonLabel;
    public n<String> buttonAction;
    public n<Boolean> closeEnabled;

    public ErrorViewModel() {
        message = new n<>();
        buttonLabel = new n<>();
        buttonAction = new n<>();
        closeEnabled = new n<>();
    }

    /**
     * Uses the argument, not the buttonAction field it shadows, and forwards it as a URL event.
     */
    public void dispatchAction(String buttonAction) {
        AppViewModel.getInstance().setUrlEvent(buttonAction);
    }
}

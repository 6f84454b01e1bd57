/*
 * Holds three Void events that the click methods fire through call(). BusinessFragment observes
 * each one and maps download, close and register to deep links and overlay dismissal.
 */
package it.vodafone.my190.login.business;

import androidx.lifecycle.ViewModel;

import it.vodafone.my190.eventmanager.SingleLiveEvent;

public class BusinessPageViewModel extends ViewModel {

    public SingleLiveEvent<Void> downloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> registerEvent = new SingleLiveEvent<>();

    public void onDownloadClicked() {
        downloadEvent.call();
    }

    public void onCloseClicked() {
        closeEvent.call();
    }

    public void onRegisterClicked() {
        registerEvent.call();
    }
}

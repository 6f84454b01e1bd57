/*
 * Lazily created singleton holding three one-shot error events. Foreground errors are set on the
 * calling thread. Background errors are posted from any thread. The once-only error fires a single
 * time until resetReported arms it again.
 */
package it.vodafone.my190.datamodels;

import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.eventmanager.SingleLiveEvent;

public class GenericErrorDataModel implements DataModel {

  private static GenericErrorDataModel instance;

  private final SingleLiveEvent backgroundError = new SingleLiveEvent();
  private final SingleLiveEvent foregroundError = new SingleLiveEvent();
  private final SingleLiveEvent onceError = new SingleLiveEvent();

  private boolean reported = false;

  private GenericErrorDataModel() {}

  public static GenericErrorDataModel getInstance() {
    if (instance == null) {
      instance = new GenericErrorDataModel();
    }
    return instance;
  }

  public void showForegroundError(final String message) {
    foregroundError.setValue(message);
  }

  /**
   * Synchronized so that only the first caller flips reported and emits; later messages are
   * dropped. setValue requires the main thread.
   */
  public synchronized void showOnceError(final String message) {
    if (!reported) {
      reported = true;
      onceError.setValue(message);
    }
  }

  public void postBackgroundError(final String message) {
    backgroundError.postValue(message);
  }

  public void init() {
    // do nothing
  }

  /**
   * Re-arms showOnceError so that the next message is emitted.
   */
  public void resetReported() {
    reported = false;
  }

  public MutableLiveData getForegroundError() {
    return foregroundError;
  }

  public MutableLiveData getOnceError() {
    return onceError;
  }

  public MutableLiveData getBackgroundError() {
    return backgroundError;
  }
}

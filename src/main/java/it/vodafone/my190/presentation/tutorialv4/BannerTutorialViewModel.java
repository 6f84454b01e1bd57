/*
 * Holds the state of a paged tutorial shown over a banner. A LiveData map turns the shared banner
 * response from AppComponent into banner content, and the loading, loaded and locked flags drive
 * the layout. On a bad response it calls loadFallback, which asks for the banner once more and
 * otherwise locks and dims the page. After showTutorial, steps holds the page images and
 * currentStep the shown index, which the previous and next methods keep within 0..size-1.
 */
package it.vodafone.my190.presentation.tutorialv4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.net.overlay.model.BannerItem;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.overlay.BannerOverlayViewModel;
import it.vodafone.my190.store.AppComponent;

import java.util.List;

public class BannerTutorialViewModel extends BannerOverlayViewModel {

  /**
   * One entry per tutorial page; null until showTutorial, and while null hasPrevious and hasNext
   * both return false.
   */
  public MutableLiveData<List<String>> steps = new MutableLiveData<>();
  /**
   * Zero-based page index; a null value is read as 0 by the step methods.
   */
  public MutableLiveData<Integer> currentStep = new MutableLiveData<>();
  public MutableLiveData<Boolean> previousDisabled = new MutableLiveData<>();
  public MutableLiveData<Boolean> nextDisabled = new MutableLiveData<>();

  /**
   * Built in initState; the map function runs only while the LiveData has an active observer, so
   * the flag updates and any retry happen then.
   */
  public LiveData<BannerContent> tutorialData;
  /**
   * True once a failed load has no retry left; alpha maps it to 0.5.
   */
  public MutableLiveData<Boolean> alphaLocked = new MutableLiveData<>();
  public MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();
  public MutableLiveData<Boolean> loading = new MutableLiveData<>();

  public BannerTutorialViewModel(Notifier notifier, SessionManager sessionManager, AppViewModel appViewModel) {
    super(notifier, sessionManager, appViewModel);
    // Runs in the constructor so tutorialData is non-null before any observer attaches.
    initState();
  }

  private void initState() {
    alphaLocked.setValue(false);
    loading.setValue(true);
    dataLoaded.setValue(false);
    tutorialData = Transformations.map(AppComponent.getInstance().getBanner(), new kotlin.jvm.functions.Function1<BannerResponse, BannerContent>() {
      @Override public BannerContent invoke(BannerResponse response) {
        // Any of these cases counts as a failed load, and the null result is ignored by the
        // fragment's observer.
        if(response == null || !ApiClient.isSuccess(response) || response.result == null || response.result.header == null) {
          loadFallback();
          return null;
        }
        alphaLocked.setValue(false);
        loading.setValue(false);
        dataLoaded.setValue(true);
        return response.result.header;
      }
    });

  }

  /**
   * Set on the first failure and never reset, so this view model makes at most one retry.
   */
  private boolean errorShown = false;

  // Retries the banner request once; afterwards the error state is shown.
  private void loadFallback() {
    // Retries only when screenClosed is unset or ERROR and no retry was made. Example: first
    // failure with state null retries; a second failure finds errorShown true and locks the page.
    LoadingState state = AppViewModel.getInstance().screenClosed.getValue();
    if((state == null || state == LoadingState.ERROR) && !errorShown){
      errorShown = true;
      alphaLocked.setValue(false);
      dataLoaded.setValue(false);
      loading.setValue(true);
      // Setting LOADING before the request means a failure arriving while the state is still
      // LOADING also takes the locking branch.
      AppViewModel.getInstance().setScreenClosed(LoadingState.LOADING);
      AppViewModel.getInstance().finishEvent.call();
      // Requests the tutorial banner again (Notifier.dismissMessage fetches it into the banner store),
      // with the same home type and line as the home screen uses.
      useCase.dismissMessage(userRepository.getSessionType(), userRepository.getActiveLine());
    } else {
      // No retry left: dim and lock the page and stop the loading flag.
      alphaLocked.setValue(true);
      loading.setValue(false);
      dataLoaded.setValue(false);
    }
  }

  void showTutorial(BannerItem item) {
    steps.postValue(item.getImages());
    // Each new item restarts at the first page.
    currentStep.postValue(0);
  }

  public void initBanner(){
    if (!hasPrevious()) {
      return;
    }
    // The index is posted, so getValue still returns the old index until the posted value is
    // delivered.
    int pagePos = currentStep.getValue() != null ? currentStep.getValue() : 0;
    currentStep.postValue(--pagePos);
  }

  public void nextStep() {
    if (!hasNext()) {
      return;
    }
    int pagePos = currentStep.getValue() != null ? currentStep.getValue() : 0;
    currentStep.postValue(++pagePos);
  }

  public boolean hasPrevious() {
    if (steps.getValue() == null) return false;
    // Needs a list and an index above 0; a null index gives false.
    return currentStep.getValue() != null ? currentStep.getValue() > 0 : false;
  }

  public boolean hasNext() {
    if (steps.getValue() == null) return false;
    // With 3 images the last index is 2: index 1 gives true, index 2 false; an empty list gives
    // -1, so always false.
    return (currentStep.getValue() != null ? currentStep.getValue() : 0) < steps.getValue().size() - 1;
  }


  /* Names bound by the tutorial layout. */

  /** The page is dimmed while it is locked after a failed load. */
  public final LiveData<Float> alpha = Transformations.map(alphaLocked, new kotlin.jvm.functions.Function1<Boolean, Float>() {
    @Override public Float invoke(Boolean locked) {
      // A null lock value counts as unlocked and gives full opacity.
      return locked != null && locked ? 0.5f : 1f;
    }
  });

  /** Same as initBanner (one step back). */
  public void onPrevious() {
    initBanner();
  }

  /** Same as nextStep. */
  public void onNext() {
    nextStep();
  }

  /** A tap on the banner opens its first action's destination. */
  public void onBannerClick() {
    try {
      // Only the first action is read; a null or empty destination opens nothing.
      String destination = tutorialData.getValue().getActions().get(0).destination;
      if (destination != null && !destination.isEmpty()) {
        AppViewModel.getInstance().setUrlEvent(destination);
      }
    } catch (Throwable t) {
      // No banner or no action: nothing to open.
    }
  }
}

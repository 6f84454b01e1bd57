package it.vodafone.my190.presentation.tutorialv4;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.n;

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

/**
 * View model for a paged tutorial shown in a banner overlay; step navigation stays between 0 and
 * the last index of steps.
 */
public class BannerTutorialViewModel extends BannerOverlayViewModel {

  public n<List<String>> steps = new n<>();
  public n<Integer> currentStep = new n<>();
  public n<Boolean> previousDisabled = new n<>();
  public n<Boolean> nextDisabled = new n<>();

  public LiveData<BannerContent> tutorialData;
  public n<Boolean> alphaLocked = new n<>();
  public n<Boolean> dataLoaded = new n<>();
  public n<Boolean> loading = new n<>();

  public BannerTutorialViewModel(Notifier notifier, SessionManager sessionManager, AppViewModel appViewModel) {
    super(notifier, sessionManager, appViewModel);
    initState();
  }

  private void initState() {
    alphaLocked.b(false);
    loading.b(true);
    dataLoaded.b(false);
    // tutorialData is built once per view model. A null result means no content is published for
    // that response.
    tutorialData = Transformations.map(AppComponent.getInstance().getBannerResponse(), new Function<BannerResponse, BannerContent>() {
      @Override public BannerContent apply(BannerResponse response) {
        // Any missing level of the response counts as a failure and goes to loadFallback instead
        // of publishing content.
        if(response == null || !ApiClient.isSuccess(response) || response.result == null || response.result.header == null) {
          loadFallback();
          return null;
        }
        alphaLocked.b(false);
        loading.b(false);
        dataLoaded.b(true);
        return response.result.header;
      }
    });

  }

  private boolean errorShown = false;

  // Retries the banner request once; afterwards the error state is shown.
  private void loadFallback() {
    LoadingState state = AppViewModel.getInstance().screenClosed.getValue();
    // errorShown lets this branch run only on the first failure, and only when the screen state is
    // unset or ERROR. Every later failure takes the else branch.
    if((state == null || state == LoadingState.ERROR) && !errorShown){
      errorShown = true;
      alphaLocked.b(false);
      dataLoaded.b(false);
      loading.b(true);
      AppViewModel.getInstance().setScreenClosed(LoadingState.LOADING);
      AppViewModel.getInstance().finishEvent.fire();
      useCase.fetchBanner(userRepository.getMsisdn(), userRepository.getToken());
    } else {
      alphaLocked.b(true);
      loading.b(false);
      dataLoaded.b(false);
    }
  }

  /**
   * Restarts the tutorial at the first image of the given item.
   */
  void showTutorial(BannerItem item) {
    steps.a(item.getImages());
    currentStep.a(0);
  }

  /**
   * Moves one step back. Does nothing at step 0 or when no steps are loaded.
   */
  public void initBanner(){
    if (!hasPrevious()) {
      return;
    }
    // A missing step is read as 0.
    int pagePos = currentStep.getValue() != null ? currentStep.getValue() : 0;
    currentStep.a(--pagePos);
  }

  public void nextStep() {
    if (!hasNext()) {
      return;
    }
    int pagePos = currentStep.getValue() != null ? currentStep.getValue() : 0;
    currentStep.a(++pagePos);
  }

  public boolean hasPrevious() {
    if (steps.getValue() == null) return false;
    return currentStep.getValue() != null ? currentStep.getValue() > 0 : false;
  }

  /**
   * True while the current step (missing read as 0) is below the last index. For example, 3 images
   * allow steps 0..2, so step 2 has no next. An empty list gives a last index of -1, so this is
   * never true.
   */
  public boolean hasNext() {
    if (steps.getValue() == null) return false;
    return (currentStep.getValue() != null ? currentStep.getValue() : 0) < steps.getValue().size() - 1;
  }

}

/*
 * Connects the tutorial screen to the image downloader for one tutorial id, which setTutorialId
 * must store before any other call. The page count, the download and the do-not-show-again flag
 * all use that id. Download results come back through the Callback2 methods and go to the view.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.payload.EncryptedPayload;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.presentation.base.BasePresenter;

public class DynamicTutorialFragmentPresenter extends BasePresenter<DynamicTutorialView> implements Callback2<EncryptedPayload> {

  private ImageDownloader useCase;
  private String tutorialId;

  public DynamicTutorialFragmentPresenter(DynamicTutorialView view, ImageDownloader useCase) {
    super(view);
    this.useCase = useCase;
  }

  void setTutorialId(String tutorialId) {
    this.tutorialId = tutorialId;
  }

  void loadTutorial() {
    useCase.downloadImages(tutorialId, this);
  }

  int getPageCount() {
    return useCase.getImageCount(tutorialId);
  }

  void saveNotShowAgain(boolean notShowAgain) {
    useCase.setImageFlag(tutorialId, notShowAgain);
  }

  @Override
  public void onSuccess(EncryptedPayload payload) {
    view.showTutorial(payload);
  }

  @Override
  public void onError(Counter payload) {
    // The error's numeric code is passed on as text, for example 7 becomes "7".
    view.showError(String.valueOf(payload.getCode()));
  }

}

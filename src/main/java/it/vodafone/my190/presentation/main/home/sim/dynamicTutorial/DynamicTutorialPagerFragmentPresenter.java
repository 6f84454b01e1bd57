/*
 * Turns a page payload into a bitmap through the image downloader and forwards the result or the
 * error to the page view. It passes itself as the callback, so decodeImage reports back through
 * onSuccess or onError.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import android.graphics.Bitmap;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.payload.EncryptedPayload;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.presentation.base.BasePresenter;

public class DynamicTutorialPagerFragmentPresenter extends BasePresenter<DynamicTutorialPageView> implements Callback2<Bitmap> {

  private ImageDownloader useCase;
  private String tutorialId;

  protected DynamicTutorialPagerFragmentPresenter(DynamicTutorialPageView view, ImageDownloader caseImageDownloader) {
    super(view);
    this.useCase = caseImageDownloader;
  }

  @Override
  public void onSuccess(Bitmap imagePayload) {
    view.showImage(imagePayload);
  }

  @Override
  public void onError(Counter payload) {
    view.showError(payload);
  }

  void loadPage(EncryptedPayload imageId) {
    // This presenter is the callback, so the result returns through onSuccess or onError.
    useCase.decodeImage(this, imageId);
  }

  void setTutorialId(String tutorialId) {
    this.tutorialId = tutorialId;
  }
}

/*
 * Loads preview images for a TutorialView. It injects its own ImageFetcher at construction, passes
 * itself as the callback on each load, and forwards a success to setPreviewImage and any error to
 * onShake.
 */
package it.vodafone.my190.presentation.tutorial;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.v.ImageFetcher;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.presentation.base.BasePresenter;

import javax.inject.Inject;

public class TutorialPresenter extends BasePresenter<TutorialView> implements Callback2<ImageFetcher.ImageResult> {

    @Inject
    ImageFetcher interactor;

    public TutorialPresenter(TutorialView view) {
        super(view);
        // Injection must run here so that interactor is set before loadPreview is called.
        ComponentHolder.getInstance().inject(this);
    }

    @Override
    public void onSuccess(ImageFetcher.ImageResult result) {
        view.setPreviewImage(result);
    }

    @Override
    public void onError(Counter error) {
        view.onShake();
    }

    public void loadPreview(String path) {
        interactor.load(this, path);
    }
}

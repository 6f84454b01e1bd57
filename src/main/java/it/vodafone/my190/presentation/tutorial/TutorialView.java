/*
 * Callbacks through which a TutorialPresenter returns a preview or reports a failed load.
 */
package it.vodafone.my190.presentation.tutorial;

import it.vodafone.my190.domain.v.ImageFetcher;

interface TutorialView {

    void setPreviewImage(ImageFetcher.ImageResult result);
    void onShake();
}

/*
 * Callbacks a tutorial page receives: a decoded bitmap to display, or an error.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import android.graphics.Bitmap;

import it.vodafone.my190.domain.Counter;

public interface DynamicTutorialPageView {

  void showImage(Bitmap payload);

  void showError(Counter payload);
}

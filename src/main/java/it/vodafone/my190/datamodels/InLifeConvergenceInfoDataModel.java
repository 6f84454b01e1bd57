/*
 * Singleton LiveData holder for the in-life convergence response. Clearing uses setValue, so it
 * must run on the main thread and takes effect at once.
 */
package it.vodafone.my190.datamodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse;

public class InLifeConvergenceInfoDataModel implements DataModel {

  private static InLifeConvergenceInfoDataModel instance;

  private final MutableLiveData liveData = new MutableLiveData<>();

  private InLifeConvergenceInfoDataModel() {}

  public static InLifeConvergenceInfoDataModel getInstance() {
    if (instance == null) {
      instance = new InLifeConvergenceInfoDataModel();
    }
    return instance;
  }

  public void clearInLifeInfo() {
    liveData.setValue(null);
  }

  public LiveData getInLifeLiveData() {
    return liveData;
  }

  /**
   * postValue may run on any thread but delivers later, so a post queued before a clear lands
   * after it and overwrites the null.
   */
  public void postInLifeInfo(final InLifeConvergenceInfoResponse inLifeInfo) {
    liveData.postValue(inLifeInfo);
  }
}

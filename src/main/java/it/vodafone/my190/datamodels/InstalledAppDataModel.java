/*
 * Singleton LiveData holding the list of installed apps. Setting and clearing both use setValue,
 * so each must be called on the main thread, and observers see the change at once.
 */
package it.vodafone.my190.datamodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/* Contiene l'elenco delle applicazioni installate nel dispositivo corrente */
public class InstalledAppDataModel implements DataModel {

  private static InstalledAppDataModel instance;

  private final MutableLiveData installedApps = new MutableLiveData();

  private InstalledAppDataModel() {}

  public static InstalledAppDataModel getInstance() {
    if (instance == null) {
      instance = new InstalledAppDataModel();
    }
    return instance;
  }

  public void clearInstalledApps() {
    installedApps.setValue(null);
  }

  public LiveData getInstalledApps() {
    return installedApps;
  }

  public void setInstalledApps(final List apps) {
    installedApps.setValue(apps);
  }
}

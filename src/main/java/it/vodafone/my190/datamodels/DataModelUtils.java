/*
 * Resets and saves the app-wide data models. clearAllModels clears session-level holders and then
 * calls clearUserModels, which in turn calls clearCountersAndBanners, so each level also runs
 * every level below it. snapshotUserData copies the current values of the user-facing LiveData
 * holders into a UserDataCache, and restoreUserData posts them back. A caller can therefore
 * capture user data, clear everything, and later put that data back.
 */
package it.vodafone.my190.datamodels;

import it.vodafone.my190.banner.bottomcard.datasource.remote.BottomCardsResponse;
import it.vodafone.my190.banner.happycarousel.BannerHappyDataModel;
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse;
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardCluster;
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse;
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse;
import it.vodafone.my190.news.storiescircles.model.StoriesCirclesDataModel;
import it.vodafone.my190.paymentmethods.BillingInfoDataModel;
import it.vodafone.my190.presentation.launch.LaunchFlowStatus;

import java.util.List;

public class DataModelUtils {

  /**
   * Clears errors, notifications, OTP, SIM profile, start flow, launch status and installed apps
   * first, then the user-level models.
   */
  public static void clearAllModels() {
    GenericErrorDataModel.getInstance().init();
    NotificationsDataModel.INSTANCE.clear();
    OtpDataModel.getInstance().clearOtp();
    SimProfileDataModel.INSTANCE.clear();
    StartFlowDataModel.getInstance().clearFlow();
    LaunchFlowStatus.getInstance().reset();
    InstalledAppDataModel.getInstance().clearInstalledApps();
    clearUserModels();
  }

  /**
   * Same as clearAllModels, with no extra steps.
   */
  public static void clearAll() {
    clearAllModels();
  }

  /**
   * None of the clear methods here touches StoriesCirclesDataModel, although its value is part of
   * the snapshot.
   */
  public static void clearUserModels() {
    InLifeConvergenceInfoDataModel.getInstance().clearInLifeInfo();
    SimProfileDataModel.INSTANCE.clear();
    BillingInfoDataModel.INSTANCE.clear();
    clearCountersAndBanners();
  }

  public static void clearCountersAndBanners() {
    CountersDataModel.INSTANCE.clear();
    MiddleCardsDataModel.INSTANCE.clear();
    BottomCardsDataModel.INSTANCE.clear();
    BannerOverlayDataModel.INSTANCE.clear();
    BannerHappyDataModel.INSTANCE.clear();
  }

  /**
   * A null cache is ignored. Each value goes through postValue, so it reaches observers later on
   * the main thread, and a read right after this call may still see the old value. A null field is
   * posted as null and empties that holder.
   */
  public static void restoreUserData(final UserDataCache userDataCache) {
    if (userDataCache != null) {
      InLifeConvergenceInfoDataModel.getInstance().postInLifeInfo(userDataCache.inLifeInfo);
      CountersDataModel.postCounters(userDataCache.counters);
      MiddleCardsDataModel.INSTANCE.getCards().postValue(userDataCache.middleCards);
      BannerHappyDataModel.INSTANCE.getLiveData().postValue(userDataCache.bannerHappy);
      StoriesCirclesDataModel.INSTANCE
          .getLiveData()
          .postValue(userDataCache.storiesCircles);
      BottomCardsDataModel.INSTANCE.getCards().postValue(userDataCache.bottomCards);
      SimProfileDataModel.INSTANCE.postSimProfile(userDataCache.simProfileMenu);
    }
  }

  /**
   * Uses getValue, so the snapshot holds only values already delivered; a postValue still queued
   * is not included. Each value is cast from the raw LiveData result.
   */
  public static UserDataCache snapshotUserData() {
    final UserDataCache userDataCache = new UserDataCache();
    userDataCache.inLifeInfo =
        (InLifeConvergenceInfoResponse)
            InLifeConvergenceInfoDataModel.getInstance().getInLifeLiveData().getValue();
    userDataCache.counters =
        (CountersResponse) CountersDataModel.getCountersResponse().getValue();
    userDataCache.middleCards =
        (MiddleCardCluster) MiddleCardsDataModel.INSTANCE.getCards().getValue();
    userDataCache.bannerHappy =
        (BannerHappyResponse) BannerHappyDataModel.INSTANCE.getLiveData().getValue();
    userDataCache.storiesCircles = (List) StoriesCirclesDataModel.INSTANCE.getLiveData().getValue();
    userDataCache.bottomCards =
        (BottomCardsResponse) BottomCardsDataModel.INSTANCE.getCards().getValue();
    final SimProfileMenuNotificationResponse simProfileValue =
        (SimProfileMenuNotificationResponse)
            SimProfileDataModel.INSTANCE.getSimProfileLiveData().getValue();
    // The flag is set on the very object the SIM profile LiveData still holds, before it is stored
    // in the cache.
    if (simProfileValue != null) {
      simProfileValue.cached = true;
    }
    userDataCache.simProfileMenu = simProfileValue;
    return userDataCache;
  }

  /**
   * Filled by snapshotUserData and read by restoreUserData; any field may be null when its holder
   * was empty.
   */
  public static class UserDataCache {
    InLifeConvergenceInfoResponse inLifeInfo;
    CountersResponse counters;
    BottomCardsResponse bottomCards;
    MiddleCardCluster middleCards;
    BannerHappyResponse bannerHappy;
    SimProfileMenuNotificationResponse simProfileMenu;
    List storiesCircles;
  }
}

package it.vodafone.my190;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.domain.u.AvatarSource;

public final class ApplicationInjector {

  /** The shared AvatarSource handed to the application (the application class keeps no field for it). */
  private static volatile AvatarSource avatarSource;

  /**
   * Keeps the AvatarSource for the application, replacing any earlier value.
   */
  public static void setSessionManager(MyVodafoneApplication instance, AvatarSource field) {
    avatarSource = field;
  }

  public static AvatarSource getAvatarSource() {
    return avatarSource;
  }

}

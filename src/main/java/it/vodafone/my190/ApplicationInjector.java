package it.vodafone.my190;

import it.vodafone.my190.domain.u.AvatarSource;

public final class ApplicationInjector {

  /**
   * Writes straight to the application's avatarSource field, replacing any earlier value.
   */
  public static void setSessionManager(MyVodafoneApplication instance, AvatarSource field) {
    instance.avatarSource = field;
  }

}

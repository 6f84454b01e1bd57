package it.vodafone.my190.pushnotification.pushibm.services;

import java.util.List;

/**
 * Callbacks that SilentPushService exposes to SilentPushUseCase to clear notifications and to
 * report a finished or failed job.
 */
public interface SilentPushInterface {

    public void cancelNotifications();

    public void notifyJobFailed(String messageError);

    public void notifyJobDone(List<String> notificationIds);
}

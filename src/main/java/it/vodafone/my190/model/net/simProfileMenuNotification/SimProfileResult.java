/*
 * Gson model of the "result" object in the profile reply: agreements, info and menu objects plus
 * notification and home lists. An absent key leaves its field null, not an empty list.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.menu.model.Menu;
import it.vodafone.my190.notification.model.Notification;

import java.util.List;

public class SimProfileResult {

    @SerializedName("agreements")
    public AgreementsResponse agreements;

    @SerializedName("info")
    public Info info;

    @SerializedName("menu")
    public Menu menu;

    @SerializedName("notifications")
    public List<Notification> notifications;

    @SerializedName("home")
    public List<HomeItem> home;

}

/*
 * Info block of a SIM reply, with public fields read directly; nested objects are null when their
 * keys are absent.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.action.Action;

public class SimInfo {
    @SerializedName("paymentType")
    public String paymentType;
    @SerializedName("simType")
    public String simType;
    @SerializedName("simId")
    public String simId;
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("number")
    public String number;
    @SerializedName("customer")
    public Customer customer;
    @SerializedName("expirationDate")
    public String expirationDate;
    @SerializedName("offer")
    public Offer offer;
    /**
     * An array, not a list; null when the reply has no links key.
     */
    @SerializedName("links")
    public Action[] links;
    /**
     * The only snake_case key here; the annotation maps it to the camelCase field.
     */
    @SerializedName("data_mirror_code")
    public String dataMirrorCode;
    @SerializedName("widgetToken")
    public String widgetToken;
    @SerializedName("profile")
    public ProfileInfo profile;
}

/*
 * Gson model of the last invoice; amount, currency and date all arrive as strings, not numbers.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

public class LastInvoice {
    @SerializedName("amount")
    public String amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("date")
    public String date;
}

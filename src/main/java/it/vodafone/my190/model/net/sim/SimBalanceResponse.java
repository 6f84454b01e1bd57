/*
 * Gson model of the SIM balance reply. The JSON "result" object is parsed into the inner
 * SimBalanceData, whose eight fields are all kept as strings. getSimBalanceData returns that
 * object, or null when the reply has no result.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

public class SimBalanceResponse extends BaseResponseObject {
    public class SimBalanceData {
        @SerializedName("actionLabel")
        private String  actionLabel;
        @SerializedName("actionUrl")
        private String  actionUrl;
        @SerializedName("balance")
        private String  balance;
        @SerializedName("currency")
        private String  currency;
        @SerializedName("expirationDate")
        private String  expirationDate;
        @SerializedName("lastUpdate")
        private String  lastUpdate;
        @SerializedName("payment")
        private String  payment;
        @SerializedName("title")
        private String  title;


        @Override
        public String toString() {
            // Only balance, currency and expirationDate appear in this text; the other five fields
            // are left out.
            return "SimBalanceData [balance=" + balance + ", currency=" + currency
                    + ", expirationDate=" + expirationDate + "]";
        }
    }

    @SerializedName("result")
    private SimBalanceData simBalanceData;

    public SimBalanceData getSimBalanceData() {
        return simBalanceData;
    }
}

/*
 * Gson model of a SIM balance reply. The balance sits under result, and SimBalance turns its raw
 * string amount into a display value with two decimals and a comma separator.
 */
package it.vodafone.my190.model.net.balance;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class SimBalanceResponse extends BaseResponse {

    @SerializedName("result")
    private SimBalance result;

    public SimBalance getResult() {
        return result;
    }

    /**
     * Non-static inner class, so every instance belongs to an enclosing SimBalanceResponse.
     */
    public class SimBalance {
        @SerializedName("balance")
        private String balance;
        @SerializedName("currency")
        private String currency;
        @SerializedName("expirationDate")
        private String expirationDate;
        @SerializedName("actionUrl")
        private String actionUrl;
        @SerializedName("payment")
        private String payment;
        @SerializedName("lastUpdate")
        private String lastUpdate;

        public SimBalance() {
            super();
        }

        public String getFormattedBalance() {
            return formatBalance();
        }

        /**
         * Builds a new formatter on each call and fixes exactly two fraction digits. It forces ','
         * as the decimal separator, while the other symbols follow the default locale; e.g. "12.5"
         * parses to 12.5f and formats as "12,50".
         */
        private String formatBalance() {
            DecimalFormat df = new DecimalFormat();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            String string = "";

            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);
            symbols.setDecimalSeparator(',');
            df.setDecimalFormatSymbols(symbols);

            // A null or empty balance yields an empty string; any other text that Float.parseFloat
            // cannot read throws NumberFormatException.
            if (balance != null && !balance.equalsIgnoreCase("")) {
                string = df.format(Float.parseFloat(balance));
            }
            return string;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPayment() {
            return payment;
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public String toString() {
            return "SimBalanceData [balance=" + balance + ", currency=" + currency
                    + ", expirationDate=" + expirationDate + "]";
        }
    }
}

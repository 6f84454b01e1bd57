/*
 * Parses the configuration reply into three parts. It holds where to send data (schema, host, port
 * and an md5_prefix value), how to schedule sending (a delay and a list of time slots), and a
 * token id. Nothing changes these fields after parsing. A TimeSlot's equality depends only on its
 * id.
 */
package it.vodafone.my190.model.net.sondafamily.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

import java.util.List;

public class ConfigurationResponse extends BaseResponse {

    // Sonda server data
    @SerializedName("http_schema")
    private String httpSchema;
    @SerializedName("host")
    private String host;
    /**
     * The port arrives as a string, not a number.
     */
    @SerializedName("port")
    private String port;

    @SerializedName("md5_prefix")
    private String md5Prefix;

    // Sonda data scheduling
    @SerializedName("send_delay")
    private long sendDelay;
    /**
     * Null when the JSON omits time_slot_send.
     */
    @SerializedName("time_slot_send")
    private List<TimeSlot> timeSlots;

    @SerializedName("token_id")
    private String tokenId;

    public ConfigurationResponse() {
    }

    public String getHttpSchema() {
        return httpSchema;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getMd5Prefix() {
        return md5Prefix;
    }

    public long getSendDelay() {
        return sendDelay;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public String getTokenId() {
        return tokenId;
    }

    public static class TimeSlot {

        @SerializedName("id")
        private String id;
        @SerializedName("hour")
        private int hour;
        @SerializedName("minute")
        private int minute;

        public String getId() {
            return id;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        /**
         * Compares ids ignoring case and ignores hour and minute. For example, slot id "x" at 8:00
         * equals slot id "X" at 20:30, so a HashSet keeps only one of them. This method and
         * hashCode both require a non-null id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof TimeSlot)) {
                return false;
            }

            TimeSlot timeSlot = (TimeSlot) o;

            return id.equalsIgnoreCase(timeSlot.getId());

        }

        /**
         * Hashes the id ignoring case, matching equals. Example: id "a" or "A" gives 97.
         */
        @Override
        public int hashCode() {
            // Each char is folded through toUpperCase and then toLowerCase, matching
            // equalsIgnoreCase, so ids that compare equal also hash alike; for example, "ab" gives
            // 31*97+98 = 3105.
            int result = 0;
            for (int i = 0; i < id.length(); i++) {
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
            }
            return result;
        }
    }
}

package it.vodafone.my190.widget.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.widget.CounterItem;

/**
 * The widget's compact counters answer: the line, the main counter's name and validity and its
 * values (at most four are shown at a time).
 */
public class WidgetCountersResponse extends BaseResponse {

    @SerializedName("result")
    private WidgetCounters result;

    public WidgetCounters getResult() {
        return result;
    }

    public static class WidgetCounters {
        @SerializedName("msisdn")
        public String msisdn;

        @SerializedName("name")
        public String name;

        @SerializedName("validity")
        public String validity;

        @SerializedName("lastUpdate")
        public String lastUpdate;

        @SerializedName("counters")
        public List<CounterItem> counters;
    }
}

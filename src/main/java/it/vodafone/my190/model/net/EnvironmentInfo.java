package it.vodafone.my190.model.net;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.MyVodafoneApplication;
import it.vodafone.my190.R;

/**
 * One environment entry. type and value are read from JSON. liveValue is transient, so Gson
 * neither fills nor writes it.
 */
public class EnvironmentInfo {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    private transient n<String> liveValue = new n<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Unknown types fall back to the sim label. Only a null type gives an empty label.
     */
    public String getTypeLabel() {
        if (type != null) {
            switch (type) {
                case "sim":
                    return MyVodafoneApplication.getInstance().getString(R.string.environment_type_sim);
                case "contract":
                    return MyVodafoneApplication.getInstance().getString(R.string.environment_type_contract);
                case "landline":
                    return MyVodafoneApplication.getInstance().getString(R.string.environment_type_landline);
                default:
                    return MyVodafoneApplication.getInstance().getString(R.string.environment_type_sim);
            }
        } else {
            return "";
        }
    }

    public LiveData<String> getLiveValue() {
        return liveValue;
    }

    /**
     * liveValue is separate from value, and setting one never updates the other.
     */
    public void setLiveValue(String liveValue) {
        this.liveValue.b(liveValue);
    }
}

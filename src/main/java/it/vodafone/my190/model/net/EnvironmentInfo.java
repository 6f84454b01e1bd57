/*
 * Gson maps one line entry from its type and value keys, while the alias lives in a transient
 * LiveData that is not part of the JSON. getTypeLabel turns the type into a localized label, and
 * getName prefers the alias over that label.
 */
package it.vodafone.my190.model.net;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;

public class EnvironmentInfo extends AnchorItem {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    /**
     * Empty until setLiveValue is called, so getName returns the type label until then.
     */
    private transient MutableLiveData<String> liveValue = new MutableLiveData<>();

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The line's id: its value (the number), as the session's active line holds it. */
    public String getSimId() {
        return getValue();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Example: "landline" gives the landline label, an unknown "foo" gives the sim label, and null
     * gives an empty string.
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

    /** The line's name: its alias when one is set, otherwise its kind's label. */
    public String getName() {
        String alias = liveValue != null ? liveValue.getValue() : null;
        return alias != null && !alias.isEmpty() ? alias : getTypeLabel();
    }

    public LiveData<String> getLiveValue() {
        return liveValue;
    }

    /**
     * MutableLiveData.setValue must run on the main thread and throws IllegalStateException
     * elsewhere; observers of getLiveValue receive the new alias.
     */
    public void setLiveValue(String liveValue) {
        this.liveValue.setValue(liveValue);
    }
}

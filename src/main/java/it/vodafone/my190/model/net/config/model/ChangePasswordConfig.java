package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePasswordConfig {

    /**
     * Null, not empty, when the JSON has no validations key.
     */
    @SerializedName("validations")
    public List<Validation> validations;

    @SerializedName("info")
    public String info;

    @SerializedName("infoUrl")
    public String infoUrl;

    /** Whether the main tutorial is shown; the tutorials block, when present, overrides it. */
    @SerializedName("mainTutorialEnabled")
    public boolean mainTutorialEnabled;
}

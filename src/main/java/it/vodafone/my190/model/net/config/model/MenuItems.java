/*
 * Groups the per-kind entries (sim, contract, landline) used by selectors and line type labels; an
 * absent kind stays null.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class MenuItems {

    @SerializedName("sim")
    public SimMenuItem sim;

    @SerializedName("contract")
    public ContractMenuItem contract;

    @SerializedName("landline")
    public LandlineMenuItem landline;

}

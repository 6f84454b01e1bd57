package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Field names differ from the JSON keys, e.g. diagnostica reads "action_diagnostica". Fields
 * can be renamed, but the keys must match the server.
 */
public class ActionsConfig {

    @SerializedName("action_register")
    public ActionLink register;

    @SerializedName("store_myvf_business")
    public ActionLink storeMyvfBusiness;

    @SerializedName("action_recover_account")
    public ActionLink recoverAccount;

    @SerializedName("action_diagnostica")
    public ActionLink diagnostica;

    @SerializedName("last_invoice_action")
    public ActionLink lastInvoice;

    @SerializedName("action_unlock_account")
    public ActionLink unlockAccount;

    @SerializedName("virtualAssistant")
    public ActionLink virtualAssistant;

}

package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Field names differ from the JSON keys, e.g. diagnosticsAction reads "action_diagnostica". Fields
 * can be renamed, but the keys must match the server.
 */
public class ActionsConfig {

    @SerializedName("action_register")
    public ActionLink registerAction;

    @SerializedName("store_myvf_business")
    public ActionLink storeMyvfBusiness;

    @SerializedName("action_recover_account")
    public ActionLink recoverAccountAction;

    @SerializedName("action_diagnostica")
    public ActionLink diagnosticsAction;

    @SerializedName("last_invoice_action")
    public ActionLink lastInvoiceAction;

    @SerializedName("action_unlock_account")
    public ActionLink unlockAccountAction;

    @SerializedName("virtualAssistant")
    public ActionLink virtualAssistant;

}

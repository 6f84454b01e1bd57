/*
 * Gson mapping of one policy in the intercept status reply. InterceptStatus copies its four fields
 * into separate intercept or maintenance fields.
 */
package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import it.vodafone.my190.model.net.anchor.Anchor;

public class InterceptPolicy {
    @SerializedName("id")
    public String policyId;
    @SerializedName("name")
    public String policyName;
    @SerializedName("content")
    public PolicyContent policyContent;
    @SerializedName("anchors")
    public ArrayList<Anchor> anchors;
}

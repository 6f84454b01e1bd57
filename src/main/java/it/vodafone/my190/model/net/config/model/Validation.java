/*
 * One validation rule: regex text, its message and a case sensitivity flag.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class Validation {

    @SerializedName("regex")
    public String regex;

    @SerializedName("message")
    public String message;

    @SerializedName("caseSensitive")
    public boolean caseSensitive;

}

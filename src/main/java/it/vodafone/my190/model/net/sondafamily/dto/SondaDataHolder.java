/*
 * Wraps one JSON payload string as a single-element list under the key data, the form the geo data
 * POST sends.
 */
package it.vodafone.my190.model.net.sondafamily.dto;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.sonda.SondaPayload;

import java.util.ArrayList;
import java.util.List;

public class SondaDataHolder {

    @SerializedName("data")
    private final List<SondaPayload> data = new ArrayList<>();

    /**
     * Parses the string with a new Gson instance; malformed JSON makes fromJson throw, so no
     * holder is built.
     */
    public SondaDataHolder(String payload) {
        data.add(new Gson().fromJson(payload, SondaPayload.class));
    }

}

/*
 * Gson wrapper whose result key maps to an IdentifyResult; getResult returns null when that key is
 * absent.
 */
package it.vodafone.my190.model.net.identify.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class IdentifyResponse extends BaseResponse
{
    @SerializedName("result")
    private IdentifyResult result;

    public IdentifyResult getResult()
    {
        return result;
    }
}

/*
 * Top-level content JSON reply: besides the base response fields it carries a description and,
 * under "result", the CommonContent that callers read.
 */
package it.vodafone.my190.model.net.content.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

public class ContentJsonResponse extends BaseResponseObject {
  @SerializedName("description")
  private String description;
  @SerializedName("result")
  private CommonContent result;

  public CommonContent getResult() {
    return result;
  }
}

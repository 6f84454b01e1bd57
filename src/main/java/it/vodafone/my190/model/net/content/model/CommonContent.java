/*
 * Gson model for the shared fields inside a content JSON result. Only the short and long
 * descriptions have getters; the image URL and alternative text are parsed but not exposed.
 */
package it.vodafone.my190.model.net.content.model;

import com.google.gson.annotations.SerializedName;

public class CommonContent {
  @SerializedName("image_alternative_text")
  private String image_alternative_text;
  @SerializedName("description")
  private String description;
  @SerializedName("long_description")
  private String long_description;
  @SerializedName("image_url")
  private String image_url;

  public String getDescription() {
    return description;
  }

  public String getLongDescription() {
    return long_description;
  }
}

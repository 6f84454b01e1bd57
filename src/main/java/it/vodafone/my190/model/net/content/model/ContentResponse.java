/*
 * Body of the content call: the shared BaseResponse fields plus the "result" object, which
 * getResult returns as is, possibly null.
 */
package it.vodafone.my190.model.net.content.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class ContentResponse extends BaseResponse {

	@SerializedName("result")
	private ContentDetails result;

	public ContentDetails getResult() {
		return result;
	}
}

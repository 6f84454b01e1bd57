/*
 * Logout reply holding only the BaseResponse fields, with nothing added.
 */
package it.vodafone.my190.model.net.logout;

import it.vodafone.my190.model.net.BaseResponse;

public class LogoutResponse extends BaseResponse {
}

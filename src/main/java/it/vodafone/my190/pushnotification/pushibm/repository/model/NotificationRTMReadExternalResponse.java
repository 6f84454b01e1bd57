/*
 * Response type for the read request above; it adds nothing to BaseResponseObject.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import it.vodafone.my190.model.net.BaseResponseObject;

public class NotificationRTMReadExternalResponse extends BaseResponseObject {
}

/*
 * Response type for the full read request; it adds nothing to BaseResponseObject.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import it.vodafone.my190.model.net.BaseResponseObject;

public class NotificationReadExternalResponse extends BaseResponseObject {
}

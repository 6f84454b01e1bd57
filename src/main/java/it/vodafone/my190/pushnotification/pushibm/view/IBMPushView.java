/*
 * Marker interface with no methods; IBMWebviewFragment implements it.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

public interface IBMPushView {
}

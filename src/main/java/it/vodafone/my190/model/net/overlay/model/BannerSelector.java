/*
 * Has no fields, so parsed selector objects keep none of their data.
 */
package it.vodafone.my190.model.net.overlay.model;

public class BannerSelector {
}

/*
 * An empty interface: it declares no constants, methods or nested types.
 */
package it.vodafone.my190.pushnotification.pushibm;

public interface Constants {}

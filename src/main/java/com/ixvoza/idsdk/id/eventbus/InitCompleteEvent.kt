/*
 * Event object that holds one publicly readable message string and has no behavior.
 */
package com.ixvoza.idsdk.id.eventbus

class InitCompleteEvent(val message: String)

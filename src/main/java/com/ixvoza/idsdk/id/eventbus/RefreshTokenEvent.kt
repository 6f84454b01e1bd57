/*
 * Marker event with no fields, so its type alone is the signal.
 */
package com.ixvoza.idsdk.id.eventbus

class RefreshTokenEvent

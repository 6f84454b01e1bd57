/*
 * Singleton object with no members, so it holds no state or behavior.
 */
package com.ixvoza.idsdk.id.network.resbody

object ConfigResponseStatic

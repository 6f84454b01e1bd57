/*
 * Declares OrgIdMarket as a singleton object with no members.
 */
package com.ixvoza.idsdk.id.utils

object OrgIdMarket

/*
 * Empty abstract base type whose companion object has no members.
 */
package com.ixvoza.idsdk.id.network.resbody

abstract class Response {
    companion object
}

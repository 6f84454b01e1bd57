package com.ixvoza.idsdk.id.network.resbody

/**
 * The headers object of a link in a server answer. The SDK reads none of it.
 */
class Headers

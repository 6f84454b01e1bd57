/*
 * Event whose nullable url starts as null and can only be assigned from inside this class.
 */
package com.ixvoza.idsdk.id.eventbus

class WebviewCloseEvent {
    var url: String? = null
        private set
}

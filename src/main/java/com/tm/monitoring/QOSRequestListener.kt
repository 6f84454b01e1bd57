/*
 * Callback given a TreeMap, ordered by its Long keys, of QOSBreakdown values once a request
 * finishes.
 */
package com.tm.monitoring

import java.util.TreeMap

interface QOSRequestListener {
    fun onRequestFinished(qosPerSecondMap: TreeMap<Long, QOSBreakdown>)
}

package it.vodafone.my190.model.net.counters.model

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.BaseResponseObject
import it.vodafone.my190.model.net.counters.model.next.CounterNext

/**
 * Both getters return null when the response has no "result" object, so callers must handle null
 * as well as empty lists.
 */
open class CountersResponse : BaseResponseObject() {
    @SerializedName("result")
    private var countersResult: CountersResult? = null

    inner class CountersResult {
        @SerializedName("counters")
        val counters: ArrayList<Counter>? = null

        @SerializedName("countersNext")
        val countersNext: ArrayList<CounterNext>? = null
    }

    fun getCounters(): ArrayList<Counter>? {
        return countersResult?.counters
    }

    fun getCountersNext(): ArrayList<CounterNext>? {
        return countersResult?.countersNext
    }

    /*
     * Kotlin callers read the lists as properties too; the getters keep other JVM names so they
     * do not clash with the functions above (which Java and older Kotlin callers use).
     */

    val counters: ArrayList<Counter>?
        @JvmName("countersList") get() = countersResult?.counters

    val countersNext: ArrayList<CounterNext>?
        @JvmName("countersNextList") get() = countersResult?.countersNext
}

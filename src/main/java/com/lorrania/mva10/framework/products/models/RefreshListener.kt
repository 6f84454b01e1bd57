package com.lorrania.mva10.framework.products.models

/**
 * Implemented by components whose data can be refreshed.
 */
interface RefreshListener {
    /**
     * Starts re-fetching data. The block should be invoked once fetching has finished to notify the caller.
     */
    fun refresh(onFinished: (Any?) -> Unit)
}

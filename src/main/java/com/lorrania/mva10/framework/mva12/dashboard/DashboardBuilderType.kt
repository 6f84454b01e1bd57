package com.lorrania.mva10.framework.mva12.dashboard

/**
 * The available dashboard-builder variants.
 */
enum class DashboardBuilderType {
    /**
     * Entry order fixes each ordinal, so reordering changes ordinal-based comparisons and
     * ordering.
     */
    MVA10,
    MVA12
}

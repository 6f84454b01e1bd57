package com.lanlazo.misnap.workflow.util

/** A task of PausableTimer: when it was (re)scheduled, the time it had left then, and its state flag. */
data class TimerEntry(val startTime: Long, val remainingTime: Long, val isPaused: Boolean)

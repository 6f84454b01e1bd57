package it.vodafone.my190.speedtest.presentation

import io.flutter.embedding.engine.FlutterEngineGroup

/**
 * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
 */
lateinit var engines: FlutterEngineGroup

/** The group FlutterEngineInitializer made; throws UninitializedPropertyAccessException before it is set. */
fun getEngineGroup(): FlutterEngineGroup = engines

fun setEngineGroup(group: FlutterEngineGroup) {
    engines = group
}

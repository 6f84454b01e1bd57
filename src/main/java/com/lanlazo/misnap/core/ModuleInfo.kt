package com.lanlazo.misnap.core

/** Name and version of an SDK module. */
interface ModuleInfo {
    val name: String
    val version: String
}

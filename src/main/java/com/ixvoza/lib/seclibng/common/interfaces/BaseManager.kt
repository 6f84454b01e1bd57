package com.ixvoza.lib.seclibng.common.interfaces

/**
 * The storage and network every component starts with.
 */
interface BaseManager : StorageManager, NetworkManager

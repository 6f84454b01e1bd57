/*
 * Implements BaseManager by delegating every StorageManager and NetworkManager member to the
 * injected instances, with no logic of its own.
 */
package com.ixvoza.lib.seclibng.common.managers

import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.common.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager

internal class BaseManagerImp(
    private val storageManager: StorageManager,
    private val networkManager: NetworkManager
) : StorageManager by storageManager, NetworkManager by networkManager, BaseManager

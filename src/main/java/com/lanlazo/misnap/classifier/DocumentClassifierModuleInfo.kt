package com.lanlazo.misnap.classifier

import com.lanlazo.misnap.core.ModuleInfo

/**
 * Exposes the name and version number of this [DocumentClassifierModuleInfo]
 *
 * @see ModuleInfo
 */
class DocumentClassifierModuleInfo : ModuleInfo {
    /**
     * Name and version are fixed strings, returned unchanged on every read.
     */
    override val name: String
        get() = "document-classifier"
    override val version: String
        get() = "5.4.1"
}

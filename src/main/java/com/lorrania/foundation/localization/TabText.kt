package com.lorrania.foundation.localization

/**
 * (Initializer)
 * Item that will be used in Tabs Horizontal/Vertical for displaying text(localized).
 * @property textKey String
 * @property position Int
 * @property idForAutomation Int?
 */
internal class TabText {
    /**
     * Key to be used for displaying LocalizedContent as Tab text
     */
    private var textKey: String = ""

    /**
     * Position of the Tab Text in the group of tabs
     */
    private var position: Int = -1

    /**
     * Item ID for automation/Record purpose
     */
    private var idForAutomation: Int? = null

    /**
     * Equality covers all three fields, matching hashCode so equal tabs hash alike in sets and
     * maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabText) return false

        if (textKey != other.textKey) return false
        if (position != other.position) return false
        if (idForAutomation != other.idForAutomation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textKey.hashCode()
        // Combines fields with multiplier 31; a null idForAutomation contributes 0.
        result = 31 * result + position.hashCode()
        result = 31 * result + (idForAutomation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TabText(textKey=$textKey, position=$position, idForAutomation=$idForAutomation)"
    }


}

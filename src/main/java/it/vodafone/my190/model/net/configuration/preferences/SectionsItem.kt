/*
 * A labelled group of ActionListItem entries whose list is private, so outside code can only
 * compare, hash or print it. Equality checks the label and the list, and list equality depends on
 * element order.
 */
package it.vodafone.my190.model.net.configuration.preferences

class SectionsItem (

	val groupLabel : String,
	private val actionList : List<ActionListItem>
){

	override fun toString(): String{
		return "SectionsItem{" +
						"groupLabel = '" + groupLabel + '\'' + 
						",actionList = '" + actionList + '\'' + 
				"}"
	}

	override fun equals(other: Any?): Boolean {

		if (this === other) return true
		if (other !is SectionsItem) return false

		if (groupLabel != other.groupLabel) return false
		if (actionList != other.actionList) return false
		return ! false
	}

	override fun hashCode(): Int {
		var result = groupLabel.hashCode()
		result = 31 * result + actionList.hashCode()
		return result
	}
}

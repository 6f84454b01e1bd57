/*
 * Pairs an action URL with a title. Both are compared in equals and mixed into the hash with
 * factor 31, so equal items hash alike.
 */
package it.vodafone.my190.model.net.configuration.preferences

class ActionListItem (

	val actionURL : String,
	val title : String
){

	override fun toString(): String{
		return "ActionListItem{" +
						",actionURL = '" + actionURL + '\'' + 
						",title = '" + title + '\'' + 
				"}"
	}

	override fun equals(other: Any?): Boolean {

		if (this === other) return true
		if (other !is ActionListItem) return false

		if (actionURL != other.actionURL) return false
		if (title != other.title) return false
		return ! false
	}

	override fun hashCode(): Int {
		var result = actionURL.hashCode()
		result = 31 * result + title.hashCode()
		return result
	}
}

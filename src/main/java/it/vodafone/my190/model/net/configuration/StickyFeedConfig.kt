/*
 * Holds sticky-feed settings as three nested immutable classes: StickyFeedConfig wraps
 * StickyFeedAdditionalParams, which wraps StickyNotificationsReminder. Each class has value-based
 * equals, hashCode and toString. Every constructor parameter has a default, so a bare
 * StickyFeedConfig() carries a disabled reminder with zero interval and zero delay, and the
 * mapping functions rely on this for null DTOs.
 */
package it.vodafone.my190.model.net.configuration

class StickyFeedConfig (

	val configuration : StickyFeedAdditionalParams = StickyFeedAdditionalParams()
){
	class StickyFeedAdditionalParams (

		val stickyNotificationsReminder : StickyNotificationsReminder = StickyNotificationsReminder()
	){
		/**
		 * Four plain values. Two reminders are equal only when all four match, and toString prints
		 * them in declaration order.
		 */
		class StickyNotificationsReminder (

			val enabled : Boolean = false,
			val enabledOnNotifications : Boolean = false,
			val ariseInterval : Int = 0,
			val displayDelay : Int = 0
		){
			override fun equals(other: Any?): Boolean {

				if (this === other) return true
				if (other !is StickyNotificationsReminder) return false

				if (enabled != other.enabled) return false
				if (enabledOnNotifications != other.enabledOnNotifications) return false
				if (ariseInterval != other.ariseInterval) return false
				if (displayDelay != other.displayDelay) return false
				return ! false
			}

			/**
			 * Folds the four fields with the multiply-by-31 scheme, so reminders that are equal
			 * also hash alike, as equals requires.
			 */
			override fun hashCode(): Int {
				var result = enabled.hashCode()
				result = 31 * result + enabledOnNotifications.hashCode()
				result = 31 * result + ariseInterval.hashCode()
				result = 31 * result + displayDelay.hashCode()
				return result
			}

			override fun toString(): String{
				return "StickyNotificationsReminder(enabled=$enabled, enabledOnNotifications=$enabledOnNotifications, ariseInterval=$ariseInterval, displayDelay=$displayDelay)"
			}
		}

		/**
		 * Equality rests on the reminder alone, so two params objects are equal exactly when their
		 * reminders are.
		 */
		override fun equals(other: Any?): Boolean {

			if (this === other) return true
			if (other !is StickyFeedAdditionalParams) return false

			if (stickyNotificationsReminder != other.stickyNotificationsReminder) return false
			return ! false
		}

		override fun hashCode(): Int {
			var result = stickyNotificationsReminder.hashCode()
			return result
		}

		override fun toString(): String{
			return "StickyFeedAdditionalParams(stickyNotificationsReminder=$stickyNotificationsReminder)"
		}
	}

	override fun equals(other: Any?): Boolean {

		if (this === other) return true
		if (other !is StickyFeedConfig) return false

		if (configuration != other.configuration) return false
		return ! false
	}

	override fun hashCode(): Int {
		var result = configuration.hashCode()
		return result
	}

	override fun toString(): String{
		return "StickyFeedConfig(configuration=$configuration)"
	}
}

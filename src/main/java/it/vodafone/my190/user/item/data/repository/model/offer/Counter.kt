/*
 * Models the counters attached to an offer as one sealed hierarchy of four subclasses that carry
 * the same eleven constructor properties and differ only in their class type. The base class
 * declares the shared quota and display fields as abstract and derives percentage from totalQuota
 * and consumedQuota once, on first read. Each subclass hand-writes toString, equals and hashCode
 * over all its fields, including the private startDate and endDate, so those two dates affect
 * equality and hashing although nothing outside the class can read them. Because each equals
 * demands the same subclass, two counters with identical fields but different types are unequal.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

import kotlin.math.roundToInt

sealed class Counter {
    /**
     * Every quota field is nullable and none is checked against the others, so remainingQuota need
     * not equal totalQuota minus consumedQuota; unlimited is the only property that always has a
     * value.
     */
    abstract val label: String?
    abstract val labelDesc: String?
    abstract val unit: String?
    abstract val unitLabel: String?
    abstract val icon: String?
    abstract val consumedQuota: Double?
    abstract val remainingQuota: Double?
    abstract val totalQuota: Double?
    abstract val unlimited: Boolean

    // Remaining share of the total quota, in percent; null when it cannot be computed
    val percentage: Int? by lazy {
        // The lazy block runs on the first read of percentage, after the subclass constructor has
        // set the overrides, and the default synchronized mode runs it at most once. The quotas
        // are copied into locals because abstract properties can be overridden and so cannot be
        // smart cast to non-null Double directly.
        val total = totalQuota
        val consumed = consumedQuota
        // The check total > 0.0 excludes a zero total, so there is no division by zero. It also
        // excludes negative and NaN totals, since any comparison with NaN is false. remainingQuota
        // and unlimited play no part, so an unlimited counter with quotas still yields a number.
        // Example: total 10.0 and consumed 2.5 give 7.5 / 10 * 100 = 75. The result is not
        // clamped, so consumed 12.0 of 10.0 gives -20.
        if (total != null && consumed != null && total > 0.0) {
            ((total - consumed) / total * 100).roundToInt()
        } else {
            // Reached when either quota is null or the total is zero or less; lazy caches this
            // null, so later reads do not recompute it.
            null
        }
    }

    /**
     * Chart variant; only its type and its toString prefix tell it apart from the other three.
     */
    class Chart(
        override val label: String?,
        override val labelDesc: String?,
        override val unit: String?,
        override val unitLabel: String?,
        override val icon: String?,
        private val startDate: String?,
        private val endDate: String?,
        override val consumedQuota: Double?,
        override val remainingQuota: Double?,
        override val totalQuota: Double?,
        override val unlimited: Boolean
    ) : Counter() {
        /**
         * Lists every field in constructor order, including the private dates, which have no
         * getter, so this string is the only way they become visible outside the class.
         */
        override fun toString(): String {
            return "Chart(label=$label, labelDesc=$labelDesc, unit=$unit, " +
                    "unitLabel=$unitLabel, icon=$icon, startDate=$startDate, " +
                    "endDate=$endDate, consumedQuota=$consumedQuota, " +
                    "remainingQuota=$remainingQuota, totalQuota=$totalQuota, " +
                    "unlimited=$unlimited)"
        }

        /**
         * The identity check comes first. The is-check then requires exactly Chart and smart-casts
         * other, which lets its private dates be read. Fields are compared in the same order that
         * hashCode folds them, and percentage is left out because it follows from the quotas.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chart) return false

            if (label != other.label) return false
            if (labelDesc != other.labelDesc) return false
            if (unit != other.unit) return false
            if (unitLabel != other.unitLabel) return false
            if (icon != other.icon) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (consumedQuota != other.consumedQuota) return false
            if (remainingQuota != other.remainingQuota) return false
            if (totalQuota != other.totalQuota) return false
            if (unlimited != other.unlimited) return false

            return true
        }

        /**
         * Folds the fields with multiplier 31 in declaration order, with null contributing 0, and
         * Int overflow wraps silently. Example: with every nullable field null and unlimited
         * false, the result stays 0 until the last step adds the Boolean hash 1237, giving 1237.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (labelDesc?.hashCode() ?: 0)
            result = 31 * result + (unit?.hashCode() ?: 0)
            result = 31 * result + (unitLabel?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (consumedQuota?.hashCode() ?: 0)
            result = 31 * result + (remainingQuota?.hashCode() ?: 0)
            result = 31 * result + (totalQuota?.hashCode() ?: 0)
            result = 31 * result + unlimited.hashCode()
            return result
        }
    }

    /**
     * Same fields and behaviour as Chart. Its equals rejects a Chart with matching values, while
     * hashCode, which leaves out the class, gives both the same hash.
     */
    class DynamicText(
        override val label: String?,
        override val labelDesc: String?,
        override val unit: String?,
        override val unitLabel: String?,
        override val icon: String?,
        private val startDate: String?,
        private val endDate: String?,
        override val consumedQuota: Double?,
        override val remainingQuota: Double?,
        override val totalQuota: Double?,
        override val unlimited: Boolean
    ) : Counter() {
        override fun toString(): String {
            return "DynamicText(label=$label, labelDesc=$labelDesc, unit=$unit, " +
                    "unitLabel=$unitLabel, icon=$icon, startDate=$startDate, endDate=$endDate, " +
                    "consumedQuota=$consumedQuota, remainingQuota=$remainingQuota, " +
                    "totalQuota=$totalQuota, unlimited=$unlimited)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any other Counter subclass stops here and never reaches the field comparisons.
            if (other !is DynamicText) return false

            if (label != other.label) return false
            if (labelDesc != other.labelDesc) return false
            if (unit != other.unit) return false
            if (unitLabel != other.unitLabel) return false
            if (icon != other.icon) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (consumedQuota != other.consumedQuota) return false
            if (remainingQuota != other.remainingQuota) return false
            if (totalQuota != other.totalQuota) return false
            if (unlimited != other.unlimited) return false

            return true
        }

        /**
         * Must stay in step with equals: a field added to one and not the other breaks use as a
         * HashMap key or HashSet element.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (labelDesc?.hashCode() ?: 0)
            result = 31 * result + (unit?.hashCode() ?: 0)
            result = 31 * result + (unitLabel?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (consumedQuota?.hashCode() ?: 0)
            result = 31 * result + (remainingQuota?.hashCode() ?: 0)
            result = 31 * result + (totalQuota?.hashCode() ?: 0)
            result = 31 * result + unlimited.hashCode()
            return result
        }
    }

    /**
     * Third variant with the same eleven properties, told apart only by its type.
     */
    class StaticText(
        override val label: String?,
        override val labelDesc: String?,
        override val unit: String?,
        override val unitLabel: String?,
        override val icon: String?,
        private val startDate: String?,
        private val endDate: String?,
        override val consumedQuota: Double?,
        override val remainingQuota: Double?,
        override val totalQuota: Double?,
        override val unlimited: Boolean
    ) : Counter() {
        /**
         * The class name in the prefix is a literal, so renaming the class leaves the old name in
         * this output.
         */
        override fun toString(): String {
            return "StaticText(label=$label, labelDesc=$labelDesc, unit=$unit, " +
                    "unitLabel=$unitLabel, icon=$icon, startDate=$startDate, endDate=$endDate, " +
                    "consumedQuota=$consumedQuota, remainingQuota=$remainingQuota, " +
                    "totalQuota=$totalQuota, unlimited=$unlimited)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StaticText) return false

            if (label != other.label) return false
            if (labelDesc != other.labelDesc) return false
            if (unit != other.unit) return false
            if (unitLabel != other.unitLabel) return false
            if (icon != other.icon) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (consumedQuota != other.consumedQuota) return false
            if (remainingQuota != other.remainingQuota) return false
            if (totalQuota != other.totalQuota) return false
            if (unlimited != other.unlimited) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (labelDesc?.hashCode() ?: 0)
            result = 31 * result + (unit?.hashCode() ?: 0)
            result = 31 * result + (unitLabel?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (consumedQuota?.hashCode() ?: 0)
            result = 31 * result + (remainingQuota?.hashCode() ?: 0)
            result = 31 * result + (totalQuota?.hashCode() ?: 0)
            result = 31 * result + unlimited.hashCode()
            return result
        }
    }

    /**
     * Fourth variant; it takes part in percentage only by supplying the quota overrides that the
     * base class reads.
     */
    class Text(
        override val label: String?,
        override val labelDesc: String?,
        override val unit: String?,
        override val unitLabel: String?,
        override val icon: String?,
        private val startDate: String?,
        private val endDate: String?,
        override val consumedQuota: Double?,
        override val remainingQuota: Double?,
        override val totalQuota: Double?,
        override val unlimited: Boolean
    ) : Counter() {
        override fun toString(): String {
            return "Text(label=$label, labelDesc=$labelDesc, unit=$unit, " +
                    "unitLabel=$unitLabel, icon=$icon, startDate=$startDate, " +
                    "endDate=$endDate, consumedQuota=$consumedQuota, " +
                    "remainingQuota=$remainingQuota, totalQuota=$totalQuota, " +
                    "unlimited=$unlimited)"
        }

        /**
         * Same contract as the other variants: true only for another Text whose eleven fields all
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (label != other.label) return false
            if (labelDesc != other.labelDesc) return false
            if (unit != other.unit) return false
            if (unitLabel != other.unitLabel) return false
            if (icon != other.icon) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (consumedQuota != other.consumedQuota) return false
            if (remainingQuota != other.remainingQuota) return false
            if (totalQuota != other.totalQuota) return false
            if (unlimited != other.unlimited) return false

            return true
        }

        /**
         * A Text and a StaticText built from identical values hash alike but compare unequal,
         * which hash-based collections handle through equals.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (labelDesc?.hashCode() ?: 0)
            result = 31 * result + (unit?.hashCode() ?: 0)
            result = 31 * result + (unitLabel?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (consumedQuota?.hashCode() ?: 0)
            result = 31 * result + (remainingQuota?.hashCode() ?: 0)
            result = 31 * result + (totalQuota?.hashCode() ?: 0)
            result = 31 * result + unlimited.hashCode()
            return result
        }
    }
}

/*
 * Describes a mobile operator tariff by name, service type, contract type and contract region.
 * Each enum carries an integer code, and UNKNOWN uses -1. equals and hashCode use the same four
 * fields, so two tariffs match exactly when all four agree. appendTo writes those fields in a
 * compact braced form.
 */
package com.ixvoza.netperform.tariff;

/**
 * This abstract class carries information about the used MNO tariff.
 * <p>
 * Subclasses: DATA, VOICE, SMS -> see their individual definitions.
 *
 */
public abstract class TariffInfo
{
	// -- Enumeration types ----------------------------------------------------------------------
	enum ServiceType {
		UNKNOWN(-1),
		VOICE(0),
		DATA(1),
		SMS(2);

		private final int code;

		private ServiceType(final int code) {
			this.code = code;
		}
	}

	public enum ContractType {
		UNKNOWN(-1),
		PREPAID(0),
		POSTPAID(1);

		private final int code;

		private ContractType(final int code) {
			this.code = code;
		}
	}

	public enum ContractRegion {
		UNKNOWN(-1),
		NATIONAL(0),
		ROAMING(1);

		private final int code;

		private ContractRegion(final int code) {
			this.code = code;
		}
	}

	// -- Fields ---------------------------------------------------------------------------------
	private String				name;

	/**
	 * Package-private, unlike the other fields, so other code in this package can set it directly.
	 */
	ServiceType serviceType;

	private ContractRegion contractRegion;

	private ContractType contractType;

	// -- Equality -------------------------------------------------------------------------------
	@Override
	public boolean equals(final Object other) {
		// Any TariffInfo subclass qualifies, so a data tariff and a voice tariff with equal fields
		// are equal. Enums are compared by identity, and the name is compared in a way that allows
		// null on either side.
		if (other instanceof TariffInfo) {
			TariffInfo tariff = (TariffInfo) other;

			return ((tariff.serviceType == serviceType)
					&& (tariff.contractRegion == contractRegion)
					&& (tariff.contractType == contractType)
					&& (tariff.name == null ? name == null : tariff.name.equals(name)));
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Combines the four fields with the usual factor of 31 and counts a null field as 0, which
		// keeps the hash consistent with equals.
		int result = (serviceType != null) ? serviceType.hashCode() : 0;
		result = 31 * result + ((name != null) ? name.hashCode() : 0);
		result = 31 * result + ((contractType != null) ? contractType.hashCode() : 0);
		result = 31 * result + ((contractRegion != null) ? contractRegion.hashCode() : 0);
		return result;
	}

	// -- Serialization --------------------------------------------------------------------------

	/**
	 * Writes the tariff as service type, name, contract type and region ("s{1}n{...}c{0}r{0}"); unset values are
	 * written as -1 (or an empty name).
	 */
	void appendTo(StringBuilder builder) {
		// A null field and UNKNOWN both write -1. For example, a PREPAID national DATA tariff
		// named "Flex" writes s{1}n{Flex}c{0}r{0}, and a tariff with no fields set writes
		// s{-1}n{}c{-1}r{-1}.
		builder.append("s{").append(serviceType != null ? serviceType.code : -1).append('}');
		builder.append("n{").append(name != null ? name : "").append('}');
		builder.append("c{").append(contractType != null ? contractType.code : -1).append('}');
		builder.append("r{").append(contractRegion != null ? contractRegion.code : -1).append('}');
	}
}

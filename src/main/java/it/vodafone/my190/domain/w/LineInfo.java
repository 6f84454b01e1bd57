/*
 * Describes one user line by its identifier and type text. The type is reduced to a kind, which
 * drives the isSim, isLandline and isContract checks and equality.
 */
package it.vodafone.my190.domain.w;

public class LineInfo {
    private final String identifier;
    private final int kind;
    private final String type;

    public String getType() {
        return type;
    }

    public LineInfo(String identifier, String type) {
        this.identifier = identifier;

        // Matching ignores case; any other value, null included, becomes kind 0, so an unknown
        // type reads as a SIM.
        if ("landline".equalsIgnoreCase(type)) {
            kind = 1;
        } else if ("contract".equalsIgnoreCase(type)) {
            kind = 2;
        } else { // sim
            kind = 0;
        }
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isSim() {
        return kind == 0;
    }

    public boolean isLandline() {
        return kind == 1;
    }

    public boolean isContract() {
        return kind == 2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LineInfo lineInfo = (LineInfo) o;

        // Equality uses identifier and kind, not the raw type text, so "SIM" and an unknown type
        // compare equal for the same identifier. The identifier must be non-null here and in
        // hashCode.
        return kind == lineInfo.kind && identifier.equals(lineInfo.identifier);

    }

    @Override
    public int hashCode() {
        int result = identifier.hashCode();
        result = 31 * result + kind;
        return result;
    }

    public boolean isType(String type) {
        // Compares the stored raw text ignoring case, so it needs a non-null type; "LANDLINE"
        // matches "landline".
        return this.type.equalsIgnoreCase(type);
    }
}

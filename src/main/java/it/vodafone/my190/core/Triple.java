package it.vodafone.my190.core;

import androidx.core.util.ObjectsCompat;

/**
 *  Immutable holder of three values.
 */
public class Triple<F, S, T> {

    public final F first;
    public final S second;
    public final T third;

    /**
     * Constructor for a Triple.
     *
     * @param first the first object in the Triple
     * @param second the second object in the Triple
     * @param third the third object in the Triple
     */
    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // Compares element-wise with null-safe equality. Type parameters are not checked, so any
        // Triple with equal elements matches.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) o;
        return ObjectsCompat.equals(other.first, this.first) && ObjectsCompat.equals(other.second, this.second) && ObjectsCompat.equals(other.third, this.third);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counting as 0, which keeps it consistent with
        // equals. Triples whose elements are permutations of each other share a hash.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null? 0 : this.second.hashCode()) ^ (this.third == null? 0: this.third.hashCode());
    }

    @Override
    public String toString() {
        return "Triple{" + this.first + ", " + this.second + ", " + this.third + "}";
    }
}

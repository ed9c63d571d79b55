/*
 * Immutable triple of two SymbolValues and a SymbolPattern. Its equals and hashCode treat null
 * members as ordinary values through the two static null-safe helpers.
 */
package model.pair;

import symbol.SymbolPattern;
import symbol.SymbolValue;

public final class ValueTriple {
    public final SymbolValue first;
    public final SymbolValue second;
    public final SymbolPattern third;

    public ValueTriple(SymbolValue first, SymbolValue second, SymbolPattern third, boolean out) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    public static int hashCodeNullSafe(Object obj) {
        if (obj == null) {
            return 0;
        }

        return obj.hashCode();
    }

    public boolean equals(Object other) {
        if (!(other instanceof ValueTriple)) {
            return false;
        }

        ValueTriple that = (ValueTriple) other;

        // Note: we cannot just use equals() because one or both may be _null_
        // references. So must be null-safe:
        return equalsNullSafe(this.first, that.first)
            && equalsNullSafe(this.second, that.second)
            && equalsNullSafe(this.third, that.third);
    }

    public int hashCode() {
        int h1 = hashCodeNullSafe(first);
        int h2 = hashCodeNullSafe(second);
        int h3 = hashCodeNullSafe(third);

        // XOR of the three member hashes, with null members giving 0, so a triple of all nulls
        // hashes to 0.
        return (h1) ^ (h2) ^ (h3);
    }

    public String toString() {
        // Prints the int value field of third rather than the pattern itself, and the word null
        // when third is absent.
        return "[ " + first + " , " + second + " : " +
            (third == null ? "null" : Integer.valueOf(third.value)) + " ]";
    }
}

package com.velvolor.uroi.adcore;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.util.Pair;

/**
 * Mutable container for two values of the same type.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {

    public void setPair(@Nullable T first, @Nullable T second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The first object in the pair.
     */
    @Nullable
    public T first;
    /**
     * The second object in the pair.
     */
    @Nullable public T second;

    /**
     * Compares against a {@link Pair} by checking both values for equality.
     *
     * @param o the {@link Pair} to compare with
     * @return true if both values of the Pair are considered equal
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}

/*
 * Checks that MutablePair's equals and hashCode agree with the support Pair holding the same two
 * values, including a null second value, and that setPair replaces both values.
 */
package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pair;

import org.junit.Test;

public class MutablePairTest {

    @Test
    public void setPairComparesWithPairByBothValues() {
        MutablePair<String> pair = new MutablePair<>();
        pair.setPair("steps", null);

        assertTrue(pair.equals(Pair.create("steps", null)));
        assertFalse(pair.equals(Pair.create("steps", "km")));
        assertEquals(Pair.create("steps", null).hashCode(), pair.hashCode());

        pair.setPair("steps", "km");
        assertTrue(pair.equals(Pair.create("steps", "km")));
    }
}

/*
 * Reads the static int ids in R's nested classes by reflection and checks three rules: every id's
 * top byte is 0x7f, no id repeats across classes, and each class uses one value of the next byte
 * that no other class uses.
 */
package com.sellerex.books24541;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypePerClassAndStandOnce() throws Exception {
        Set<Integer> seen = new HashSet<>();
        Set<Integer> classTypeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // Reading with a null target works only for static fields.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                typeBytes.add((id >> 16) & 0xff);
                assertTrue(name + " stands twice", seen.add(id));
            }
            assertEquals(type.getSimpleName() + " mixes types", 1, typeBytes.size());
            // The set holds one byte after the size check, so addAll returns false only when an
            // earlier class already used that byte.
            assertTrue(type.getSimpleName() + " shares its type", classTypeBytes.addAll(typeBytes));
        }
    }
}

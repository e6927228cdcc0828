/*
 * Collects attribute values by id in growable parallel arrays, one pair per type, and replays them
 * into a TypedValues. applyTo sends ints, then floats, then strings, each in insertion order.
 */
package app.motion.keys;

import androidx.constraintlayout.core.motion.utils.TypedValues;

import java.util.Arrays;

public final class KeyCache {
    /**
     * Each type keeps an id array and a value array of equal length, and its count marks how many
     * slots are in use.
     */
    public int[] intIds = new int[10];
    public int[] intValues = new int[10];
    public int intCount = 0;

    public int[] floatIds = new int[10];
    public float[] floatValues = new float[10];
    public int floatCount = 0;

    public int[] stringIds = new int[5];
    public String[] stringValues = new String[5];
    public int stringCount = 0;

    public int[] boolIds = new int[4];
    public boolean[] boolValues = new boolean[4];
    public int boolCount = 0;

    public final void addFloat(int id, float value) {
        int count = this.floatCount;
        int[] ids = this.floatIds;
        // When full, both arrays double together: the eleventh float finds count 10 at length 10
        // and grows both to 20, keeping ids and values aligned.
        if (count >= ids.length) {
            this.floatIds = Arrays.copyOf(ids, ids.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentIds = this.floatIds;
        int index = this.floatCount;
        // A repeated id is appended again rather than replacing the earlier entry, so applyTo
        // passes both.
        currentIds[index] = id;
        float[] currentValues = this.floatValues;
        this.floatCount = index + 1;
        currentValues[index] = value;
    }

    public final void addInt(int id, int value) {
        int count = this.intCount;
        int[] ids = this.intIds;
        // Same doubling as addFloat, starting from 10 slots.
        if (count >= ids.length) {
            this.intIds = Arrays.copyOf(ids, ids.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentIds = this.intIds;
        int index = this.intCount;
        currentIds[index] = id;
        int[] currentValues = this.intValues;
        this.intCount = index + 1;
        currentValues[index] = value;
    }

    public final void addString(int id, String value) {
        int count = this.stringCount;
        int[] ids = this.stringIds;
        // Strings start with 5 slots, so the sixth add grows both arrays to 10.
        if (count >= ids.length) {
            this.stringIds = Arrays.copyOf(ids, ids.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentIds = this.stringIds;
        int index = this.stringCount;
        currentIds[index] = id;
        String[] currentValues = this.stringValues;
        this.stringCount = index + 1;
        currentValues[index] = value;
    }

    public final void applyTo(TypedValues typedValues) {
        // Only the first intCount entries are sent; slots beyond it are spare capacity.
        for (int i = 0; i < this.intCount; i++) {
            typedValues.a(this.intIds[i], this.intValues[i]);
        }
        for (int i = 0; i < this.floatCount; i++) {
            typedValues.b(this.floatIds[i], this.floatValues[i]);
        }
        for (int i = 0; i < this.stringCount; i++) {
            typedValues.c(this.stringIds[i], this.stringValues[i]);
        }
        // boolean entries are read but not applied
        for (int i = 0; i < this.boolCount; i++) {
            int id = this.boolIds[i];
            boolean value = this.boolValues[i];
        }
    }
}

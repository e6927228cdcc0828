/*
 * Insertion-ordered map from SheetValue to boxed float; putting a key again replaces its value but
 * keeps its original position.
 */
package app.material.drag;

import androidx.compose.material3.SheetValue;

import java.util.LinkedHashMap;

public final class FloatValueMap {
    public final LinkedHashMap values = new LinkedHashMap();

    public final void put(SheetValue key, float value) {
        this.values.put(key, Float.valueOf(value));
    }
}

/*
 * Value holder for a single int shadow code, equal by that code. toString prints 1 as LIGHT, 2 as
 * DARK and any other value as null.
 */
package app.snapshot;

import com.google.common.util.concurrent.a_2;
import enums.EnumMapper;

public final class DrawableOptions {
    public final int shadow;

    public DrawableOptions(int shadow) {
        this.shadow = shadow;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DrawableOptions)) return false;
        DrawableOptions other = (DrawableOptions) object;

        return this.shadow == other.shadow;
    }

    @Override
    public final int hashCode() {
        // Zero maps to hash 0 without calling EnumMapper.hashOf; equal codes still give equal
        // hashes.
        int result =  (this.shadow == 0 ? 0 : EnumMapper.hashOf(this.shadow));
        return result;
    }

    @Override
    public final String toString() {
        return a_2.m("Flags(shadow=").append(this.shadow != 1 ? this.shadow != 2 ? "null" : "DARK" : "LIGHT").append(')').toString();
    }
}

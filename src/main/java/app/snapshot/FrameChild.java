/*
 * Immutable value for a scene: its id, a timestamp, bounds as a Rect, orientation and type codes,
 * and a list of windows. Equality compares every field and hashing chains them with the usual
 * multiplier 31. toString spells the int codes out as names. withTime copies an instance with only
 * the timestamp replaced. The constructor passes type to f.E before storing any field.
 */
package app.snapshot;

import android.graphics.Rect;

import com.google.common.util.concurrent.a_2;
import com.google.i18n.phonenumbers.f;

import enums.EnumMapper;

import java.util.List;

public final class FrameChild {
    public final Rect rect;
    public final int type;
    public final long time;
    /**
     * Stored as given, so equality and hashing follow the list's contents at the time of the call.
     */
    public final List windows;
    public final String sceneId;
    public final int orientation;

    public FrameChild(String sceneId, long time, Rect rect, int orientation, int type, List windows) {
        f.E(type, "type");
        this.sceneId = sceneId;
        this.time = time;
        this.rect = rect;
        this.orientation = orientation;
        this.type = type;
        this.windows = windows;
    }

    public static FrameChild withTime(FrameChild old, long time) {
        f.E(old.type, "type");
        // The old type is passed to f.E here and then again inside the constructor.
        return new FrameChild(old.sceneId, time, old.rect, old.orientation, old.type, old.windows);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FrameChild)) return false;
        FrameChild other = (FrameChild) object;

        if (!this.sceneId.equals(other.sceneId)) return false;
        if (this.time != other.time) return false;
        if (!this.rect.equals(other.rect)) return false;
        if (this.orientation != other.orientation) return false;
        if (this.type != other.type) return false;
        if (!this.windows.equals(other.windows)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.sceneId.hashCode();
        // Folds the 64-bit time into 32 bits by XORing its halves, e.g. 0x100000002 gives 1 ^ 2 =
        // 3, then chains the rect's hash.
        result = (result * 31 + ((int) (this.time ^ this.time >>> 32))) * 31 + this.rect.hashCode();
        // An orientation of 0 adds 0 without EnumMapper, while type always goes through
        // EnumMapper.hashOf.
        result = result * 31 + (this.orientation == 0 ? 0 : EnumMapper.hashOf(this.orientation));
        result = result * 31 + EnumMapper.hashOf(this.type);
        result = result * 31 + this.windows.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Orientation 1 to 4 prints as PORTRAIT, PORTRAIT_REVERSED, LANDSCAPE, LANDSCAPE_REVERSED
        // and type 1 to 3 as DEVICE, MIRRORED, CONNECTED; any other value prints as null.
        return a_2.m("Scene(id=").append(this.sceneId).append(", ").append("time").append('=').append(this.time).append(", ").append("rect").append('=').append(this.rect).append(", ").append("orientation").append('=').append(this.orientation != 1 ? this.orientation != 2 ? this.orientation != 3 ? this.orientation != 4 ? "null" : "LANDSCAPE_REVERSED" : "LANDSCAPE" : "PORTRAIT_REVERSED" : "PORTRAIT").append(", ").append("type").append('=').append(this.type != 1 ? this.type != 2 ? this.type != 3 ? "null" : "CONNECTED" : "MIRRORED" : "DEVICE").append(", ").append("windows").append('=').append(this.windows).append(')').toString();
    }
}

/*
 * Immutable value wrapping a list, with equality, hash code and text form all derived from that
 * single field.
 */
package comments;

import com.talravia.dalvivio.base.ViewSideEffect;

import java.util.List;

/**
 * Side effect carrying the short videos list.
 */
public final class ToShorts implements ViewSideEffect {
    /**
     * Declared as Object even though the constructor accepts only a List.
     */
    public final Object shortVideos;

    public ToShorts(List list) {
        this.shortVideos = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToShorts)) {
            return false;
        }
        ToShorts toShorts = (ToShorts) obj;
        // Delegates to the list's own equals, so two ToShorts holding equal lists compare equal.
        // shortVideos must be non-null here and in hashCode.
        if (!this.shortVideos.equals(toShorts.shortVideos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.shortVideos.hashCode();
    }

    @Override
    public final String toString() {
        return "ToShorts(shortVideos=" + this.shortVideos + ")";
    }
}

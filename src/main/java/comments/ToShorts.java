package comments;

import app.reels.ui.HomeEvent;

import java.util.List;

/**
 * Event carrying the short videos list.
 */
public final class ToShorts extends HomeEvent {
    public final Object shortVideos;

    public ToShorts(List list) {
        this.shortVideos = list;
    }

    /**
     * Equality and hash depend only on the list. A null list makes equals and hashCode throw.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToShorts)) {
            return false;
        }
        ToShorts toShorts = (ToShorts) obj;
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

/*
 * NavigationEffect that carries a list of shorts. Two events are equal and hash alike exactly when
 * their lists are, so a repeated effect with the same list compares equal.
 */
package app.home.actions;

import app.reels.ui.NavigationEffect;

import java.util.List;

public final class ShortsToPlayerEvent
extends NavigationEffect {
    public final Object shorts;

    public ShortsToPlayerEvent(List list) {
        this.shorts = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShortsToPlayerEvent)) {
            return false;
        }
        ShortsToPlayerEvent other = (ShortsToPlayerEvent) object;
        // shorts is dereferenced directly here and in hashCode, so the constructor must get a
        // non-null list.
        if (!this.shorts.equals(other.shorts)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.shorts.hashCode();
    }

    @Override
    public final String toString() {
        return "ToPlayerShorts(shorts=" + this.shorts + ")";
    }
}

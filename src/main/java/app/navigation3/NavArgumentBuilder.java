package app.navigation3;

import holders.ValueHolder;

public final class NavArgumentBuilder {
    public final ValueHolder charBuffer = new ValueHolder(8, '\u0000');
}

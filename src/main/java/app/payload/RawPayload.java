/*
 * Holds a numeric type, a list of entries and a byte array exactly as passed. The references are
 * stored directly, so later changes to the list or array show through.
 */
package app.payload;

import java.util.ArrayList;

public final class RawPayload {
    public final byte[] data;

    public final ArrayList entries;

    public final int type;

    public RawPayload(int type, ArrayList entries, byte[] data) {
        this.type = type;
        this.entries = entries;
        this.data = data;
    }
}

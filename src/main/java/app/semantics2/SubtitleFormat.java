/*
 * Parses a Format line into the column positions of the start, end, style and text fields plus the
 * total column count. matchesAlignment treats startIndex as a packed mask of comparison tests over
 * those fields.
 */
package app.semantics2;

import android.text.TextUtils;
import com.google.android.exoplayer2.util.Assertions;
import app.util.ResultUtils;

public final class SubtitleFormat {

    public int startIndex;

    public int endIndex;

    public int styleIndex;

    public int textIndex;

    public int length;

    public static SubtitleFormat fromFormatLine(String str) {
        SubtitleFormat subtitleFormat;
        // checkArgument rejects lines not beginning with Format:, and substring(7) then removes
        // exactly those seven characters.
        Assertions.checkArgument(str.startsWith("Format:"));
        String[] split = TextUtils.split(str.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int textIndex = -1;
        int styleIndex = -1;
        for (int index = 0; index < split.length; index++) {
            // Each name is trimmed and passed through ResultUtils.normalize before the switch
            // compares it with the four lower-case keys.
            String key = ResultUtils.normalize(split[index].trim());
            key.getClass();
            // Unknown names are ignored, and a repeated name keeps its last column.
            switch (key) {
                case "text":
                    textIndex = index;
                    break;
                case "end":
                    endIndex = index;
                    break;
                case "start":
                    startIndex = index;
                    break;
                case "style":
                    styleIndex = index;
                    break;
                default:
                    break;
            }
        }
        // Style is optional and stays -1. A missing start, end or text gives null. Example, if
        // normalize leaves these names unchanged: "Format: layer, start, end, text" gives start 1,
        // end 2, text 3, length 4.
        if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
            int length = split.length;
            subtitleFormat = new SubtitleFormat();
            subtitleFormat.startIndex = startIndex;
            subtitleFormat.endIndex = endIndex;
            subtitleFormat.styleIndex = styleIndex;
            subtitleFormat.textIndex = textIndex;
            subtitleFormat.length = length;
        } else {
            subtitleFormat = null;
        }
        return subtitleFormat;
    }

    // Each 3-bit group of the flags lists the accepted results (1 greater, 2 equal, 4 less) of one comparison.
    public boolean matchesAlignment() {
        // A group whose bits are all zero skips its test, so a mask of 0 returns true.
        int flags = this.startIndex;
        if ((flags & 7) != 0) {
            int textIndex = this.textIndex;
            int endIndex = this.endIndex;
            // Example: flags 3 accept textIndex at or above endIndex. With textIndex 4 and
            // endIndex 2, the result is 1, and 1 & 3 is nonzero, so the test passes.
            if (((textIndex > endIndex ? 1 : textIndex == endIndex ? 2 : 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 112) != 0) {
            int textIndex = this.textIndex;
            int styleIndex = this.styleIndex;
            if ((((textIndex > styleIndex ? 1 : textIndex == styleIndex ? 2 : 4) << 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 1792) != 0) {
            int length = this.length;
            int endIndex = this.endIndex;
            if ((((length > endIndex ? 1 : length == endIndex ? 2 : 4) << 8) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 28672) != 0) {
            int length = this.length;
            int styleIndex = this.styleIndex;
            // The reordered ternary still yields 1 for greater, 2 for equal and 4 for less,
            // shifted into bits 12 to 14.
            if ((((length <= styleIndex ? length == styleIndex ? 2 : 4 : 1) << 12) & flags) == 0) {
                return false;
            }
        }
        return true;
    }
}

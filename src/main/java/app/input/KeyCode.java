/*
 * Wraps a key identifier as a long and publishes named constants for specific keys, each taken
 * from KeyCodes.toKey at class load. Equality, hashing and the text form all use the long code
 * alone. areEqual compares raw codes without creating objects.
 */
package app.input;

import com.google.i18n.phonenumbers.f;

import keys.KeyCodes;

public final class KeyCode {
    public static final long BACK;
    public static final long DPAD_CENTER;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_UP;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long NUMPAD_ENTER;
    public static final long PAGE_DOWN;
    public static final long PAGE_UP;
    public static final long TAB;

    /**
     * UNKNOWN is an int zero, unlike the long key constants, and does not go through
     * KeyCodes.toKey.
     */
    public static final int UNKNOWN;
    public final long code;

    static {
        UNKNOWN = 0;
        KeyCodes.toKey(0);
        KeyCodes.toKey(1);
        KeyCodes.toKey(2);
        KeyCodes.toKey(3);
        BACK = KeyCodes.toKey(4);
        f.B(259, 260, 261, 262, 263);
        f.B(280, 281, 282, 283, 5);
        KeyCodes.toKey(6);
        DPAD_UP = KeyCodes.toKey(19);
        DPAD_DOWN = KeyCodes.toKey(20);
        DPAD_LEFT = KeyCodes.toKey(21);
        DPAD_RIGHT = KeyCodes.toKey(22);
        DPAD_CENTER = KeyCodes.toKey(23);
        f.B(268, 269, 270, 271, 24);
        f.B(25, 26, 27, 28, 7);
        f.B(8, 9, 10, 11, 12);
        f.B(13, 14, 15, 16, 81);
        f.B(69, 17, 70, 18, 29);
        f.B(30, 31, 32, 33, 34);
        f.B(35, 36, 37, 38, 39);
        f.B(40, 41, 42, 43, 44);
        f.B(45, 46, 47, 48, 49);
        f.B(50, 51, 52, 53, 54);
        f.B(55, 56, 57, 58, 59);
        KeyCodes.toKey(60);
        TAB = KeyCodes.toKey(61);
        KeyCodes.toKey(62);
        KeyCodes.toKey(63);
        KeyCodes.toKey(64);
        KeyCodes.toKey(65);
        ENTER = KeyCodes.toKey(66);
        KeyCodes.toKey(67);
        KeyCodes.toKey(112);
        ESCAPE = KeyCodes.toKey(111);
        f.B(113, 114, 115, 116, 117);
        f.B(118, 119, 120, 121, 122);
        f.B(123, 124, 277, 278, 279);
        f.B(68, 71, 72, 76, 73);
        f.B(74, 75, 77, 78, 79);
        KeyCodes.toKey(80);
        KeyCodes.toKey(82);
        KeyCodes.toKey(83);
        KeyCodes.toKey(84);
        PAGE_UP = KeyCodes.toKey(92);
        PAGE_DOWN = KeyCodes.toKey(93);
        f.B(94, 95, 96, 97, 98);
        f.B(99, 100, 101, 102, 103);
        f.B(104, 105, 106, 107, 108);
        f.B(109, 110, 188, 189, 190);
        f.B(191, 192, 193, 194, 195);
        f.B(196, 197, 198, 199, 200);
        f.B(201, 202, 203, 125, 131);
        f.B(132, 133, 134, 135, 136);
        f.B(137, 138, 139, 140, 141);
        f.B(142, 143, 144, 145, 146);
        f.B(147, 148, 149, 150, 151);
        f.B(152, 153, 154, 155, 156);
        KeyCodes.toKey(157);
        KeyCodes.toKey(158);
        KeyCodes.toKey(159);
        NUMPAD_ENTER = KeyCodes.toKey(160);
        f.B(161, 162, 163, 126, 127);
        f.B(85, 86, 130, 87, 88);
        f.B(89, 90, 128, 222, 129);
        f.B(226, 272, 273, 274, 275);
        f.B(91, 164, 165, 166, 167);
        f.B(168, 169, 170, 171, 172);
        f.B(173, 174, 175, 176, 177);
        f.B(178, 179, 180, 181, 182);
        f.B(183, 184, 185, 186, 187);
        f.B(204, 205, 206, 207, 208);
        f.B(209, 210, 211, 212, 213);
        f.B(214, 215, 216, 217, 218);
        f.B(219, 220, 221, 223, 224);
        f.B(276, 225, 229, 230, 231);
        f.B(232, 233, 234, 235, 236);
        f.B(237, 238, 239, 240, 241);
        f.B(242, 243, 244, 245, 246);
        f.B(247, 248, 249, 250, 251);
        f.B(252, 253, 254, 255, 256);
        f.B(257, 258, 264, 265, 266);
        f.B(267, 284, 285, 286, 287);
        KeyCodes.toKey(288);
    }

    /**
     * The long is stored as given, so two KeyCode objects built from the same long are equal.
     */
    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * Static comparison of raw long codes, for keys held as plain longs rather than KeyCode
     * objects; identical to ==.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final int hashCode() {
        long j = this.code;
        // XOR of the high and low 32 bits, the same as Long.hashCode(code), so hashing agrees with
        // equals.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        // A KeyCode never equals a boxed Long with the same value, because the instanceof check
        // fails.
        return (obj instanceof KeyCode) && this.code == ((KeyCode) obj).code;
    }

    @Override
    public final String toString() {
        // Shows only the numeric code, not a key name.
        return "Key code: " + this.code;
    }
}

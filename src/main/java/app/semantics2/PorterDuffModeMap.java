/*
 * Builds a table from PorterDuff.Mode ordinal to a small case number, 1 for CLEAR through 18 for
 * OVERLAY, that switch statements over modes can index. Slots for modes not listed keep 0. Each
 * entry sits in its own try, so a constant absent from the runtime enum leaves only its slot at 0
 * and does not abort class initialization.
 */
package app.semantics2;

import android.graphics.PorterDuff;

public abstract class PorterDuffModeMap {
   public static final int[] $SwitchMap$android$graphics$PorterDuff$Mode;

   static {
      // Sized from values() at run time, so every ordinal the runtime enum reports is a valid
      // index, whatever the count.
      int[] modeMap = new int[PorterDuff.Mode.values().length];
      try {
         modeMap[PorterDuff.Mode.CLEAR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.SRC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.DST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         // For example, whatever ordinal SRC_OVER has, the slot at that index holds 4, so a switch
         // reads case 4 for it.
         modeMap[PorterDuff.Mode.SRC_OVER.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.DST_OVER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.SRC_IN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.DST_IN.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.SRC_OUT.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.DST_OUT.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.SRC_ATOP.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.DST_ATOP.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.XOR.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.DARKEN.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.LIGHTEN.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.MULTIPLY.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.SCREEN.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.ADD.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[PorterDuff.Mode.OVERLAY.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$android$graphics$PorterDuff$Mode = modeMap;
   }
}

package app.theme;

import runtime.CompositionLocalKey;

import graphics.ColorKt;

/**
 * Static color constants plus the composition key through which AppTheme.getColors reads the
 * current AppColors.
 */
public abstract class AppPalette {

    public static final CompositionLocalKey LocalPalette;
    public static final long swatch1 = ColorKt.fromArgb(4287692869L);
    public static final long swatch2 = ColorKt.fromArgb(4289790047L);
    /**
     * Two swatches share one ARGB value; changing one does not change the other.
     */
    public static final long swatch3 = ColorKt.fromArgb(4294967295L);
    public static final long swatch4 = ColorKt.fromArgb(4294967295L);
    public static final long swatch5 = ColorKt.fromArgb(4278716425L);
    public static final long swatch6 = ColorKt.fromArgb(4279045401L);
    public static final long swatch7 = ColorKt.fromArgb(4292223522L);
    public static final long swatch8 = ColorKt.fromArgb(4278629133L);
    public static final long swatch9 = ColorKt.fromArgb(4282467921L);
    public static final long swatch10 = ColorKt.fromArgb(4283321934L);
    public static final long swatch11 = ColorKt.fromArgb(4286808449L);
    public static final long swatch12 = ColorKt.fromArgb(4280884030L);
    public static final long swatch13 = ColorKt.fromArgb(4281479730L);
    public static final long swatch14 = ColorKt.fromArgb(4290689465L);
    public static final long swatch15 = ColorKt.fromArgb(4280624421L);
    public static final long swatch16 = ColorKt.fromArgb(4283663523L);
    public static final long swatch17 = ColorKt.fromArgb(4288552546L);
    /**
     * Unlike the others this value's top byte is below 0xFF, so this swatch is not fully opaque.
     */
    public static final long swatch18 = ColorKt.fromArgb(3640787226L);

    static {
        // These results are discarded; only the LocalPalette assignment has a lasting effect in
        // this block.
        ColorKt.fromArgb(4292334804L);
        ColorKt.fromArgb(4286808449L);
        ColorKt.fromArgb(4292334804L);
        LocalPalette = new CompositionLocalKey(Defaults.PALETTE);
    }

}

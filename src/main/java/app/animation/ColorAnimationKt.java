/*
 * Animates a packed color value in the composition and returns a State that follows the target
 * color. The converter between colors and animation vectors is stored in the composer. It is
 * rebuilt only when the color-space check reports a change or the stored object is the EMPTY
 * marker. The animation itself is handed to Animations.animateValue.
 */
package app.animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.ui.compose2.ComposerEmptyHolder;

import colors.ColorAlpha;

import colorspace.ColorSpaceInfo;

import converters.ConverterLambda;

import motion.AnimationSpec2;
import motion.Animations;
import motion.Converters;
import motion.MotionSpecs;
import motion.SpringMotion;
import motion.VectorConverter;

public abstract class ColorAnimationKt {
    public static final SpringMotion DefaultSpec = MotionSpecs.spring(0.0f, 7, null);

    public static final State animateColor(long color, AnimationSpec2 animationSpec, String label, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults means the spec argument was not supplied, so the spring DefaultSpec is
        // used; bit 4 does the same for the label.
        AnimationSpec spec = (defaults & 2) != 0 ? DefaultSpec : animationSpec;
        String resolvedLabel = (defaults & 4) != 0 ? "ColorAnimation" : label;
        boolean colorSpaceChanged = composer.K(ColorAlpha.colorSpace(color));
        Object obj = composer.f();
        if (colorSpaceChanged || obj == ComposerEmptyHolder.EMPTY) {
            ColorSpaceInfo colorSpace = ColorAlpha.colorSpace(color);
            AnimationLambdas toVector = AnimationLambdas.colorToVector;
            // The reverse conversion captures the current color space, which is why a color-space
            // change forces a new converter.
            ConverterLambda fromVector = new ConverterLambda(6, colorSpace);
            VectorConverter defaultConverter = Converters.DEFAULT;
            VectorConverter newConverter = new VectorConverter(toVector, fromVector);
            composer.E(newConverter);
            obj = newConverter;
        }
        TwoWayConverter converter = (TwoWayConverter) obj;
        // The caller's changed bits are moved into the slots animateValue reads. For example,
        // changed 0x380 gives changed << 6 & 0xe000 = 0xe000 and changed << 3 & 0x380 = 0.
        return Animations.animateValue(new ColorAlpha(color), converter, spec, null, resolvedLabel, null, composer, changed << 3 & 0x380 | changed << 6 & 0xe000, 8);
    }
}

/*
 * Paint whose behaviour depends on field a. When a is 0, text locale changes are dropped and alpha
 * is clamped into 0 to 255, written straight into the color's top byte below API level 30. Any
 * other value passes both calls to Paint unchanged. The no-argument and PorterDuff constructors
 * fix a at 0, and the latter also sets flag 1 and installs a PorterDuffXfermode.
 */
package com.airbnb.lottie.animation;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.f;

public final class a_2 extends Paint {
    // 0 selects the clamped alpha and ignored locales below; other values keep plain Paint behaviour.
    public final int a;

    public a_2() {
        super();
        this.a = 0;
    }

    private void a(LocaleList localeList) {
    }

    @Override
    public void setTextLocales(LocaleList localList) {
        if (this.a != 0) {
            super.setTextLocales(localList);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.a != 0) {
            super.setAlpha(alpha);
            return;
        }
        if (Build.VERSION.SDK_INT < 30) {
            // Older versions: write the clamped alpha straight into the color.
            int nativeColor = getColor();
            PointF pointF = f.a;
            // Clamping first keeps the shifted value in one byte, e.g. alpha 300 becomes 255, so
            // 0xFF replaces the top byte and the RGB bits stay.
            setColor(Math.max(0, Math.min(255, alpha)) << 24 | nativeColor & 0xffffff);
            return;
        }

        PointF pointF2 = f.a;

        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    public a_2(int flags, int variant) {
        super(flags);
        this.a = variant;
    }

    public a_2(PorterDuff.Mode mode) {
        super(1);
        this.a = 0;

        setXfermode(new PorterDuffXfermode(mode));
    }

}

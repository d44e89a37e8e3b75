/*
 * A Paint subclass that runs every setAlpha value through a clamp to 0..255 before passing it on.
 * Its constructors can also install a Porter-Duff transfer mode.
 */
package app.graphics;

import app.util.MathUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

/**
 * Paint whose alpha is clamped to the range 0..255.
 */
public class ClampedPaint extends Paint {

    public ClampedPaint() {
        super();
    }

    public ClampedPaint(int flags) {
        super(flags);
    }

    /**
     * This constructor calls the no-argument Paint constructor implicitly, so the default flags
     * apply before the transfer mode is set.
     */
    public ClampedPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(MathUtils.clamp(alpha, 0, 255));
    }

    // Text locales are ignored
    @Override
    public void setTextLocales(LocaleList locales) {}
}

/*
 * Re-exports one drawable id from the generated R class as a constant.
 */
package v4;

import ca.zalvorio.makeshift.R;

/**
 * Drawables the menu names directly rather than through the theme's slots.
 */
public final class Drawables {
    public static final int check = R.drawable.ic_done; // check mark beside the selected menu entry
}

/*
 * Declares one call taking a rect and a continuation, returning Object.
 */
package app.relocation;

import o0.i_2;

public interface RectRequester {
   Object bringRectIntoView(i_2 rect, ya.e_2 continuation);
}

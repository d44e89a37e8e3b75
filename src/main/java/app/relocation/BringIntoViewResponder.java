/*
 * Callback given child coordinates, a rect supplier and a continuation.
 */
package app.relocation;

import E0.v_2;

public interface BringIntoViewResponder {
   Object bringChildIntoView(v_2 layoutCoordinates, Ia.a_2 rectProvider, ya.e_2 continuation);
}

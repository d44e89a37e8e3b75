/*
 * Declares a rect mapping call and a suspending bring-into-view call.
 */
package app.relocation;

import o0.i_2;

public interface BringIntoViewParent {
   i_2 calculateParentRect(i_2 rect);

   Object bringIntoViewParent(Ia.a_2 function0, ya.e_2 continuation);
}

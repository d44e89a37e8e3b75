/*
 * Public entry points that forward to BringIntoViewRequestImplKt; the $default variant passes its
 * mask on, where bit 0 turns rect into null.
 */
package app.relocation;

import G0.j_2;

import o0.i_2;

public abstract class BringIntoViewRequestKt {
   public static final Object bringIntoView(j_2 node, i_2 rect, ya.e_2 continuation) {
      return BringIntoViewRequestImplKt.performBringIntoView(node, rect, continuation);
   }

   public static Object bringIntoView$default(j_2 node, i_2 rect, ya.e_2 continuation, int mask, Object marker) {
      return BringIntoViewRequestImplKt.performBringIntoView$default(node, rect, continuation, mask, marker);
   }
}

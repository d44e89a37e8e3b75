/*
 * Routes a bring-into-view request from a node to its responder, returning I_2.a at once when
 * a1().Z1() is false or no responder is found. Otherwise it hands the responder the node's
 * coordinates and a provider that yields the rect only when the responder invokes it.
 */
package app.relocation;

import E0.v_2;

import G0.j_2;
import G0.k_2;

import Ja.u_2;

import a1.s_2;

import o0.i_2;
import o0.n_2;

import ua.I_2;

abstract class BringIntoViewRequestImplKt {
   public static final Object performBringIntoView(j_2 node, i_2 rect, ya.e_2 continuation) {
      if (!node.a1().Z1()) {
         return I_2.a;
      } else {
         final v_2 coordinates = k_2.k(node);
         final BringIntoViewResponder responder = androidx.compose.foundation.relocation.b_2.c(node);
         if (responder == null) {
            return I_2.a;
         } else {
            // Without a given rect, fall back to the full size of the coordinates while they are attached.
            final class RectProvider extends u_2 implements Ia.a_2 {
               RectProvider() {
                  super(0);
               }

               @Override
               public final i_2 invoke() {
                  // When M() is false the provider returns null, which the responder in
                  // BringIntoViewRectKt treats as nothing to show.
                  i_2 bounds = rect;
                  if (bounds == null) {
                     v_2 layoutCoordinates = coordinates;
                     if (!layoutCoordinates.M()) {
                        layoutCoordinates = null;
                     }

                     if (layoutCoordinates != null) {
                        bounds = n_2.c(s_2.e(layoutCoordinates.a()));
                     } else {
                        bounds = null;
                     }
                  }

                  return bounds;
               }
            }
            final RectProvider rectProvider = new RectProvider();
            Object result = responder.bringChildIntoView(coordinates, rectProvider, continuation);
            // A result equal to za.b_2.g() is returned unchanged; any other result is replaced by
            // I_2.a.
            if (result == za.b_2.g()) {
               return result;
            } else {
               return I_2.a;
            }
         }
      }
   }

   public static Object performBringIntoView$default(j_2 node, i_2 rect, ya.e_2 continuation, int mask, Object marker) {
      // Bit 0 of mask marks rect as omitted; the call then goes back through bringIntoView into
      // performBringIntoView.
      if ((mask & 1) != 0) {
         rect = null;
      }

      return BringIntoViewRequestKt.bringIntoView(node, rect, continuation);
   }
}

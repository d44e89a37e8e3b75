/*
 * Converts a rect to android.graphics.Rect and builds a responder that shifts the requested rect
 * by the child's offset, then asks the node's View to show it on screen.
 */
package app.relocation;

import android.graphics.Rect;
import android.view.View;

import E0.v_2;
import E0.w_2;

import G0.j_2;
import G0.l_2;

import o0.i_2;

import ua.I_2;

public abstract class BringIntoViewRectKt {
   private static final Rect toAndroidRect(i_2 composeRect) {
      // The four float edges become left, top, right and bottom by an int cast, which truncates
      // toward zero, so 10.7 becomes 10.
      return new Rect((int)composeRect.i(), (int)composeRect.l(), (int)composeRect.j(), (int)composeRect.e());
   }

   public static final android.graphics.Rect bringIntoViewRect(i_2 rect) {
      return toAndroidRect(rect);
   }

   public static final BringIntoViewResponder bringIntoViewResponder(j_2 node) {
      return new BringIntoViewResponder() {
         @Override
         public final Object bringChildIntoView(v_2 childCoordinates, Ia.a_2 rectProvider, ya.e_2 continuation) {
            final View v = l_2.a(node);
            final long offset = w_2.e(childCoordinates);
            final i_2 requested = (i_2)rectProvider.invoke();
            // Shift the requested rect by the child's offset before asking the view to show it.
            final i_2 translated;
            if (requested != null) {
               translated = requested.t(offset);
            } else {
               translated = null;
            }

            if (translated != null) {
               // Passing false leaves the request non-immediate, so the View may scroll smoothly.
               v.requestRectangleOnScreen(BringIntoViewRectKt.bringIntoViewRect(translated), false);
            }

            // The responder never suspends: it returns I_2.a whether or not a rect was shown.
            return I_2.a;
         }
      };
   }
}

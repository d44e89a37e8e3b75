package authentication.component;

import app.debug.ui.ButtonState;

import Ia.p_2;
import Ia.q_2;

import Ja.t_2;

import M.N0_2;
import M.n0_2;

import W.D1_2;
import W.L0_2;
import W.X0_2;
import W.j_2;
import W.l_2;
import W.o_2;
import W.x_2;

import a1.w_2;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.d_2;

import sharing.c_2;

import p0.G_2;
import p0.I_2;

import t.g_2;

public abstract class SecondaryActionButtonKt {
   /**
    * Despite its name, this constant colors the default content and the default border.
    */
   private static final long SECONDARY_CONTAINER_COLOR;

   static {
      SECONDARY_CONTAINER_COLOR = I_2.d(4281697439L);
   }

   /**
    * Used by the restart lambda; forwards every argument unchanged to
    * SecondaryActionButton$lambda$0.
    */
   public static ua.I_2 recompose(d_2 modifier, long containerColor, long contentColor, String text, Ia.a_2 onClick, ButtonState buttonState, a1.h_2 elevation, g_2 border, int changed, int defaultMask, l_2 composer, int force) {
      return SecondaryActionButton$lambda$0(modifier, containerColor, contentColor, text, onClick, buttonState, elevation, border, changed, defaultMask, composer, force);
   }

   public static final void SecondaryActionButton(d_2 modifier, long containerColor, long contentColor, final String text, final Ia.a_2 onClick, final ButtonState buttonState, a1.h_2 elevation, g_2 border, l_2 composer, final int changed, final int defaultMask) {
      int dirty = changed;
      t_2.g(text, "text");
      t_2.g(onClick, "onClick");
      t_2.g(buttonState, "buttonState");
      composer = composer.r(-522162815);
      // Fold the default mask and the per-argument change checks into the dirty flags.
      int modifierDefault = defaultMask & 1;
      if (modifierDefault != 0) {
         // dirty still equals changed here, so assigning instead of or-ing loses nothing.
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer.T(modifier) ? 4 : 2) | changed;
      }

      int containerColorDefault = defaultMask & 2;
      if (containerColorDefault != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= composer.j(containerColor) ? 32 : 16;
      }

      int contentColorDefault = defaultMask & 4;
      if (contentColorDefault != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= composer.j(contentColor) ? 256 : 128;
      }

      if ((defaultMask & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= composer.T(text) ? 2048 : 1024;
      }

      if ((defaultMask & 16) != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composer.l(onClick) ? 16384 : 8192;
      }

      if ((defaultMask & 32) != 0) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         dirty |= composer.T(buttonState) ? 131072 : 65536;
      }

      int elevationDefault = defaultMask & 64;
      if (elevationDefault != 0) {
         dirty |= 1572864;
      } else if ((changed & 1572864) == 0) {
         dirty |= composer.T(elevation) ? 1048576 : 524288;
      }

      int borderDefault = defaultMask & 128;
      if (borderDefault != 0) {
         dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         dirty |= composer.T(border) ? 8388608 : 4194304;
      }

      // 4793490 is 2<<(3k) summed over the eight slots, so the body is skipped only when every
      // slot has its 2 bit set and bit 0 is clear.
      if ((dirty & 4793491) == 4793490 && composer.u()) {
         // Nothing changed: skip the body.
         composer.A();
      } else {
         // Defaults are filled in only when the body runs; the skip path keeps the incoming
         // values.
         if (modifierDefault != 0) {
            modifier = d_2.a_5;
         }

         if (containerColorDefault != 0) {
            containerColor = G_2.b.f();
         }

         if (contentColorDefault != 0) {
            contentColor = SECONDARY_CONTAINER_COLOR;
         }

         if (elevationDefault != 0) {
            elevation = null;
         }

         if (borderDefault != 0) {
            // Unlike the primary button, the default border is 1 dp wide.
            border = t.h_2.a(a1.h_2.k(1), SECONDARY_CONTAINER_COLOR);
         }

         if (o_2.H()) {
            o_2.Q(-522162815, dirty, -1, "ca.zalvorio.authentication.component.MSSecondaryActionButton (MSSecondaryActionButton.kt:36)");
         }

         boolean enabled;
         // Every state other than ENABLED, LOADING included, disables the button.
         if (buttonState == ButtonState.ENABLED) {
            enabled = true;
         } else {
            enabled = false;
         }

         // An explicit elevation wins; otherwise enabled buttons get 1 and disabled ones 0.
         float elevationValue = elevation != null ? elevation.p() : a1.h_2.k(enabled ? (float) 1 : 0);
         M.h_2 buttonDefaults = M.h_2.a;
         int stable = M.h_2.l;
         M.i_2 buttonElevation = buttonDefaults.b(elevationValue, 0.0F, 0.0F, 0.0F, 0.0F, composer, stable << 15, 30);
         long disabledColor = I_2.d(2533359615L);
         // shifted realigns slots to the colors call: shifted & 14 moves containerColor to slot 0,
         // shifted & 112 moves contentColor to slot 1, dirty << 3 & 896 copies containerColor to
         // slot 2, and 3072 fills slot 3 for the constant disabledColor.
         int shifted = dirty >> 3;
         M.g_2 colors = buttonDefaults.a(containerColor, contentColor, containerColor, disabledColor, composer, shifted & 14 | 3072 | shifted & 112 | dirty << 3 & 896 | stable << 12, 0);
         d_2 sizedModifier = androidx.compose.foundation.layout.r_2.j(modifier, a1.h_2.k(38), a1.h_2.k(68));
         float verticalPadding = a1.h_2.k(8);
         final d_2 contentModifier = modifier;
         // The trailing flags move onClick's slot to slot 0 (dirty >> 12 & 14) and border's to
         // slot 6 (shifted & 3670016); 805306368 fills slot 9 for the content lambda.
         M.j_2.a(onClick, sizedModifier, enabled, null, buttonElevation, null, border, colors, androidx.compose.foundation.layout.o_2.b(a1.h_2.k(12), verticalPadding), e0.c_2.d(-2006664303, true, new q_2() {
            public final void content(y.I_2 $this$Button, l_2 contentComposer, int contentChanged) {
               t_2.g($this$Button, "$this$Button");
               if ((contentChanged & 17) == 16 && contentComposer.u()) {
                  contentComposer.A();
               } else {
                  if (o_2.H()) {
                     o_2.Q(-2006664303, contentChanged, -1, "ca.zalvorio.authentication.component.MSSecondaryActionButton.<anonymous> (MSSecondaryActionButton.kt:56)");
                  }

                  c_2 alignment = c_2.a.e();
                  d_2 labelModifier = contentModifier;
                  ButtonState state = buttonState;
                  String label = text;
                  d_2.a_2 companion = d_2.a_5;
                  E0.L_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false);
                  int keyHash = j_2.a(contentComposer, 0);
                  x_2 localMap = contentComposer.G();
                  d_2 materialized = androidx.compose.ui.c_2.e(contentComposer, companion);
                  G0.g_2.a_2 nodeFactory = G0.g_2.a_5;
                  Ia.a_2 constructor = nodeFactory.a();
                  if (contentComposer.w() == null) {
                     j_2.c();
                  }

                  // Emit the box node: create it when inserting, reuse it otherwise.
                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(constructor);
                  } else {
                     contentComposer.I();
                  }

                  l_2 updater = D1_2.a(contentComposer);
                  D1_2.c(updater, measurePolicy, nodeFactory.c());
                  D1_2.c(updater, localMap, nodeFactory.e());
                  p_2 setKeyHash = nodeFactory.b();
                  // The key hash is written only on insertion or when it differs from the stored
                  // one.
                  if (updater.o() || !t_2.b(updater.g(), keyHash)) {
                     updater.L(keyHash);
                     updater.v(keyHash, setKeyHash);
                  }

                  D1_2.c(updater, materialized, nodeFactory.d());
                  f_2 scope = f_2.a;
                  ButtonState loading = ButtonState.LOADING;
                  // The label is hidden while loading.
                  d_2 alphaModifier = m0.a_2.a(labelModifier, state == loading ? 0.0F : 1.0F);
                  int textAlign = Y0.j_2.b.a();
                  N0_2.b(label, alphaModifier, 0L, w_2.h(16), null, null, null, 0L, null, Y0.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, contentComposer, 3072, 0, 130548);
                  // U(1914667448) and J() bracket the conditional indicator; keep them paired so
                  // both branches close the same group.
                  contentComposer.U(1914667448);
                  if (state == loading) {
                     n0_2.a(androidx.compose.foundation.layout.r_2.n(androidx.compose.foundation.layout.o_2.k(companion, a1.h_2.k(8), 0.0F, 2, null), a1.h_2.k(24)), G_2.b.h(), a1.h_2.k(1), 0L, 0, contentComposer, 438, 24);
                  }

                  contentComposer.J();
                  contentComposer.R();
                  if (o_2.H()) {
                     o_2.P();
                  }
               }

            }

            @Override
            public Object f(Object rowScope, Object composerArg, Object changedArg) {
               this.content((y.I_2)rowScope, (l_2)composerArg, ((Number)changedArg).intValue());
               return ua.I_2.a;
            }
         }, composer, 54), composer, dirty >> 12 & 14 | 805306368 | shifted & 3670016, 40);
         if (o_2.H()) {
            o_2.P();
         }
      }

      // Register how to run this function again on recomposition.
      X0_2 updateScope = composer.y();
      // The lambda captures values after defaults were applied but passes the original changed and
      // defaultMask, so defaults are applied again on the rerun.
      if (updateScope != null) {
         final d_2 finalModifier = modifier;
         final long finalContainerColor = containerColor;
         final long finalContentColor = contentColor;
         final a1.h_2 finalElevation = elevation;
         final g_2 finalBorder = border;
         updateScope.a((composerArg, force) -> recompose(finalModifier, finalContainerColor, finalContentColor, text, onClick, buttonState, finalElevation, finalBorder, changed, defaultMask, (l_2) composerArg, (Integer) force));
      }

   }

   private static final ua.I_2 SecondaryActionButton$lambda$0(d_2 modifier, long containerColor, long contentColor, String text, Ia.a_2 onClick, ButtonState buttonState, a1.h_2 elevation, g_2 border, int changed, int defaultMask, l_2 composer, int force) {
      // changed | 1 sets bit 0, which the skip check needs clear.
      SecondaryActionButton(modifier, containerColor, contentColor, text, onClick, buttonState, elevation, border, composer, L0_2.a(changed | 1), defaultMask);
      return ua.I_2.a;
   }
}

/*
 * Runs a callback each time one chosen lifecycle event reaches a lifecycle owner, from within a
 * composable. The method sorts its arguments into $dirty from $changed and $default, takes the
 * owner from getLocalLifecycleOwner when $default asks for it, and rejects ON_DESTROY. It then
 * keeps or rebuilds an ObserverEffect. That effect registers an observer and returns a
 * LifecycleEffectDisposable that removes the same observer. The latest onEvent sits in
 * currentBlock and is read only when a matching event arrives. RestartBlock calls the method again
 * with the same arguments.
 */
package lifecycle.compose;

import Ia.a_2;
import Ia.p_2;

import Ja.u_2;

import W.K_2;
import W.L0_2;
import W.L_2;
import W.O_2;
import W.X0_2;
import W.l_2;
import W.n1_2;
import W.y1_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ua.I_2;

public abstract class LifecycleEventEffectKt {
   public static final void LifecycleEventEffect(Lifecycle.Event event, LifecycleOwner lifecycleOwner, a_2 onEvent, l_2 $composer, int $changed, int $default) {
      $composer = $composer.r(-709389590);
      // Each parameter gets its own field in $dirty: event in the low bits, lifecycleOwner shifted
      // by 3 and onEvent shifted by 6, as the shifts and 0xe masks used further down show.
      int $dirty;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = ($composer.T(event) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= ($default & 2) == 0 && $composer.l(lifecycleOwner) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= $composer.l(onEvent) ? 256 : 128;
      }

      // The body is skipped only when all three fields together equal 146 and $composer.u()
      // returns true; in every other case the checks and effect below run.
      if (($dirty & 0x93) == 146 && $composer.u()) {
         $composer.A();
      } else {
         $composer.q();
         if (($changed & 1) != 0 && !$composer.H()) {
            $composer.A();
            if (($default & 2) != 0) {
               $dirty &= ~0x70;
            }
         } else if (($default & 2) != 0) {
            lifecycleOwner = (LifecycleOwner)$composer.D(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            $dirty &= ~0x70;
         }

         $composer.S();
         if (W.o_2.H()) {
            W.o_2.Q(-709389590, $dirty, -1, "androidx.lifecycle.compose.LifecycleEventEffect (LifecycleEffect.kt:57)");
         }

         // This check runs on every pass that is not skipped, before any observer is registered.
         if (event == Lifecycle.Event.ON_DESTROY) {
            throw new IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.");
         }

         // The observer does not capture onEvent itself; it reads this wrapper's value through
         // unwrapBlock only when a matching event fires.
         y1_2 currentBlock = n1_2.n(onEvent, $composer, $dirty >> 6 & 0xe);
         $composer.f(380955345);
         // Using | rather than || makes all three checks run even when an earlier one is already
         // true; a result of 4 in the event field alone is enough to force a rebuild.
         boolean invalid = ($dirty & 0xe) == 4 | $composer.T(currentBlock) | $composer.l(lifecycleOwner);
         Object effect = $composer.g();
         // The stored effect is reused, with the event and owner it captured, unless invalid is
         // true or g() returns l_2.a.a().
         if (invalid || effect == l_2.a.a()) {
            LifecycleOwner owner = lifecycleOwner;
            final class ObserverEffect extends u_2 implements Ia.l_2 {
               ObserverEffect() {
                  super(1);
               }

               /**
                * Only an event identical to targetEvent triggers the block; every other event
                * passes through without effect.
                */
               private void notifyIfMatches(Lifecycle.Event targetEvent, y1_2 block, LifecycleOwner source, Lifecycle.Event currentEvent) {
                  if (currentEvent == targetEvent) {
                     LifecycleEventEffectKt.access$getCurrentBlock(block).invoke();
                  }
               }

               /**
                * Each run adds a new observer, and the returned disposable holds that exact
                * observer and owner, so disposal removes only this registration.
                */
               public final K_2 onEffect(L_2 scope) {
                  LifecycleEventObserver observer = (source, currentEvent) -> notifyIfMatches(event, currentBlock, source, currentEvent);
                  owner.getLifecycle().addObserver(observer);
                  LifecycleOwner observedOwner = owner;
                  return new LifecycleEffectDisposable(observedOwner, observer);
               }

               @Override
               public Object invoke(Object scope) {
                  return onEffect((L_2)scope);
               }
            }
            effect = new ObserverEffect();
            $composer.L(effect);
         }

         Ia.l_2 effectBlock = (Ia.l_2)effect;
         $composer.Q();
         O_2.a(lifecycleOwner, effectBlock, $composer, $dirty >> 3 & 0xe);
         if (W.o_2.H()) {
            W.o_2.P();
         }
      }

      // restartOwner is taken after the default lookup, and RestartBlock passes it back together
      // with the original $default.
      LifecycleOwner restartOwner = lifecycleOwner;
      X0_2 scope = $composer.y();
      if (scope != null) {
         final class RestartBlock extends u_2 implements p_2 {
            RestartBlock() {
               super(2);
            }

            public final void invoke(l_2 composer, int force) {
               // Re-enters with the same event, owner and onEvent; $changed has its lowest bit set
               // before L0_2.a is applied.
               LifecycleEventEffectKt.LifecycleEventEffect(event, restartOwner, onEvent, composer, L0_2.a($changed | 1), $default);
            }

            @Override
            public Object n(Object composer, Object force) {
               invoke((l_2)composer, ((Number)force).intValue());
               return I_2.a;
            }
         }
         scope.a(new RestartBlock());
      }

   }

   /**
    * Returns whatever the wrapper holds at call time; access$getCurrentBlock exposes this to
    * ObserverEffect.
    */
   private static final a_2 unwrapBlock(y1_2 currentBlock) {
      return (a_2)currentBlock.getValue();
   }

   public static final a_2 access$getCurrentBlock(y1_2 currentBlock) {
      return unwrapBlock(currentBlock);
   }
}

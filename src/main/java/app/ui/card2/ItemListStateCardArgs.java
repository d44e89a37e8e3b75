/*
 * Holds every argument of one card composable call so that the call can be replayed. invoke hands
 * the eleven stored values, plus the composer and changed flags it receives, to
 * CompactResizableCardKt.restartCompactResizableCard. All fields are final and set once in the
 * constructor.
 */
package app.ui.card2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.o_2;

import java.util.List;

import r.e_2;

public final class ItemListStateCardArgs implements Function2 {
   public final String title;
   public final String subtitle;
   public final List items;
   public final long backgroundColor;
   public final Function2 icon;
   public final boolean isEnabled;
   public final e_2 shape;
   public final o_2 animation;
   public final long contentColor;
   public final int maxLines;
   public final int elevation;

   public ItemListStateCardArgs(String title, String subtitle, List items, long backgroundColor, Function2 icon, boolean isEnabled, e_2 shape, o_2 animation, long contentColor, int maxLines, int elevation) {
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
      this.backgroundColor = backgroundColor;
      this.icon = icon;
      this.isEnabled = isEnabled;
      this.shape = shape;
      this.animation = animation;
      this.contentColor = contentColor;
      this.maxLines = maxLines;
      this.elevation = elevation;
   }

   /**
    * The second argument is cast to Integer, so a caller must pass a boxed int; any other type
    * throws ClassCastException.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      return CompactResizableCardKt.restartCompactResizableCard(this.title, this.subtitle, this.items, this.backgroundColor, this.icon, this.isEnabled, this.shape, this.animation, this.contentColor, this.maxLines, this.elevation, (Composer)composer, (Integer)changed);
   }
}

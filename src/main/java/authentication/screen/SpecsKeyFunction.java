/*
 * A singleton one-argument function that ignores its input. SpecsItemFactory applies it to each
 * spec group.
 */
package authentication.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpecsKeyFunction extends Lambda implements Function1 {
   public static final SpecsKeyFunction INSTANCE = new SpecsKeyFunction();

   public SpecsKeyFunction() {
      super(1);
   }

   // Every item gets a null content type.
   @Override
   public final Void invoke(Object it) {
      return null;
   }
}

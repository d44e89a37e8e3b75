/*
 * Maps a lazy list index to the value SpecsKeyFunction gives for the element at that index.
 * buildSpecsItems passes it as the content type, which is therefore null for every item.
 */
package authentication.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpecsItemFactory extends Lambda implements Function1 {
   final Function1 keyFunction;
   final List specsList;

   public SpecsItemFactory(Function1 keyFunction, List specsList) {
      super(1);
      this.keyFunction = keyFunction;
      this.specsList = specsList;
   }

   public final Object invoke(int index) {
      return this.keyFunction.invoke(this.specsList.get(index));
   }

   @Override
   public Object invoke(Object index) {
      return this.invoke(((Number) index).intValue());
   }
}

/*
 * A singleton ViewModelProvider.Factory that checks its creation extras for null but otherwise
 * ignores them. It turns the requested KClass into a class through Ha.a_2.a and hands creation to
 * ViewModelCreator.
 */
package app.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ContextViewModelFactory implements ViewModelProvider.Factory {
   public static final ContextViewModelFactory instance = new ContextViewModelFactory();

   private ContextViewModelFactory() {
   }

   @Override
   public ViewModel create(KClass modelClass, CreationExtras extras) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      Intrinsics.checkNotNullParameter(extras, "extras");
      return ViewModelCreator.INSTANCE.create(Ha.a_2.a(modelClass));
   }
}

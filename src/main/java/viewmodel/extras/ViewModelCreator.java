/*
 * Creates a ViewModel through a ViewModelProvider.Factory. It tries the KClass-with-extras
 * overload first, then the Class-with-extras overload, and finally the Class-only overload when a
 * factory implementation lacks the newer method.
 */
package viewmodel.extras;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ViewModelCreator {
    public static final ViewModel create(ViewModelProvider.Factory viewModelFactory, KClass modelClass, Extras extras) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Fall back to the Class-based overloads when the factory does not implement the newer one
        try {
            viewModel = viewModelFactory.create(modelClass, extras);
        } catch (AbstractMethodError unused) {
            try {
                viewModel = viewModelFactory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
            } catch (AbstractMethodError unused2) {
                // The last fallback drops the extras entirely, so a factory reached here builds
                // the model without them.
                viewModel = viewModelFactory.create(JvmClassMappingKt.getJavaClass(modelClass));
            }
        }
        return viewModel;
    }
}

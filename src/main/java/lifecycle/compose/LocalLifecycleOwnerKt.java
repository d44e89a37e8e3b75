/*
 * Picks the lifecycle-owner holder once, when the class loads. It looks up a static getter on a
 * compose-ui class by reflection and uses the result when the call returns an H0_2. Otherwise it
 * falls back to one built by w_2.f around MissingLifecycleOwner, whose invoke throws.
 */
package lifecycle.compose;

import W.H0_2;
import W.w_2;

import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import ua.e_2;
import ua.t_2;
import ua.u_2;

public abstract class LocalLifecycleOwnerKt {
   private static final H0_2 LOCAL_LIFECYCLE_OWNER;

   public static final H0_2 getLocalLifecycleOwner() {
      return LOCAL_LIFECYCLE_OWNER;
   }

   static {
      // Reuse the composition local of compose-ui when its getter exists and is not marked with e_2.
      Object result;
      try {
         ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
         // Null parameter types select the no-argument getter; a missing class or method throws
         // and goes to the catch branch.
         Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", null);
         Annotation[] annotations = method.getAnnotations();
         boolean marked = false;
         for (Annotation annotation : annotations) {
            if (annotation instanceof e_2) {
               marked = true;
               break;
            }
         }

         H0_2 found = null;
         if (!marked) {
            Object value = method.invoke(null, null);
            if (value instanceof H0_2) {
               found = (H0_2)value;
            }
         }

         result = t_2.b(found);
      } catch (Throwable e) {
         result = t_2.b(u_2.a(e));
      }

      // local is null when t_2.g(result) is true or when found stayed null, and both cases select
      // the MissingLifecycleOwner fallback.
      H0_2 local = (H0_2)(!t_2.g(result) ? result : null);
      LOCAL_LIFECYCLE_OWNER = local == null ? w_2.f(MissingLifecycleOwner.INSTANCE) : local;
   }
}

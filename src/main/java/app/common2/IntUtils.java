/*
 * Groups small static int helpers with an Accessor instance whose two getters read IntMap.instance
 * on every call, so their results follow that object instead of being cached here.
 */
package app.common2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class IntUtils {
  @NotNull
  public static final Accessor companion = new Accessor(null);

  public static int identity(int i) {
    return i;
  }

  public static final class Accessor {
    private Accessor() {}

    public final int getPrimary() {
      return IntMap.instance.getPrimary();
    }

    public final int getSecondary() {
      return IntMap.instance.getSecondary();
    }

    public Accessor(DefaultConstructorMarker marker) { this(); }
  }

  public static final boolean intsEqual(int a, int b) {
    return a == b;
  }
}

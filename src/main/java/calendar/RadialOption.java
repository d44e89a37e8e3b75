/*
 * Holds one option with an id, text, icon, and enabled and selected flags, with getters for icon
 * and selected only. equals, hashCode and toString each cover all five fields, so two options
 * match only when every field matches.
 */
package calendar;

import kotlin.jvm.internal.Intrinsics;

public final class RadialOption {
    public static final int DEFAULT_SIZE = 8;
    public static final int STABLE = 0;
    private boolean enabled;
    private int icon;
    private final int id;
    private boolean selected;
    private final String text;

    public RadialOption(int id, String text, int icon, boolean enabled, boolean selected) {
        // A null text fails here, so hashCode and equals never meet a null text.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RadialOption)) {
            return false;
        }
        RadialOption radialOption = (RadialOption) other;
        return this.id == radialOption.id && Intrinsics.areEqual(this.text, radialOption.text) && this.icon == radialOption.icon && this.enabled == radialOption.enabled && this.selected == radialOption.selected;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Boolean.hashCode gives 1231
        // for true and 1237 for false, so two options that differ only in selected have hashes 6
        // apart.
        return (((((((Integer.hashCode(this.id) * 31) + this.text.hashCode()) * 31) + Integer.hashCode(this.icon)) * 31) + Boolean.hashCode(this.enabled)) * 31) + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        return "RadialOption(id=" + this.id + ", text=" + this.text + ", icon=" + this.icon + ", enabled=" + this.enabled + ", selected=" + this.selected + ")";
    }
}

/*
 * Getters unbox each holder's current value, and a long run of alias getters reads the same stored
 * colours under other names, so one stored colour can surface under several names. A set can
 * change in two ways with different reach: copyFrom writes into this instance's holders, so
 * everyone holding the object sees the change, while copy and copy$default build a separate
 * instance with new holders and leave the source as it was. Three tab colours are plain constants
 * outside any holder, and isLight is never derived from the colours: it is only what the
 * constructor or copyFrom was given.
 */
package designsystem.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The theme's 21 colours (packed ARGB longs) and whether they are the light set. Each is kept in a
 * holder built by SnapshotStateKt.i, as DrawableIds does, so copyFrom can switch the set in place.
 */
public final class MakeShiftColors {
    /**
     * Each field is final, so an instance keeps the same 22 holders for life and only their values
     * change, through copyFrom; the holders are raw MutableState, which is why the getters cast
     * what they read.
     */
    private final MutableState primary;
    private final MutableState background;
    private final MutableState backgroundVariant;
    private final MutableState surface;
    private final MutableState onSurface;
    private final MutableState onBackground;
    private final MutableState textPrimary;
    private final MutableState outline;
    private final MutableState menuSurface;
    private final MutableState cardBackground;
    private final MutableState cardBorder;
    private final MutableState buttonBackground;
    private final MutableState buttonTextColor;
    private final MutableState progressIndicator;
    private final MutableState contentColor;
    private final MutableState containerColor;
    private final MutableState calendarBackground;
    private final MutableState headerBackground;
    private final MutableState expandedHeaderBackground;
    private final MutableState notificationBackground;
    private final MutableState notificationBorder;
    /**
     * The flag sits in a holder like the colours, so copyFrom switches it together with them.
     */
    private final MutableState isLight;

    /**
     * Every argument goes into its own new holder; two instances built from the same numbers share
     * no state, so changing one never changes the other.
     */
    public MakeShiftColors(long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder, boolean isLight) {
        this.primary = SnapshotStateKt.i(primary, null, 2, null);
        this.background = SnapshotStateKt.i(background, null, 2, null);
        this.backgroundVariant = SnapshotStateKt.i(backgroundVariant, null, 2, null);
        this.surface = SnapshotStateKt.i(surface, null, 2, null);
        this.onSurface = SnapshotStateKt.i(onSurface, null, 2, null);
        this.onBackground = SnapshotStateKt.i(onBackground, null, 2, null);
        this.textPrimary = SnapshotStateKt.i(textPrimary, null, 2, null);
        this.outline = SnapshotStateKt.i(outline, null, 2, null);
        this.menuSurface = SnapshotStateKt.i(menuSurface, null, 2, null);
        this.cardBackground = SnapshotStateKt.i(cardBackground, null, 2, null);
        this.cardBorder = SnapshotStateKt.i(cardBorder, null, 2, null);
        this.buttonBackground = SnapshotStateKt.i(buttonBackground, null, 2, null);
        this.buttonTextColor = SnapshotStateKt.i(buttonTextColor, null, 2, null);
        this.progressIndicator = SnapshotStateKt.i(progressIndicator, null, 2, null);
        this.contentColor = SnapshotStateKt.i(contentColor, null, 2, null);
        this.containerColor = SnapshotStateKt.i(containerColor, null, 2, null);
        this.calendarBackground = SnapshotStateKt.i(calendarBackground, null, 2, null);
        this.headerBackground = SnapshotStateKt.i(headerBackground, null, 2, null);
        this.expandedHeaderBackground = SnapshotStateKt.i(expandedHeaderBackground, null, 2, null);
        this.notificationBackground = SnapshotStateKt.i(notificationBackground, null, 2, null);
        this.notificationBorder = SnapshotStateKt.i(notificationBorder, null, 2, null);
        this.isLight = SnapshotStateKt.i(isLight, null, 2, null);
    }

    /**
     * Each getter reads its holder's current value and unboxes it through Number.longValue; a
     * holder written by copyFrom always receives a long from the other set's getter.
     */
    public final long getPrimary() { return ((Number) this.primary.getValue()).longValue(); }
    public final long getBackground() { return ((Number) this.background.getValue()).longValue(); }
    public final long getBackgroundVariant() { return ((Number) this.backgroundVariant.getValue()).longValue(); }
    public final long getSurface() { return ((Number) this.surface.getValue()).longValue(); }
    public final long getOnSurface() { return ((Number) this.onSurface.getValue()).longValue(); }
    public final long getOnBackground() { return ((Number) this.onBackground.getValue()).longValue(); }
    public final long getTextPrimary() { return ((Number) this.textPrimary.getValue()).longValue(); }
    public final long getOutline() { return ((Number) this.outline.getValue()).longValue(); }
    public final long getMenuSurface() { return ((Number) this.menuSurface.getValue()).longValue(); }
    public final long getCardBackground() { return ((Number) this.cardBackground.getValue()).longValue(); }
    public final long getCardBorder() { return ((Number) this.cardBorder.getValue()).longValue(); }
    public final long getButtonBackground() { return ((Number) this.buttonBackground.getValue()).longValue(); }
    public final long getButtonTextColor() { return ((Number) this.buttonTextColor.getValue()).longValue(); }
    public final long getProgressIndicator() { return ((Number) this.progressIndicator.getValue()).longValue(); }
    public final long getContentColor() { return ((Number) this.contentColor.getValue()).longValue(); }
    public final long getContainerColor() { return ((Number) this.containerColor.getValue()).longValue(); }
    public final long getCalendarBackground() { return ((Number) this.calendarBackground.getValue()).longValue(); }
    public final long getHeaderBackground() { return ((Number) this.headerBackground.getValue()).longValue(); }
    public final long getExpandedHeaderBackground() { return ((Number) this.expandedHeaderBackground.getValue()).longValue(); }
    public final long getNotificationBackground() { return ((Number) this.notificationBackground.getValue()).longValue(); }
    public final long getNotificationBorder() { return ((Number) this.notificationBorder.getValue()).longValue(); }
    /**
     * Unboxes the stored Boolean; sets built by ColorDefaults.lightColors report true and those
     * built by darkColors report false.
     */
    public final boolean isLight() { return (Boolean) this.isLight.getValue(); }

    // Names some callers read the same colours under.
    public final long getTextColor() { return getTextPrimary(); }
    /** The schedule's colour per tab (res/values/colors.xml shift, available_shift, shift_group_pending). */
    public final long getMyShiftsColor() { return 0xFF1E88E5L; }
    /**
     * Like getMyShiftsColor, this returns a fixed constant rather than a stored value, so it is
     * the same in light and dark sets and neither copyFrom nor copy can change it.
     */
    public final long getZenvaVanColor() { return 0xFF00897BL; }
    /**
     * The third tab constant; these three are the only getters that read no holder.
     */
    public final long getExchangesColor() { return 0xFFFFB300L; }
    /** The calendar's weekday initials, in the text colour. */
    public final long getWeekdayText() { return getTextPrimary(); }
    /**
     * Follows textPrimary, not the notification colours; only the box's background and border have
     * entries of their own.
     */
    public final long getNotificationText() { return getTextPrimary(); }
    /**
     * Same value as getPrimary, getCtaText and getAccent, so changing primary moves all four.
     */
    public final long getPrimaryColor() { return getPrimary(); }
    /**
     * Reads buttonTextColor, as getButtonText does, not the general text colour.
     */
    public final long getButtonContentColor() { return getButtonTextColor(); }
    /**
     * Reads buttonBackground, which is stored apart from primary, so a set can give buttons a
     * colour of their own.
     */
    public final long getButtonBackgroundColor() { return getButtonBackground(); }
    public final long getCtaText() { return getPrimary(); }
    /** The schedule's drop-down menu: its background and the texts on the button and in the entries. */
    public final long getMenuBackground() { return getMenuSurface(); }
    public final long getButtonText() { return getButtonTextColor(); }
    /**
     * Drop-down entries share textPrimary with cards, headers and getTextColor.
     */
    public final long getItemText() { return getTextPrimary(); }
    /**
     * Both divider getters return outline, so a divider always matches the outline colour.
     */
    public final long getDividerColor() { return getOutline(); }
    public final long getDivider() { return getOutline(); }
    public final long getCardText() { return getTextPrimary(); }
    public final long getHeaderText() { return getTextPrimary(); }
    /**
     * Returns onBackground, whereas getTextSecondary returns onSurface; the two similar names read
     * different fields.
     */
    public final long getSecondaryText() { return getOnBackground(); }
    /**
     * The plain background, not backgroundVariant or surface.
     */
    public final long getScreenBackground() { return getBackground(); }
    /** The expandable card's second text and its accent (the working-with count). */
    public final long getTextSecondary() { return getOnSurface(); }
    public final long getAccent() { return getPrimary(); }
    /**
     * Same as getSurface; menus read menuSurface instead, through getMenuBackground.
     */
    public final long getSurfaceColor() { return getSurface(); }

    /**
     * Overwrites every colour in place from other; this instance keeps its identity.
     */
    public final void copyFrom(MakeShiftColors other) {
        // The null check comes first, so a null other throws before any colour is overwritten.
        Intrinsics.checkNotNullParameter(other, "other");
        // Each colour is written by its own setValue, in declaration order; passing this instance
        // itself rewrites every value with itself.
        this.primary.setValue(other.getPrimary());
        this.background.setValue(other.getBackground());
        this.backgroundVariant.setValue(other.getBackgroundVariant());
        this.surface.setValue(other.getSurface());
        this.onSurface.setValue(other.getOnSurface());
        this.onBackground.setValue(other.getOnBackground());
        this.textPrimary.setValue(other.getTextPrimary());
        this.outline.setValue(other.getOutline());
        this.menuSurface.setValue(other.getMenuSurface());
        this.cardBackground.setValue(other.getCardBackground());
        this.cardBorder.setValue(other.getCardBorder());
        this.buttonBackground.setValue(other.getButtonBackground());
        this.buttonTextColor.setValue(other.getButtonTextColor());
        this.progressIndicator.setValue(other.getProgressIndicator());
        this.contentColor.setValue(other.getContentColor());
        this.containerColor.setValue(other.getContainerColor());
        this.calendarBackground.setValue(other.getCalendarBackground());
        this.headerBackground.setValue(other.getHeaderBackground());
        this.expandedHeaderBackground.setValue(other.getExpandedHeaderBackground());
        this.notificationBackground.setValue(other.getNotificationBackground());
        this.notificationBorder.setValue(other.getNotificationBorder());
        // Copying the flag too keeps isLight() matching the copied set; copying a dark set into a
        // light one, for example, makes isLight() return false.
        this.isLight.setValue(other.isLight());
    }

    /**
     * Builds a new instance from the arguments alone; this instance's values are never read, so
     * every argument must be given.
     */
    public final MakeShiftColors copy(long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder, boolean isLight) {
        return new MakeShiftColors(primary, background, backgroundVariant, surface, onSurface, onBackground, textPrimary, outline, menuSurface, cardBackground, cardBorder, buttonBackground, buttonTextColor, progressIndicator, contentColor, containerColor, calendarBackground, headerBackground, expandedHeaderBackground, notificationBackground, notificationBorder, isLight);
    }

    // Each set bit of mask takes that argument from the source instead; bit 21 is isLight.
    public static MakeShiftColors copy$default(MakeShiftColors source, long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder, boolean isLight, int mask, Object ignored) {
        // Bit n (value 2^n) again follows declaration order, primary at 1 up to notificationBorder
        // at 1048576. Example: mask 4194302 (2^22 − 2) keeps every source value except primary,
        // which takes the passed argument; mask 0 uses all the passed arguments and none from
        // source.
        if ((mask & 1) != 0) primary = source.getPrimary();
        if ((mask & 2) != 0) background = source.getBackground();
        if ((mask & 4) != 0) backgroundVariant = source.getBackgroundVariant();
        if ((mask & 8) != 0) surface = source.getSurface();
        if ((mask & 16) != 0) onSurface = source.getOnSurface();
        if ((mask & 32) != 0) onBackground = source.getOnBackground();
        if ((mask & 64) != 0) textPrimary = source.getTextPrimary();
        if ((mask & 128) != 0) outline = source.getOutline();
        if ((mask & 256) != 0) menuSurface = source.getMenuSurface();
        if ((mask & 512) != 0) cardBackground = source.getCardBackground();
        if ((mask & 1024) != 0) cardBorder = source.getCardBorder();
        if ((mask & 2048) != 0) buttonBackground = source.getButtonBackground();
        if ((mask & 4096) != 0) buttonTextColor = source.getButtonTextColor();
        if ((mask & 8192) != 0) progressIndicator = source.getProgressIndicator();
        if ((mask & 16384) != 0) contentColor = source.getContentColor();
        if ((mask & 32768) != 0) containerColor = source.getContainerColor();
        if ((mask & 65536) != 0) calendarBackground = source.getCalendarBackground();
        if ((mask & 131072) != 0) headerBackground = source.getHeaderBackground();
        if ((mask & 262144) != 0) expandedHeaderBackground = source.getExpandedHeaderBackground();
        if ((mask & 524288) != 0) notificationBackground = source.getNotificationBackground();
        if ((mask & 1048576) != 0) notificationBorder = source.getNotificationBorder();
        if ((mask & 2097152) != 0) isLight = source.isLight();
        // The result is a new instance either way; source is only read, so its holders and anyone
        // watching them are unaffected.
        return source.copy(primary, background, backgroundVariant, surface, onSurface, onBackground, textPrimary, outline, menuSurface, cardBackground, cardBorder, buttonBackground, buttonTextColor, progressIndicator, contentColor, containerColor, calendarBackground, headerBackground, expandedHeaderBackground, notificationBackground, notificationBorder, isLight);
    }
}

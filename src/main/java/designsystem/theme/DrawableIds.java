/*
 * Keeps one set of 27 drawable resource ids, each in its own MutableState, and lets screens read
 * them by slot number or by named role. The theme builds a set through the constructor, keeps one
 * instance across passes, and on every pass overwrites that instance's slots from a freshly built
 * set through copyFrom. The object handed to readers therefore stays the same while its values
 * change. Most named getters delegate to numbered ones; a few return fixed R.drawable ids that
 * neither theme nor copyFrom touches. copy and copy$default return a new instance instead of
 * changing this one.
 */
package designsystem.theme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/**
 * Holds 27 drawable resource ids, each kept in a holder built by SnapshotStateKt.i, so the ids can be
 * overwritten in place after construction.
 */
public final class DrawableIds {

    /**
     * Each slot has a holder of its own rather than one holder for the whole set, so a setter
     * changes only that slot. The fields are final, so a slot keeps the same holder for the
     * object's life and only its value moves.
     */
    private final MutableState resourceId1;
    private final MutableState resourceId2;
    private final MutableState resourceId3;
    private final MutableState resourceId4;
    private final MutableState resourceId5;
    private final MutableState resourceId6;
    private final MutableState resourceId7;
    private final MutableState resourceId8;
    private final MutableState resourceId9;
    private final MutableState resourceId10;
    private final MutableState resourceId11;
    private final MutableState resourceId12;

    private final MutableState resourceId13;
    private final MutableState resourceId14;
    private final MutableState resourceId15;
    private final MutableState resourceId16;
    private final MutableState resourceId17;
    private final MutableState resourceId18;
    private final MutableState resourceId19;
    private final MutableState resourceId20;
    private final MutableState resourceId21;
    private final MutableState resourceId22;
    private final MutableState resourceId23;
    private final MutableState resourceId24;
    private final MutableState resourceId25;
    private final MutableState resourceId26;
    private final MutableState resourceId27;

    /**
     * Takes the ids in slot order and does no checks, so 0 or any other int is stored as given.
     * DrawableDefaults.create, DrawableDefaults.createSwapped and copy all build through this
     * constructor.
     */
    public DrawableIds(int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10, int resourceId11, int resourceId12, int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17, int resourceId18, int resourceId19, int resourceId20, int resourceId21, int resourceId22, int resourceId23, int resourceId24, int resourceId25, int resourceId26, int resourceId27) {
        this.resourceId1 = SnapshotStateKt.i(resourceId1, null, 2, null);
        this.resourceId2 = SnapshotStateKt.i(resourceId2, null, 2, null);
        this.resourceId3 = SnapshotStateKt.i(resourceId3, null, 2, null);
        this.resourceId4 = SnapshotStateKt.i(resourceId4, null, 2, null);
        this.resourceId5 = SnapshotStateKt.i(resourceId5, null, 2, null);
        this.resourceId6 = SnapshotStateKt.i(resourceId6, null, 2, null);
        this.resourceId7 = SnapshotStateKt.i(resourceId7, null, 2, null);
        this.resourceId8 = SnapshotStateKt.i(resourceId8, null, 2, null);
        this.resourceId9 = SnapshotStateKt.i(resourceId9, null, 2, null);
        this.resourceId10 = SnapshotStateKt.i(resourceId10, null, 2, null);
        this.resourceId11 = SnapshotStateKt.i(resourceId11, null, 2, null);
        this.resourceId12 = SnapshotStateKt.i(resourceId12, null, 2, null);
        this.resourceId13 = SnapshotStateKt.i(resourceId13, null, 2, null);
        this.resourceId14 = SnapshotStateKt.i(resourceId14, null, 2, null);
        this.resourceId15 = SnapshotStateKt.i(resourceId15, null, 2, null);
        this.resourceId16 = SnapshotStateKt.i(resourceId16, null, 2, null);
        this.resourceId17 = SnapshotStateKt.i(resourceId17, null, 2, null);
        this.resourceId18 = SnapshotStateKt.i(resourceId18, null, 2, null);
        this.resourceId19 = SnapshotStateKt.i(resourceId19, null, 2, null);
        this.resourceId20 = SnapshotStateKt.i(resourceId20, null, 2, null);
        this.resourceId21 = SnapshotStateKt.i(resourceId21, null, 2, null);
        this.resourceId22 = SnapshotStateKt.i(resourceId22, null, 2, null);
        this.resourceId23 = SnapshotStateKt.i(resourceId23, null, 2, null);
        this.resourceId24 = SnapshotStateKt.i(resourceId24, null, 2, null);
        this.resourceId25 = SnapshotStateKt.i(resourceId25, null, 2, null);
        this.resourceId26 = SnapshotStateKt.i(resourceId26, null, 2, null);
        this.resourceId27 = SnapshotStateKt.i(resourceId27, null, 2, null);
    }

   
    /**
     * Returns whatever the holder contains at the moment of the call, so the same object can give
     * different ids before and after copyFrom. The Number cast and intValue turn the stored value
     * back into an int. A MutableState read during composition is recorded by Compose, so a later
     * write to the same holder recomposes that reader.
     */
    public final int getResourceId1() {
        return ((Number)this.resourceId1.getValue()).intValue();
    }
    /**
     * Each numbered getter reads only its own holder. getResourceIdN therefore reports slot N as
     * stored, including the crossed 17/18 contents that DrawableDefaults.createSwapped produces.
     */
    public final int getResourceId2() { return ((Number)this.resourceId2.getValue()).intValue(); }
    public final int getResourceId3() { return ((Number)this.resourceId3.getValue()).intValue(); }
    public final int getResourceId4() { return ((Number)this.resourceId4.getValue()).intValue(); }
    public final int getResourceId5() { return ((Number)this.resourceId5.getValue()).intValue(); }
    public final int getResourceId6() { return ((Number)this.resourceId6.getValue()).intValue(); }
    public final int getResourceId7() { return ((Number)this.resourceId7.getValue()).intValue(); }
    public final int getResourceId8() { return ((Number)this.resourceId8.getValue()).intValue(); }
    public final int getResourceId9() { return ((Number)this.resourceId9.getValue()).intValue(); }
    public final int getResourceId10() { return ((Number)this.resourceId10.getValue()).intValue(); }
    public final int getResourceId11() { return ((Number)this.resourceId11.getValue()).intValue(); }
    public final int getResourceId12() { return ((Number)this.resourceId12.getValue()).intValue(); }
    public final int getResourceId13() { return ((Number)this.resourceId13.getValue()).intValue(); }
    public final int getResourceId14() { return ((Number)this.resourceId14.getValue()).intValue(); }
    public final int getResourceId15() { return ((Number)this.resourceId15.getValue()).intValue(); }
    public final int getResourceId16() { return ((Number)this.resourceId16.getValue()).intValue(); }
    public final int getResourceId17() { return ((Number)this.resourceId17.getValue()).intValue(); }
    public final int getResourceId18() { return ((Number)this.resourceId18.getValue()).intValue(); }
    public final int getResourceId19() { return ((Number)this.resourceId19.getValue()).intValue(); }
    public final int getResourceId20() { return ((Number)this.resourceId20.getValue()).intValue(); }
    public final int getResourceId21() { return ((Number)this.resourceId21.getValue()).intValue(); }
    public final int getResourceId22() { return ((Number)this.resourceId22.getValue()).intValue(); }
    public final int getResourceId23() { return ((Number)this.resourceId23.getValue()).intValue(); }
    public final int getResourceId24() { return ((Number)this.resourceId24.getValue()).intValue(); }
    public final int getResourceId25() { return ((Number)this.resourceId25.getValue()).intValue(); }
    public final int getResourceId26() { return ((Number)this.resourceId26.getValue()).intValue(); }
    public final int getResourceId27() { return ((Number)this.resourceId27.getValue()).intValue(); }

    // The slots under the names the screens read them by (v4.DrawableResources says which drawable).
    public final int getUserIcon() { return getResourceId1(); }
    public final int getMyShiftsIcon() { return getResourceId2(); }
    public final int getExchangesIcon() { return getResourceId3(); }
    public final int getZenvaVanIcon() { return getResourceId4(); }
    /** The schedule's app bar: the menu's arrow and the calendar / list view toggle. */
    public final int getDropDownArrow() { return ca.zalvorio.makeshift.R.drawable.ic_arrow_drop_down; }
    /**
     * Delegates to getMyShiftsIcon, so it returns slot 2 and has no slot of its own; changing slot
     * 2 changes both icons.
     */
    public final int getCalendarIcon() { return getMyShiftsIcon(); }
    /**
     * Returns a fixed id from the app's R class rather than a slot, so neither the dark/light
     * choice nor copyFrom changes it. getDropDownArrow, getCalendarDot and getForward behave the
     * same way.
     */
    public final int getListIcon() { return ca.zalvorio.makeshift.R.drawable.ic_view_day_white_24dp; }
    /**
     * From here the named getters map onto slots 5 through 18 in order, from getNotification at
     * slot 5 to getTitleIcon at slot 18.
     */
    public final int getNotification() { return getResourceId5(); }
    public final int getStateCardEmpty() { return getResourceId6(); }
    public final int getStateCardError() { return getResourceId7(); }
    public final int getQualeMexUser() { return getResourceId8(); }
    public final int getQualeMexTime() { return getResourceId9(); }
    public final int getQualeMexLocation() { return getResourceId10(); }
    public final int getQualeMexDepartment() { return getResourceId11(); }
    public final int getExpandedCardUser() { return getResourceId12(); }
    public final int getExpandedCardWorkingWith() { return getResourceId13(); }
    public final int getExpandedCardLocation() { return getResourceId14(); }
    public final int getExpandedCardExchange() { return getResourceId15(); }
    public final int getExpandedCardDepartment() { return getResourceId16(); }
    /**
     * Reads slot 17, so the id depends on which DrawableDefaults builder made the set. With full
     * masks it is darkDrawable17 in the dark set but lightDrawable18 in the light set.
     */
    public final int getIcon() { return getResourceId17(); }
    /**
     * Reads slot 18, the mirror of getIcon: darkDrawable18 in the dark set and lightDrawable17 in
     * the light set.
     */
    public final int getTitleIcon() { return getResourceId18(); }
    /** The dot under a calendar day that has entries (tinted by the caller). */
    public final int getCalendarDot() { return ca.zalvorio.makeshift.R.drawable.blue_dot; }
    /** The date bar's previous / next buttons. */
    public final int getBack() { return getResourceId24(); }
    /**
     * Unlike getBack, which reads slot 24, the forward button's id is fixed and does not follow
     * the theme.
     */
    public final int getForward() { return ca.zalvorio.makeshift.R.drawable.ic_arrow_forward_white; }


    /**
     * The setters are private and copyFrom is their only caller, so after construction only
     * copyFrom changes a slot. Each setter writes one holder, and Compose readers of that holder
     * pick up the new value.
     */
    private final void setResourceId1(int value) {
        this.resourceId1.setValue(value);
    }
    private final void setResourceId2(int value) { this.resourceId2.setValue(value); }
    private final void setResourceId3(int value) { this.resourceId3.setValue(value); }
    private final void setResourceId4(int value) { this.resourceId4.setValue(value); }
    private final void setResourceId5(int value) { this.resourceId5.setValue(value); }
    private final void setResourceId6(int value) { this.resourceId6.setValue(value); }
    private final void setResourceId7(int value) { this.resourceId7.setValue(value); }
    private final void setResourceId8(int value) { this.resourceId8.setValue(value); }
    private final void setResourceId9(int value) { this.resourceId9.setValue(value); }
    private final void setResourceId10(int value) { this.resourceId10.setValue(value); }
    private final void setResourceId11(int value) { this.resourceId11.setValue(value); }
    private final void setResourceId12(int value) { this.resourceId12.setValue(value); }
    private final void setResourceId13(int value) { this.resourceId13.setValue(value); }
    private final void setResourceId14(int value) { this.resourceId14.setValue(value); }
    private final void setResourceId15(int value) { this.resourceId15.setValue(value); }
    private final void setResourceId16(int value) { this.resourceId16.setValue(value); }
    private final void setResourceId17(int value) { this.resourceId17.setValue(value); }
    private final void setResourceId18(int value) { this.resourceId18.setValue(value); }
    private final void setResourceId19(int value) { this.resourceId19.setValue(value); }
    private final void setResourceId20(int value) { this.resourceId20.setValue(value); }
    private final void setResourceId21(int value) { this.resourceId21.setValue(value); }
    private final void setResourceId22(int value) { this.resourceId22.setValue(value); }
    private final void setResourceId23(int value) { this.resourceId23.setValue(value); }
    private final void setResourceId24(int value) { this.resourceId24.setValue(value); }
    private final void setResourceId25(int value) { this.resourceId25.setValue(value); }
    private final void setResourceId26(int value) { this.resourceId26.setValue(value); }
    private final void setResourceId27(int value) { this.resourceId27.setValue(value); }

    /**
     * Overwrites all 27 slots of this instance with other's current values, one holder at a time
     * in slot order; the fixed-id getters are unaffected. Passing this instance itself rewrites
     * each slot with its own value. MakeShiftThemeKt calls this on every pass with a freshly built
     * set, so the remembered instance takes on the dark or light ids without being replaced.
     */
    public final void copyFrom(DrawableIds other) {
        // A null other fails here, before any slot is written, so this null case never leaves the
        // set half copied.
        Intrinsics.checkNotNullParameter(other, "other");
        this.setResourceId1(other.getResourceId1());
        this.setResourceId2(other.getResourceId2());
        this.setResourceId3(other.getResourceId3());
        this.setResourceId4(other.getResourceId4());
        this.setResourceId5(other.getResourceId5());
        this.setResourceId6(other.getResourceId6());
        this.setResourceId7(other.getResourceId7());
        this.setResourceId8(other.getResourceId8());
        this.setResourceId9(other.getResourceId9());
        this.setResourceId10(other.getResourceId10());
        this.setResourceId11(other.getResourceId11());
        this.setResourceId12(other.getResourceId12());
        this.setResourceId13(other.getResourceId13());
        this.setResourceId14(other.getResourceId14());
        this.setResourceId15(other.getResourceId15());
        this.setResourceId16(other.getResourceId16());
        // Copies slot to slot, not role to role, so a light set's crossed 17/18 contents stay
        // crossed in this instance.
        this.setResourceId17(other.getResourceId17());
        this.setResourceId18(other.getResourceId18());
        this.setResourceId19(other.getResourceId19());
        this.setResourceId20(other.getResourceId20());
        this.setResourceId21(other.getResourceId21());
        this.setResourceId22(other.getResourceId22());
        this.setResourceId23(other.getResourceId23());
        this.setResourceId24(other.getResourceId24());
        this.setResourceId25(other.getResourceId25());
        this.setResourceId26(other.getResourceId26());
        this.setResourceId27(other.getResourceId27());
    }

    /**
     * Ignores this instance's values and returns a new DrawableIds built only from the 27
     * arguments; this instance is left unchanged. Callers that want to keep some of the source's
     * values use copy$default.
     */
    public final DrawableIds copy(int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10, int resourceId11, int resourceId12,
                                  int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17, int resourceId18, int resourceId19, int resourceId20, int resourceId21, int resourceId22, int resourceId23, int resourceId24,
                                  int resourceId25, int resourceId26, int resourceId27) {
        return new DrawableIds(resourceId1, resourceId2, resourceId3, resourceId4, resourceId5, resourceId6, resourceId7, resourceId8, resourceId9, resourceId10, resourceId11, resourceId12,
                                    resourceId13, resourceId14, resourceId15, resourceId16, resourceId17, resourceId18, resourceId19, resourceId20, resourceId21, resourceId22, resourceId23, resourceId24,
                                    resourceId25, resourceId26, resourceId27);
    }

    // Each set bit of mask takes that argument from the source instead.
    public static DrawableIds copy$default(DrawableIds source, int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10, int resourceId11, int resourceId12,
                                           int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17, int resourceId18, int resourceId19, int resourceId20, int resourceId21, int resourceId22, int resourceId23, int resourceId24,
                                           int resourceId25, int resourceId26, int resourceId27, int mask, Object ignored) {
        // Bit k (2^k) takes slot k+1 from source instead of the argument. For example, mask
        // 8388608 = 2^23 keeps only slot 24 from source and takes the other 26 from the arguments.
        // With 134217727, as MakeShiftThemeKt passes, every slot comes from source and the result
        // holds the same 27 ids as source. Bits above 26 change nothing.
        if ((mask & 1) != 0) {
            resourceId1 = source.getResourceId1();
        }
        if ((mask & 2) != 0) {
            resourceId2 = source.getResourceId2();
        }
        if ((mask & 4) != 0) {
            resourceId3 = source.getResourceId3();
        }
        if ((mask & 8) != 0) {
            resourceId4 = source.getResourceId4();
        }
        if ((mask & 16) != 0) {
            resourceId5 = source.getResourceId5();
        }
        if ((mask & 32) != 0) {
            resourceId6 = source.getResourceId6();
        }
        if ((mask & 64) != 0) {
            resourceId7 = source.getResourceId7();
        }
        if ((mask & 128) != 0) {
            resourceId8 = source.getResourceId8();
        }
        if ((mask & 256) != 0) {
            resourceId9 = source.getResourceId9();
        }
        if ((mask & 512) != 0) {
            resourceId10 = source.getResourceId10();
        }
        if ((mask & 1024) != 0) {
            resourceId11 = source.getResourceId11();
        }
        if ((mask & 2048) != 0) {
            resourceId12 = source.getResourceId12();
        }
        if ((mask & 4096) != 0) {
            resourceId13 = source.getResourceId13();
        }
        if ((mask & 8192) != 0) {
            resourceId14 = source.getResourceId14();
        }
        if ((mask & 16384) != 0) {
            resourceId15 = source.getResourceId15();
        }
        if ((32768 & mask) != 0) {
            resourceId16 = source.getResourceId16();
        }
        // Slots 17 and 18 are copied straight across with no crossing, so a crossed light set
        // stays crossed in the copy.
        if ((65536 & mask) != 0) {
            resourceId17 = source.getResourceId17();
        }
        if ((131072 & mask) != 0) {
            resourceId18 = source.getResourceId18();
        }
        if ((262144 & mask) != 0) {
            resourceId19 = source.getResourceId19();
        }
        if ((524288 & mask) != 0) {
            resourceId20 = source.getResourceId20();
        }
        if ((1048576 & mask) != 0) {
            resourceId21 = source.getResourceId21();
        }
        if ((2097152 & mask) != 0) {
            resourceId22 = source.getResourceId22();
        }
        if ((4194304 & mask) != 0) {
            resourceId23 = source.getResourceId23();
        }
        if ((8388608 & mask) != 0) {
            resourceId24 = source.getResourceId24();
        }
        if ((16777216 & mask) != 0) {
            resourceId25 = source.getResourceId25();
        }
        if ((33554432 & mask) != 0) {
            resourceId26 = source.getResourceId26();
        }
        if ((67108864 & mask) != 0) {
            resourceId27 = source.getResourceId27();
        }
        // copy reads nothing from the instance it is called on, so source matters only through the
        // set bits above. A mask of 0 yields a set built purely from the arguments.
        return source.copy(resourceId1, resourceId2, resourceId3, resourceId4, resourceId5, resourceId6, resourceId7, resourceId8, resourceId9, resourceId10, resourceId11, resourceId12,
                            resourceId13, resourceId14, resourceId15, resourceId16, resourceId17, resourceId18, resourceId19, resourceId20, resourceId21, resourceId22, resourceId23, resourceId24,
                            resourceId25, resourceId26, resourceId27);
    }
}

/*
 * Builds the sets of 27 drawable ids that the theme hands to its screens, and holds the
 * composition local that carries one. Each builder has two forms. The plain form stores exactly
 * the ints it is given. The $default form first overwrites, for each set bit of its mask, the
 * matching argument with a DrawableResources field, then calls the plain form. The create pair
 * falls back to the dark fields and stores arguments in order. The createSwapped pair falls back
 * to the light fields and stores arguments 17 and 18 crossed. MakeShiftThemeKt picks between the
 * two pairs by darkTheme.
 */
package designsystem.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import v4.DrawableResources;

public abstract class DrawableDefaults {

    /**
     * Held in a static final field, so every caller of getLocalDrawables gets this one local
     * object; defaultDrawables is passed as a method reference, not called here.
     */
    private static final ProvidableCompositionLocal localDrawables = CompositionLocalKt.f(DrawableDefaults::defaultDrawables);

    /**
     * Mask 134217727 sets bits 0 through 26, so all 27 zero arguments are overwritten. The result
     * is the full light set: slot N holds lightDrawableN for N up to 25, with slots 17 and 18
     * crossed, and slots 26 and 27 hold drawable26 and drawable27. This is the same set
     * MakeShiftThemeKt builds when darkTheme is false.
     */
    private static final DrawableIds defaultDrawables(){
            return createSwapped$default(
                 0,0,0,0,
                 0,0,0,0,
                 0,0,0,0,
                 0,0,0,0,
                         0,0,0,
                 0,0,0,0,
                         0,0,0,0,
                         134217727, null);
}

    /**
     * Stores argument N into slot N with no defaults and no check, so any int, 0 included, is kept
     * as given; create$default ends by calling it.
     */
    public static final DrawableIds create(int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10,
                                            int resourceId11, int resourceId12, int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17,int resourceId18,int resourceId19,int resourceId20,
                                            int resourceId21,int resourceId22,int resourceId23,int resourceId24,int resourceId25,int resourceId26,int resourceId27){
        return new DrawableIds(resourceId1, resourceId2, resourceId3, resourceId4, resourceId5, resourceId6, resourceId7, resourceId8, resourceId9, resourceId10,
                    resourceId11, resourceId12, resourceId13, resourceId14, resourceId15, resourceId16, resourceId17, resourceId18, resourceId19, resourceId20,
                    resourceId21, resourceId22, resourceId23, resourceId24, resourceId25, resourceId26, resourceId27);
    }

    // Each set bit of mask replaces that argument with its default drawable.
    public static DrawableIds create$default(int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10,
                                     int resourceId11, int resourceId12, int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17,int resourceId18,int resourceId19,int resourceId20,
                                     int resourceId21,int resourceId22,int resourceId23,int resourceId24,int resourceId25,int resourceId26,int resourceId27, int mask, Object ignored) {
        // Bit k of mask (value 2^k) controls argument k+1. For example, mask 65536 = 2^16 replaces
        // only resourceId17 with darkDrawable17 and leaves the other 26 as passed. Bits above 26
        // match no test and change nothing.
        if ((mask & 1) != 0) {
            resourceId1 = DrawableResources.darkDrawable1;
        }
        if ((mask & 2) != 0) {
            resourceId2 = DrawableResources.darkDrawable2;
        }
        if ((mask & 4) != 0) {
            resourceId3 = DrawableResources.darkDrawable3;
        }
        if ((mask & 8) != 0) {
            resourceId4 = DrawableResources.darkDrawable4;
        }
        if ((mask & 16) != 0){
            resourceId5 = DrawableResources.darkDrawable5;
        }
        if ((mask & 32) != 0){
            resourceId6 = DrawableResources.darkDrawable6;
        }
        if ((mask & 64) != 0){
            resourceId7 = DrawableResources.darkDrawable7;
        }
        if ((mask & 128) != 0){
            resourceId8 = DrawableResources.darkDrawable8;
        }
        if ((mask & 256) != 0){
            resourceId9 = DrawableResources.darkDrawable9;
        }
        if ((mask & 512) != 0){
            resourceId10 = DrawableResources.darkDrawable10;
        }
        if ((mask & 1024) != 0){
            resourceId11 = DrawableResources.darkDrawable11;
        }
        if ((mask & 2048) != 0){
            resourceId12 = DrawableResources.darkDrawable12;
        }
        if ((mask & 4096) != 0){
            resourceId13 = DrawableResources.darkDrawable13;
        }
        if ((mask & 8192) != 0){
            resourceId14 = DrawableResources.darkDrawable14;
        }
        if ((mask & 16384) != 0){
            resourceId15 = DrawableResources.darkDrawable15;
        }
        if ((mask & 32768) != 0){
            resourceId16 = DrawableResources.darkDrawable16;
        }
        if ((mask & 65536) != 0){
            resourceId17 = DrawableResources.darkDrawable17;
        }
        if ((mask & 131072) != 0){
            resourceId18 = DrawableResources.darkDrawable18;
        }
        if ((mask & 262144) != 0){
            resourceId19 = DrawableResources.darkDrawable19;
        }
        if ((mask & 524288) != 0){
            resourceId20 = DrawableResources.darkDrawable20;
        }
        if ((mask & 1048576) != 0){
            resourceId21 = DrawableResources.darkDrawable21;
        }
        if ((mask & 2097152) != 0){
            resourceId22 = DrawableResources.darkDrawable22;
        }
        if ((mask & 4194304) != 0){
            resourceId23 = DrawableResources.darkDrawable23;
        }
        if ((mask & 8388608) != 0){
            resourceId24 = DrawableResources.darkDrawable24;
        }
        if ((mask & 16777216) != 0){
            resourceId25 = DrawableResources.darkDrawable25;
        }
        // The last two bits fall back to drawable26 and drawable27, the same fields
        // createSwapped$default uses, so slots 26 and 27 are equal in the dark and light defaults.
        if ((mask & 33554432) != 0){
            resourceId26 = DrawableResources.drawable26;
        }
        if ((mask & 67108864) != 0){
            resourceId27 = DrawableResources.drawable27;
        }
        // Defaults are resolved before create runs, and create keeps argument order, so with a
        // full mask slot 17 holds darkDrawable17 and slot 18 holds darkDrawable18.
        return create(
                resourceId1,resourceId2,resourceId3,resourceId4,
                resourceId5,resourceId6,resourceId7,resourceId8,
                resourceId9,resourceId10,resourceId11,resourceId12,
                resourceId13,resourceId14,resourceId15,resourceId16,
                resourceId17,resourceId18,resourceId19,resourceId20,
                resourceId21,resourceId22,resourceId23,resourceId24,
                resourceId25,resourceId26,resourceId27);
    }

    // resourceId17 and resourceId18 are stored in each other's slot.
    public static final DrawableIds createSwapped(int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10,
                                            int resourceId11, int resourceId12, int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17,int resourceId18,int resourceId19,int resourceId20,
                                            int resourceId21,int resourceId22,int resourceId23,int resourceId24,int resourceId25,int resourceId26,int resourceId27){
        // The crossing happens after createSwapped$default has filled in its defaults, so a full
        // mask leaves slot 17 holding lightDrawable18 and slot 18 holding lightDrawable17.
        // DrawableIds.getIcon therefore returns lightDrawable18 for the light set but
        // darkDrawable17 for the dark set. An id meant for slot 17 has to be passed here as
        // argument 18.
        return new DrawableIds(resourceId1, resourceId2, resourceId3, resourceId4, resourceId5, resourceId6, resourceId7, resourceId8, resourceId9, resourceId10,
                resourceId11, resourceId12, resourceId13, resourceId14, resourceId15, resourceId16, resourceId18, resourceId17, resourceId19, resourceId20,
                resourceId21, resourceId22, resourceId23, resourceId24, resourceId25, resourceId26, resourceId27);
    }

    // Each set bit of mask replaces that argument with its default drawable.
    public static DrawableIds createSwapped$default(int resourceId1, int resourceId2, int resourceId3, int resourceId4, int resourceId5, int resourceId6, int resourceId7, int resourceId8, int resourceId9, int resourceId10,
                                            int resourceId11, int resourceId12, int resourceId13, int resourceId14, int resourceId15, int resourceId16, int resourceId17,int resourceId18,int resourceId19,int resourceId20,
                                            int resourceId21,int resourceId22,int resourceId23,int resourceId24,int resourceId25,int resourceId26,int resourceId27, int mask, Object ignored) {
        // Uses the same bit layout as create$default, but the first 25 arguments fall back to the
        // lightDrawable fields. A mask of 0 replaces nothing and passes every argument straight
        // through.
        if ((mask & 1) != 0) {
            resourceId1 = DrawableResources.lightDrawable1;
        }
        if ((mask & 2) != 0) {
            resourceId2 = DrawableResources.lightDrawable2;
        }
        if ((mask & 4) != 0) {
            resourceId3 = DrawableResources.lightDrawable3;
        }
        if ((mask & 8) != 0) {
            resourceId4 = DrawableResources.lightDrawable4;
        }
        if ((mask & 16) != 0){
            resourceId5 = DrawableResources.lightDrawable5;
        }
        if ((mask & 32) != 0){
            resourceId6 = DrawableResources.lightDrawable6;
        }
        if ((mask & 64) != 0){
            resourceId7 = DrawableResources.lightDrawable7;
        }
        if ((mask & 128) != 0){
            resourceId8 = DrawableResources.lightDrawable8;
        }
        if ((mask & 256) != 0){
            resourceId9 = DrawableResources.lightDrawable9;
        }
        if ((mask & 512) != 0){
            resourceId10 = DrawableResources.lightDrawable10;
        }
        if ((mask & 1024) != 0){
            resourceId11 = DrawableResources.lightDrawable11;
        }
        if ((mask & 2048) != 0){
            resourceId12 = DrawableResources.lightDrawable12;
        }
        if ((mask & 4096) != 0){
            resourceId13 = DrawableResources.lightDrawable13;
        }
        if ((mask & 8192) != 0){
            resourceId14 = DrawableResources.lightDrawable14;
        }
        if ((mask & 16384) != 0){
            resourceId15 = DrawableResources.lightDrawable15;
        }
        if ((mask & 32768) != 0){
            resourceId16 = DrawableResources.lightDrawable16;
        }
        // These two defaults are picked under their own numbers, but createSwapped stores them
        // crossed. As a result, bit 16 (65536) decides slot 18 and bit 17 (131072) decides slot
        // 17.
        if ((mask & 65536) != 0){
            resourceId17 = DrawableResources.lightDrawable17;
        }
        if ((mask & 131072) != 0){
            resourceId18 = DrawableResources.lightDrawable18;
        }
        if ((mask & 262144) != 0){
            resourceId19 = DrawableResources.lightDrawable19;
        }
        if ((mask & 524288) != 0){
            resourceId20 = DrawableResources.lightDrawable20;
        }
        if ((mask & 1048576) != 0){
            resourceId21 = DrawableResources.lightDrawable21;
        }
        if ((mask & 2097152) != 0){
            resourceId22 = DrawableResources.lightDrawable22;
        }
        if ((mask & 4194304) != 0){
            resourceId23 = DrawableResources.lightDrawable23;
        }
        if ((mask & 8388608) != 0){
            resourceId24 = DrawableResources.lightDrawable24;
        }
        if ((mask & 16777216) != 0){
            resourceId25 = DrawableResources.lightDrawable25;
        }
        if ((mask & 33554432) != 0){
            resourceId26 = DrawableResources.drawable26;
        }
        if ((mask & 67108864) != 0){
            resourceId27 = DrawableResources.drawable27;
        }
        // Going through createSwapped, rather than building a DrawableIds directly, is what
        // applies the 17/18 crossing to the resolved values.
        return createSwapped(
                resourceId1,resourceId2,resourceId3,resourceId4,
                resourceId5,resourceId6,resourceId7,resourceId8,
                resourceId9,resourceId10,resourceId11,resourceId12,
                resourceId13,resourceId14,resourceId15,resourceId16,
                resourceId17,resourceId18,resourceId19,resourceId20,
                resourceId21,resourceId22,resourceId23,resourceId24,
                resourceId25,resourceId26,resourceId27);
    }

    /**
     * Returns the one static local created when the class loads. MakeShiftTheme.getDrawables reads
     * it, and MakeShiftThemeKt provides the remembered DrawableIds under it.
     */
    public static final ProvidableCompositionLocal getLocalDrawables() {
        return localDrawables;
    }
}

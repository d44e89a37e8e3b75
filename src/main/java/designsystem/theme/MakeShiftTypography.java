/*
 * Holds twenty-six named text styles and two font families that are built once when the class
 * loads. Callers either pass every style to the main constructor or use the mask-taking
 * constructor, which fills each slot whose bit is set with a built-in style drawn from those
 * families. Styles are read back through getters, and several getters are extra names for the same
 * slot. Instances compare, hash and print by value over all slots in constructor order, and the
 * two static families are final, so they are never reassigned after the static initializer.
 */
package designsystem.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;

import fonts.TypographyIds;

/**
 * Immutable value holder: every slot is final and set once in the main constructor, so a shared
 * instance cannot change under its readers.
 */
public final class MakeShiftTypography {
    /**
     * Single Companion instance; it exposes the same default font family as the static getter, so
     * both access paths return one object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built in the static initializer from four font entries; exposed through getDefaultStyle and
     * the Companion, and used by many of the built-in styles.
     */
    private static final FontFamily defaultStyle;
    /**
     * Built in the static initializer from two font entries; private, so outside code reaches it
     * only through the built-in styles that reference it.
     */
    private static final FontFamily primaryStyle;
    /**
     * The twenty-six style slots are declared in the same order as the constructor parameters, the
     * equals checks, the hashCode terms, the toString entries and the mask bits. Adding or moving
     * a slot means updating all six places together, or the defaults, equality and hashing drift
     * apart.
     */
    private final TextStyle header01;
    private final TextStyle numberLarge;
    private final TextStyle header02;
    private final TextStyle header03;
    private final TextStyle header04;
    private final TextStyle header05SB;
    private final TextStyle header05M;
    private final TextStyle header06SB;
    private final TextStyle header06M;
    private final TextStyle header07P;
    private final TextStyle header07I;
    private final TextStyle header08;
    private final TextStyle copySM;
    private final TextStyle copyIM;
    private final TextStyle cardDate;
    private final TextStyle bodyLarge;
    private final TextStyle titleLarge;
    private final TextStyle labelSmall;
    private final TextStyle cardHeader;
    private final TextStyle listHeaderSmaller;
    private final TextStyle listHeaderLarge;
    private final TextStyle cardSubHeader;
    private final TextStyle textSmallPrint;
    private final TextStyle textCounter;
    private final TextStyle textMediumPrint;
    private final TextStyle cardHeaderBig;

    /**
     * Takes one style per slot in declaration order; no argument may be null.
     */
    public MakeShiftTypography(TextStyle header01, TextStyle numberLarge, TextStyle header02, TextStyle header03, TextStyle header04, TextStyle header05SB, TextStyle header05M, TextStyle header06SB, TextStyle header06M, TextStyle header07P, TextStyle header07I, TextStyle header08, TextStyle copySM, TextStyle copyIM, TextStyle cardDate, TextStyle bodyLarge, TextStyle titleLarge, TextStyle labelSmall, TextStyle cardHeader, TextStyle listHeaderSmaller, TextStyle listHeaderLarge, TextStyle cardSubHeader, TextStyle textSmallPrint, TextStyle textCounter, TextStyle textMediumPrint, TextStyle cardHeaderBig) {
        // Each check throws before any field is assigned, naming the offending parameter, so a
        // null style aborts construction instead of leaving a null slot that would later fail in
        // hashCode or a getter.
        Intrinsics.checkNotNullParameter(header01, "header01");
        Intrinsics.checkNotNullParameter(numberLarge, "numberLarge");
        Intrinsics.checkNotNullParameter(header02, "header02");
        Intrinsics.checkNotNullParameter(header03, "header03");
        Intrinsics.checkNotNullParameter(header04, "header04");
        Intrinsics.checkNotNullParameter(header05SB, "header05SB");
        Intrinsics.checkNotNullParameter(header05M, "header05M");
        Intrinsics.checkNotNullParameter(header06SB, "header06SB");
        Intrinsics.checkNotNullParameter(header06M, "header06M");
        Intrinsics.checkNotNullParameter(header07P, "header07P");
        Intrinsics.checkNotNullParameter(header07I, "header07I");
        Intrinsics.checkNotNullParameter(header08, "header08");
        Intrinsics.checkNotNullParameter(copySM, "copySM");
        Intrinsics.checkNotNullParameter(copyIM, "copyIM");
        Intrinsics.checkNotNullParameter(cardDate, "cardDate");
        Intrinsics.checkNotNullParameter(bodyLarge, "bodyLarge");
        Intrinsics.checkNotNullParameter(titleLarge, "titleLarge");
        Intrinsics.checkNotNullParameter(labelSmall, "labelSmall");
        Intrinsics.checkNotNullParameter(cardHeader, "cardHeader");
        Intrinsics.checkNotNullParameter(listHeaderSmaller, "listHeaderSmaller");
        Intrinsics.checkNotNullParameter(listHeaderLarge, "listHeaderLarge");
        Intrinsics.checkNotNullParameter(cardSubHeader, "cardSubHeader");
        Intrinsics.checkNotNullParameter(textSmallPrint, "textSmallPrint");
        Intrinsics.checkNotNullParameter(textCounter, "textCounter");
        Intrinsics.checkNotNullParameter(textMediumPrint, "textMediumPrint");
        Intrinsics.checkNotNullParameter(cardHeaderBig, "cardHeaderBig");
        // Plain reference assignment: the instance keeps the caller's TextStyle objects as given
        // and builds nothing of its own here.
        this.header01 = header01;
        this.numberLarge = numberLarge;
        this.header02 = header02;
        this.header03 = header03;
        this.header04 = header04;
        this.header05SB = header05SB;
        this.header05M = header05M;
        this.header06SB = header06SB;
        this.header06M = header06M;
        this.header07P = header07P;
        this.header07I = header07I;
        this.header08 = header08;
        this.copySM = copySM;
        this.copyIM = copyIM;
        this.cardDate = cardDate;
        this.bodyLarge = bodyLarge;
        this.titleLarge = titleLarge;
        this.labelSmall = labelSmall;
        this.cardHeader = cardHeader;
        this.listHeaderSmaller = listHeaderSmaller;
        this.listHeaderLarge = listHeaderLarge;
        this.cardSubHeader = cardSubHeader;
        this.textSmallPrint = textSmallPrint;
        this.textCounter = textCounter;
        this.textMediumPrint = textMediumPrint;
        this.cardHeaderBig = cardHeaderBig;
    }

    // Default-arguments constructor: each set bit of the mask picks the built-in style for that parameter.
    public /* synthetic */ MakeShiftTypography(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4, TextStyle textStyle5, TextStyle textStyle6, TextStyle textStyle7, TextStyle textStyle8, TextStyle textStyle9, TextStyle textStyle10, TextStyle textStyle11, TextStyle textStyle12, TextStyle textStyle13, TextStyle textStyle14, TextStyle textStyle15, TextStyle textStyle16, TextStyle textStyle17, TextStyle textStyle18, TextStyle textStyle19, TextStyle textStyle20, TextStyle textStyle21, TextStyle textStyle22, TextStyle textStyle23, TextStyle textStyle24, TextStyle textStyle25, TextStyle textStyle26, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k of the mask (value 2^k) stands for the k-th parameter, from bit 0 (1) for header01
        // to bit 25 (33554432) for cardHeaderBig. A set bit replaces the passed argument with a
        // newly built style, and a clear bit passes the argument through unchanged. For example, i
        // = 3 rebuilds header01 and numberLarge and keeps the other 24 arguments, while i = 0
        // keeps all of them. Most defaults take primaryStyle or defaultStyle as their family. The
        // bodyLarge, titleLarge and labelSmall defaults (bits 32768, 65536 and 131072) take
        // FontFamily.o.b() instead. The copySM default (bit 4096) is the only one that uses
        // TextUnitKt.f with a fractional value in the later unit position, where the others call
        // TextUnitKt.h with an integer. The static families are already set here, because Java
        // finishes class initialization before any constructor runs.
        this((i & 1) != 0 ? new TextStyle(0L, TextUnitKt.h(22), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(33), null, null, null, 0, 0, null, 16646105, null) : textStyle,
                (i & 2) != 0 ? new TextStyle(0L, TextUnitKt.h(22), FontWeight.o.c(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(22), null, null, null, 0, 0, null, 16646105, null) : textStyle2,
                (i & 4) != 0 ? new TextStyle(0L, TextUnitKt.h(17), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(26), null, null, null, 0, 0, null, 16646105, null) : textStyle3,
                (i & 8) != 0 ? new TextStyle(0L, TextUnitKt.h(15), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(23), null, null, null, 0, 0, null, 16646105, null) : textStyle4,
                (i & 16) != 0 ? new TextStyle(0L, TextUnitKt.h(14), FontWeight.o.e(), null, null, primaryStyle, null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(21), null, null, null, 0, 0, null, 16645977, null) : textStyle5,
                (i & 32) != 0 ? new TextStyle(0L, TextUnitKt.h(14), FontWeight.o.e(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(17), null, null, null, 0, 0, null, 16646105, null) : textStyle6,
                (i & 64) != 0 ? new TextStyle(0L, TextUnitKt.h(14), FontWeight.o.c(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(17), null, null, null, 0, 0, null, 16646105, null) : textStyle7,
                (i & 128) != 0 ? new TextStyle(0L, TextUnitKt.h(13), FontWeight.o.e(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(16), null, null, null, 0, 0, null, 16646105, null) : textStyle8,
                (i & 256) != 0 ? new TextStyle(0L, TextUnitKt.h(13), FontWeight.o.c(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(16), null, null, null, 0, 0, null, 16646105, null) : textStyle9,
                (i & 512) != 0 ? new TextStyle(0L, TextUnitKt.h(12), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(18), null, null, null, 0, 0, null, 16646105, null) : textStyle10,
                (i & 1024) != 0 ? new TextStyle(0L, TextUnitKt.h(11), FontWeight.o.e(), null, null, defaultStyle, null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(10), null, null, null, 0, 0, null, 16645977, null) : textStyle11,
                (i & 2048) != 0 ? new TextStyle(0L, TextUnitKt.h(10), FontWeight.o.e(), null, null, defaultStyle, null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(10), null, null, null, 0, 0, null, 16645977, null) : textStyle12,
                (i & 4096) != 0 ? new TextStyle(0L, TextUnitKt.h(10), FontWeight.o.e(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.f(12.1), null, null, null, 0, 0, null, 16646105, null) : textStyle13,
                (i & 8192) != 0 ? new TextStyle(0L, TextUnitKt.h(12), FontWeight.o.c(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(15), null, null, null, 0, 0, null, 16646105, null) : textStyle14,
                (i & 16384) != 0 ? new TextStyle(0L, TextUnitKt.h(10), FontWeight.o.d(), null, null, defaultStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(15), null, null, null, 0, 0, null, 16646105, null) : textStyle15,
                (i & 32768) != 0 ? new TextStyle(0L, TextUnitKt.h(16), FontWeight.o.d(), null, null, FontFamily.o.b(), null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(24), null, null, null, 0, 0, null, 16645977, null) : textStyle16,
                (i & 65536) != 0 ? new TextStyle(0L, TextUnitKt.h(22), FontWeight.o.d(), null, null, FontFamily.o.b(), null, TextUnitKt.h(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(28), null, null, null, 0, 0, null, 16645977, null) : textStyle17,
                (i & 131072) != 0 ? new TextStyle(0L, TextUnitKt.h(11), FontWeight.o.c(), null, null, FontFamily.o.b(), null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(16), null, null, null, 0, 0, null, 16645977, null) : textStyle18,
                (i & 262144) != 0 ? new TextStyle(0L, TextUnitKt.h(15), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(15), null, null, null, 0, 0, null, 16646105, null) : textStyle19,
                (i & 524288) != 0 ? new TextStyle(0L, TextUnitKt.h(12), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(18), null, null, null, 0, 0, null, 16646105, null) : textStyle20,
                (i & 1048576) != 0 ? new TextStyle(0L, TextUnitKt.h(28), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(26), null, null, null, 0, 0, null, 16646105, null) : textStyle21,
                (i & 2097152) != 0 ? new TextStyle(0L, TextUnitKt.h(14), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(21), null, null, null, 0, 0, null, 16646105, null) : textStyle22,
                (i & 4194304) != 0 ? new TextStyle(0L, TextUnitKt.h(10), FontWeight.o.e(), null, null, defaultStyle, null, TextUnitKt.f(0.2), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(10), null, null, null, 0, 0, null, 16645977, null) : textStyle23,
                (i & 8388608) != 0 ? new TextStyle(0L, TextUnitKt.h(12), FontWeight.o.c(), null, null, defaultStyle, null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(20), null, null, null, 0, 0, null, 16645977, null) : textStyle24,
                (i & 16777216) != 0 ? new TextStyle(0L, TextUnitKt.h(11), FontWeight.o.e(), null, null, defaultStyle, null, TextUnitKt.f(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(12), null, null, null, 0, 0, null, 16645977, null) : textStyle25,
                (i & 33554432) != 0 ? new TextStyle(0L, TextUnitKt.h(17), FontWeight.o.e(), null, null, primaryStyle, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(17), null, null, null, 0, 0, null, 16646105, null) : textStyle26);
    }

    /**
     * Static access to the shared family; returns the same object on every call.
     */
    public static final FontFamily getDefaultStyle() {
        return defaultStyle;
    }

    /**
     * Returns the stored slot directly with no copy, as do the other plain getters below.
     */
    public final TextStyle getCardDate() {
        return this.cardDate;
    }

    public final TextStyle getCardHeader() {
        return this.cardHeader;
    }

    public final TextStyle getCardHeaderBig() {
        return this.cardHeaderBig;
    }

    public final TextStyle getCardSubHeader() {
        return this.cardSubHeader;
    }

    /**
     * Checks identity first, then type, then the slots one by one in declaration order, and
     * returns false at the first slot that differs. Intrinsics.areEqual is a null-tolerant equals,
     * so the comparison defers to TextStyle's own equality for each slot. Two instances built with
     * the same default mask are therefore equal only as far as TextStyle equality treats the
     * separately built styles as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test and yields false without touching any field.
        if (!(obj instanceof MakeShiftTypography)) {
            return false;
        }
        MakeShiftTypography makeShiftTypography = (MakeShiftTypography) obj;
        if (!Intrinsics.areEqual(this.header01, makeShiftTypography.header01)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberLarge, makeShiftTypography.numberLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header02, makeShiftTypography.header02)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header03, makeShiftTypography.header03)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header04, makeShiftTypography.header04)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header05SB, makeShiftTypography.header05SB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header05M, makeShiftTypography.header05M)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header06SB, makeShiftTypography.header06SB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header06M, makeShiftTypography.header06M)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header07P, makeShiftTypography.header07P)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header07I, makeShiftTypography.header07I)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header08, makeShiftTypography.header08)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copySM, makeShiftTypography.copySM)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyIM, makeShiftTypography.copyIM)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDate, makeShiftTypography.cardDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLarge, makeShiftTypography.bodyLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLarge, makeShiftTypography.titleLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelSmall, makeShiftTypography.labelSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardHeader, makeShiftTypography.cardHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listHeaderSmaller, makeShiftTypography.listHeaderSmaller)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listHeaderLarge, makeShiftTypography.listHeaderLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardSubHeader, makeShiftTypography.cardSubHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textSmallPrint, makeShiftTypography.textSmallPrint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textCounter, makeShiftTypography.textCounter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textMediumPrint, makeShiftTypography.textMediumPrint)) {
            return false;
        }
        // The last slot's result is returned directly, so true means all twenty-six slots matched.
        return Intrinsics.areEqual(this.cardHeaderBig, makeShiftTypography.cardHeaderBig);
    }

    public final TextStyle getCopyIM() {
        return this.copyIM;
    }

    public final TextStyle getCopySM() {
        return this.copySM;
    }

    public final TextStyle getHeader01() {
        return this.header01;
    }

    /**
     * Horner-style base-31 hash over the same slots, in the same order, that equals compares, so
     * equal instances give equal hashes. With two slots a and b the result would be a*31 + b; here
     * header01's hash ends up multiplied by 31^25. The int arithmetic wraps on overflow, which
     * hashing tolerates. The fields cannot be null because the constructor rejects null, so each
     * hashCode call has an object to act on.
     */
    public int hashCode() {
        return (((((((((((((((((((((((((((((((((((((((((((((((((this.header01.hashCode() * 31) + this.numberLarge.hashCode()) * 31) + this.header02.hashCode()) * 31) + this.header03.hashCode()) * 31) + this.header04.hashCode()) * 31) + this.header05SB.hashCode()) * 31) + this.header05M.hashCode()) * 31) + this.header06SB.hashCode()) * 31) + this.header06M.hashCode()) * 31) + this.header07P.hashCode()) * 31) + this.header07I.hashCode()) * 31) + this.header08.hashCode()) * 31) + this.copySM.hashCode()) * 31) + this.copyIM.hashCode()) * 31) + this.cardDate.hashCode()) * 31) + this.bodyLarge.hashCode()) * 31) + this.titleLarge.hashCode()) * 31) + this.labelSmall.hashCode()) * 31) + this.cardHeader.hashCode()) * 31) + this.listHeaderSmaller.hashCode()) * 31) + this.listHeaderLarge.hashCode()) * 31) + this.cardSubHeader.hashCode()) * 31) + this.textSmallPrint.hashCode()) * 31) + this.textCounter.hashCode()) * 31) + this.textMediumPrint.hashCode()) * 31) + this.cardHeaderBig.hashCode();
    }

    public final TextStyle getHeader03() {
        return this.header03;
    }

    public final TextStyle getHeader04() {
        return this.header04;
    }

    public final TextStyle getHeader05M() {
        return this.header05M;
    }

    public final TextStyle getHeader05SB() {
        return this.header05SB;
    }

    public final TextStyle getHeader06M() {
        return this.header06M;
    }

    public final TextStyle getHeader06SB() {
        return this.header06SB;
    }

    public final TextStyle getHeader07I() {
        return this.header07I;
    }

    public final TextStyle getHeader07P() {
        return this.header07P;
    }

    public final TextStyle getHeader08() {
        return this.header08;
    }

    public final TextStyle getListHeaderLarge() {
        return this.listHeaderLarge;
    }

    public final TextStyle getNumberLarge() {
        return this.numberLarge;
    }

    public final TextStyle getTextCounter() {
        return this.textCounter;
    }

    /**
     * Lists every slot as name=value in constructor order; each value is rendered by TextStyle's
     * own toString, so the output can be long.
     */
    public String toString() {
        return "MakeShiftTypography(header01=" + this.header01 + ", numberLarge=" + this.numberLarge + ", header02=" + this.header02 + ", header03=" + this.header03 + ", header04=" + this.header04 + ", header05SB=" + this.header05SB + ", header05M=" + this.header05M + ", header06SB=" + this.header06SB + ", header06M=" + this.header06M + ", header07P=" + this.header07P + ", header07I=" + this.header07I + ", header08=" + this.header08 + ", copySM=" + this.copySM + ", copyIM=" + this.copyIM + ", cardDate=" + this.cardDate + ", bodyLarge=" + this.bodyLarge + ", titleLarge=" + this.titleLarge + ", labelSmall=" + this.labelSmall + ", cardHeader=" + this.cardHeader + ", listHeaderSmaller=" + this.listHeaderSmaller + ", listHeaderLarge=" + this.listHeaderLarge + ", cardSubHeader=" + this.cardSubHeader + ", textSmallPrint=" + this.textSmallPrint + ", textCounter=" + this.textCounter + ", textMediumPrint=" + this.textMediumPrint + ", cardHeaderBig=" + this.cardHeaderBig + ")";
    }

    public final TextStyle getTextMediumPrint() {
        return this.textMediumPrint;
    }

    public final TextStyle getTextSmallPrint() {
        return this.textSmallPrint;
    }

    /**
     * Returns the titleLarge slot; getTitle and getTitleStyle below return the same object.
     */
    public final TextStyle getTitleLarge() {
        return this.titleLarge;
    }

    // Names the screens read the styles under.
    public final TextStyle getBodyLarge() { return this.bodyLarge; }
    /**
     * getBody, getBodyStyle, getFieldStyle, getBodyTextStyle and getItemLabel all return the
     * bodyLarge slot. A change to bodyLarge therefore restyles every screen that reads any of
     * these names.
     */
    public final TextStyle getBody() { return this.bodyLarge; }
    public final TextStyle getBodyStyle() { return this.bodyLarge; }
    public final TextStyle getFieldStyle() { return this.bodyLarge; }
    /**
     * Both title aliases return the titleLarge slot.
     */
    public final TextStyle getTitle() { return this.titleLarge; }
    public final TextStyle getTitleStyle() { return this.titleLarge; }
    /**
     * The card-title alias returns the cardHeader slot, the same object as getCardHeader.
     */
    public final TextStyle getCardTitle() { return this.cardHeader; }
    /**
     * getButton, getButtonTextStyle and getButtonLabel all resolve to the header05SB slot.
     */
    public final TextStyle getButton() { return this.header05SB; }
    public final TextStyle getBodyTextStyle() { return this.bodyLarge; }
    public final TextStyle getButtonTextStyle() { return this.header05SB; }
    /**
     * The headline-small alias maps to the header03 slot.
     */
    public final TextStyle getHeadlineSmall() { return this.header03; }
    /**
     * The body-medium alias returns the copySM slot, the same object as getSubtitle and getCopySM.
     */
    public final TextStyle getBodyMedium() { return this.copySM; }
    public final TextStyle getLabelSmall() { return this.labelSmall; }
    /**
     * The call-to-action alias maps to the header06SB slot, which is separate from the header05SB
     * slot used by the button aliases.
     */
    public final TextStyle getCta() { return this.header06SB; }
    public final TextStyle getButtonLabel() { return this.header05SB; }
    public final TextStyle getItemLabel() { return this.bodyLarge; }
    /**
     * The aliases from here on go through the plain getters rather than reading the fields. The
     * result is identical because those getters return the fields unchanged.
     */
    public final TextStyle getSubtitle() { return getCopySM(); }
    /**
     * getLabel and getStatLabel both end at the labelSmall slot.
     */
    public final TextStyle getLabel() { return getLabelSmall(); }
    public final TextStyle getStatLabel() { return getLabelSmall(); }
    /**
     * The stat-value alias maps to the numberLarge slot.
     */
    public final TextStyle getStatValue() { return getNumberLarge(); }
    /**
     * getCaption and getFootnote both end at the textSmallPrint slot.
     */
    public final TextStyle getCaption() { return getTextSmallPrint(); }
    public final TextStyle getFootnote() { return getTextSmallPrint(); }

    /**
     * Holder for static-style access; its only instance is the Companion field, created with a
     * null marker.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the constructor just delegates to the private
         * no-argument one.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Delegates to the static getter, so it returns the very object that the static
         * initializer stored.
         */
        public final FontFamily getDefaultStyle() {
            return MakeShiftTypography.getDefaultStyle();
        }
    }

    static {
        // Runs once per class load, after the Companion field is set. This is harmless because
        // creating the Companion reads neither family. The same resource id is used for the first
        // two font entries with different weight values, so one resource backs two entries of the
        // family.
        int i = TypographyIds.defaultFont;
        // Four entries: defaultFont under two weights, then defaultFontAlternate and
        // defaultFontExtra under one weight each. The trailing 0, 0, 12, null arguments are
        // identical in every entry.
        defaultStyle = FontFamilyKt.b(FontKt.b(i, FontWeight.o.d(), 0, 0, 12, null), FontKt.b(i, FontWeight.o.c(), 0, 0, 12, null), FontKt.b(TypographyIds.defaultFontAlternate, FontWeight.o.e(), 0, 0, 12, null), FontKt.b(TypographyIds.defaultFontExtra, FontWeight.o.a(), 0, 0, 12, null));
        // Two entries, one from primaryFont and one from primaryFontAlternate, each under a
        // different weight value.
        primaryStyle = FontFamilyKt.b(FontKt.b(TypographyIds.primaryFont, FontWeight.o.c(), 0, 0, 12, null), FontKt.b(TypographyIds.primaryFontAlternate, FontWeight.o.e(), 0, 0, 12, null));
    }
}

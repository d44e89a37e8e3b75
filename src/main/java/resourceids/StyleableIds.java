/*
 * Holds public static final int constants and int arrays. Each int is a compile-time constant, so
 * every class that uses one copies the number when it is compiled and must be recompiled after a
 * change. The arrays list their values in ascending order, and several of them repeat one another,
 * so an edit to one array may need the same edit in its twin. The final modifier fixes only each
 * array reference; element values can still be assigned at run time.
 */
package resourceids;

/**
 * The class is abstract and has only static members, so it is used through its fields and is never
 * instantiated directly.
 */
public abstract class StyleableIds {


    /**
     * Values repeat across names; for example, styleAttrA0 and styleAttrB are both 3. A switch
     * therefore cannot use both as case labels, and a value cannot be traced back to a single
     * name.
     */
    public static final int styleAttrA = 2;
    public static final int styleAttrA0 = 3;
    public static final int styleAttrB = 3;
    public static final int styleAttrC = 4;
    public static final int styleAttrD0 = 1;
    public static final int styleAttrE = 0;
    public static final int styleAttrE0 = 2;
    public static final int styleAttrF = 1;
    public static final int styleAttrF0 = 3;
    public static final int styleAttrG = 2;
    public static final int styleAttrG0 = 4;
    public static final int styleAttrH = 3;
    public static final int styleAttrH0 = 5;
    public static final int styleAttrI0 = 6;
    public static final int styleAttrJ = 0;
    public static final int styleAttrK = 1;
    public static final int styleAttrK0 = 0;
    public static final int styleAttrL = 2;
    public static final int styleAttrL0 = 1;
    public static final int styleAttrM = 3;
    public static final int styleAttrM0 = 2;
    public static final int styleAttrN = 4;
    public static final int styleAttrN0 = 3;
    public static final int styleAttrO = 5;
    public static final int styleAttrO0 = 4;
    public static final int styleAttrP = 6;
    public static final int styleAttrP0 = 5;
    public static final int styleAttrQ = 7;
    public static final int styleAttrQ0 = 6;
    public static final int styleAttrR = 8;
    public static final int styleAttrR0 = 7;
    public static final int styleAttrS = 9;
    public static final int styleAttrS0 = 8;
    public static final int styleAttrT = 10;
    public static final int styleAttrT0 = 9;
    public static final int styleAttrU = 11;
    public static final int styleAttrV = 12;
    public static final int styleAttrV0 = 0;
    public static final int styleAttrW = 13;
    public static final int styleAttrW0 = 1;
    public static final int styleAttrX = 14;
    public static final int styleAttrX0 = 2;
    public static final int styleAttrY = 15;
    public static final int styleAttrY0 = 3;
    public static final int styleAttrZ = 16;
    public static final int styleAttrZ0 = 4;

    /**
     * This group runs from 0 up to 35, the largest constant in the class. No constant in the class
     * is negative.
     */
    public static final int styleAttrLowerA0 = 17;
    public static final int styleAttrLowerA1 = 5;
    public static final int styleAttrLowerB0 = 18;
    public static final int styleAttrLowerB1 = 6;
    public static final int styleAttrLowerC = 0;
    public static final int styleAttrLowerC0 = 19;
    public static final int styleAttrLowerC1 = 7;
    public static final int styleAttrLowerD = 1;
    public static final int styleAttrLowerD0 = 20;
    public static final int styleAttrLowerD1 = 8;
    public static final int styleAttrLowerE = 2;
    public static final int styleAttrLowerE0 = 21;
    public static final int styleAttrLowerE1 = 9;
    public static final int styleAttrLowerF = 3;
    public static final int styleAttrLowerF0 = 22;
    public static final int styleAttrLowerG = 4;
    public static final int styleAttrLowerG0 = 23;
    public static final int styleAttrLowerH = 5;
    public static final int styleAttrLowerH0 = 24;
    public static final int styleAttrLowerI0 = 25;
    public static final int styleAttrLowerJ = 0;
    public static final int styleAttrLowerJ0 = 26;
    public static final int styleAttrLowerK = 1;
    public static final int styleAttrLowerK0 = 27;
    public static final int styleAttrLowerL = 2;
    public static final int styleAttrLowerL0 = 28;
    public static final int styleAttrLowerM = 3;
    public static final int styleAttrLowerM0 = 29;
    public static final int styleAttrLowerN = 4;
    public static final int styleAttrLowerN0 = 30;
    public static final int styleAttrLowerO = 5;
    public static final int styleAttrLowerO0 = 31;
    public static final int styleAttrLowerP = 6;
    public static final int styleAttrLowerP0 = 32;
    public static final int styleAttrLowerQ = 7;
    public static final int styleAttrLowerQ0 = 33;
    public static final int styleAttrLowerR = 8;
    public static final int styleAttrLowerR0 = 34;
    public static final int styleAttrLowerS = 9;
    public static final int styleAttrLowerS0 = 35;
    public static final int styleAttrLowerT = 10;
    public static final int styleAttrLowerU = 11;
    /**
     * The last six names restart at 0 and stay below 3.
     */
    public static final int styleAttrLowerW = 0;
    public static final int styleAttrLowerW0 = 1;
    public static final int styleAttrLowerX0 = 2;
    public static final int styleAttrLowerY = 0;
    public static final int styleAttrLowerZ = 1;
    public static final int styleAttrLowerZ0 = 2;

    public static final int[] attrIdsA = {16843534, 2130969564};
    public static final int[] attrIdsB = {16843247, 16843248, 16843249, 2130968970, 2130969645, 2130969646};
    /**
     * attrIdsI holds 12 elements; its first six rise by one each, from 16843250 to 16843255.
     */
    public static final int[] attrIdsI = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968963, 2130968964, 2130968965, 2130968969, 2130969434, 2130969510};
    public static final int[] attrIdsV = {2130969817};
    /**
     * attrIdsV's only element repeats the last element of attrIdsX.
     */
    public static final int[] attrIdsX = {16842930, 16843256, 2130969023, 2130969024, 2130969817};

    /**
     * attrIdsD equals attrIdsX without its final element.
     */
    public static final int[] attrIdsD = {16842930, 16843256, 2130969023, 2130969024};
    /**
     * This is the largest array here, with 36 elements at indices 0 to 35.
     */
    public static final int[] attrIdsUpperI = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968621, 2130968623, 2130968956, 2130968959, 2130969010, 2130969012, 2130969109, 2130969137, 2130969142, 2130969163, 2130969195, 2130969210, 2130969449, 2130969476, 2130969563, 2130969575, 2130969590, 2130969644, 2130969759, 2130969831};
    /**
     * attrIdsT and attrIdsU hold the same four values but are separate arrays, so == between them
     * is false while Arrays.equals is true.
     */
    public static final int[] attrIdsT = {16842994, 16843049, 16843050, 2130968622};
    public static final int[] attrIdsU = {16842994, 16843049, 16843050, 2130968622};
    public static final int[] attrIdsV0 = {16843239, 2130969158, 2130969450};
    public static final int[] attrIdsY = {16843039, 16843040, 2130969384, 2130969388};
    public static final int[] attrIdsB0 = {2130968789, 2130968966, 2130968998, 2130969003, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969561, 2130969649, 2130969650};
    /**
     * attrIdsC0 starts with 16842994, the same first value as attrIdsT and attrIdsU.
     */
    public static final int[] attrIdsC0 = {16842994, 16843062, 2130968616, 2130969393, 2130969560, 2130969582, 2130969813};
    /**
     * attrIdsJ0 and attrIdsU0 have identical contents. Both contain every element of attrIdsB, in
     * the same order, plus four more.
     */
    public static final int[] attrIdsJ0 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968970, 2130969645, 2130969646, 2130969653, 2130969654};
    public static final int[] attrIdsU0 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968970, 2130969645, 2130969646, 2130969653, 2130969654};
}

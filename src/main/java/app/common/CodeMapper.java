/*
 * Turns indexes 0 to 5 into codes 1 to 6, and any other index, such as 9 or -1, into 1.
 */
package app.common;

abstract class CodeMapper {
    static int mapToCode(int index) {
        for (int code : new int[]{1, 2, 3, 4, 5, 6}) {
            if (code - 1 == index) {
                return code;
            }
        }
        return 1;
    }
}

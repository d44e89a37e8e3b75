/*
 * Bolds a value for HTML output: escapes it with TextUtils.htmlEncode, turning null into "null",
 * then wraps it in <b> tags.
 */
package agreement.data;

import android.text.TextUtils;

public abstract class HtmlUtils {

  public static final String bold(String str) {
    return wrapInBold(str);
  }

  private static final String wrapInBold(String str) {
    return "<b>" + TextUtils.htmlEncode(String.valueOf(str)) + "</b>";
  }
}

/*
 * Static helpers that prepare an EditorInfo: MIME types are assigned directly, initial surrounding
 * text is set only from API level 30 through the nested helper, and the stylus handwriting flag
 * goes into extras, which are created first when null.
 */
package app.inputeditor;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtils {
   private static final String[] EMPTY_MIME_TYPES;

   public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
      info.contentMimeTypes = contentMimeTypes;
   }

   public static void setInitialSurroundingText(EditorInfo info, CharSequence sequence) {
      if (Build.VERSION.SDK_INT >= 30) {
         // Start offset 0 places the given text at the very start of the editor's content.
         Api30Helper.setInitialSurroundingSubText(info, sequence, 0);
      }
   }

   public static void setStylusHandwritingEnabled(EditorInfo info, boolean enabled) {
      if (info.extras == null) {
         info.extras = new Bundle();
      }

      info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled);
   }

   static {
      EMPTY_MIME_TYPES = new String[0];
   }

   private abstract static class Api30Helper {
      static void setInitialSurroundingSubText(EditorInfo info, CharSequence sequence, int start) {
         info.setInitialSurroundingSubText(sequence, start);
      }
   }
}

/*
 * Passes the extras of an incoming intent to the session manager when their type is known and is
 * not OTHER. Intents with no extras are ignored, as are those whose type string makes
 * getTypeFromKey return null.
 */
package notifications.ui;

import android.content.Intent;
import android.os.Bundle;

import ca.zalvorio.makeshift.data.Notification;

import session.SessionManager;

public final class NotificationIntentHandler {
   public static final int $stable;
   private final SessionManager sessionManager;

   public NotificationIntentHandler(SessionManager sessionManager) {
      this.sessionManager = sessionManager;
   }

   public final void handleIntent(Intent intent) {
      Bundle extras = intent.getExtras();
      if (extras != null) {
         Notification.Type type = Notification.Type.getTypeFromKey(extras.getString("type"));
         if (type != null && type != Notification.Type.OTHER) {
            this.sessionManager.handleNotification(extras);
         }

      }
   }

   static {
      $stable = SessionManager.$stable;
   }
}

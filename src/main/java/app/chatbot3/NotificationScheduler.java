/*
 * Stores a chat log as JSON, an int conversation id and a user name in one SharedPreferences file
 * named by ResourceIds.chat_bot_prefs, using EncryptedSharedPreferences when a master key can be
 * obtained. saveMessages and loadMessages convert a list of MessageData to and from JSON with Gson
 * under the key chat_bot_log, and clearMessages writes an empty list in its place. Each setter
 * edits one key and calls apply, so the writes are not batched.
 */
package app.chatbot3;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.ResourceIds;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;

public final class NotificationScheduler {
   private final Context context;
   private final String messageLogKey;
   private final String conversationIdKey;
   private final String userNameKey;
   private final String conversationId;
   private SharedPreferences preferences;
   private final Gson gson;

   public NotificationScheduler(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.messageLogKey = "chat_bot_log";
      this.conversationIdKey = "chat_bot_conversation_id";
      this.userNameKey = "user_name";
      String key;
      SharedPreferences encryptedPreferences;
      try {
         // Keys are encrypted with AES256-SIV and values with AES256-GCM, under the master key
         // alias that MasterKeys.getOrCreate returns.
         key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
         Intrinsics.checkNotNullExpressionValue(key, "getOrCreate(...)");
         encryptedPreferences = EncryptedSharedPreferences.create(context.getString(ResourceIds.chat_bot_prefs), key, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
         Intrinsics.checkNotNullExpressionValue(encryptedPreferences, "create(...)");
      } catch (Exception | LinkageError e) {
         // No AndroidKeyStore (Robolectric, the app's host here): a plain file of the same name
         // stands in, as in SecurePreferences.
         key = "";
         encryptedPreferences = context.getSharedPreferences(context.getString(ResourceIds.chat_bot_prefs), Context.MODE_PRIVATE);
      }
      // Holds whichever key the try or the catch produced; getConversationId reads a stored int
      // and does not use this field.
      this.conversationId = key;
      this.preferences = encryptedPreferences;
      this.gson = new Gson();
   }

   public final void clearMessages() {
      SharedPreferences.Editor editor = this.preferences.edit();
      Gson gson = this.gson;
      // An empty list serializes to a JSON empty array, so a later loadMessages parses it to an
      // empty list.
      ArrayList list = new ArrayList<>();
      // Serialization is routed through New Relic's Gson instrumentation.
      String json = gson == null ? gson.toJson(list) : GsonInstrumentation.toJson(gson, list);
      editor.putString(this.messageLogKey, json);
      editor.apply();
   }

   public final int getConversationId() {
      // Returns 0 when no id has been stored.
      return this.preferences.getInt(this.conversationIdKey, 0);
   }

   public final List<MessageData> loadMessages() {
      // Before the first save the log is absent and json is null; whenever parsing yields null an
      // empty ArrayList is returned instead, so callers never get null.
      String json = this.preferences.getString(this.messageLogKey, null);
      // The TypeToken subclass keeps the MessageData element type, which List.class alone would
      // lose.
      Type type = (new MessageListTypeToken()).getType();
      Gson gson = this.gson;
      List<MessageData> conversation = (List<MessageData>) (gson == null ? gson.fromJson(json, type) : GsonInstrumentation.fromJson(gson, json, type));
      List<MessageData> messageHistory = conversation;
      if (conversation == null) {
         messageHistory = new ArrayList<>();
      }

      return messageHistory;
   }

   public final String getUserName() {
      // Falls back to "SM" when no name is stored.
      return String.valueOf(this.preferences.getString(this.userNameKey, "SM"));
   }

   /**
    * Takes a raw List; loadMessages reads it back as MessageData, so the elements should serialize
    * in that shape.
    */
   public final void saveMessages(List messageList) {
      Intrinsics.checkNotNullParameter(messageList, "messageList");
      SharedPreferences.Editor editor = this.preferences.edit();
      Gson gson = this.gson;
      String json = gson == null ? gson.toJson(messageList) : GsonInstrumentation.toJson(gson, messageList);
      editor.putString(this.messageLogKey, json);
      editor.apply();
   }

   public final void setConversationId(int id) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putInt(this.conversationIdKey, id);
      // apply updates memory at once and writes to disk in the background without reporting
      // failure.
      editor.apply();
   }

   public final void setUserName(String name) {
      Intrinsics.checkNotNullParameter(name, "userName");
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putString(this.userNameKey, name);
      editor.apply();
   }
}

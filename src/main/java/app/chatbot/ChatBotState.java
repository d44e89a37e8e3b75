/*
 * Result wrapper for chat bot work with three variants: Loading and Success each carry optional
 * data, and Error carries an optional error detail alongside optional data. The base constructor
 * is private, so only the nested variants extend it, reaching it through the marker constructor
 * with super(null). Each variant checks its own type first, so a Loading and a Success holding the
 * same data are never equal.
 */
package app.chatbot;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChatBotState<T> {

    private ChatBotState() {
    }

    /**
     * The marker argument is not read; this constructor just forwards to the private one.
     */
    public ChatBotState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Error<T> extends ChatBotState<T> {
        private final T data;
        private final ChatBotErrorDetail error;

        /**
         * Either argument may be null; no null check is made.
         */
        public Error(ChatBotErrorDetail chatBotErrorDetail, T obj) {
            super(null);
            this.error = chatBotErrorDetail;
            this.data = obj;
        }

        // Bit 1 of mask marks omitted data.
        public Error(ChatBotErrorDetail chatBotErrorDetail, T obj, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 0 is never tested, so the error detail always passes through unchanged.
            this(chatBotErrorDetail, (mask & 2) != 0 ? null : obj);
        }

        public final T getData() {
            return this.data;
        }

        public final ChatBotErrorDetail getError() {
            return this.error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // Intrinsics.areEqual treats two nulls as equal, so an Error with no detail and no
            // data equals any other such Error.
            if (!Intrinsics.areEqual(this.error, error.error)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, error.data);
        }

        public int hashCode() {
            ChatBotErrorDetail chatBotErrorDetail = this.error;
            // A null field adds 0; with no detail and data "a" (hash 97) the result is 0*31 + 97 =
            // 97.
            int hash = (chatBotErrorDetail == null ? 0 : chatBotErrorDetail.hashCode()) * 31;
            Object obj = this.data;
            return hash + (obj != null ? obj.hashCode() : 0);
        }

        public String toString() {
            return "Error(error=" + this.error + ", data=" + this.data + ")";
        }
    }

    public static final class Loading<T> extends ChatBotState<T> {
        private final T data;

        public Loading(T obj) {
            super(null);
            this.data = obj;
        }

        // Bit 0 of mask marks omitted data.
        public Loading(T obj, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : obj);
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Loading) obj).data);
        }

        /**
         * Null data hashes to 0, the same as a Success with null data, though the two never
         * compare equal.
         */
        public int hashCode() {
            Object obj = this.data;
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        public String toString() {
            return "Loading(data=" + this.data + ")";
        }
    }

    public static final class Success<T> extends ChatBotState<T> {
        private final T data;

        public Success(T obj) {
            super(null);
            this.data = obj;
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Success) obj).data);
        }

        public int hashCode() {
            Object obj = this.data;
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }
}

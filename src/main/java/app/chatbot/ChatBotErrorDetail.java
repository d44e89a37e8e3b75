/*
 * Value holder for a chat bot error: a required detail text plus optional code and status strings,
 * with value-based equality, hashing and a readable string form. Two details are equal only when
 * all three strings match or are both null.
 */
package app.chatbot;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatBotErrorDetail {
    private final String code;
    private final String detail;
    private final String status;

    /**
     * Parameters come in the order detail, code, status, unlike the field order, and only detail
     * is checked for null.
     */
    public ChatBotErrorDetail(String detail, String code, String status) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.code = code;
        this.status = status;
        this.detail = detail;
    }

    // Bits 1 and 2 of mask mark an omitted code and status.
    public ChatBotErrorDetail(String str, String str2, String str3, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 is never tested, so str always passes through and must not be null.
        this(str, (mask & 2) != 0 ? null : str2, (mask & 4) != 0 ? null : str3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatBotErrorDetail)) {
            return false;
        }
        ChatBotErrorDetail chatBotErrorDetail = (ChatBotErrorDetail) obj;
        if (!Intrinsics.areEqual(this.code, chatBotErrorDetail.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, chatBotErrorDetail.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, chatBotErrorDetail.detail);
    }

    public int hashCode() {
        // A null code or status adds 0; with detail "a" (hash 97) and both others null the result
        // is (97*31+0)*31+0 = 93217.
        int hash = this.detail.hashCode() * 31;
        String str = this.code;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.status;
        return hash2 + (str2 == null ? 0 : str2.hashCode());
    }

    public String toString() {
        return "ChatBotErrorDetail(detail=" + this.detail + ", code=" + this.code + ", status=" + this.status + ")";
    }
}

/*
 * Carries a single refresh token that Jackson serializes under the JSON key refresh_token; a null
 * token is rejected at construction.
 */
package app.auth3;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

public final class TokenExchangeRequestBody {
   @JsonProperty("refresh_token")
   @NotNull
   private final String refreshToken;

   public TokenExchangeRequestBody(@NotNull String refreshToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      this.refreshToken = refreshToken;
   }
}

/*
 * Enumerates the three supported SSO providers, with entries holding them as an EnumEntries list
 * in declaration order.
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SsoProvider {
    ADP,
    BAMBOO,
    COGNITO;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}

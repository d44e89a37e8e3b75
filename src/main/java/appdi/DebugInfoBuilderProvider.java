/*
 * Each call builds a new DebugInfoBuilder from both session managers and the context, in that
 * argument order; the private constructor keeps the class static-only.
 */
package appdi;

import android.content.Context;

import app.roster.util.DebugInfoBuilder;

import auth.AuthSessionManager;

import session.SessionManager;

/** Makes the sign-in screen's DebugInfoBuilder (one per app, kept by the app component). */
public final class DebugInfoBuilderProvider {
    private DebugInfoBuilderProvider() {
    }

    public static DebugInfoBuilder provide(AuthSessionManager authSessionManager, SessionManager sessionManager, Context context) {
        return new DebugInfoBuilder(authSessionManager, sessionManager, context);
    }
}

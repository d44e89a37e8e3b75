/*
 * A contract with a single inject method that receives a LoginActivity target.
 */
package app.login.injection;

import ca.zalvorio.makeshift.authentication.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity target);
}

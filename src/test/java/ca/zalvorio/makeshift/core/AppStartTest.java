package ca.zalvorio.makeshift.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appClassStartsAndLauncherResolvesToLogin() {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        assertSame(app, MakeShiftApp.instance);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals("ca.zalvorio.makeshift.authentication.LoginActivity", launch.getComponent().getClassName());
    }
}

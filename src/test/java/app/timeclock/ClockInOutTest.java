/*
 * Checks that a second clock-in is refused with the server's message and stores no second punch.
 * Each test starts a StubServer, writes its address as the app's base URL, signs in, and stops the
 * server afterwards. The static await helper waits for a job's listener to fire;
 * TimeClockDrawerTest reuses it.
 */
package app.timeclock;

import static org.junit.Assert.assertEquals;

import app.baseurl.BaseUrlStore;

import ca.zalvorio.makeshift.core.MakeShiftApp;


import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** Clock-in errors through the app's time clock tasks against the server stand-in (the jobs themselves: TimeClockDrawerTest). */
@RunWith(RobolectricTestRunner.class)
public class ClockInOutTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        // The address is stored first, so it is already in place when signIn runs.
        BaseUrlStore.write(MakeShiftApp.instance, server.baseUrl());
        session.SignedInMain.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(CountDownLatch latch) throws InterruptedException {
        // The budget is ten seconds. Each round idles the main looper so callbacks posted there
        // can run, then waits 20 ms on the latch. The loop ends as soon as the count reaches zero.
        long end = System.currentTimeMillis() + 10000;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            latch.await(20, TimeUnit.MILLISECONDS);
        }
        // On timeout the latch still reads 1, and this assertion reports the unfinished job.
        assertEquals("the job did not finish", 0, latch.getCount());
    }

    @Test
    public void clockingInTwiceGivesTheServersMessage() throws Exception {
        // Index 0 holds the first attempt's outcome and index 1 the second's, each either "done"
        // or the error message.
        String[] result = new String[2];
        for (int i = 0; i < 2; i++) {
            // The listener needs a final copy of i to capture.
            final int n = i;
            // A fresh latch per attempt makes the second await wait for the second upload only.
            CountDownLatch done = new CountDownLatch(1);
            // Both attempts are built with identical arguments, so the second is an exact repeat
            // of the first.
            PunchPhotoUploader clockIn = new PunchPhotoUploader(1L, null, null, null);
            clockIn.setListener(new PunchPhotoUploader.PunchUploadListener() {
                public void onDone() { result[n] = "done"; done.countDown(); }
                public void onError(String message) { result[n] = message; done.countDown(); }
            });
            clockIn.upload();
            await(done);
        }
        assertEquals("done", result[0]);
        assertEquals("You are already clocked in.", result[1]);
        // A count of 1 shows the refused attempt left nothing behind in the local punch table.
        assertEquals(1, MakeShiftApp.instance.daoSession.getTimeClockPunchDao().count());
    }
}

/*
 * Drives the real launcher activity under Robolectric, with GlThread calling the libGDX renderer,
 * so each test plays actual frames before checking what the game shows. The setup builds the
 * activity, creates the surface and draws a few frames. Tests then alternate tap, which sends a
 * touch down and up and draws a frame, with run, which draws frames for a span of real time. They
 * read the score text, the ball list and the played sounds through private fields of the game, its
 * audio and the SoundPool shadow. Frame deltas come from the wall clock, so outcomes depend on
 * elapsed time rather than on a fixed number of steps.
 */
package io.stack.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.stack.balls.device.GlThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Runs the game as the launcher builds it, with a stand-in GL thread drawing its frames in real
 * time; taps are given in world units and mapped to the screen through a FillViewport.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private AndroidLauncher launcher;
    private GlThread glThread;
    private Stack stack;

    @Before
    public void start() throws Exception {
        // setup() takes the activity through its lifecycle to visible, so the game view is laid
        // out before GlThread reads its width and height.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        glThread = new GlThread(launcher);
        stack = (Stack) launcher.getApplicationListener();
        // The loop runs at least once, and 100 ms at 16 ms sleeps gives about six frames, which is
        // what the frameId check relies on.
        run(100);
    }

    @Test
    public void startsWithGameViewBannerAndLoadedInterstitial() throws Exception {
        assertEquals(R.style.GdxTheme, launcher.getThemeResId());
        ViewGroup layout = layout();
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
        assertTrue(layout.getChildAt(1) instanceof AdView);
        assertTrue(launcher.interstitialAd.isLoaded());
        assertTrue(launcher.getGraphics().getFrameId() > 1);
        assertEquals("0", scoreShown());
    }

    @Test
    public void ballsDroppedOverTubeLandAndScore() throws Exception {
        tap(5.3f, 8f);
        assertEquals(1, balls().size());
        // The tolerance leaves room for the ball to move during the single 20 ms frame that tap
        // draws.
        assertEquals(5.3f, ((Ball) balls().get(0)).getBallBody().getPosition().x, 0.05f);
        assertEquals(1, playedSounds().size());
        run(2000);
        assertEquals("1", scoreShown());
        assertEquals(2, playedSounds().size());

        tap(5.3f, 8f);
        run(2000);
        assertEquals(2, balls().size());
        assertEquals("2", scoreShown());
    }

    @Test
    public void lostBallsAreRemovedAndTheFirstAndFourthShowAnInterstitial() throws Exception {
        // Each entry is the running count of "InterstitialAd" log lines expected after that many
        // lost balls, so only the first and fourth losses add one.
        int[] shownAfter = {1, 1, 1, 2};
        for (int shown : shownAfter) {
            tap(2f, 8f);
            // Each run(20) draws about two frames, and the 200-round cap stops a ball that never
            // leaves from looping forever. The assert below then reports it.
            for (int i = 0; i < 200 && !balls().isEmpty(); i++)
                run(20);
            assertTrue(balls().isEmpty());
            // Idling the main looper runs anything posted to the UI thread, such as showing the
            // ad, before the logs are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, ShadowLog.getLogsForTag("InterstitialAd").size());
            // The stub's show clears loaded, so this holds only if a new load follows the close.
            assertTrue(launcher.interstitialAd.isLoaded());
        }
        assertEquals("0", scoreShown());

        // A fresh stub is never loaded, so show logs nothing and the log count stays at 2.
        launcher.interstitialAd = new InterstitialAd(launcher);
        launcher.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").stream()
                .anyMatch(log -> log.msg.equals("The interstitial wasn't loaded yet.")));
    }

    @Test
    public void shareRingSharesTheScoreWithoutDroppingABall() throws Exception {
        tap(5f, 8f);
        run(2000);
        tap(5f, 1.5f);
        assertEquals(1, balls().size());
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This typed overload of getParcelableExtra needs an SDK level of 33 or higher in
        // Robolectric.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("I stacked 1 balls"));
    }

    /** Touches the layout at a point of the world, then draws the frame that handles it. */
    private void tap(float worldX, float worldY) throws Exception {
        FillViewport viewport = new FillViewport(Stack.virtualW, Stack.virtualH);
        // Passing true centres the camera, as the game's own viewport would, so the projected
        // point matches where the game maps touches.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        // project gives y up from the bottom; touches count y down from the top.
        Vector2 screen = viewport.project(new Vector2(worldX, worldY));
        screen.y = Gdx.graphics.getHeight() - screen.y;
        View layout = layout();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, screen.x, screen.y, 0));
        // libGDX queues Android touch events and hands them to the game during a frame, so one
        // frame is drawn here.
        run(20);
    }

    /** Draws frames for the given real time. */
    private void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            // Sleeping before each frame keeps each frame's delta at 16 ms or more.
            Thread.sleep(16);
            glThread.frame();
        } while (System.currentTimeMillis() < end);
    }

    /** The launcher's own layout, which holds the game view and the banner. */
    private ViewGroup layout() {
        return (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String scoreShown() throws Exception {
        return (String) field(field(stack, "scoreText"), "text");
    }

    private List<?> balls() throws Exception {
        return (List<?>) field(stack, "ballList");
    }

    private List<?> playedSounds() throws Exception {
        SoundPool soundPool = (SoundPool) field(launcher.getAudio(), "soundPool");
        return (List<?>) field(shadowOf(soundPool), "playedSounds");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only the runtime class itself, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}

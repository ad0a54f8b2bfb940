/*
 * Follows the launch path under Robolectric: the package's launch intent must target SplashScreen,
 * and starting that screen must produce an intent for AllDownloaderMain. The home screen is then
 * built from that intent, its text is collected by print and written to standard output, and some
 * of it must contain "WhatsApp".
 */
package tvremote.hdvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tvremote.hdvideodownloader.SplashExitFortvremote.SplashScreen;

// The start: the launcher runs and lands on the home screen, which is printed with its tiles
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLandsOnHomeScreen() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = start(SplashScreen.class, launch);
        Intent home = started();
        assertEquals(AllDownloaderMain.class.getName(), home.getComponent().getClassName());

        // setup() runs the lifecycle through resume and visibility, so the view tree is attached
        // before it is walked.
        AllDownloaderMain main = Robolectric.buildActivity(AllDownloaderMain.class, home).setup().get();
        StringBuilder screen = new StringBuilder("Home screen (" + main.getClass().getSimpleName() + "):\n");
        print((ViewGroup) main.findViewById(android.R.id.content), screen);
        System.out.println(screen);
        assertEquals(true, screen.toString().contains("WhatsApp"));
    }

    /**
     * Depth-first: each TextView with non-empty text, buttons included, adds one indented line in
     * brackets, other ViewGroups are searched recursively, and anything else adds nothing.
     */
    static void print(ViewGroup group, StringBuilder out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().length() > 0) {
                out.append("  [").append(((TextView) child).getText()).append("]\n");
            } else if (child instanceof ViewGroup) {
                print((ViewGroup) child, out);
            }
        }
    }
}

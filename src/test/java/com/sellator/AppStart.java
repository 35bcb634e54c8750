package com.sellator;

import static org.junit.Assert.assertTrue;

import com.sellator.Screens.Study.StudyVC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the server, then the launcher activity as on a phone, the Study screen
 * and a screenshot of it in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends RunningAppHost {

    @Test
    public void start() throws Exception {
        assertTrue(shown(main) instanceof StudyVC);
        System.out.println("Study screen: " + screenshot(main, "start.png").getAbsolutePath());
    }
}

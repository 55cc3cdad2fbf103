package com.norretor.echarge;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.BackendStandIn;

/**
 * The README's start command: the backend stand-in, then the app from its launcher under Robolectric, its host here,
 * on a device whose last fix is in Shenzhen. Writes target/screenshot.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = AppRun.freshStart();
        try {
            AppRun.setLocation(22.54, 114.06);
            Activity main = AppRun.launch();
            // the map asks for its city's stations once it has located itself
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                AppRun.idle();
                Thread.sleep(50);
            }
            File file = new File("target/screenshot.png");
            AppRun.screenshot(main, file);
            System.out.println("Screen " + main.getClass().getSimpleName() + " (" + file + "):\n"
                    + AppRun.texts(main.getWindow().getDecorView()));
        } finally {
            backend.stop();
        }
    }
}

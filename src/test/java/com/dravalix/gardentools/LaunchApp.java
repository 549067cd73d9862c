package com.dravalix.gardentools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * Starts the app: MainActivity under Robolectric on a 1080 x 1920 phone screen. Its first frame
 * asks for the banner, which shows from the next frame on; that frame goes to target/launch.png.
 * Not part of the test run: mvn test -Dtest=LaunchApp
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        launch();
        // A second frame is needed: the first only asks for the banner, which appears from this
        // one.
        frames(1);

        // Relative to the working directory; target must already exist.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + png.getAbsolutePath());
    }
}

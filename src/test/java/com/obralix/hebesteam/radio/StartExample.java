package com.obralix.hebesteam.radio;

import org.junit.Test;

/**
 * Starts the app as the README shows: the stand-in storage server on 127.0.0.1, MainActivity in
 * Robolectric, then prints the title and the stations that the grid shows. `mvn test` skips it.
 */
public class StartExample extends ScreenBase {

    @Test
    public void run() throws Exception {
        MainActivity activity = start();
        System.out.println(activity.getTitle());
        // Only prints; nothing is asserted, so it passes whatever the grid shows.
        for (String name : names(activity)) System.out.println("  " + name);
    }
}

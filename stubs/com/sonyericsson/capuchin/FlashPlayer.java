/*
 * Stand-in for the phone's Flash player API (com.sonyericsson.capuchin), which no registry serves.
 * Plays a FlashImage on a FlashCanvas. As no SWF is played, the requests that the Flash content
 * would send are read from standard input instead, one a line, its words being the args.
 */
package com.sonyericsson.capuchin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Displayable;

public class FlashPlayer {

    private final FlashImage image;
    private final FlashCanvas canvas;
    private Thread content;

    private FlashPlayer(FlashImage image, FlashCanvas canvas) {
        this.image = image;
        this.canvas = canvas;
    }

    public static FlashPlayer createFlashPlayer(FlashImage image, FlashCanvas canvas) {
        FlashPlayer player = new FlashPlayer(image, canvas);
        canvas.player = player;
        return player;
    }

    public Displayable getDisplayable() {
        return canvas;
    }

    /**
     * Starts the content's thread once; it hands each request to the image's listener in turn.
     */
    synchronized void start() {
        if (content == null) {
            BufferedReader requests = new BufferedReader(new InputStreamReader(System.in));

            content = new Thread(() -> play(requests), "Flash content");
            content.start();
        }
    }

    private void play(BufferedReader requests) {
        try {
            String line;

            while ((line = requests.readLine()) != null) {
                image.listener.dataRequested(new FlashDataRequest(line.trim().split("\\s+")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

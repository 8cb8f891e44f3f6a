/*
 * Stand-in for the phone's Flash player API (com.sonyericsson.capuchin), which no registry serves.
 * The screen that the Flash content is drawn on. This stand-in draws it blank, and the first time
 * it is shown it starts its player.
 */
package com.sonyericsson.capuchin;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class FlashCanvas extends Canvas {

    FlashPlayer player;

    public FlashCanvas(FlashImage image) { }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    protected void showNotify() {
        player.start();
    }

}

/*
 * Stand-in for the phone's Flash player API (com.sonyericsson.capuchin), which no registry serves.
 * The loaded Flash content. This stand-in plays no SWF: it checks the signature and keeps the
 * listener that the content's requests go to.
 */
package com.sonyericsson.capuchin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FlashImage {

    FlashDataRequestListener listener;

    private FlashImage() { }

    /**
     * Throws IOException when there is no stream (a missing resource) or when it does not begin
     * with an SWF signature, "FWS" or the compressed "CWS". Main passes null as the second argument.
     */
    public static FlashImage createImage(InputStream swf, Object unused) throws IOException {
        if (swf == null) {
            throw new IOException("No SWF to load");
        }

        byte[] signature = new byte[3];

        try {
            new DataInputStream(swf).readFully(signature);
        } finally {
            swf.close();
        }

        String kind = new String(signature, "US-ASCII");

        if (!kind.equals("FWS") && !kind.equals("CWS")) {
            throw new IOException("Not an SWF");
        }

        return new FlashImage();
    }

    public void setFlashDataRequestListener(FlashDataRequestListener listener) {
        this.listener = listener;
    }

}

/*
 * Stand-in for the phone's Flash player API (com.sonyericsson.capuchin), which no registry serves.
 * A listener gets each data request that the Flash content sends to Java.
 */
package com.sonyericsson.capuchin;

public interface FlashDataRequestListener {

    void dataRequested(FlashDataRequest request);

}

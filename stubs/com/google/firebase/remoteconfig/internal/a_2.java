package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigFetchHandler (firebase-config is not served): where fetch
 * results are recorded (g) and the back-off steps in minutes after failed fetches (j).
 */
public class a_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public final b_2 g;

    public a_2(b_2 g) {
        this.g = g;
    }
}

// Stand-in for the Google Mobile Ads SDK ad size (width and height in dp, FULL_WIDTH is -1).
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return (width == FULL_WIDTH ? "FULL_WIDTH" : String.valueOf(width)) + "x" + height;
    }
}

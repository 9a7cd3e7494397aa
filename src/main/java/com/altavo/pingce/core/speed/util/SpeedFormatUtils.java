package com.altavo.pingce.core.speed.util;

import java.util.Locale;

public class SpeedFormatUtils {

    /**
     * Bytes per second as megabits per second: the unrounded value and its unit.
     */
    public static String[] formatSpeed(long bytesPerSecond) {
        return new String[]{String.valueOf(bytesPerSecond * 8f / 1000000), "Mbps"};
    }

    public static String formatDecimal(float value, int scale) {
        return String.format(Locale.US, "%." + scale + "f", value);
    }
}

// Stand-in for the host's ARGB: packed 0xAARRGGBB colour arithmetic.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {
    }

    public static int alpha(int color) {
        return color >>> 24;
    }

    public static int red(int color) {
        return color >> 16 & 0xFF;
    }

    public static int green(int color) {
        return color >> 8 & 0xFF;
    }

    public static int blue(int color) {
        return color & 0xFF;
    }

    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }

    public static int color(int alpha, int rgb) {
        return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF;
    }

    public static int opaque(int color) {
        return color | 0xFF000000;
    }

    public static int scaleRGB(int color, float scale) {
        return color(alpha(color), scale(red(color), scale), scale(green(color), scale), scale(blue(color), scale));
    }

    /**
     * Blends the colour channels in linear light and alpha linearly; 0 gives from, 1 gives to.
     */
    public static int srgbLerp(float delta, int from, int to) {
        return color(
                Math.round(alpha(from) + delta * (alpha(to) - alpha(from))),
                srgbChannelLerp(delta, red(from), red(to)),
                srgbChannelLerp(delta, green(from), green(to)),
                srgbChannelLerp(delta, blue(from), blue(to)));
    }

    private static int scale(int channel, float scale) {
        return Math.min(255, Math.max(0, (int) (channel * scale)));
    }

    private static int srgbChannelLerp(float delta, int from, int to) {
        double linear = toLinear(from) + delta * (toLinear(to) - toLinear(from));
        double srgb = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
        return (int) Math.round(Math.min(1.0, Math.max(0.0, srgb)) * 255.0);
    }

    private static double toLinear(int channel) {
        double value = channel / 255.0;
        return value <= 0.04045 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
    }
}

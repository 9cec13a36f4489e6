/*
 * Pure colour math for an older look: each public method takes the vanilla ARGB colour and weather
 * levels, blends toward a fixed palette, and then passes the result through applyWeatherMood,
 * which shifts toward a rain colour and darkens with thunder. No state is held; the public
 * constants are read by other client code, and CLASSIC_CLOUD_RANGE_CHUNKS also caps distance
 * options.
 */
package org.peldavio.continuance.client;

import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class ClassicVisuals {
    public static final int WATER_COLOR = 0xFF1F3FFF;
    public static final int WATER_FOG_COLOR = 0x001029C8;
    public static final int CLASSIC_CLOUD_COLOR = 0xFFD8D8D8;
    public static final float CLASSIC_CLOUD_HEIGHT = 128.0F;
    /**
     * Besides cloud range, this is the upper bound ContinuanceClientEvents puts on render and
     * simulation distance.
     */
    public static final int CLASSIC_CLOUD_RANGE_CHUNKS = 10;
    public static final float CLASSIC_FOG_END_BLOCKS = 160.0F;
    public static final Vector3fc CLASSIC_BLOCK_LIGHT_TINT = new Vector3f(1.0F, 0.74F, 0.43F);
    public static final Vector3fc CLASSIC_SKY_LIGHT_COLOR = new Vector3f(0.86F, 0.92F, 1.0F);
    public static final Vector3fc CLASSIC_AMBIENT_LIGHT_COLOR = new Vector3f(0.0F, 0.0F, 0.0F);

    private static final int CLASSIC_DAY_SKY_COLOR = 0xFF77A7FF;
    private static final int CLASSIC_NIGHT_SKY_COLOR = 0xFF071018;
    private static final int CLASSIC_DAY_FOG_COLOR = 0xFF9CB9E6;
    private static final int CLASSIC_NIGHT_FOG_COLOR = 0xFF030609;
    private static final int CLASSIC_RAIN_FOG_COLOR = 0xFF637486;
    private static final int CLASSIC_SUNRISE_COLOR = 0xA8FF9E55;

    private ClassicVisuals() {
    }

    public static int classicSkyColor(int vanillaColor, float rainLevel, float thunderLevel) {
        int opaqueVanilla = ARGB.opaque(vanillaColor);
        float brightness = luminance(opaqueVanilla);
        // The night factor grows as the vanilla sky darkens, e.g. brightness 0.5 gives 1 - 0.675 =
        // 0.325, a third of the way to night blue. Any brightness at or above about 0.74 gives the
        // pure day colour.
        int target = ARGB.srgbLerp(Mth.clamp(1.0F - brightness * 1.35F, 0.0F, 1.0F),
                CLASSIC_DAY_SKY_COLOR,
                CLASSIC_NIGHT_SKY_COLOR);

        // Keeps 32% of the vanilla colour so its time-of-day changes still show through the
        // classic tint.
        int tinted = ARGB.srgbLerp(0.68F, opaqueVanilla, target);
        return applyWeatherMood(tinted, rainLevel, thunderLevel, CLASSIC_RAIN_FOG_COLOR);
    }

    public static int classicFogColor(int vanillaColor, float rainLevel, float thunderLevel) {
        int opaqueVanilla = ARGB.opaque(vanillaColor);
        float brightness = luminance(opaqueVanilla);
        // The multiplier of 1.85 makes fog turn dark sooner than the sky: full day fog needs
        // brightness of about 0.54 or more.
        float nightFactor = Mth.clamp(1.0F - brightness * 1.85F, 0.0F, 1.0F);
        int target = ARGB.srgbLerp(nightFactor, CLASSIC_DAY_FOG_COLOR, CLASSIC_NIGHT_FOG_COLOR);
        // By day, weather pulls fog toward the rain grey; at night it pulls toward the night fog
        // brightened 1.8 times, so stormy nights are not pitch black.
        int weatherTarget = ARGB.srgbLerp(nightFactor, CLASSIC_RAIN_FOG_COLOR, ARGB.scaleRGB(CLASSIC_NIGHT_FOG_COLOR, 1.8F));

        int tinted = ARGB.srgbLerp(0.78F, opaqueVanilla, target);
        return applyWeatherMood(tinted, rainLevel, thunderLevel, weatherTarget);
    }

    public static int classicCloudColor(int vanillaColor, float rainLevel, float thunderLevel) {
        int alpha = ARGB.alpha(vanillaColor);
        if (alpha == 0) {
            return vanillaColor;
        }

        int tinted = ARGB.srgbLerp(0.64F, ARGB.opaque(vanillaColor), CLASSIC_CLOUD_COLOR);
        tinted = applyWeatherMood(tinted, rainLevel, thunderLevel, CLASSIC_RAIN_FOG_COLOR);
        return ARGB.color(alpha, tinted);
    }

    public static int classicSunriseColor(int vanillaColor) {
        if (ARGB.alpha(vanillaColor) == 0) {
            return vanillaColor;
        }
        return ARGB.srgbLerp(0.55F, vanillaColor, CLASSIC_SUNRISE_COLOR);
    }

    private static int applyWeatherMood(int color, float rainLevel, float thunderLevel, int weatherColor) {
        // At rain 1.0 the colour moves 58% toward the weather colour. Thunder 1.0 then moves 35%
        // toward a copy scaled to 62%, about 13% darker overall.
        int weathered = ARGB.srgbLerp(Mth.clamp(rainLevel * 0.58F, 0.0F, 1.0F), color, weatherColor);
        return ARGB.srgbLerp(Mth.clamp(thunderLevel * 0.35F, 0.0F, 1.0F), weathered, ARGB.scaleRGB(weathered, 0.62F));
    }

    /**
     * Rec. 709 weights applied to the raw channel values, giving 0 for black and 1 for white.
     */
    private static float luminance(int color) {
        return ARGB.red(color) * 0.2126F / 255.0F
                + ARGB.green(color) * 0.7152F / 255.0F
                + ARGB.blue(color) * 0.0722F / 255.0F;
    }
}

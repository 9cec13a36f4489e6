// Stand-in for the host's EnvironmentAttributes: the sky, fog and cloud values the renderers read.
package net.minecraft.world.attribute;

/**
 * Only these six attributes are defined here; the game has many more.
 */
public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> FOG_COLOR = new EnvironmentAttribute<>("visual/fog_color", 0xFFC0D8FF);
    public static final EnvironmentAttribute<Integer> SKY_COLOR = new EnvironmentAttribute<>("visual/sky_color", 0xFF78A7FF);
    public static final EnvironmentAttribute<Integer> SUNRISE_SUNSET_COLOR = new EnvironmentAttribute<>("visual/sunrise_sunset_color", 0x80FF9933);
    public static final EnvironmentAttribute<Float> STAR_BRIGHTNESS = new EnvironmentAttribute<>("visual/star_brightness", 0.5F);
    public static final EnvironmentAttribute<Integer> CLOUD_COLOR = new EnvironmentAttribute<>("visual/cloud_color", 0xCCFFFFFF);
    public static final EnvironmentAttribute<Float> CLOUD_HEIGHT = new EnvironmentAttribute<>("visual/cloud_height", 192.33F);

    private EnvironmentAttributes() {
    }
}

// Stand-in for the host's MutableComponent.
package net.minecraft.network.chat;

/**
 * Plain text only: no style, siblings or appending, unlike the game's.
 */
public final class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}

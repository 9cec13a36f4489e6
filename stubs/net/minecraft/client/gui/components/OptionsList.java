// Stand-in for the host's OptionsList: the option rows of a settings screen, in order.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;

public class OptionsList {
    private final List<OptionInstance<?>> options = new ArrayList<>();

    public void addBig(OptionInstance<?> option) {
        options.add(option);
    }

    public void addSmall(OptionInstance<?>... options) {
        this.options.addAll(List.of(options));
    }

    public List<OptionInstance<?>> options() {
        return options;
    }
}

// Stand-in for the host's ToolMaterial: the durability a tool tier gives.
package net.minecraft.world.item;

public record ToolMaterial(int durability) {
    public static final ToolMaterial IRON = new ToolMaterial(250);

    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamageBaseline, float attackSpeedBaseline) {
        return properties.durability(durability);
    }
}

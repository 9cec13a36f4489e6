// Stand-in for the host's EntityType: a registered kind of entity that can create its entities.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    /**
     * No factory is given here, so create throws for this type.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<Chicken> CHICKEN = register("chicken", Chicken::new);
    public static final EntityType<Cow> COW = register("cow", Cow::new);
    public static final EntityType<Pig> PIG = register("pig", Pig::new);
    public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = register("zombie_villager", ZombieVillager::new);
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", ZombifiedPiglin::new);

    private final @Nullable EntityFactory<T> factory;

    public EntityType(@Nullable EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String path, @Nullable EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(path), new EntityType<>(factory));
    }

    /**
     * In the game, create also takes a spawn reason and returns null when the type makes nothing
     * or is not enabled; here a type without a factory throws instead.
     */
    public T create(Level level) {
        if (factory == null) {
            throw new UnsupportedOperationException(BuiltInRegistries.ENTITY_TYPE.getKey(this) + " is not created by its type");
        }
        return factory.create(this, level);
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}

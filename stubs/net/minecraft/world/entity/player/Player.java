// Stand-in for the host's Player: inventory, menu, food, experience, swimming and attack timing.
package net.minecraft.world.entity.player;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu();
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    protected int attackStrengthTicker;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /**
     * Ten points make a level.
     */
    public void giveExperiencePoints(int amount) {
        // The game's cost per level grows with the level, 7 points for the first, instead of a
        // flat ten.
        totalExperience += amount;
        experienceLevel = totalExperience / 10;
        experienceProgress = totalExperience % 10 / 10.0F;
    }

    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void causeFoodExhaustion(float exhaustion) {
        foodData.addExhaustion(exhaustion);
    }

    /**
     * A player whose air is running out is under water, and swims.
     */
    public void updateSwimming() {
        // The game's rule differs: swimming needs sprinting in water, not losing air.
        setSwimming(getAirSupply() < getMaxAirSupply());
    }

    @Override
    public boolean isSwimming() {
        return super.isSwimming();
    }

    /**
     * Ticks between full-strength attacks with a sword's 1.6 attacks a second.
     */
    public float getCurrentItemAttackStrengthDelay() {
        // Fixed here; the game derives it as 20 / the held item's attack speed attribute.
        return 20.0F / 1.6F;
    }

    public float getAttackStrengthScale(float partialTick) {
        return Mth.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F);
    }

    public boolean cannotAttackWithItem(ItemStack itemStack, int tolerance) {
        return attackStrengthTicker + tolerance < getCurrentItemAttackStrengthDelay();
    }
}

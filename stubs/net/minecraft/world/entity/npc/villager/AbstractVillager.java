// Stand-in for the host's AbstractVillager: a mob with trade offers, saved with it.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;

public abstract class AbstractVillager extends Mob {
    protected @Nullable MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public MerchantOffers getOffers() {
        // Gives an empty list here; the game also fills new offers with trades and refuses calls
        // on the client.
        if (offers == null) {
            offers = new MerchantOffers();
        }
        return offers;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.offers = input.read("Offers", MerchantOffers.class).orElse(null);
    }
}

// Stand-in for the host's LivingShieldBlockEvent: a raised item about to block an attack.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public final class LivingShieldBlockEvent extends LivingEvent {
    private boolean blocked;
    private float blockedDamage;
    private int shieldDamage;

    /**
     * The shield loses as many points as the damage it blocks.
     */
    public LivingShieldBlockEvent(LivingEntity entity, boolean blocked, float blockedDamage) {
        super(entity);
        this.blocked = blocked;
        this.blockedDamage = blockedDamage;
        this.shieldDamage = (int) blockedDamage;
    }

    public boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public float getBlockedDamage() {
        return blockedDamage;
    }

    public void setBlockedDamage(float blockedDamage) {
        this.blockedDamage = blockedDamage;
    }

    public int getShieldDamage() {
        return shieldDamage;
    }

    public void setShieldDamage(int shieldDamage) {
        this.shieldDamage = shieldDamage;
    }
}

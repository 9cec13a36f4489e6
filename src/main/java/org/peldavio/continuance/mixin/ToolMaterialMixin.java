/*
 * After the sword properties are built, adds a blocking component from the project's combat rules
 * to the returned properties, so every item set up through this method carries it.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.peldavio.continuance.core.LegacyCombatRules;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ToolMaterial.class)
public abstract class ToolMaterialMixin {
    @Inject(method = "applySwordProperties", at = @At("RETURN"), cancellable = true)
    private void continuance$addSwordBlocking(
        Item.Properties properties,
        float attackDamageBaseline,
        float attackSpeedBaseline,
        CallbackInfoReturnable<Item.Properties> cir
    ) {
        // Running at RETURN keeps whatever the original method set on the properties and adds the
        // component on top; the chained result replaces the return value.
        cir.setReturnValue(
            cir.getReturnValue().component(DataComponents.BLOCKS_ATTACKS, LegacyCombatRules.swordBlockingComponent())
        );
    }
}

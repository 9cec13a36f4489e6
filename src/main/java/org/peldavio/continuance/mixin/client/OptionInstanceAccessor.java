/*
 * Exposes setters for the final values and codec fields of OptionInstance.
 */
package org.peldavio.continuance.mixin.client;

import com.mojang.serialization.Codec;

import net.minecraft.client.OptionInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(OptionInstance.class)
public interface OptionInstanceAccessor<T> {
    @Mutable
    @Accessor("values")
    void continuance$setValues(OptionInstance.ValueSet<T> values);

    @Mutable
    @Accessor("codec")
    void continuance$setCodec(Codec<T> codec);
}

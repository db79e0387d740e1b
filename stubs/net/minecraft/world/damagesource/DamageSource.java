// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity getEntity) {
    public static class DamageSources {
        public DamageSource genericKill() {
            return new DamageSource(null);
        }
    }
}

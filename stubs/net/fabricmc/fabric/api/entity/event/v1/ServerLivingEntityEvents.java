// Fabric API stand-in.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;

public interface ServerLivingEntityEvents {
    Event<AfterDamage> AFTER_DAMAGE = new Event<>();
    /**
     * Fabric uses an AfterDeath interface; this stub takes a BiConsumer.
     */
    Event<BiConsumer<Object, DamageSource>> AFTER_DEATH = new Event<>();

    interface AfterDamage {
        void afterDamage(Object entity, DamageSource source, float baseDamage, float damage, boolean blocked);
    }
}

// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permission.PermissionSet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSource.DamageSources;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final PermissionSet permissions;
    public double fallDistance;

    public ServerPlayer(String name, int operatorLevel) {
        this.name = name;
        this.permissions = new PermissionSet(operatorLevel);
    }

    public UUID getUUID() {
        return uuid;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        System.out.println(name + (overlay ? " (action bar)" : "") + " <- " + message);
    }

    /**
     * An amount of 20 or more prints a death and fires AFTER_DEATH; smaller amounts fire
     * AFTER_DAMAGE. No health is kept, unlike Minecraft.
     */
    public void hurt(DamageSource source, float amount) {
        if (amount >= 20) {
            System.out.println(name + " died");
            ServerLivingEntityEvents.AFTER_DEATH.forEach(listener -> listener.accept(this, source));
        } else {
            ServerLivingEntityEvents.AFTER_DAMAGE.forEach(listener -> listener.afterDamage(this, source, amount, amount, false));
        }
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public PermissionSet permissions() {
        return permissions;
    }

    public ServerLevel level() {
        return new ServerLevel();
    }

    public static class ServerLevel {
    }
}

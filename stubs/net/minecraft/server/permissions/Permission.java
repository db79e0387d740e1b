// Minecraft stand-in.
package net.minecraft.server.permissions;

public interface Permission {
    record HasCommandLevel(PermissionLevel level) {
    }

    record PermissionSet(int operatorLevel) {
        public boolean hasPermission(HasCommandLevel permission) {
            return permission.level().ordinal() <= operatorLevel;
        }
    }
}

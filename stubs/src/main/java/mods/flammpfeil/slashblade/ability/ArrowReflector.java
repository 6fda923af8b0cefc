// Stand-in for SlashBlade's ArrowReflector, the two static methods its mixin targets.
package mods.flammpfeil.slashblade.ability;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;

public class ArrowReflector {
    public static boolean isMatch(Entity arrow, Entity attacker) { return arrow instanceof Projectile && arrow != attacker; }

    public static void doReflect(Entity arrow, Entity attacker) { }
}

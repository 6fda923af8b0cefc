/*
 * Adds a command that takes no arguments and spawns one magic circle at the caller, so its timed
 * effect can be started by hand.
 */
package com.veltatec.origin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.Enitiy.Enitiycz.MagicCircleEntity;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class TestMagicCircleCommand {
    /**
     * /testmagiccircle puts a magic circle at the player who runs it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("testmagiccircle").executes(context -> {
            // The source must resolve to a player, whose level and position are used below.
            ServerPlayer player = context.getSource().m_81375_();
            MagicCircleEntity circle = new MagicCircleEntity(ModEnitiyRegister.MAGIC_CIRCLE.get(), player.m_9236_());
            // The position is set before the entity is added, so the circle's first tick already
            // runs at the player's feet.
            circle.m_146884_(player.m_20182_());
            player.m_9236_().m_7967_(circle);
            // Returns 1 as the command's success count.
            return 1;
        }));
    }
}

// Stand-in for Brigadier's CommandDispatcher: one literal per command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command.command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Matches the whole trimmed input to one literal; Brigadier parses a command tree instead.
        Command<S> command = commands.get(input.trim());
        if (command == null) { throw new CommandSyntaxException("Unknown command: " + input); }
        return command.run(new CommandContext<>(source));
    }
}

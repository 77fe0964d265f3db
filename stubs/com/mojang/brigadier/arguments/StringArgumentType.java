// Replacement for brigadier's greedy string argument.
package com.mojang.brigadier.arguments;

import net.minecraft.commands.Commands;

public final class StringArgumentType {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }

    public static String getString(Commands.Context context, String name) { return context.arguments().get(name); }
}

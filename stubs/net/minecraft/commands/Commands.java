// Replacement for the game's command builders and brigadier's dispatcher.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public final class Commands {
    public static Node literal(String name) { return new Node(name, false); }

    public static Node argument(String name, StringArgumentType type) { return new Node(name, true); }

    public static class Source {
        public void sendSystemMessage(Component message) { System.out.println("[Chat] " + message.getString()); }
    }

    public record Context(Source getSource, Map<String, String> arguments) {}

    public static class Node {
        final String name;
        final boolean greedy;
        final List<Node> children = new ArrayList<>();
        Predicate<Source> requirement = source -> true;
        ToIntFunction<Context> command;

        Node(String name, boolean greedy) { this.name = name; this.greedy = greedy; }

        public Node requires(Predicate<Source> requirement) { this.requirement = requirement; return this; }

        public Node then(Node child) { children.add(child.greedy ? children.size() : 0, child); return this; }

        public Node executes(ToIntFunction<Context> command) { this.command = command; return this; }

        public void register(Node command) { then(command); }

        public int execute(String input, Source source) {
            Node node = this;
            Map<String, String> arguments = new HashMap<>();
            // Takes the first child that fits and never goes back, where brigadier tries each
            // matching branch and keeps the best parse.
            while (node != null && !input.isEmpty()) {
                String[] split = input.split(" ", 2);
                node = node.children.stream().filter(c -> c.requirement.test(source) && (c.greedy || c.name.equals(split[0])))
                    .findFirst().orElse(null);
                if (node != null && node.greedy) arguments.put(node.name, input);
                input = node == null || node.greedy || split.length == 1 ? "" : split[1];
            }
            if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
            return node.command.applyAsInt(new Context(source, arguments));
        }
    }
}

// Stand-in for Brigadier's CommandDispatcher: a small working replacement written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(root, new StringReader(input), source, args);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    // Matches the word at the cursor against node's usable children (literals first, then
    // arguments), backtracking on failure; returns the node the input ends on
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        String input = reader.getString();
        int start = reader.getCursor();
        if (!reader.canRead()) {
            if (node.getCommand() == null) throw error("Unknown or incomplete command", input, start, start);
            return node;
        }
        CommandSyntaxException failure = null;
        // Unlike Brigadier, which tries only the literal child when the next word names one, this
        // stub falls back to the argument children when that literal's branch fails.
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode) || !child.canUse(source)) continue;
            String literal = child.getName();
            int end = start + literal.length();
            // Any whitespace ends a word here, whereas Brigadier requires a plain space.
            if (!input.startsWith(literal, start) || (end < input.length() && !Character.isWhitespace(input.charAt(end)))) continue;
            reader.setCursor(end);
            try {
                return descend(child, reader, source, args);
            } catch (CommandSyntaxException e) {
                if (failure == null) failure = e;
            }
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode) || !child.canUse(source)) continue;
            String name = child.getName();
            boolean had = args.containsKey(name);
            Object old = args.get(name);
            reader.setCursor(start);
            try {
                Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                if (reader.canRead() && !Character.isWhitespace(reader.peek()))
                    throw error("Expected whitespace to end one argument, but found trailing data", input, reader.getCursor(), reader.getCursor());
                args.put(name, value);
                return descend(child, reader, source, args);
            } catch (CommandSyntaxException e) {
                if (had) args.put(name, old); else args.remove(name);
                if (failure == null) failure = e;
            }
        }
        reader.setCursor(start);
        // Brigadier throws the failure itself only when exactly one branch failed, and otherwise
        // throws a general unknown command or argument error. Here the first failure is thrown
        // however many branches failed.
        if (failure != null) throw failure;
        throw error("Unknown command", input, start, wordEnd(input, start));
    }

    // Steps over the space after a matched word and continues below child
    private CommandNode<S> descend(CommandNode<S> child, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (reader.canRead()) {
            reader.skip();
            if (!reader.canRead()) throw error("Unknown command", reader.getString(), reader.getCursor(), reader.getCursor());
        }
        return walk(child, reader, source, args);
    }

    private static int wordEnd(String input, int from) {
        while (from < input.length() && !Character.isWhitespace(input.charAt(from))) from++;
        return from;
    }

    // Message plus position and up to 10 characters of input before the marker
    private static CommandSyntaxException error(String message, String input, int position, int shownTo) {
        int from = Math.max(0, shownTo - 10);
        return new CommandSyntaxException(message + " at position " + position + ": "
                + (from > 0 ? "..." : "") + input.substring(from, shownTo) + "<--[HERE]");
    }
}

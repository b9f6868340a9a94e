// Stand-in for Brigadier's StringReader: a small working replacement written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    // A word: everything up to the next whitespace or the end
    public String readUnquotedString() {
        // Stops only at whitespace, whereas Brigadier also stops at any character outside 0-9,
        // A-Z, a-z, '_', '-', '.' and '+', so "a:b" reads whole here.
        int start = cursor;
        while (canRead() && !Character.isWhitespace(peek())) skip();
        return string.substring(start, cursor);
    }

    // Digits, '.' and '-' make up a number token
    private String readNumber() {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException { return readNumber("integer", Integer::parseInt); }
    public double readDouble() throws CommandSyntaxException { return readNumber("double", Double::parseDouble); }
    public float readFloat() throws CommandSyntaxException { return readNumber("float", Float::parseFloat); }

    private <T> T readNumber(String kind, java.util.function.Function<String, T> parse) throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber();
        if (s.isEmpty()) throw new CommandSyntaxException("Expected " + kind);
        try {
            return parse.apply(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid " + kind + " '" + s + "'");
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        // Brigadier also accepts a quoted word here; this stub does not.
        String s = readUnquotedString();
        if (s.isEmpty()) throw new CommandSyntaxException("Expected bool");
        if (s.equals("true")) return true;
        if (s.equals("false")) return false;
        cursor = start;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + s + "'");
    }
}

/*
 * Declares an empty public class in the config package, with no fields or methods.
 */
package ru.alvevio.config;

public class ModConfig {
}

// Stand-in for Minecraft's ClientPlayNetworkHandler: present while connected.
package net.minecraft;

public class class_634 {
}

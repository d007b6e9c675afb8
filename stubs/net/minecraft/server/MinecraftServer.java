// Stand-in for the game's server: only its type is used here.
package net.minecraft.server;

public class MinecraftServer {}

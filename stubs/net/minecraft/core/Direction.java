// Stand-in for the game's Direction: only its type is used here.
package net.minecraft.core;

public enum Direction {}

// Stand-in for Forge's capability token: subclassed anonymously to carry its type.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {}

// Stand-in for Forge's capability: one per type, registered through RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    boolean registered;
}

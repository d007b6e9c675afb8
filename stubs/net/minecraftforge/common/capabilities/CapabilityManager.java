// Stand-in for Forge's capability manager: hands out one capability per type.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.jodah.typetools.TypeResolver;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String name) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(name, key -> new Capability<>());
    }

    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return get(TypeResolver.resolveRawArgument(CapabilityToken.class, token.getClass()).getName());
    }
}

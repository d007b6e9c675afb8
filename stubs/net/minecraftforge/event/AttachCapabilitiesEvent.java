// Stand-in for Forge's event that attaches capabilities to a new object.
package net.minecraftforge.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new HashMap<>();

    public AttachCapabilitiesEvent(Class<T> type) {
        super(type);
    }

    /**
     * A repeated key replaces the existing provider here; Forge's event throws instead.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider capability) {
        capabilities.put(key, capability);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
        return capabilities;
    }
}

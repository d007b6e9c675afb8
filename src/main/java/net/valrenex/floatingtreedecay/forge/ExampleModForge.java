package net.valrenex.floatingtreedecay.forge;

import dev.architectury.platform.forge.EventBuses;

import net.valrenex.floatingtreedecay.DecayConfig;
import net.valrenex.floatingtreedecay.ExampleMod;
import net.valrenex.floatingtreedecay.forge.persistence.ForgePlayerPlacedLogProtection;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ExampleMod.MOD_ID)
public final class ExampleModForge {

    public ExampleModForge() {
        // Submit our event bus to let architectury register our content on the right time
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        EventBuses.registerModEventBus(ExampleMod.MOD_ID, modBus);
        ExampleMod.init();

        //setup capability for player placed log protection
        ForgePlayerPlacedLogProtection.init(modBus);
        // Assigned after init. The handlers only read it when an event fires, which happens later.
        ExampleMod.ATTACHMENT_ACCESS = new ForgePlayerPlacedLogProtection();

        //register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DecayConfig.CONFIG_SPEC);

    }
}

// Stand-in for Forge's loader: constructs a mod, posts its capability registration, loads its configs.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String modId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void loadMod(Class<?> modClass) throws ReflectiveOperationException {
        modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterCapabilitiesEvent());
    }

    /**
     * Reads the file at once, and again on every call; Forge only registers the spec and loads it
     * later.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}

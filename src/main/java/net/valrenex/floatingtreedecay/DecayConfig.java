/*
 * Defines the common config section "floating_tree_decay", which holds a decay interval in ticks,
 * a cap on tree size and a particle toggle. The static block runs the constructor through a single
 * builder pass, so CONFIG's value handles and CONFIG_SPEC describe the same entries. The spec must
 * be registered before FloatingTree reads these values.
 */
package net.valrenex.floatingtreedecay;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class DecayConfig {

    public static final ForgeConfigSpec CONFIG_SPEC;
    public static final DecayConfig CONFIG;

    static {
        final Pair<DecayConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder()
                .configure(DecayConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.IntValue decaySpeed;
    public final ForgeConfigSpec.IntValue maxTreeSize;
    public final ForgeConfigSpec.BooleanValue enableParticles;

    DecayConfig(ForgeConfigSpec.Builder builder) {
        builder.push("floating_tree_decay");
        // FloatingTree.tick waits until its counter reaches this value, so the default of 0
        // removes one log on every server tick.
        decaySpeed = builder
                .comment("How many ticks between log decay operations")
                .defineInRange("decaySpeed", 0, 0, 1000);
        // FloatingTree counts each newly visited position after the broken log and gives up once
        // the count passes this cap.
        maxTreeSize = builder
                .comment("How many logs can be in a tree before it won't decay")
                .defineInRange("maxTreeSize", 128, 0, 1000);
        enableParticles = builder
                .comment("Logs emit particles & sound when they decay")
                .define("enableParticles", true);
        builder.pop();
    }
}

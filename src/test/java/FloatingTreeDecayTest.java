/*
 * Drives the mod through ExampleHost's commands, using a fresh Level in each case, and checks log
 * counts, drop and effect counters and decay timing. Each case builds a column of logs on dirt
 * with play, then breaks, places, unloads or ticks. decayTicks steps one tick at a time, so it
 * records when each decay happens and fails if two logs vanish in the same tick. The mod is loaded
 * once, before any test runs. The config case writes a TOML file and registers the spec again so
 * the file is read; afterwards it deletes the file and registers once more so later cases get the
 * defaults.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import architectury_inject_floating_tree_decay_common_d86c820500eb490793829e63bed569cc_1c2ecf0956201a8ef58fb01b950e5fd2dd3577a4540d7aa5ff97149c78e87195floating_tree_decaycommon110devjar.PlatformMethods;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.valrenex.floatingtreedecay.DecayConfig;
import net.valrenex.floatingtreedecay.ExampleMod;

class FloatingTreeDecayTest {
    @BeforeAll
    static void load() throws ReflectiveOperationException {
        ExampleHost.load();
    }

    /** Dirt at 0 0 0 with logs above it up to 0 top 0, then the example's commands. */
    static Level play(boolean client, int top, String... commands) {
        Level level = new Level(client);
        ExampleHost.run(level, "set 0 0 0 dirt");
        // The column runs from y 1 up to top; a top of 0 or less leaves the dirt alone.
        for (int y = 1; y <= top; y++) ExampleHost.run(level, "set 0 " + y + " 0 log");
        for (String command : commands) ExampleHost.run(level, command);
        return level;
    }

    static long logs(Level level) {
        // Counts only LOG states, so leaves, dirt and grass are ignored.
        return level.blocks().values().stream().filter(state -> state == BlockState.LOG).count();
    }

    /** The ticks, of 40, at which a log decayed; never two at once. */
    static List<Integer> decayTicks(Level level) {
        List<Integer> ticks = new ArrayList<>();
        for (int tick = 0; tick < 40; tick++) {
            long before = logs(level);
            ExampleHost.run(level, "tick 1");
            // Stepping one tick at a time ties each decay to a tick index, and this check fails
            // the test if two logs go in the same tick.
            assertTrue(before - logs(level) <= 1);
            // A tick index is recorded only when the log count fell during that tick.
            if (logs(level) < before) ticks.add(tick);
        }
        return ticks;
    }

    @Test
    void platformIsForge() {
        assertEquals("forge", PlatformMethods.getCurrentTarget());
    }

    @Test
    void floatingLogsDecayOneByOneWithDropsAndEffects() {
        // There are five logs before the break: y 1 to 4 plus 1 5 0. Breaking 0 2 0 leaves four,
        // and three of them are expected to decay: 0 3 0, 0 4 0 and 1 5 0. Only 0 1 0 stays on the
        // dirt.
        Level level = play(false, 4, "set 1 5 0 log", "set 1 4 0 leaves", "set -1 3 0 grass", "break 0 2 0");
        assertEquals(3, decayTicks(level).size());
        assertEquals(1, logs(level));
        assertEquals(BlockState.LOG, level.m_8055_(new BlockPos(0, 1, 0)));
        assertEquals(3, level.drops);
        assertEquals(3, level.effects);
    }

    @Test
    void supportedLogsStay() {
        // Both cases expect no decay. Three logs remain after one of four is broken, and the
        // single log at 0 3 0 stays above the leaves.
        assertEquals(3, logs(play(false, 4, "set 1 4 0 dirt", "break 0 2 0", "tick 40")));
        assertEquals(1, logs(play(false, 1, "set 0 2 0 leaves", "set 0 3 0 log", "break 0 1 0", "tick 40")));
    }

    @Test
    void breakingAHeldLogTakesItOutOfTheDecayAndStartsNone() {
        Level level = play(false, 5, "break 0 2 0", "set 0 6 0 log", "break 0 3 0", "place 0 3 0", "tick 40");
        // Expected to remain are 0 1 0, the player-placed 0 3 0 and 0 6 0, so only 0 4 0 and 0 5 0
        // decay.
        assertEquals(List.of(1, 3, 6), level.blocks().keySet().stream().filter(p -> p.y() > 0).map(BlockPos::y).sorted().toList());
    }

    @Test
    void playerPlacedLogsStartNoDecayAndTheBreakClearsTheMark() {
        Level level = play(false, 4, "place 0 2 0", "break 0 2 0", "tick 40");
        // Breaking the player-placed log leaves logs at y 1, 3 and 4. The same break on a log
        // placed by nobody lets 3 and 4 decay, which leaves only 1.
        assertEquals(3, logs(level));
        ExampleHost.run(level, "place 0 2 0 nobody");
        ExampleHost.run(level, "break 0 2 0");
        ExampleHost.run(level, "tick 40");
        assertEquals(1, logs(level));
    }

    @Test
    void marksAreSavedWithTheirChunk() {
        // The mark on 0 2 0 has to survive the unload of chunk 0 0 for all three remaining logs to
        // stay.
        assertEquals(3, logs(play(false, 4, "place 0 2 0", "unload 0 0", "break 0 2 0", "tick 40")));
    }

    @Test
    void clientLevelsChangeNothing() {
        Level level = play(true, 4, "place 0 5 0", "break 0 2 0", "tick 40");
        // On the client nothing decays and nothing is marked: four logs remain after the break,
        // and 0 5 0 does not read as player-placed.
        assertEquals(4, logs(level));
        assertFalse(ExampleMod.ATTACHMENT_ACCESS.isPlayerPlaced(level, new BlockPos(0, 5, 0)));
    }

    @Test
    void decayEndsWhenItsLogsChunkIsUnloaded() {
        // Four logs are expected: 0 1 0, 0 3 0 and 0 4 0 from the break, plus the placed log at 9
        // 9 9, which is in the same chunk 0 0 because 9 >> 4 is 0.
        assertEquals(4, logs(play(false, 4, "break 0 2 0", "unload 0 0", "tick 40", "place 9 9 9", "tick 40")));
    }

    @Test
    void settingsComeFromTheCommonConfigFile() throws IOException {
        Path file = Path.of("config", "floating_tree_decay-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[floating_tree_decay]\ndecaySpeed = 3\nmaxTreeSize = 3\nenableParticles = false\n");
        // Registering again makes the spec read the file that was just written.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DecayConfig.CONFIG_SPEC);
        try {
            Level level = play(false, 4, "break 0 1 0");
            List<Integer> ticks = decayTicks(level);
            int first = ticks.get(0);
            // Only the spacing is fixed: three decays four ticks apart, whichever tick the first
            // one falls on.
            assertEquals(List.of(first, first + 4, first + 8), ticks);
            assertEquals(3, level.drops);
            // With enableParticles false, drops are still counted but no effect is.
            assertEquals(0, level.effects);
            // This five-log column leaves four logs after the break, more than the size limit of
            // 3, and all of them are expected to stay.
            assertEquals(4, logs(play(false, 5, "break 0 1 0", "tick 40")));
        } finally {
            // Deleting the file and registering again restores the defaults for later cases, even
            // when an assertion above fails.
            Files.delete(file);
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DecayConfig.CONFIG_SPEC);
        }
    }
}

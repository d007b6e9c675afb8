// The host's part: loads the mod as Forge does, then plays one level from typed commands (see README).
import java.io.BufferedReader;
import java.io.InputStreamReader;

import architectury_inject_floating_tree_decay_common_d86c820500eb490793829e63bed569cc_1c2ecf0956201a8ef58fb01b950e5fd2dd3577a4540d7aa5ff97149c78e87195floating_tree_decaycommon110devjar.PlatformMethods;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.TickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Both fields are shared by every command: PLAYER is the actor for every break and for each
 * placement not marked nobody, and SERVER is handed to every tick listener.
 */
public final class ExampleHost {
    static final Player PLAYER = new Player();
    static final MinecraftServer SERVER = new MinecraftServer();

    public static void main(String[] args) throws Exception {
        // Runs before any command is read, so the mod is constructed and its capability
        // registration is posted before any event fires.
        load();
        System.out.println("loaded on " + PlatformMethods.getCurrentTarget());
        // The level is client-side only when the first argument is exactly client; any other
        // argument, or none, gives a server level.
        Level level = new Level(args.length > 0 && args[0].equals("client"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Runs one command per line until end of input.
        for (String line; (line = in.readLine()) != null; ) run(level, line);
    }

    static void load() throws ReflectiveOperationException {
        ModLoadingContext.get().loadMod(Class.forName("net.valrenex.floatingtreedecay.forge.ExampleModForge"));
    }

    /**
     * Words 1 to 3 become x, y and z. A missing word or a non-number throws, and run reports that
     * as malformed.
     */
    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    static void run(Level level, String line) {
        // A blank line trims and splits to a single empty word, which the empty case ignores.
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                // Writes the block without firing any event. The name is uppercased, so matching
                // ignores case, and an unknown name makes valueOf throw IllegalArgumentException.
                case "set" -> level.setBlock(pos(words), BlockState.valueOf(words[4].toUpperCase()));
                case "place" -> {
                    BlockPos pos = pos(words);
                    // A fifth word of nobody fires the place event with a null placer; anything
                    // else, or no fifth word, uses PLAYER.
                    Player placer = words.length > 4 && words[4].equals("nobody") ? null : PLAYER;
                    // The log is stored before PLACE fires, so listeners find it already in the
                    // level.
                    level.setBlock(pos, BlockState.LOG);
                    BlockEvent.PLACE.listeners().forEach(l -> l.placeBlock(level, pos, BlockState.LOG, placer));
                }
                case "break" -> {
                    BlockPos pos = pos(words);
                    // The state is read before removal so that BREAK listeners get the block that
                    // was there, which is air if the spot was empty.
                    BlockState state = level.m_8055_(pos);
                    BlockEvent.BREAK.listeners().forEach(l -> l.breakBlock(level, pos, state, PLAYER, null));
                    level.m_7471_(pos, false);
                }
                case "tick" -> {
                    // Fires SERVER_POST N times; zero or a negative count fires nothing.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) TickEvent.SERVER_POST.listeners().forEach(l -> l.tick(SERVER));
                }
                // Takes only x and z; Level maps them to their chunk.
                case "unload" -> level.unload(new BlockPos(Integer.parseInt(words[1]), 0, Integer.parseInt(words[2])));
                case "show" -> {
                    // Prints each stored block as x y z and its lowercase name, in map order.
                    level.blocks().forEach((p, s) -> System.out.println(p.x() + " " + p.y() + " " + p.z() + " " + s.name().toLowerCase()));
                    System.out.println("drops " + level.drops + ", effects " + level.effects);
                }
                default -> System.out.println("unknown command: " + line);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            // Bad numbers, unknown block names and missing words all end up here, as would those
            // same exception types thrown by a listener.
            System.out.println("malformed: " + line);
        }
    }
}

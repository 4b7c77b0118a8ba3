// Stand-in for the Minecraft dedicated server's Main.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Unlike Minecraft's server entry point, this runs no game loop: it loads mods from args[0],
     * then runs one console line at a time, ticking only when told to, until stop or end of input.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of(args[0]));
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        Scanner input = new Scanner(System.in, "UTF-8");
        for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop"); ) {
            try {
                if (!line.isEmpty()) run(server, line, line.split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        server.stopServer();
    }

    private static void run(MinecraftServer server, String line, String[] w) {
        ServerPlayer player = server.getPlayerByName(w[0]);
        switch (player != null ? w[1] : w[0]) {
            case "join" -> server.login(w[1]);
            case "leave" -> server.logout(w[1]);
            case "respawn" -> server.respawn(w[0]);
            case "op" -> server.op(w[1]);
            case "time" -> server.getAllLevels().forEach(level -> level.setDayTime(Long.parseLong(w[1])));
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tickServer();
            }
            case "setblock" -> server.overworld().setBlock(pos(w, 1), Map.of("air", Blocks.AIR, "chest", Blocks.CHEST, "cake", Blocks.CAKE,
                    "bed", Blocks.RED_BED).get(w[4]).defaultBlockState(), Block.UPDATE_ALL);
            case "tp" -> player.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6]));
            case "use" -> System.out.println("click cancelled: " + MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos(w, 2))));
            default -> server.getCommands().getDispatcher().execute(player == null ? line : line.substring(line.indexOf('/') + 1),
                    player == null ? server.createCommandSourceStack() : player.createCommandSourceStack());
        }
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }
}

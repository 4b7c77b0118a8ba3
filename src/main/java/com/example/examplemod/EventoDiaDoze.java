/*
 * Runs a one-time "lost skeleton" event through static Forge event handlers, with its progress
 * kept in the shared ModSavedData. A right-click on a bed from game day 12 on, or the operator
 * command, starts the sequence. That sequence marks the event active, strikes visual-only
 * lightning five blocks ahead of the player, spawns an invulnerable named skeleton there and
 * stores its UUID. Once per second, a server-tick check finds that skeleton and makes it eat a
 * nearby cake, one bite every second check, until the cake is gone and the fed flag is set. From
 * day 13 on, after feeding, the first player in the skeleton's level gets a cheese bread item,
 * once.
 */
package com.example.examplemod;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod")
public class EventoDiaDoze {

    // Conta as verificações seguidas em que cada esqueleto está perto de um bolo (2 = uma mordida)
    private static final Map<UUID, Integer> CONTADOR_MORDIDA = new HashMap<>();

    // Intervalo em ticks entre mordidas do esqueleto no bolo (2 segundos)
    private static final int INTERVALO_MORDIDA = 40;

    // Raio em blocos para procurar o bolo ao redor do esqueleto
    private static final int RAIO_BUSCA_BOLO = 2;

    // ------------------------------------------------------------------ //
    // Registro do comando /perseguidor esqueleto
    // ------------------------------------------------------------------ //
    @SubscribeEvent
    public static void aoRegistrarComandos(RegisterCommandsEvent event) {
        // Only sources with permission level 2 can run this. LivroReceitaCommand also registers
        // under the "perseguidor" literal, and Brigadier merges both branches under that one root
        // node.
        event.getDispatcher().register(
                Commands.literal("perseguidor")
                        .then(Commands.literal("esqueleto")
                                .requires(fonte -> fonte.hasPermission(2))
                                .executes(EventoDiaDoze::comandoSpawnarEsqueleto)
                        )
        );
    }

    /**
     * Returns 0 when the source is not a server player, for example the console. Otherwise it
     * starts the sequence with no day check and no check of diaDozeAtivado, so an operator can
     * repeat it.
     */
    private static int comandoSpawnarEsqueleto(CommandContext<CommandSourceStack> contexto) {
        CommandSourceStack fonte = contexto.getSource();
        if (!(fonte.getEntity() instanceof ServerPlayer jogador)) return 0;
        if (!(jogador.level() instanceof ServerLevel nivel)) return 0;
        iniciarSequencia(nivel, jogador);
        return 1;
    }

    // ------------------------------------------------------------------ //
    // Jogador clica em cama a partir do dia 12 — não dorme e inicia o evento
    // ------------------------------------------------------------------ //
    @SubscribeEvent
    public static void aoClicarCama(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer jogador)) return;
        if (!(event.getLevel() instanceof ServerLevel nivel)) return;

        BlockState estado = nivel.getBlockState(event.getPos());
        if (!(estado.getBlock() instanceof BedBlock)) return;

        ModSavedData dados = ModSavedData.get(nivel);
        // Turns the day time into a 1-based day number. A dayTime of 0 to 23999 is day 1, and
        // 264000 gives 11 + 1 = day 12.
        long diaDoJogo = (nivel.getDayTime() / 24000L) + 1;

        // The bed is only hijacked once; after iniciarSequencia sets diaDozeAtivado, beds work
        // normally again.
        if (diaDoJogo < 12 || dados.diaDozeAtivado) return;

        // Cancela o uso da cama
        event.setCanceled(true);

        jogador.displayClientMessage(
                Component.literal("§7Você está sem sono... não consegue dormir."),
                false
        );

        iniciarSequencia(nivel, jogador);
    }

    // ------------------------------------------------------------------ //
    // Trovão, esqueleto e mensagens do evento — disparado pelo comando ou pela cama
    // ------------------------------------------------------------------ //
    private static void iniciarSequencia(ServerLevel nivel, ServerPlayer jogador) {
        // The data comes from the overworld whatever level is passed, so the flags are the same in
        // every dimension.
        ModSavedData dados = ModSavedData.get(nivel);

        // The flag is set and marked dirty before the skeleton is created, so even if creation
        // fails below, the bed path does not fire again.
        dados.diaDozeAtivado = true;
        dados.setDirty();

        Vec3 olhar = jogador.getLookAngle();
        double dx = olhar.x;
        double dz = olhar.z;
        // Uses only the horizontal part of the look vector. When the player looks almost straight
        // up or down, its length is near 0, so the direction falls back to +Z. For example, a look
        // of (0.6, -0.6, 0) has a length of 0.6 and normalizes to (1, 0).
        double comprimento = Math.sqrt(dx * dx + dz * dz);
        if (comprimento < 0.001) { dx = 0; dz = 1; comprimento = 1; }
        dx /= comprimento;
        dz /= comprimento;

        double distanciaRelampago = 5.0;
        double rx = jogador.getX() + dx * distanciaRelampago;
        double rz = jogador.getZ() + dz * distanciaRelampago;
        // The target keeps the player's own Y, with no search for the ground, so the skeleton
        // appears at the player's foot height.
        double ry = jogador.getY();

        // Three bolts land on the same spot; being visual only, they start no fire and do no
        // damage.
        for (int i = 0; i < 3; i++) {
            LightningBolt raio = EntityType.LIGHTNING_BOLT.create(nivel);
            if (raio != null) {
                raio.setVisualOnly(true);
                raio.moveTo(rx, ry, rz);
                nivel.addFreshEntity(raio);
            }
        }

        nivel.playSound(
                null,
                jogador.blockPosition(),
                SoundEvents.LIGHTNING_BOLT_THUNDER,
                SoundSource.WEATHER,
                3.0f, 1.0f
        );

        Skeleton esqueleto = EntityType.SKELETON.create(nivel);
        // If creation fails, the method stops here with the active flag already saved and no UUID
        // stored, so the tick handler has nothing to track.
        if (esqueleto == null) return;

        esqueleto.moveTo(rx, ry, rz, 0.0f, 0.0f);
        esqueleto.setInvulnerable(true);
        esqueleto.setPersistenceRequired();
        esqueleto.setCustomName(Component.literal("Esqueleto Perdido"));
        esqueleto.setCustomNameVisible(true);
        nivel.addFreshEntity(esqueleto);

        // A repeated command overwrites this, and only the newest skeleton is tracked from then
        // on.
        dados.esqueletoUUID = esqueleto.getUUID().toString();
        dados.setDirty();

        jogador.displayClientMessage(Component.literal("§fEsqueleto: §7Aonde eu estou?"), false);
        jogador.displayClientMessage(Component.literal("§eAlimente o esqueleto com bolo."), false);
    }

    // ------------------------------------------------------------------ //
    // Alimentação / entrega do queijo — a cada segundo
    // ------------------------------------------------------------------ //
    @SubscribeEvent
    public static void aoTickServidor(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Running at the END phase and only when the tick count is a multiple of 20 gives one
        // check per second at the normal 20 ticks per second.
        if (event.getServer().getTickCount() % 20 != 0) return;

        // Every level reads the same overworld data, so the UUID is tried in each dimension, and
        // only the level where the skeleton is loaded finds it.
        for (ServerLevel nivel : event.getServer().getAllLevels()) {
            ModSavedData dados = ModSavedData.get(nivel);
            if (dados.esqueletoUUID.isEmpty()) continue;

            UUID uuid;
            try {
                uuid = UUID.fromString(dados.esqueletoUUID);
            } catch (IllegalArgumentException e) {
                continue;
            }

            Entity entidade = nivel.getEntity(uuid);
            // If the skeleton is unloaded, dead or replaced, that level is skipped with no
            // progress made.
            if (!(entidade instanceof Skeleton esqueleto)) continue;

            if (!dados.diaDozeAlimentado) {
                tentarAlimentar(nivel, dados, esqueleto, uuid);
            }

            long diaDoJogo = (nivel.getDayTime() / 24000L) + 1;
            // This runs after the feeding step in the same check, so a skeleton fed on day 13 or
            // later hands over the cheese at once.
            if (dados.diaDozeAlimentado && diaDoJogo >= 13 && !dados.diaTrezeQueijoEntregue) {
                entregarQueijo(nivel, dados, esqueleto);
            }
        }
    }

    /**
     * Each call with a cake in range adds 1 to the counter, and every second call takes a bite. A
     * call with no cake leaves the counter as it is. The counter lives only in memory, so a
     * restart drops a half-counted bite.
     */
    private static void tentarAlimentar(ServerLevel nivel, ModSavedData dados,
                                        Skeleton esqueleto, UUID uuid) {
        BlockPos posicaoBolo = procurarBoloProximo(nivel, esqueleto.blockPosition());
        if (posicaoBolo == null) return;

        int contadorAtual = CONTADOR_MORDIDA.getOrDefault(uuid, 0) + 1;

        // The first check stores 1 and returns; the second reaches 2, resets to 0 and bites.
        if (contadorAtual < 2) {
            CONTADOR_MORDIDA.put(uuid, contadorAtual);
            return;
        }

        CONTADOR_MORDIDA.put(uuid, 0);

        BlockState estadoBolo = nivel.getBlockState(posicaoBolo);
        int mordidas = estadoBolo.getValue(CakeBlock.BITES);

        nivel.playSound(null, posicaoBolo, SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 1.0f, 1.0f);

        // A cake's bites go from 0 to MAX_BITES. A fresh cake is bitten six times and removed on
        // the seventh bite, which is 14 checks, about 14 seconds.
        if (mordidas >= CakeBlock.MAX_BITES) {
            nivel.removeBlock(posicaoBolo, false);
            dados.diaDozeAlimentado = true;
            dados.setDirty();
            CONTADOR_MORDIDA.remove(uuid);

            // Each player in the skeleton's level gets 20 experience points and the message, not
            // only the player who placed the cake.
            for (ServerPlayer p : nivel.players()) {
                p.giveExperiencePoints(20);
                p.displayClientMessage(Component.literal("§aVocê alimentou o esqueleto."), false);
            }
            nivel.playSound(null, esqueleto.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.NEUTRAL, 1.0f, 1.2f);

        } else {
            nivel.setBlock(posicaoBolo, estadoBolo.setValue(CakeBlock.BITES, mordidas + 1), Block.UPDATE_ALL);
        }
    }

    private static void entregarQueijo(ServerLevel nivel, ModSavedData dados, Skeleton esqueleto) {
        // With no players in the level, it returns without setting the flag, so the next check
        // tries again.
        if (nivel.players().isEmpty()) return;
        ServerPlayer jogador = nivel.players().get(0);

        jogador.displayClientMessage(
                Component.literal("§fEsqueleto: §7Aqui, pegue isso. Obrigado por antes."),
                false
        );

        ItemStack pao = new ItemStack(ModItems.PAO_COM_QUEIJO.get());
        // If the inventory does not take the stack, it is dropped at the player's position.
        if (!jogador.getInventory().add(pao)) jogador.drop(pao, false);

        jogador.displayClientMessage(Component.literal("§eVocê recebeu Pão com Queijo!"), false);
        nivel.playSound(null, esqueleto.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.NEUTRAL, 1.0f, 1.0f);

        // Setting this flag makes the gift happen once per world.
        dados.diaTrezeQueijoEntregue = true;
        dados.setDirty();
    }

    // ------------------------------------------------------------------ //
    // Auxiliar
    // ------------------------------------------------------------------ //
    private static BlockPos procurarBoloProximo(ServerLevel nivel, BlockPos centro) {
        // The box spans x and z ±2 and y ±1 around the skeleton, 5×3×5 = 75 positions, and the
        // first cake in iteration order is used.
        BlockPos inicio = centro.offset(-RAIO_BUSCA_BOLO, -1, -RAIO_BUSCA_BOLO);
        BlockPos fim   = centro.offset( RAIO_BUSCA_BOLO,  1,  RAIO_BUSCA_BOLO);
        for (BlockPos posicao : BlockPos.betweenClosed(inicio, fim)) {
            if (nivel.getBlockState(posicao).getBlock() instanceof CakeBlock) {
                // betweenClosed reuses one mutable position while it iterates, so an immutable
                // copy is returned to keep the value stable.
                return posicao.immutable();
            }
        }
        return null;
    }
}

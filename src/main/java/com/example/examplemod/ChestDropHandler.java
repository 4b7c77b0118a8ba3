package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod")
public class ChestDropHandler {

    /**
     * Key in the PlayerPersisted part of the player's persistent data, which Forge keeps on respawn,
     * that marks the chest as already given, so each player gets it once.
     */
    private static final String TAG_JA_RECEBEU = "examplemod_recebeu_livro";

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are handled, so the chest is placed by the server and never by
        // the client.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(player.level() instanceof ServerLevel level)) return;

        CompoundTag persistidos = player.getPersistentData().getCompound(Player.PERSISTED_NBT_TAG);
        // Só funciona na primeira vez que o jogador entra
        if (persistidos.getBoolean(TAG_JA_RECEBEU)) return;

        // Olha na direção que o jogador está com a câmera
        Direction direcao = player.getDirection();
        // This spot is two blocks ahead along the horizontal direction the player faces, and
        // setBlock replaces whatever stands there.
        BlockPos posBau = player.blockPosition().relative(direcao, 2);

        // Coloca o bloco de bau
        level.setBlock(posBau, Blocks.CHEST.defaultBlockState(), Block.UPDATE_ALL);

        // Pega a entidade do bau e coloca os itens dentro
        // If no chest entity is found here, nothing is put in it, but the flag below is still set,
        // so this is never retried.
        if (level.getBlockEntity(posBau) instanceof ChestBlockEntity chest) {
            ItemStack livroLenda = LivroPerseguidorCommand.criarLivroPerseguidor();
            ItemStack livroReceita = LivroReceitaCommand.criarLivroReceita();
            // The items go in slots 0, 1 and 2, and each book is a new stack built for this chest.
            chest.setItem(0, livroLenda);
            chest.setItem(1, livroReceita);
            chest.setItem(2, new ItemStack(ModItems.LANTERNA.get()));
        }

        // Marca como já recebido pra não dar de novo
        persistidos.putBoolean(TAG_JA_RECEBEU, true);
        player.getPersistentData().put(Player.PERSISTED_NBT_TAG, persistidos);
    }
}

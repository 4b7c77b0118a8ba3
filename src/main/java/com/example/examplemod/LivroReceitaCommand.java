/*
 * Builds a five-page written recipe book and hands it out. The /perseguidor darreceita command
 * gives it to the player who runs it, and ChestDropHandler also calls criarLivroReceita to fill
 * its chest. The package-level criarLivro helper wraps any title and page list into a written book
 * item.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod")
public class LivroReceitaCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // This branch has no requires check, so any player can run it. It shares the "perseguidor"
        // root with EventoDiaDoze's esqueleto branch.
        dispatcher.register(
                Commands.literal("perseguidor")
                        .then(Commands.literal("darreceita")
                                .executes(LivroReceitaCommand::executar))
        );
    }

    private static int executar(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // A non-player source gets a failure message and result 0, and no book is made.
        if (!(source.getEntity() instanceof ServerPlayer player)) {
            source.sendFailure(Component.literal("Apenas jogadores podem usar este comando."));
            return 0;
        }

        ItemStack livro = criarLivroReceita();
        // The book is dropped at the player's position when the inventory does not take it.
        if (!player.getInventory().add(livro)) player.drop(livro, false);
        player.displayClientMessage(Component.literal("§7Você recebeu uma receita antiga..."), false);
        return 1;
    }

    public static ItemStack criarLivroReceita() {
        // passThrough gives every page the same text in its filtered and unfiltered forms. The §
        // codes set formatting, for example §l for bold, §0 for black and §7 for gray.
        List<Filterable<Component>> paginas = new ArrayList<>();

        // Página 1 — receita do Doceiro
        paginas.add(Filterable.passThrough(
                Component.literal("§l§0Receita: O Doceiro\n\n§0Para construir o Doceiro, na bancada:\n\n- 2 Pedregulhos\n- 1 Graveto\n- 2 Carvão")
        ));

        // Página 2 — ingredientes
        paginas.add(Filterable.passThrough(
                Component.literal("§l§0Receita: Pão Doce\n\n§0Ingredientes:\n- 1 Cana-de-açúcar\n- 1 Pão")
        ));

        // Página 3 — instruções
        paginas.add(Filterable.passThrough(
                Component.literal("§0Modo de preparo:\n\nSegure a cana-de-açúcar em uma mão e o pão na outra.\n\nClique com o botão direito no Doceiro.")
        ));

        // Página 4 — observação
        paginas.add(Filterable.passThrough(
                Component.literal("§0O Doceiro vai misturar os ingredientes. Espere alguns segundos...\n\nQuando estiver pronto, ele vai te entregar o Pão Doce.")
        ));

        // Página 5 — resultado
        paginas.add(Filterable.passThrough(
                Component.literal("§0O Pão Doce dá uma explosão de energia e mata bastante a fome.\n\n§7Aproveite com moderação.")
        ));

        return criarLivro("Receita do Pão Doce", paginas);
    }

    /**
     * Builds a new original written book by "Desconhecido" with this title and these pages.
     */
    static ItemStack criarLivro(String titulo, List<Filterable<Component>> paginas) {
        // Since item data components replaced item NBT, the title, author and pages are attached
        // through the WRITTEN_BOOK_CONTENT component.
        ItemStack livro = new ItemStack(Items.WRITTEN_BOOK);

        WrittenBookContent conteudo = new WrittenBookContent(
                Filterable.passThrough(titulo),
                "Desconhecido",  // autor
                0,               // geração: 0 = original
                paginas,
                false            // resolvido
        );

        livro.set(DataComponents.WRITTEN_BOOK_CONTENT, conteudo);
        return livro;
    }
}

package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;

/**
 * Builds the legend book that is placed in slot 0 of the first-join chest.
 */
public class LivroPerseguidorCommand {

    public static ItemStack criarLivroPerseguidor() {
        List<Filterable<Component>> paginas = new ArrayList<>();

        // Página 1 — a lenda
        paginas.add(Filterable.passThrough(
                Component.literal("§l§0A Lenda do Perseguidor\n\n§0Quem chega aqui nunca anda sozinho. Alguém segue os seus passos.")
        ));

        // Página 2 — os sinais
        paginas.add(Filterable.passThrough(
                Component.literal("§0Passos sem ninguém, trovões sem chuva, uma sombra na borda da luz.")
        ));

        // Página 3 — aviso
        paginas.add(Filterable.passThrough(
                Component.literal("§0A cada dia ele chega mais perto.\n\n§7Não olhe para trás.")
        ));

        return LivroReceitaCommand.criarLivro("A Lenda do Perseguidor", paginas);
    }
}

/*
 * JUnit tests that drive the mod through a simulated server: the mod is loaded once, then each
 * test builds a fresh server on a temporary world folder and logs Ana in. Tests act through
 * commands, right-click events, day time changes and server ticks, and check chests, inventories,
 * entities, experience and the saved story data. The helpers share the servidor, nivel and ana
 * fields, so reiniciar must run before any helper, and it must run again after stopServer to read
 * the world back.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ExampleModTest {

    @TempDir Path mundo;
    MinecraftServer servidor;
    ServerLevel nivel;
    ServerPlayer ana;

    @BeforeAll
    static void carregarMod() throws Exception {
        // Runs once before any test, so the mod's compiled classes must already be under
        // target/classes.
        ModLoader.load(Path.of("target/classes"));
    }

    @BeforeEach
    void iniciar() {
        reiniciar();
        // Every test starts with Ana's first login already done, so her first-join effects are in
        // place before the test body runs.
        ana = servidor.login("Ana");
    }

    @Test
    void primeiraEntradaDaUmBauUmaVezPorJogador() {
        // Ana entra olhando para o sul
        BlockPos posBau = new BlockPos(0, 64, 2);
        // Ana spawns at (0.5, 64, 0.5) with yaw 0, which faces south (+z), so the chest is two
        // blocks ahead at z 2; slots 0 to 2 hold the legend book, the recipe book and the lantern.
        ChestBlockEntity bau = (ChestBlockEntity) nivel.getBlockEntity(posBau);
        assertEquals("A Lenda do Perseguidor", titulo(bau.getItem(0)));
        assertEquals("Receita do Pão Doce", titulo(bau.getItem(1)));
        assertSame(ModItems.LANTERNA.get(), bau.getItem(2).getItem());

        // The chest is removed first, so a null block entity later proves no second chest was
        // placed for Ana after respawn, logout and login, while Bea's first login places one again
        // at the same spot.
        nivel.removeBlock(posBau, false);
        servidor.respawn("Ana");
        servidor.logout("Ana");
        servidor.login("Ana");
        assertNull(nivel.getBlockEntity(posBau));
        servidor.login("Bea");
        assertNotNull(nivel.getBlockEntity(posBau));
    }

    @Test
    void darReceitaSoParaJogadores() {
        // With Ana as source the command returns 1 and puts the recipe book in her first slot; the
        // console source has no player entity and gets 0.
        assertEquals(1, executar("perseguidor darreceita"));
        assertEquals("Receita do Pão Doce", titulo(slot(0)));
        assertEquals(0, servidor.getCommands().getDispatcher().execute("perseguidor darreceita", servidor.createCommandSourceStack()));
    }

    @Test
    void esqueletoPedePermissao() {
        // Before being made op, Ana has permission level 0, so the dispatcher rejects the command
        // as unknown; spawnarEsqueleto makes her op and then it returns 1.
        assertThrows(IllegalArgumentException.class, () -> executar("perseguidor esqueleto"));

        assertEquals(1, spawnarEsqueleto());
        // Three visual-only lightning bolts come with the spawn, and the skeleton stands at z 5,
        // five blocks south of Ana's block.
        assertEquals(3, entidades(LightningBolt.class).stream().filter(LightningBolt::isVisualOnly).count());
        Skeleton esqueleto = entidades(Skeleton.class).get(0);
        assertEquals("Esqueleto Perdido", esqueleto.getCustomName().getString());
        assertTrue(esqueleto.isInvulnerable() && esqueleto.isPersistenceRequired());
        assertEquals(new BlockPos(0, 64, 5), esqueleto.blockPosition());
        // The skeleton's UUID is kept as a string in the saved data, which is how later ticks find
        // it again.
        assertEquals(esqueleto.getUUID().toString(), ModSavedData.get(nivel).esqueletoUUID);
    }

    @Test
    void camaSoNoDiaDozeESoUmaVez() {
        BlockPos cama = new BlockPos(3, 64, 0);
        nivel.setBlock(cama, Blocks.RED_BED.defaultBlockState(), Block.UPDATE_ALL);
        // Day 12 starts at 11 × 24000 = 264000, so 263999 is still day 11 and the bed click is not
        // cancelled; clicar reports cancellation.
        nivel.setDayTime(263999);
        assertFalse(clicar(cama));

        // On day 12 a chest click is not cancelled, the first bed click is, a second one is not,
        // and exactly one skeleton exists afterwards.
        nivel.setDayTime(264000);
        assertFalse(clicar(new BlockPos(0, 64, 2)));
        assertTrue(clicar(cama));
        assertFalse(clicar(cama));
        assertEquals(1, entidades(Skeleton.class).size());
    }

    @Test
    void esqueletoComeUmaMordidaACadaDoisSegundos() {
        // Bea joins so that the experience reward can be checked for a second online player.
        ServerPlayer bea = servidor.login("Bea");
        spawnarEsqueleto();
        // The cake is two blocks east of the skeleton, which stands at (0, 64, 5).
        BlockPos bolo = new BlockPos(2, 64, 5);
        nivel.setBlock(bolo, Blocks.CAKE.defaultBlockState(), Block.UPDATE_ALL);
        // The first bite comes on the 40th tick and then one every 40 ticks: after 39 ticks there
        // are none, after 240 there are 6, and the seventh, at tick 280, removes the cake, marks
        // day 12 as fed and gives Ana and Bea 20 experience each.
        ticks(39);
        assertEquals(0, nivel.getBlockState(bolo).getValue(CakeBlock.BITES));
        ticks(1 + 5 * 40);
        assertEquals(6, nivel.getBlockState(bolo).getValue(CakeBlock.BITES));
        assertFalse(ModSavedData.get(nivel).diaDozeAlimentado);
        ticks(40);
        assertSame(Blocks.AIR, nivel.getBlockState(bolo).getBlock());
        assertTrue(ModSavedData.get(nivel).diaDozeAlimentado);
        assertEquals(List.of(20, 20), List.of(ana.totalExperience, bea.totalExperience));
    }

    @Test
    void paoComQueijoNoDiaTrezeUmaVezOuNoChao() {
        spawnarEsqueleto();
        ModSavedData dados = ModSavedData.get(nivel);
        dados.diaDozeAlimentado = true;
        nivel.setDayTime(264000);
        // Day 13 starts at 12 × 24000 = 288000, so at 264000 the fed skeleton gives nothing, while
        // a window from 20 ticks before day 13 to 20 ticks into it gives exactly one bread with
        // cheese.
        ticks(20);
        assertNull(slot(0));
        nivel.setDayTime(288000 - 20);
        ticks(40);
        assertSame(ModItems.PAO_COM_QUEIJO.get(), slot(0).getItem());
        assertNull(slot(1));

        // Clearing the delivered flag and filling Ana's inventory with lanterns makes the next
        // gift fall to the ground as an item entity.
        dados.diaTrezeQueijoEntregue = false;
        while (ana.getInventory().add(new ItemStack(ModItems.LANTERNA.get()))) ;
        ticks(20);
        assertSame(ModItems.PAO_COM_QUEIJO.get(), entidades(ItemEntity.class).get(0).getItem().getItem());
    }

    @Test
    void estadoDaHistoriaVoltaIgualAoReiniciar() throws Exception {
        ModSavedData dados = ModSavedData.get(nivel);
        int n = 0;
        // Each public field gets a distinct non-default value by type (true, a counter, a UUID
        // string, or else a two-UUID set), so any field lost or swapped on save and load fails the
        // comparison.
        for (Field campo : ModSavedData.class.getFields()) {
            Class<?> tipo = campo.getType();
            campo.set(dados, tipo == boolean.class ? (Object) true : tipo == int.class ? ++n
                    : tipo == String.class ? "" + new UUID(0, ++n) : Set.of(new UUID(++n, 0), new UUID(n, 1)));
        }
        // setDirty marks the data for saving; stopServer writes every level's data, and reiniciar
        // then reads it from the same folder.
        dados.setDirty();
        servidor.stopServer();
        reiniciar();
        ModSavedData lidos = ModSavedData.get(nivel);
        for (Field campo : ModSavedData.class.getFields()) assertEquals(campo.get(dados), campo.get(lidos), campo.getName());

        // A stored skeleton UUID that does not parse as a UUID must not make a server tick throw.
        lidos.esqueletoUUID = "nao-e-um-uuid";
        assertDoesNotThrow(() -> ticks(20));
    }

    private void reiniciar() {
        // The server reuses the test's temporary folder, so a second call in the same test reads
        // back what stopServer wrote.
        servidor = new MinecraftServer(mundo);
        nivel = servidor.overworld();
    }

    private void ticks(int quantos) {
        for (int i = 0; i < quantos; i++) servidor.tickServer();
    }

    private int spawnarEsqueleto() {
        // Ana is made op first because the skeleton command requires permission.
        servidor.op("Ana");
        return executar("perseguidor esqueleto");
    }

    private int executar(String comando) {
        return servidor.getCommands().getDispatcher().execute(comando, ana.createCommandSourceStack());
    }

    private boolean clicar(BlockPos pos) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(ana, pos));
    }

    private ItemStack slot(int indice) {
        return ana.getInventory().getItem(indice);
    }

    private static String titulo(ItemStack livro) {
        return livro.get(DataComponents.WRITTEN_BOOK_CONTENT).title().raw();
    }

    private <T> List<T> entidades(Class<T> tipo) {
        return nivel.getAllEntities().stream().filter(tipo::isInstance).map(tipo::cast).toList();
    }
}

/*
 * Holds world-wide progress for the day-numbered events as one SavedData entry. get always reads
 * from the overworld's data storage, so callers in every dimension share one instance. Handlers
 * change the public fields directly and must call setDirty so the next save writes them. save
 * writes each field under a key named after it, and load reads the same keys back. Sets of UUIDs
 * are stored as lists of strings.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class ModSavedData extends SavedData {

    /**
     * The storage uses this id as the name of the .dat file in the world's data folder; changing
     * it would orphan existing progress.
     */
    private static final String ID = "examplemod_estado";

    public boolean diaDoisTempestadeAtivada = false;
    public int ticksDeTempestade = 0;

    public Set<UUID> diaTresVisitados = new HashSet<>();
    public Set<UUID> diaQuatroPresenteados = new HashSet<>();
    public boolean diaSeisAtivado = false;
    public boolean diaOitoPerseguicaoIniciada = false;
    public int diaOitoDistanciaRestante = 0;
    public boolean diaOitoConcluido = false;
    public boolean diaNoveAtivado = false;
    public Set<UUID> diaDezVilaLimpa = new HashSet<>();
    public Set<UUID> diaOnzeBauEntregue = new HashSet<>();
    public Set<UUID> diaOnzeConcluido = new HashSet<>();

    // dia 12 - esqueleto perdido
    public boolean diaDozeAtivado = false;
    /**
     * Set once the skeleton finishes a cake; this gates the cheese gift.
     */
    public boolean diaDozeAlimentado = false;
    /**
     * Empty until a skeleton spawns, then its UUID as text; the tick handler skips empty or
     * unparsable values.
     */
    public String esqueletoUUID = "";

    // dia 13 - queijo de presente
    public boolean diaTrezeQueijoEntregue = false;
    public Set<UUID> diaTrezeConcluido = new HashSet<>();

    // cabana
    public boolean cabanaConstruida = false;
    public int cabanaX = 0;
    public int cabanaY = 0;
    public int cabanaZ = 0;

    /**
     * computeIfAbsent returns the cached instance, or builds it with load when a saved file
     * exists, or else with the no-argument constructor. The null data-fix type means no data
     * fixing is applied on load.
     */
    public static ModSavedData get(ServerLevel nivel) {
        ServerLevel overworld = nivel.getServer().overworld();
        return overworld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(ModSavedData::new, ModSavedData::load, null),
                ID
        );
    }

    /**
     * The storage calls this when the data is dirty, and every key written here must match the key
     * that load reads.
     */
    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provedor) {
        tag.putBoolean("diaDoisTempestadeAtivada", diaDoisTempestadeAtivada);
        tag.putInt("ticksDeTempestade", ticksDeTempestade);
        tag.put("diaTresVisitados", salvarUUIDs(diaTresVisitados));
        tag.put("diaQuatroPresenteados", salvarUUIDs(diaQuatroPresenteados));
        tag.putBoolean("diaSeisAtivado", diaSeisAtivado);
        tag.putBoolean("diaOitoPerseguicaoIniciada", diaOitoPerseguicaoIniciada);
        tag.putInt("diaOitoDistanciaRestante", diaOitoDistanciaRestante);
        tag.putBoolean("diaOitoConcluido", diaOitoConcluido);
        tag.putBoolean("diaNoveAtivado", diaNoveAtivado);
        tag.put("diaDezVilaLimpa", salvarUUIDs(diaDezVilaLimpa));
        tag.put("diaOnzeBauEntregue", salvarUUIDs(diaOnzeBauEntregue));
        tag.put("diaOnzeConcluido", salvarUUIDs(diaOnzeConcluido));
        tag.putBoolean("diaDozeAtivado", diaDozeAtivado);
        tag.putBoolean("diaDozeAlimentado", diaDozeAlimentado);
        tag.putString("esqueletoUUID", esqueletoUUID);
        tag.putBoolean("diaTrezeQueijoEntregue", diaTrezeQueijoEntregue);
        tag.put("diaTrezeConcluido", salvarUUIDs(diaTrezeConcluido));
        tag.putBoolean("cabanaConstruida", cabanaConstruida);
        tag.putInt("cabanaX", cabanaX);
        tag.putInt("cabanaY", cabanaY);
        tag.putInt("cabanaZ", cabanaZ);
        return tag;
    }

    /**
     * The CompoundTag getters return false, 0 or "" for missing keys, so saves from before a field
     * existed load with those defaults.
     */
    public static ModSavedData load(CompoundTag tag, HolderLookup.Provider provedor) {
        ModSavedData dados = new ModSavedData();
        dados.diaDoisTempestadeAtivada = tag.getBoolean("diaDoisTempestadeAtivada");
        dados.ticksDeTempestade = tag.getInt("ticksDeTempestade");
        dados.diaTresVisitados = carregarUUIDs(tag, "diaTresVisitados");
        dados.diaQuatroPresenteados = carregarUUIDs(tag, "diaQuatroPresenteados");
        dados.diaSeisAtivado = tag.getBoolean("diaSeisAtivado");
        dados.diaOitoPerseguicaoIniciada = tag.getBoolean("diaOitoPerseguicaoIniciada");
        dados.diaOitoDistanciaRestante = tag.getInt("diaOitoDistanciaRestante");
        dados.diaOitoConcluido = tag.getBoolean("diaOitoConcluido");
        dados.diaNoveAtivado = tag.getBoolean("diaNoveAtivado");
        dados.diaDezVilaLimpa = carregarUUIDs(tag, "diaDezVilaLimpa");
        dados.diaOnzeBauEntregue = carregarUUIDs(tag, "diaOnzeBauEntregue");
        dados.diaOnzeConcluido = carregarUUIDs(tag, "diaOnzeConcluido");
        dados.diaDozeAtivado = tag.getBoolean("diaDozeAtivado");
        dados.diaDozeAlimentado = tag.getBoolean("diaDozeAlimentado");
        dados.esqueletoUUID = tag.getString("esqueletoUUID");
        dados.diaTrezeQueijoEntregue = tag.getBoolean("diaTrezeQueijoEntregue");
        dados.diaTrezeConcluido = carregarUUIDs(tag, "diaTrezeConcluido");
        dados.cabanaConstruida = tag.getBoolean("cabanaConstruida");
        dados.cabanaX = tag.getInt("cabanaX");
        dados.cabanaY = tag.getInt("cabanaY");
        dados.cabanaZ = tag.getInt("cabanaZ");
        return dados;
    }

    /**
     * Each UUID is written as its standard hyphenated string.
     */
    private static ListTag salvarUUIDs(Set<UUID> uuids) {
        ListTag lista = new ListTag();
        for (UUID id : uuids) {
            lista.add(StringTag.valueOf(id.toString()));
        }
        return lista;
    }

    /**
     * Duplicate strings collapse into one set entry, and a string that is not a valid UUID makes
     * UUID.fromString throw IllegalArgumentException out of load.
     */
    private static Set<UUID> carregarUUIDs(CompoundTag tag, String chave) {
        Set<UUID> resultado = new HashSet<>();
        // A missing key or a list of another type gives an empty list.
        ListTag lista = tag.getList(chave, Tag.TAG_STRING);
        for (int i = 0; i < lista.size(); i++) {
            resultado.add(UUID.fromString(lista.getString(i)));
        }
        return resultado;
    }
}

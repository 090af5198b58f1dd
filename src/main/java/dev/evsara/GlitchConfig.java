package dev.evsara;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Configuração do mod, lida de config/glitch_extinction.json. */
public class GlitchConfig {
    public static GlitchConfig INSTANCE = new GlitchConfig();

    /** Duração de uma tempestade, em segundos. */
    public int stormSeconds = 60;
    /** Tempestades naturais à noite. */
    public boolean naturalStorms = true;
    /** Chance, em porcentagem, de uma tempestade a cada minuto de noite. */
    public int stormChancePerMinute = 5;
    /** Efeitos do céu e a infecção só tomam terreno natural (tag corruptible). */
    public boolean protectBuilds = true;
    /** Blocos corrompidos carregados espalham a infecção. */
    public boolean infectionSpreads = true;
    /** Fração dos ticks aleatórios que espalham a infecção. */
    public float infectionRate = 0.25f;
    /** O glitch nunca leva a vida abaixo deste valor. */
    public float minimumHealthFromGlitch = 4.0f;

    /** Lê o arquivo, ou o cria com os valores padrão quando ele falta. */
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(EvsaRa.MOD_ID + ".json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(file)) {
                INSTANCE = gson.fromJson(Files.readString(file), GlitchConfig.class);
            } else {
                INSTANCE = new GlitchConfig();
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(INSTANCE));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

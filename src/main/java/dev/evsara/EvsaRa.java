package dev.evsara;

import dev.evsara.net.GlitchNet;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.Identifier;

/** Ponto de entrada principal do mod, chamado pelo loader (fabric.mod.json). */
public class EvsaRa implements ModInitializer {
    public static final String MOD_ID = "glitch_extinction";

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        GlitchConfig.load();
        // Os blocos vêm antes dos itens: a aba criativa usa os itens de bloco.
        ModBlocks.init();
        ModItems.init();
        Integrity.init();
        GlitchNet.init();
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Integrity.tick(server);
            GlitchStorm.tick(server);
            Glitch.tickScheduled(server);
        });
    }
}

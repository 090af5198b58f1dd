/*
 * Client side of the glitch effects. It sends a shockwave request for each press of the bound key
 * and keeps the flicker countdown and storm flag that server packets set. It also garbles incoming
 * game chat as integrity falls and draws two HUD layers. The chat hook and both drawing methods
 * read the player's integrity each time they run, and the drawing methods share the flickerFrames
 * and storm fields and the one RANDOM.
 */
package dev.evsara.client;

import dev.evsara.Glitch;
import dev.evsara.EvsaRa;
import dev.evsara.Integrity;
import dev.evsara.net.GlitchNet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.RandomSource;
import org.lwjgl.glfw.GLFW;

public class EvsaRaClient implements ClientModInitializer {

    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(EvsaRa.id("main"));
    private static KeyMapping shockKey;

    /**
     * Remaining client ticks of flicker, raised by Flicker packets and lowered by one per client
     * tick down to zero.
     */
    private static int flickerFrames = 0;
    private static boolean storm = false;
    private static final RandomSource RANDOM = RandomSource.create();

    @Override
    public void onInitializeClient() {
        shockKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.glitch_extinction.shockwave", GLFW.GLFW_KEY_R, CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every queued press, so two presses within one tick send two packets; presses
            // made with no player are consumed and dropped.
            while (shockKey.consumeClick()) {
                if (client.player != null) ClientPlayNetworking.send(GlitchNet.ShockKey.INSTANCE);
            }
            // Counting down once per tick makes a 20-frame Flicker packet last about one second,
            // and the receiver keeps the larger value so a shorter packet never cuts a running
            // flicker short.
            if (flickerFrames > 0) flickerFrames--;
        });

        // Recebe os pacotes S2C do servidor.
        ClientPlayNetworking.registerGlobalReceiver(GlitchNet.Flicker.TYPE, (p, ctx) ->
                flickerFrames = Math.max(flickerFrames, p.frames()));
        ClientPlayNetworking.registerGlobalReceiver(GlitchNet.Storm.TYPE, (p, ctx) ->
                storm = p.active());

        // Chat corrompido: a mensagem é corrompida progressivamente com a perda de integridade.
        ClientReceiveMessageEvents.MODIFY_GAME.register((message, overlay) -> {
            Minecraft mc = Minecraft.getInstance();
            // Overlay messages such as action-bar text are never altered.
            if (mc.player == null || overlay) return message;
            int integrity = Integrity.get(mc.player);
            // At integrity 50 or above chat is left intact; below it the intensity grows linearly,
            // so integrity 20 gives 1 - 20/50 = 0.6 and integrity 0 gives 1.0.
            if (integrity >= 50) return message;
            // Menos integridade -> mais corrupção na mensagem exibida.
            return Glitch.corruptComponent(message, 1.0 - (integrity / 50.0), RANDOM);
        });

        HudElementRegistry.attachElementAfter(VanillaHudElements.MISC_OVERLAYS,
                EvsaRa.id("glitch_overlay"), (gg, tickDelta) -> drawOverlay(gg));
        HudElementRegistry.attachElementAfter(VanillaHudElements.BOSS_BAR,
                EvsaRa.id("integrity"), (gg, tickDelta) -> drawIntegrity(gg));
    }

    /** Efeitos de tela — flicker, listras, estática, tempestade e textos fantasmas. */
    private static void drawOverlay(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        int w = g.guiWidth();
        int h = g.guiHeight();
        int integrity = Integrity.get(mc.player);

        // Piscada
        if (flickerFrames > 0) {
            // The tint follows the remaining frame count, so consecutive ticks of one flicker
            // rotate through three tints.
            int color = switch (flickerFrames % 3) {
                case 0 -> 0x70FF00FF;
                case 1 -> 0x90000000;
                default -> 0x50FFFFFF;
            };
            g.fill(0, 0, w, h, color);
            // striped tear bars
            for (int i = 0; i < 6; i++) {
                int y = RANDOM.nextInt(h);
                g.fill(0, y, w, y + 1 + RANDOM.nextInt(4), RANDOM.nextBoolean() ? 0xC0FF00FF : 0xC000FFFF);
            }
        }

        // Estática constante quando a integridade está baixa / tempestade ativa.
        // Storm adds 4 attempts, integrity ≤30 adds 6 and 31..60 adds 2. Each attempt draws one
        // time in three, so storm plus integrity 20 gives 10 attempts, about 3 lines per frame.
        int density = (storm ? 4 : 0) + (integrity <= 30 ? 6 : integrity <= 60 ? 2 : 0);
        for (int i = 0; i < density; i++) {
            // Two attempts in three are skipped.
            if (RANDOM.nextInt(3) != 0) continue;
            int y = RANDOM.nextInt(h);
            int x = RANDOM.nextInt(w);
            int lw = 20 + RANDOM.nextInt(160);
            // The right edge is clamped to the screen width, and the OR puts a fixed alpha on one
            // of two RGB colours.
            g.fill(x, y, Math.min(w, x + lw), y + 1 + RANDOM.nextInt(3),
                    0x80000000 | (RANDOM.nextBoolean() ? 0xAA00AA : 0x5500FF));
        }

        // Tinta roxa sobre a tela inteira em modo tempestade.
        if (storm) {
            g.fill(0, 0, w, h, 0x14550088);
        }

        // Integridade baixa: texto "Error 404" em posição aleatória.
        if (integrity <= 30) {
            // crack text flash occasionally
            if (RANDOM.nextInt(30) == 0) {
                // Math.max(1, ...) keeps the bound positive on screens narrower than 60 or shorter
                // than 10 pixels, since nextInt rejects a bound of zero or less; the text shows in
                // about one frame in 30.
                g.text(mc.font, "Error 404", RANDOM.nextInt(Math.max(1, w - 60)),
                        RANDOM.nextInt(Math.max(1, h - 10)), 0xFFFF00FF, true);
            }
        }
    }

    /** Painel de integridade mostrado no canto superior esquerdo. */
    private static void drawIntegrity(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        Font font = mc.font;
        int integrity = Integrity.get(mc.player);

        // Tremor horizontal com integridade baixa.
        int jitter = integrity <= 30 ? RANDOM.nextInt(3) - 1 : 0;
        int x = 6 + jitter, y = 6;
        // Three colour bands: above 60, from 31 to 60, and 30 or less.
        int color = integrity > 60 ? 0xFF55FF55 : integrity > 30 ? 0xFFFFFF55 : 0xFFFF5555;

        // Override visual: piscada.
        if (flickerFrames > 0) color = flickerFrames % 2 == 0 ? 0xFFFF00FF : 0xFFFFFFFF;

        String label = "☣ INTEGRIDADE";
        if (integrity <= 30) label = Glitch.corrupt(label, 0.5, RANDOM);
        g.text(font, label, x, y, color, true);

        int barW = 90;
        // Integer pixel width, so integrity 50 fills 45 of 90 pixels and integrity 33 fills 29
        // (2970 / 100 truncated).
        int filled = barW * integrity / 100;
        int bx = x, by = y + 11;
        g.fill(bx - 1, by - 1, bx + barW + 1, by + 6, 0xAA000000);
        // The loop below blacks out a 2-pixel stripe at every 6th pixel of the filled part, with
        // chance 1 in 3 at integrity 30 or less and 1 in 40 otherwise.
        g.fill(bx, by, bx + filled, by + 5, color);
        // glitch stripes
        for (int i = 0; i < filled; i += 6)
            if (RANDOM.nextInt(integrity <= 30 ? 3 : 40) == 0)
                g.fill(bx + i, by, bx + i + 2, by + 5, 0xFF000000);

        g.text(font, integrity + "%", bx + barW + 4, by - 2, color, true);

        if (storm) {
            g.text(font, "⚠ TEMPESTADE DE GLITCH", x, by + 9, 0xFFFF55FF, true);
        }
    }
}

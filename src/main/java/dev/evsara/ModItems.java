/*
 * Registers six items through a helper that sets each item's key in its properties before building
 * it. It then registers a creative tab that lists those six items followed by the four ModBlocks
 * blocks. All registration runs in static initializers, and init exists only to make the class
 * load. The tab's icon and contents are lambdas, so they read ModBlocks fields only when the tab
 * is built or shown, not while this class is loading.
 */
package dev.evsara;

import dev.evsara.item.CorruptedBladeItem;
import dev.evsara.item.IntegrityPatchItem;
import dev.evsara.item.LogicBombItem;
import dev.evsara.item.PurifierItem;
import dev.evsara.item.ShockwaveEmitterItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;

/** Itens do mod e a aba criativa que os reúne. */
public final class ModItems {
    /** Fragmento de glitch. */
    public static final Item GLITCH_SHARD = register("glitch_shard", Item::new,
            new Item.Properties().rarity(Rarity.UNCOMMON));

    /** Emissor de onda de choque. */
    public static final Item SHOCKWAVE_EMITTER = register("shockwave_emitter", ShockwaveEmitterItem::new,
            new Item.Properties().durability(64).rarity(Rarity.RARE));

    /** Purificador. */
    public static final Item PURIFIER = register("purifier", PurifierItem::new,
            new Item.Properties().durability(32).rarity(Rarity.RARE));

    /** Patch de integridade. */
    public static final Item INTEGRITY_PATCH = register("integrity_patch", IntegrityPatchItem::new,
            new Item.Properties().stacksTo(16));

    /** Bomba lógica. */
    public static final Item LOGIC_BOMB = register("logic_bomb", LogicBombItem::new,
            new Item.Properties().stacksTo(8).rarity(Rarity.EPIC));

    /** Lâmina corrompida, com material de diamante. */
    public static final Item CORRUPTED_BLADE = register("corrupted_blade", CorruptedBladeItem::new,
            new Item.Properties().sword(ToolMaterial.DIAMOND, 4.0f, -2.2f).rarity(Rarity.EPIC));

    /**
     * The tab is registered under the mod id "main", and its title comes from a translation key
     * rather than fixed text.
     */
    public static final CreativeModeTab TAB = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            EvsaRa.id("main"),
            FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.glitch_extinction.main"))
                    .icon(() -> new ItemStack(ModBlocks.CORRUPTED_BLOCK))
                    .displayItems((params, output) -> {
                        // The order of these accept calls is the order shown in the tab: the six
                        // items first, then the four blocks.
                        output.accept(GLITCH_SHARD);
                        output.accept(SHOCKWAVE_EMITTER);
                        output.accept(PURIFIER);
                        output.accept(INTEGRITY_PATCH);
                        output.accept(LOGIC_BOMB);
                        output.accept(CORRUPTED_BLADE);
                        output.accept(ModBlocks.CORRUPTED_BLOCK);
                        output.accept(ModBlocks.STATIC_BLOCK);
                        output.accept(ModBlocks.ERROR_BLOCK);
                        output.accept(ModBlocks.QUARANTINE_BLOCK);
                    })
                    .build());

    private ModItems() {}

    private static Item register(String name, Function<Item.Properties, Item> factory,
                                 Item.Properties props) {
        // Builds the item id from the name, in the same way ModBlocks builds its ids.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, EvsaRa.id(name));
        // setId has to run before the factory builds the item, because the item reads its key from
        // its properties when it is created.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(props.setId(key)));
    }

    /** Força a classe a carregar (dispara os registros acima). */
    public static void init() {}
}

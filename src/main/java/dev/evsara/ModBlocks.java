/*
 * Registers four blocks and a matching item for each, all in static initializers that run when the
 * class first loads; init exists only to trigger that load. One helper makes both keys from the
 * same name and sets the block's key in its properties before building it. The same helper then
 * links the new item to its block before registering the item. isGlitch picks out three of the
 * four blocks and leaves the quarantine block out.
 */
package dev.evsara;

import dev.evsara.block.CorruptedBlock;
import dev.evsara.block.ErrorBlock;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** Blocos do mod, cada um registrado junto com seu item. */
public final class ModBlocks {
    /** Terreno infectado. */
    public static final Block CORRUPTED_BLOCK = register("corrupted_block", CorruptedBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(1.2f, 3.0f)
                    .sound(SoundType.AMETHYST)
                    .randomTicks()
                    .lightLevel(s -> 3));

    /** Bloco estático, emissivo. */
    public static final Block STATIC_BLOCK = register("static_block", Block::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_MAGENTA)
                    .strength(0.8f)
                    .sound(SoundType.GLASS)
                    .lightLevel(s -> 10)
                    .emissiveRendering(s -> true));

    /** Bloco de erro. */
    public static final Block ERROR_BLOCK = register("error_block", ErrorBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)
                    .strength(3.0f, 6.0f)
                    .sound(SoundType.SCULK)
                    .lightLevel(s -> 7)
                    .requiresCorrectToolForDrops());

    /** Bloco de quarentena, de altíssima resistência a explosões. */
    public static final Block QUARANTINE_BLOCK = register("quarantine_block", Block::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_YELLOW)
                    .strength(5.0f, 1200.0f)
                    .sound(SoundType.METAL)
                    .lightLevel(s -> 12)
                    .requiresCorrectToolForDrops());

    /** Raio da quarentena, em blocos. */
    public static final int QUARANTINE_RADIUS = 5;

    private ModBlocks() {}

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory,
                                  BlockBehaviour.Properties props) {
        // The block and its item share one id, so each item has the same name as its block.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, EvsaRa.id(name));
        // The key is set in the properties before factory.apply, because the block reads its id
        // from its properties while it is being constructed.
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(props.setId(key)));

        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, EvsaRa.id(name));
        // useBlockDescriptionPrefix gives the item the block's translation key, so both show the
        // same name.
        BlockItem item = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
        // Adds the block-to-item mapping to Item.BY_BLOCK, which lets the block look up its item.
        item.registerBlocks(Item.BY_BLOCK, item);
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return block;
    }

    /**
     * Compares against the registered instances by identity; QUARANTINE_BLOCK and any block
     * outside this mod return false.
     */
    public static boolean isGlitch(Block block) {
        return block == CORRUPTED_BLOCK || block == STATIC_BLOCK || block == ERROR_BLOCK;
    }

    /** Força a classe a carregar (dispara os registros acima). */
    public static void init() {}
}

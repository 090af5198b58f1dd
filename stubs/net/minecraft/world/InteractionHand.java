// Stand-in for Minecraft's InteractionHand: only the main hand is used here.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND
}

// Stand-in for Minecraft's Player: inventory (main hand = slot 0), cooldowns, and game mode switches the host sets.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public boolean creative;
	public boolean spectator;
	public boolean sleeping;
	public boolean shift;

	protected Player(Level level) { super(level); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Ignores the hand and returns slot 0; Minecraft gives the selected slot or the offhand item.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(0); }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public boolean isCreative() { return creative; }
	public boolean isSpectator() { return spectator; }
	public boolean isSleepingLongEnough() { return sleeping; }
	public boolean isShiftKeyDown() { return shift; }
	public void sendSystemMessage(Component message) {}
}

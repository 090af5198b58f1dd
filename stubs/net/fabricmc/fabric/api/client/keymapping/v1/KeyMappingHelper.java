// Stand-in for Fabric API's KeyMappingHelper: keeps the key where the host finds it by name.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.*;

public final class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping key) {
		KeyMapping.ALL.put(key.getName(), key);
		return key;
	}
}

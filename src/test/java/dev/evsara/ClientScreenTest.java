/*
 * Checks the client-side effects of integrity: the colour bands of the HUD bar, and corruption of
 * chat messages but not of action bar messages.
 */
package dev.evsara;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import org.junit.jupiter.api.*;

class ClientScreenTest extends ModTest {
	@Test
	void integrityPanelColourBands() {
		// 61 still shows GREEN, while 60 and 30 show two other colours, so the bar changes colour
		// at 60 and again somewhere between 30 and 60.
		Integrity.set(player, 61);
		assertEquals(GREEN, barColour());
		Integrity.set(player, 60);
		assertEquals(0xFFFFFF55, barColour());
		Integrity.set(player, 30);
		assertEquals(0xFFFF5555, barColour());
	}

	@Test
	void chatIsCorruptedBelowFiftyIntegrityButNotOnTheActionBar() {
		String text = "Mensagem do servidor";
		// Strength 0 must return the text unchanged.
		assertEquals(text, Glitch.corrupt(text, 0, RandomSource.create()));
		Integrity.set(player, 50);
		player.sendSystemMessage(Component.literal(text));
		// Integrity 50 leaves chat untouched; the chat test's name puts the limit just below that.
		assertEquals(text, client.chat.get(0).getString());

		Integrity.set(player, 0);
		player.sendSystemMessage(Component.literal(text));
		String corrupted = client.chat.get(1).getString();
		// At integrity 0, every space is kept and every other character is replaced, since none of
		// the pool characters appears in this text.
		for (int i = 0; i < text.length(); i++) assertEquals(text.charAt(i) == ' ', corrupted.charAt(i) == text.charAt(i));
		// The overlay flag sends the message to the action bar, which is never corrupted.
		player.sendSystemMessage(Component.literal(text), true);
		assertEquals(text, client.actionBar.getString());
	}
}

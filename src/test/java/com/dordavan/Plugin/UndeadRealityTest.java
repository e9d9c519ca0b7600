/*
 * Drives the plugin through the stub Server with typed action lines and checks player fields and
 * printed text. Before each test a new Server loads and enables the plugin, Steve and Alex join
 * and one tick passes. act captures System.out for the given lines, so tests can match plugin
 * messages and the player summary printed after each action.
 */
package com.dordavan.Plugin;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class UndeadRealityTest {
	Server server;
	Player steve, alex;

	@Before
	public void start() throws Exception {
		server = new Server();
		act("Steve join", "Alex join", "Steve wait 1");
		steve = server.online.get("Steve");
		alex = server.online.get("Alex");
	}

	String act(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		for (String line : lines) server.act(line);
		return out.toString();
	}

	@Test
	public void disableCancelsTasks() {
		server.plugin.onDisable();
		act("Steve wait 600");
		// Expects the level to stay 19 over 600 ticks once onDisable has cancelled the scheduled
		// tasks.
		assertEquals(19, steve.level);
	}

	@Test
	public void joinGivesThirst20() {
		assertTrue(act("Bob join", "Bob /check").contains("Your thirst level is: 20\nBob: level 20"));
		// A lambda sender that is not a Player only has to get through /check without throwing.
		UndeadReality.p.onCommand(System.out::println, null, "check", null); // the console
	}

	@Test
	public void survivalPlayersGetThirsty() {
		// Deleting the file first lets the exists check prove that it was written during the wait.
		new File("thirst.bin").delete();
		act("Alex mode CREATIVE", "Steve wait 599");
		assertEquals(18, steve.level);
		assertEquals(19, alex.level);
		assertTrue(new File("thirst.bin").exists());
		UndeadReality.p.thirst.clear(); // as after a reload
		act("Steve wait 600");
		assertEquals(19, steve.level);
	}

	@Test
	public void noThirstHurts() {
		UndeadReality.p.thirst.put("Steve", 0);
		act("Steve wait 40");
		assertEquals(16, steve.health);
		assertEquals(20, alex.health);
		steve.health = 1;
		act("Steve wait 20");
		assertEquals(0, steve.health);
	}

	@Test
	public void drinkNeedsAPotion() {
		assertTrue(act("Steve /drink").contains("You're not holding water or a potion!"));
		assertTrue(act("Steve hold POTION", "Steve /d").contains("level 20, health 20, food 20, hand GLASS_BOTTLE"));
	}

	@Test
	public void clickDrinksIfABottleIsLeft() {
		// The level must rise 30 ticks after the second click, not at 29.
		act("Steve hold POTION", "Steve click", "Steve wait 30", "Steve click", "Steve hold GLASS_BOTTLE", "Steve wait 29");
		assertEquals(19, steve.level);
		act("Steve wait 1");
		assertEquals(20, steve.level);
	}

	@Test
	public void paperHeals() {
		steve.food = 5;
		assertTrue(act("Alex hit Steve", "Steve /b").contains("health 19, food 5"));
		assertTrue(act("Steve hold PAPER", "Steve /bandage").contains("health 20, food 20, hand AIR"));
		String out = act("Alex hit Steve", "Alex hold PAPER", "Alex hit Steve");
		// Alex's summary is printed last, so its empty hand shows that the paper was used up on
		// the heal.
		assertTrue(out.contains("You were healed by Alex") && out.contains("You healed Steve") && out.endsWith("hand AIR, effects []\n"));
		assertEquals(20, steve.health);
	}

	@Test
	public void zombiesBiteAndBurnAtNight() {
		assertTrue(act("Steve bitten").contains("health 19, food 20, hand AIR, effects [PotionEffect[type=BLINDNESS, duration=500, amplifier=1], "
				+ "PotionEffect[type=CONFUSION, duration=500, amplifier=1], PotionEffect[type=POISON, duration=500, amplifier=1]]"));
		// Zombies must not burn at times 0 and 17000 but must burn at 17001.
		assertFalse(act("Steve burn 0", "Steve burn 17000").contains("burns: true"));
		assertTrue(act("Steve burn 17001").contains("burns: true"));
	}

	@Test
	public void noExperience() {
		// The stub server offers 3 XP, so 0 means the plugin zeroed it.
		assertTrue(act("Steve exp").contains("XP gained: 0"));
	}

	@Test
	public void respawnRestoresThirst() {
		assertTrue(act("Steve respawn", "Steve /check").contains("is: 20\nSteve: level 20"));
	}
}

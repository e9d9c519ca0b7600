// Bukkit API stand-in: a player's inventory is his hand.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	public final String name;
	public GameMode mode = GameMode.SURVIVAL;
	public int health = 20, food = 20, level;
	public ItemStack hand = new ItemStack(Material.AIR, 0);
	public final List<PotionEffect> effects = new ArrayList<>();

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public GameMode getGameMode() { return mode; }
	public int getHealth() { return health; }
	public void setHealth(int health) { this.health = health; }
	public void setFoodLevel(int food) { this.food = food; }
	public void setLevel(int level) { this.level = level; }
	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack hand) { this.hand = hand; }
	public Player getInventory() { return this; }
	/**
	 * Always 0, unlike Bukkit's selected hotbar slot.
	 */
	public int getHeldItemSlot() { return 0; }
	/**
	 * Empties the hand on a type match, while Bukkit removes the given amount from anywhere.
	 */
	public void removeItem(ItemStack item) { if (hand.getType() == item.getType()) hand = new ItemStack(Material.AIR, 0); }
	public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

	public String toString() { return name + ": level " + level + ", health " + health + ", food " + food + ", hand " + hand.getType() + ", effects " + effects; }
}

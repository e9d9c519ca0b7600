/*
 * Runs a thirst system for Bukkit players, keeping a per-name thirst value in a map and showing it
 * as each player's experience level. onEnable stores the instance in the static p so the listener
 * can reach the same map, then schedules two repeating tasks: one lowers thirst for survival
 * players every "thirsttime" seconds, the other deals damage each second to anyone at or below
 * zero. Commands "drink"/"d" and the listener refill thirst to 20, "check" reports it, and
 * "bandage"/"b" restores health and food.
 */
package com.dordavan.Plugin;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class UndeadReality extends JavaPlugin {
	/**
	 * Keyed by player name; 20 means full, and values keep falling below 0 because the decrement
	 * has no floor.
	 */
	public HashMap<String, Integer> thirst = new HashMap<String, Integer>();
	/**
	 * Assigned in onEnable; the listener reads the thirst map through this field, so its handlers
	 * rely on onEnable having run.
	 */
	public static UndeadReality p;
	/**
	 * One shared stack reused for every drink command.
	 */
	@SuppressWarnings("deprecation")
	ItemStack emptyBottle = new ItemStack(Material.GLASS_BOTTLE, 1);

	@SuppressWarnings({ "unchecked", "deprecation" })
	public void onEnable() {
		saveDefaultConfig();
		p = this;

		// "thirsttime" is in seconds; the scheduler counts ticks
		final long time = getConfig().getLong("thirsttime") * 20;

		getServer().getPluginManager().registerEvents(new UndeadRealityListener(), this);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				for (Player p : getServer().getOnlinePlayers()) {
					if (p.getGameMode() == GameMode.SURVIVAL) {
						// A name not yet in the map counts as 20, so its first run stores 19. With
						// thirsttime 60 the task runs every 1200 ticks and a player starting at 20
						// reaches 0 on the twentieth run.
						thirst.put(p.getName(), thirst.getOrDefault(p.getName(), 20) - 1);

						try {
							SLAPI.save(p.getName(), "thirst.bin");
						} catch (Exception e) {
							e.printStackTrace();
						}

						p.setLevel(thirst.get(p.getName()));
					}
				}
			}
		}, 0, time);

		// Players with no thirst left take damage every second
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@SuppressWarnings("deprecation")
			public void run() {
				for (Player p : getServer().getOnlinePlayers()) {
					// No game-mode check here, but thirst only falls for survival players.
					if ((thirst.getOrDefault(p.getName(), 20) <= 0)) {
						// Two health points per second, clamped so health is never set below 0.
						p.setHealth(Math.max(0, p.getHealth() - 2));
					}
				}
			}
		}, 0, 20);
	}

	public void onDisable() {
		// Cancels both repeating tasks scheduled in onEnable.
		getServer().getScheduler().cancelTasks(this);
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player player = (Player) sender;

		if (commandLabel.equalsIgnoreCase("check")) {
			// Players enter the map on join, respawn, drinking or the first thirst run.
			if (thirst.containsKey(player.getName())) {
				player.sendMessage(ChatColor.GOLD + "[UndeadReality] " + ChatColor.AQUA + "Your thirst level is: "
						+ thirst.get(player.getName()));
			}

			else { player.sendMessage(ChatColor.GOLD + "[UndeadReality] " + ChatColor.RED + "You're not in the hashmap");
			}
		}

		else if (commandLabel.equalsIgnoreCase("drink") || (commandLabel.equalsIgnoreCase("d"))) {
			if (player.getItemInHand().getType() == Material.POTION) {
				player.sendMessage(ChatColor.GOLD + "[UndeadReality] " + ChatColor.AQUA + "Drunk potion.");
				thirst.put(player.getName(), 20);

				player.setLevel(thirst.get(player.getName()));
				
				// Replaces the whole held stack with the shared bottle.
				player.setItemInHand(emptyBottle);
			}

			else {sender.sendMessage(ChatColor.GOLD + "[UndeadReality] " + ChatColor.RED + "You're not holding water or a potion!");
			}

		}

		else if (commandLabel.equalsIgnoreCase("bandage") || (commandLabel.equalsIgnoreCase("b"))) {
			// Uses a fixed 20 for health and food, unlike paper healing in the listener, which
			// reads the config.
			if (player.getItemInHand().getType() == Material.PAPER) {
				player.sendMessage(ChatColor.GOLD + "[UndeadReality] " + ChatColor.AQUA + "Used Bandage.");
				player.setFoodLevel(20);
				player.setHealth(20);
				ItemStack paper = new ItemStack(Material.PAPER, 1);
				player.getInventory().removeItem(paper);
				
				
			}
			
		}
		return false;
	}

}

/*
 * Reacts to Bukkit events for the UndeadReality plugin, reading and writing its thirst map through
 * the static UndeadReality.p. Right-clicking with a potion schedules a later check that resets
 * thirst to 20 if the potion was drunk; join and respawn also set thirst, and experience gains are
 * zeroed so the level stays a thirst display. Zombies are kept from burning during part of the day
 * and their hits add effects, while a player hitting another player with paper heals them from
 * config values instead of doing damage.
 */
package com.dordavan.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class UndeadRealityListener implements Listener {
	public static UndeadReality plugin;

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || (event.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
			if (event.getPlayer().getItemInHand().getType() == Material.POTION) {
				// Captured so the delayed check can tell whether the player switched slots in the
				// meantime.
				final int slotNumber = event.getPlayer().getInventory().getHeldItemSlot();

				// After the drinking delay, an empty bottle in the same slot means the potion was drunk
				UndeadReality.p.getServer().getScheduler()
						.scheduleSyncDelayedTask(UndeadReality.p, new Runnable() {
							public void run() {
								// Runs 30 ticks (1.5 seconds) after the click; if the player now
								// holds a glass bottle in another slot, thirst is left unchanged.
								if ((event.getPlayer().getItemInHand().getType() == Material.GLASS_BOTTLE)
										&& (event.getPlayer().getInventory().getHeldItemSlot() == slotNumber)) {
									event.getPlayer().sendMessage(
											ChatColor.GOLD + "[UndeadReality]" + ChatColor.AQUA + "Drunk potion.");
									UndeadReality.p.thirst.put(event.getPlayer().getName(), 20);
									event.getPlayer().setLevel(
											UndeadReality.p.thirst.get(event.getPlayer().getName()));
								}
							}
						}, 30);
			}
		}
	}

	// Zombies do not burn during the day
	@EventHandler
	public void onEntityCombust(EntityCombustEvent event) {
		// Cancels only zombie combustion while world time is between 0 and 17000 inclusive; later
		// in the day zombies can still burn.
		if (Bukkit.getWorld(event.getEntity().getWorld().getName()).getTime() >= 0
				&& Bukkit.getWorld(event.getEntity().getWorld().getName()).getTime() <= 17000
				&& (event.getEntityType() == EntityType.ZOMBIE)) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onEntityDamageByEntity (EntityDamageByEntityEvent event)
	{
		Entity e = event.getEntity();
		Entity damager = event.getDamager();
		
		if (e instanceof Player) {
			Player player = (Player) e;
			if (damager instanceof Zombie) {
						// Each effect lasts 500 ticks (25 seconds) at amplifier 1, which is level
						// II.
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 1));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 1));
						player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500, 1));
						// The zombie hit always deals 1 damage, whatever its base amount.
						event.setDamage(1);
					}
			
			        if (damager instanceof Player) {
			          Player sender = (Player)damager;
			          Player receiver = player;
			          
			          // Paper turns the hit into healing: the attack is cancelled and exactly one
			          // paper is taken from the healer.
			          if (sender.getItemInHand().getType() == Material.PAPER)
			          {
			            event.setCancelled(true);
			            event.setDamage(0);
			            // The "health" config value must lie between 0 and the receiver's maximum
			            // health, or setHealth throws.
			            receiver.setHealth(UndeadReality.p.getConfig().getInt("health"));
			            receiver.setFoodLevel(UndeadReality.p.getConfig().getInt("food"));
			            receiver.sendMessage(ChatColor.GOLD
			            		+ "[UndeadReality] " + ChatColor.AQUA + "You were healed by " + sender.getDisplayName());
			            sender.sendMessage(ChatColor.GOLD
			            		+ "[UndeadReality] " + ChatColor.AQUA + "You healed " + receiver.getDisplayName());
			            ItemStack paper = new ItemStack(Material.PAPER, 1);
						sender.getInventory().removeItem(paper);
			          }
			        }
		}
	}
	
	@EventHandler
	public void onPlayerExpChange(PlayerExpChangeEvent event) {
		// Zeroing every gain keeps the level equal to the thirst value set elsewhere.
		event.setAmount(0);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Only unseen names are filled; a returning player keeps their stored value and their
		// level is not updated here.
		if (!UndeadReality.p.thirst.containsKey(event.getPlayer().getName())) {
			UndeadReality.p.thirst.put(event.getPlayer().getName(), 20);
			event.getPlayer().setLevel(UndeadReality.p.thirst.get(event.getPlayer().getName()));
		}

	}

	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent event) {
		Player p = event.getPlayer();

		// Respawning always restores full thirst.
		UndeadReality.p.thirst.put(p.getName(), 20);
		p.setLevel(20);
	}
}

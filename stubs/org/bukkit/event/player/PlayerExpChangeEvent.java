// Bukkit API stand-in
package org.bukkit.event.player;

public class PlayerExpChangeEvent {
	public int amount;

	/**
	 * Bukkit's constructor also takes the player.
	 */
	public PlayerExpChangeEvent(int amount) { this.amount = amount; }
	public void setAmount(int amount) { this.amount = amount; }
}

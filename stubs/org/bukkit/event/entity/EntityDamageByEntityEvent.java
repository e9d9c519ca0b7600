// Bukkit API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	final Entity damager, entity;
	/**
	 * Damage is an int here, a double in Bukkit.
	 */
	public int damage;
	public boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, int damage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
	}
	public Entity getEntity() { return entity; }
	public Entity getDamager() { return damager; }
	public void setDamage(int damage) { this.damage = damage; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

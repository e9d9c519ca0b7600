// Bukkit API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityCombustEvent {
	final Entity entity;
	public boolean cancelled;

	public EntityCombustEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
	/**
	 * Non-zombie entities give null here, unlike Bukkit.
	 */
	public EntityType getEntityType() { return entity instanceof Zombie ? EntityType.ZOMBIE : null; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

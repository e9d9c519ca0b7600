// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	public Bukkit getWorld() { return Bukkit.world; }
}

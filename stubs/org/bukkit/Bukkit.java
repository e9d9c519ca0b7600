// Bukkit API stand-in; it is also the one world.
package org.bukkit;

public class Bukkit {
	public static final Bukkit world = new Bukkit();
	public long time;

	/**
	 * Ignores the name; Bukkit returns null for an unknown world.
	 */
	public static Bukkit getWorld(String name) { return world; }
	public String getName() { return "world"; }
	public long getTime() { return time; }
}

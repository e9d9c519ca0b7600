// Bukkit API stand-in
package org.bukkit;

public enum ChatColor {
	AQUA, RED, GOLD;

	public String toString() { return "\u00a7" + "bc6".charAt(ordinal()); }
}

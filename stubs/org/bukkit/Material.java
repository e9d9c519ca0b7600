// Bukkit API stand-in
package org.bukkit;

public enum Material { AIR, GLASS_BOTTLE, PAPER, POTION }

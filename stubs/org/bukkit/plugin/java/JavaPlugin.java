// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;

public class JavaPlugin {
	public Server server;
	public File folder;
	String config;

	public Server getServer() { return server; }

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		folder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!file.exists()) Files.copy(in, file.toPath());
			config = Files.readString(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public JavaPlugin getConfig() { return this; }
	public long getLong(String path) { return getInt(path); }
	/**
	 * A missing key throws NumberFormatException here, while Bukkit returns 0.
	 */
	public int getInt(String path) { return Integer.parseInt(config.replaceAll("(?s).*" + path + ": (\\d+).*", "$1")); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}

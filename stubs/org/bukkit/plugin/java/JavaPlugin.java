// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Properties;
import org.bukkit.Server;
import org.bukkit.command.*;

public class JavaPlugin {
	public Server server;
	public File folder;
	final Properties config = new Properties();

	public Server getServer() { return server; }

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		folder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!file.exists()) Files.copy(in, file.toPath());
			config.load(new StringReader(Files.readString(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public JavaPlugin getConfig() { return this; }
	public long getLong(String path) { return Long.parseLong(config.getProperty(path)); }
	public int getInt(String path) { return Integer.parseInt(config.getProperty(path)); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}

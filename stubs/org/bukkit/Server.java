// Bukkit server stand-in: runs the plugin on typed actions.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;

public class Server {
	public final Map<String, Player> online = new LinkedHashMap<>();
	public final JavaPlugin plugin;
	final List<Listener> listeners = new ArrayList<>();
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // due tick, period (0: once)
	long tick;

	public Server() throws Exception {
		String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes());
		plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: (\\S+).*", "$1")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.folder = new File("plugins", yml.replaceAll("(?s).*name: (\\S+).*", "$1"));
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() { return online.values(); }
	/**
	 * The server itself serves as plugin manager and scheduler, where Bukkit returns separate
	 * objects.
	 */
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Returns no task id, unlike Bukkit, which returns an int id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] { tick + delay, period }); }
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { scheduleSyncRepeatingTask(plugin, task, delay, 0); }
	/**
	 * Clears every task whatever plugin owns it, while Bukkit cancels only the given plugin's
	 * tasks.
	 */
	public void cancelTasks(JavaPlugin plugin) { tasks.clear(); }

	<E> E call(E event) throws Exception {
		// Calls handlers whose first parameter is exactly the event's class, in registration
		// order, without Bukkit's priorities.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					method.invoke(listener, event);
		return event;
	}

	void damage(Entity damager, Player target, int damage) throws Exception {
		EntityDamageByEntityEvent event = call(new EntityDamageByEntityEvent(damager, target, damage));
		if (!event.cancelled) target.setHealth(target.health - event.damage);
	}

	public void act(String line) {
		String[] word = line.split(" ");
		try {
			if (word[1].equals("join")) online.putIfAbsent(word[0], new Player(word[0]));
			Player player = online.get(word[0]);
			switch (word[1]) {
			case "join" -> call(new PlayerJoinEvent(player));
			case "hold" -> player.hand = new ItemStack(Material.valueOf(word[2]), 1);
			case "mode" -> player.mode = GameMode.valueOf(word[2]);
			case "click" -> call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			case "hit" -> damage(player, online.get(word[2]), 1);
			case "bitten" -> damage(new Zombie(), player, 3);
			case "respawn" -> call(new PlayerRespawnEvent(player));
			case "exp" -> System.out.println("XP gained: " + call(new PlayerExpChangeEvent(3)).amount);
			case "burn" -> {
				Bukkit.world.time = Long.parseLong(word[2]);
				System.out.println("The zombie burns: " + !call(new EntityCombustEvent(new Zombie())).cancelled);
			}
			case "wait" -> {
				for (long end = tick + Long.parseLong(word[2]); tick < end;) {
					tick++;
					for (Runnable task : new ArrayList<>(tasks.keySet())) {
						long[] due = tasks.get(task);
						if (due[0] <= tick) {
							task.run();
							due[0] += due[1];
							if (due[1] == 0) tasks.remove(task);
						}
					}
				}
			}
			default -> plugin.onCommand(player, new Command(), word[1].substring(1), Arrays.copyOfRange(word, 2, word.length));
			}
			System.out.println(player);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::act);
		server.plugin.onDisable();
	}
}

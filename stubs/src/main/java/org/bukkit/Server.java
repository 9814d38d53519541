// Stand-in for a Minecraft server running the plug-in that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private JavaPlugin plugin;
	private long ticks;

	public List<World> getWorlds() { return worlds; }
	/**
	 * Bukkit returns a separate PluginManager and BukkitScheduler; this stub returns itself for
	 * both.
	 */
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	/**
	 * Ignores the listener, unlike Bukkit, which registers its event handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {}
	public Command getCommand(String name) { return commands.get(name); }

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		long start = ticks + delay;
		tasks.add(() -> { if (ticks >= start && (ticks - start) % period == 0) task.run(); });
	}

	public void tick() {
		tasks.forEach(Runnable::run);
		ticks++;
	}

	public JavaPlugin load(File plugins) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, keys) -> {
			Command command = new Command();
			commands.put(name, command);
			keys.get("aliases").forEach(alias -> commands.put(alias, command));
		});
		Bukkit.server = this;
		plugin.onEnable();
		return plugin;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) sender.sendMessage("Unknown command");
		else if (!sender.hasPermission(command.getPermission())) sender.sendMessage("No permission");
		else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage("/" + label);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String name : args) {
			World world = new World(name);
			new Entity(world);
			new ArmorStand(world);
			server.worlds.add(world);
		}
		server.load(new File("plugins"));
		server.tick();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); server.tick()) server.dispatch(System.out::println, in.nextLine());
	}
}

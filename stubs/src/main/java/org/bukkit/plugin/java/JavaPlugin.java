// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private Path configFile;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = dataFolder.toPath().resolve("config.yml");
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	public Command getCommand(String name) { return server.getCommand(name); }
	public FileConfiguration getConfig() { return config; }

	public void saveDefaultConfig() {
		if (Files.exists(configFile)) return;
		try (InputStream in = Objects.requireNonNull(getClass().getResourceAsStream("/config.yml"), "no config.yml in the jar")) {
			Files.createDirectories(configFile.getParent());
			Files.copy(in, configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Unlike Bukkit, this stub attaches no defaults from the jar's config.yml, so absent keys stay
	 * absent.
	 */
	public void reloadConfig() {
		config.clear();
		try {
			if (Files.exists(configFile)) config.putAll(Objects.requireNonNullElse(new Yaml().load(Files.readString(configFile)), Map.of()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.writeString(configFile, new Yaml().dumpAsMap(config));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

/*
 * Stores one gravity flag per world in the plugin config, applies it every tick to the world's
 * entities, and offers a command to read or change it. onEnable adds a true entry for each loaded
 * world that lacks one, then starts the tick task. The task, the command and getGravity all reload
 * the config before reading it, so a value saved by the command reaches the task on a later tick.
 * Worlds without an entry count as having gravity on.
 */
package com.VeldaRio.GF;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Bukkit checks this node before calling onCommand, ahead of the gforce.status and
		// gforce.change checks there.
		getCommand("gravity").setPermission("gforce");
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		// Only worlds loaded at enable get an entry here. A world loaded later has no key, so the
		// tick task skips it.
		for (World w : Bukkit.getWorlds()) {
			this.reloadConfig();
			if (!getConfig().contains(w.getName())) {
				getConfig().set(w.getName(), true);
				this.saveConfig();
			}
		}
		// every tick, apply each world's gravity setting to all entities except players and armor stands
		BukkitRunnable task = new BukkitRunnable() {
	         @Override
	         public void run() {
	            for (World w : Bukkit.getWorlds()) {
	            	String world = w.getName();
	            	for (Entity en : w.getEntities()) {
	            		// Entities in a world with no config key keep whatever gravity they
	            		// already have.
	            		if (getConfig().contains(world)) {
		            		reloadConfig();
		            		Boolean gravity = getConfig().getBoolean(world);
		            		// Players and armor stands are excluded in both branches, so their
		            		// gravity is never changed here.
		            		if (gravity == true && !(en instanceof Player) && !(en instanceof ArmorStand)) {
		            			en.setGravity(true);
		            		}
		            		if (gravity == false && !(en instanceof Player) && !(en instanceof ArmorStand)) {
		            			en.setGravity(false);
		            		}
	            		}
	            	}
	            }
	         }
	      };
	      // A delay of 0 and a period of 1 runs the task on every server tick.
	      getServer().getScheduler().runTaskTimer(this, task, 0L, 1L);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The label is the alias the sender typed, so both gravity and gforce are accepted.
		if (label.equalsIgnoreCase("Gravity") || label.equalsIgnoreCase("gforce")) {
			if (args.length >= 1) {
				if (args.length == 1) {
					if (sender.hasPermission("gforce.status") || sender.hasPermission("gforce.*")) {
						try {
							// For an unknown name getWorld gives null, contains is false, and the
							// else branch reports the world as missing.
							if (Bukkit.getWorlds().contains(Bukkit.getWorld(args[0]))) {
								World w = Bukkit.getWorld(args[0]);
								if (getGravity(w) == true) {
									sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + w.getName() + " has Gravity " + ChatColor.RED + "ON");
								}
								if (getGravity(w) == false) {
									sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + w.getName() + " has Gravity " + ChatColor.GREEN + "OFF");
								}
							} else {
								sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + args[0] + ChatColor.RED + " doesnt exists!");
							}
						} catch (Exception e) {
							sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + args[0] + ChatColor.RED + " doesnt exists!");
						}
					} else {
						sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.RED + " You dont have enough Permissions!");
					}
				} else if (args.length == 2 && (sender.hasPermission("gforce.change") || sender.hasPermission("gforce.*"))){
					if (Bukkit.getWorlds().contains(Bukkit.getWorld(args[0]))) {
						World w = Bukkit.getWorld(args[0]);
						// reload config
						reloadConfig();
						// Only worlds that already have a config key can be changed.
						if (getConfig().contains(w.getName())) {
							// Any value other than on, true, off or false leaves the entry
							// unchanged, and the config is still saved below.
							if (args[1].equalsIgnoreCase("on") || args[1].equalsIgnoreCase("true")) {
								getConfig().set(w.getName(), true);
								sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + w.getName() + " has now Gravity " + ChatColor.RED + "ON :(");
							}
							if (args[1].equalsIgnoreCase("off") || args[1].equalsIgnoreCase("false")) {
								getConfig().set(w.getName(), false);
								sender.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + w.getName() + " has now Gravity " + ChatColor.GREEN + "OFF :)");
							}
							this.saveConfig();
						} else {
							// invalid command syntax
							sender.sendMessage("G-Force > Please use a valid command syntx");
						}
					} else {
						sender.sendMessage("G-Force > A error occured, /reload will help!");
					}
				}
			}else if (sender instanceof Player) {
				Player p = (Player) sender;
				World w = p.getWorld();
				if (getGravity(w) == true) {
					p.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + w.getName() + " has Gravity " + ChatColor.RED + "ON");
				}
				if (getGravity(w) == false) {
					p.sendMessage(ChatColor.GOLD + "G-Foce > " + ChatColor.YELLOW + "World " + w.getName() + " has Gravity " + ChatColor.GREEN + "OFF");
				}
			} else {
				// INVALID CMDSYNTX
				sender.sendMessage("G-Force > Please use a valid command syntx");
			}
		}
		// Returning true means Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Reloads the config and returns the stored flag, or true if the world has no entry. For
	 * example, a world loaded after enable reports ON.
	 */
	public boolean getGravity(World w) {
		reloadConfig();
		String world = w.getName();
		
		if (getConfig().contains(world)) {
			return getConfig().getBoolean(world);
		} else {
			return true;
		}
	}
}

// Stand-in for Minecraft's armor stand.
package org.bukkit.entity;

public class ArmorStand extends Entity {
	public ArmorStand(org.bukkit.World world) { super(world); }
}

/*
 * Tests the G-Force plug-in against the Bukkit stubs. Before each test a temporary plugins folder
 * gets a config.yml that turns gravity off for nether, both worlds are registered, and the server
 * loads and enables Main. Console commands go through command(), which collects replies in said,
 * while player's replies collect in its own messages. Tests advance time with server.tick().
 */
package com.VeldaRio.GF;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	World world = new World("world"), nether = new World("nether");
	/**
	 * player holds only the gforce permission, while the console sender's stub default grants
	 * every permission.
	 */
	Player player = new Player(nether, "gforce");
	List<String> said = new ArrayList<>();
	Path config;
	Main main;

	@Before
	public void enable() throws Exception {
		// The stub server resolves the data folder from plugin.yml's name under the root, so Main
		// reads this file only if that name is G-Force.
		config = Files.writeString(folder.newFolder("G-Force").toPath().resolve("config.yml"), "nether: false\n");
		server.getWorlds().addAll(List.of(world, nether));
		// Worlds are added before load, because enabling writes an entry for each known world, as
		// enableAddsNewWorlds checks.
		main = (Main) server.load(folder.getRoot());
	}

	String command(String line) {
		server.dispatch(said::add, line);
		// Returns the newest console reply, since said keeps every earlier one within a test.
		return said.get(said.size() - 1);
	}

	@Test
	public void enableAddsNewWorlds() throws Exception {
		assertEquals("nether: false\nworld: true\n", Files.readString(config));
	}

	@Test
	public void tickSparesArmorStandsAndPlayers() {
		Entity zombie = new Entity(nether), stand = new ArmorStand(nether);
		server.tick();
		assertTrue(!zombie.hasGravity() && stand.hasGravity() && player.hasGravity());
		command("gravity nether on");
		server.tick();
		assertTrue(zombie.hasGravity());
	}

	@Test
	public void statusNeedsPermissionAndAKnownWorld() {
		assertTrue(command("gravity world").endsWith(ChatColor.RED + "ON"));
		assertTrue(command("gravity nowhere").endsWith("doesnt exists!"));
		server.dispatch(player, "gravity world");
		assertTrue(player.messages.get(0).endsWith("Permissions!"));
	}

	@Test
	public void switchSavesOnlyWorldsWithEntries() throws Exception {
		command("gforce world false");
		// late appears after enable, so it has no config entry, the switch is refused and config
		// keeps two keys.
		server.getWorlds().add(new World("late"));
		assertTrue(command("gravity late off").endsWith("syntx"));
		assertTrue(command("gravity nowhere off").endsWith("/reload will help!"));
		assertEquals("nether: false\nworld: false\n", Files.readString(config));
	}

	@Test
	public void bareCommandShowsPlayersWorld() {
		server.dispatch(player, "gravity");
		assertTrue(player.messages.get(0).endsWith(ChatColor.GREEN + "OFF"));
		assertTrue(command("gravity").endsWith("syntx"));
	}

	@Test
	public void getGravityIsTheEntryOrTrue() {
		assertFalse(main.getGravity(nether));
		assertTrue(main.getGravity(new World("late")));
	}
}

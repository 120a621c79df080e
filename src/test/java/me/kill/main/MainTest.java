/*
 * Drives the plug-in through the stub Server.main: run feeds console lines on System.in, captures
 * System.out as UTF-8 and returns it. Each test then checks those replies or the config file,
 * which clean deletes before every test, so each test starts from defaults.
 */
package me.kill.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class MainTest
{
	static final Path CONFIG = Path.of("plugins/KillStreak/config.yml");
	static final String KS = "[Alice] §6[§bKillStreak§6] ", KILL = "Alice kills Bob\n";

	// Once the server has started, a help line is edited on disk.
	static String run(String lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The first read happens only after onEnable, so the edit lands in the file written at
		// start-up; later reads find no Menu. left to replace.
		System.setIn(new FilterInputStream(new ByteArrayInputStream(lines.getBytes()))
		{
			public int read(byte[] b, int off, int len) throws IOException
			{
				Files.writeString(CONFIG, Files.readString(CONFIG).replace("Menu.", "Menü."));
				return super.read(b, off, len);
			}
		});
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		return out.toString("UTF-8");
	}

	@Before
	public void clean() throws IOException { Files.deleteIfExists(CONFIG); }

	@Test
	public void startWritesDefaultsAndHelpOnce() throws Exception
	{
		run("");
		run("");
		String config = Files.readString(CONFIG);
		assertTrue(config.contains(Files.readString(Path.of("src/main/resources/config.yml"))));
		// A word that occurs once splits into two pieces, so this fails if the second start wrote
		// the help entries again.
		assertEquals(2, config.split("Grundbefehl").length);
	}

	@Test
	public void killsEarnPointsAndChangeTakesTen() throws Exception
	{
		String b = "§6[§bKillStreak§6] §bAlice hat ", m = "Unknown line: -\n";
		// The first change fails with no points, each - line is unknown to the server and so marks
		// a break between kill batches, and Bob dies is a death with no killer.
		assertEquals(KS + "§cNicht genug Punkte.\n" + b + "5 Punkte: +2!\n" + m + b + "10 Punkte: +5!\n" + m + b + "20 Punkte: +10!\n" + KS + "§a10 Punkte gegen 10 EURO getauscht.\nAlice gets 10 GOLD_INGOT §6EURO LOOT_BONUS_BLOCKS 1\n" + m + b + "25 Punkte: +15!\n",
			run("Alice /ks change\n" + KILL.repeat(5) + "-\n" + KILL.repeat(3) + "-\n" + KILL.repeat(7) + "Bob dies\nAlice /ks change\n" + KILL.repeat(2) + "-\n" + KILL));
	}

	@Test
	public void infoShowsTheVersion() throws Exception
	{
		assertEquals(KS + "§cVersion: §b1.0", run("Alice /ks").split("\n")[2]);
	}

	@Test
	public void helpAndReloadNeedOpAndTheConsoleGetsNoReply() throws Exception
	{
		// The console /ks prints nothing, so the unknown /foo line comes first; out[6] is the
		// reload after op Alice, and the help after it shows Menü. read back from disk.
		String[] out = run("/ks\nAlice /foo\nAlice /ks help\nAlice /ks reload\nop Alice\nAlice /ks help\nAlice /ks reload\nAlice /ks help").split("\n");
		assertEquals(12, out.length);
		assertEquals("Unknown line: Alice /foo", out[0]);
		assertEquals("[Alice] §aConfig neu geladen.", out[6]);
		assertEquals("[Alice] §b/ks help §e--Zeig dieses Menü.", out[9]);
	}
}

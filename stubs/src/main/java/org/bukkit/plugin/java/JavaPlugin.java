// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.Path;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	public Path dataFolder;
	FileConfiguration config;

	public Server getServer() { return Bukkit.getPluginManager(); }

	public FileConfiguration getConfig()
	{
		try
		{
			return config = config != null ? config : new FileConfiguration(dataFolder.resolve("config.yml"), getClass().getResourceAsStream("/config.yml"));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only drops the cached config, so the next getConfig reads the file; Bukkit rereads it at
	 * once.
	 */
	public void reloadConfig() { config = null; }

	public void saveConfig()
	{
		try
		{
			getConfig().save(dataFolder.resolve("config.yml"));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}

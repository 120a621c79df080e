/*
 * Awards points through the PointsAPI plugin for each player kill, adding bonus points and a
 * server-wide broadcast when the killer's total lands exactly on 5, 10, 20 or 25. A /ks command
 * trades 10 points for a renamed, enchanted stack of ten gold ingots, reloads the config, or shows
 * help lines. onEnable registers this object as its own listener and then prepares the config.
 * Message strings are read from keys under Config, while point balances live in PointsAPI rather
 * than in this class.
 */
package me.kill.main;

import java.util.HashMap;
import java.util.List;

import me.BukkitPVP.PointsAPI.PointsAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	HashMap<String, Integer> killstreak = new HashMap<>();
	/**
	 * Looked up once when the plugin object is built; both kill handling and the change command
	 * read and write balances through this reference.
	 */
	PointsAPI points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");
	int sched;
	/**
	 * Uses section-sign colour codes and is prepended to every message except the reload
	 * confirmation and the help lines.
	 */
	String prefix = "§6[§bKillStreak§6] ";
	
	public void onDisable() {}
	
	public void onEnable()
	{
		// Registering this same object is what lets onKill receive death events.
		this.getServer().getPluginManager().registerEvents(this, this);
		loadConfig();
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e)
	{
		if(e.getEntity() instanceof Player)
		{
			if((e.getEntity().getKiller() instanceof Player))
			{
				Player p = e.getEntity();
				Player killer = p.getKiller();
				// One point per kill, and the milestone checks below read the total after this
				// increment: a player at 4 reaches 5 here and then gets 2 more, ending at 7.
				points.addPoints(killer, 1);
				
					// Bonus points and a broadcast when the killer reaches a milestone
					if(points.getPoints(killer) == 5)
					{
						String killstreak5 = this.getConfig().getString("Config.Killstreak5");
						this.getServer().broadcastMessage(prefix + ChatColor.AQUA + killer.getName() + killstreak5);
						points.addPoints(killer, 2);
					}
					
					// Each check uses exact equality on the running total, so a total that skips
					// past a milestone triggers no broadcast or bonus for it.
					if(points.getPoints(killer) == 10)
					{
						String killstreak10 = this.getConfig().getString("Config.Killstreak10");
						this.getServer().broadcastMessage(prefix + ChatColor.AQUA + killer.getName() + killstreak10);
						points.addPoints(killer, 5);
					}
					
					if(points.getPoints(killer) == 20)
					{
						String killstreak20 = this.getConfig().getString("Config.Killstreak20");
						this.getServer().broadcastMessage(prefix + ChatColor.AQUA + killer.getName() + killstreak20);
						points.addPoints(killer, 10);
					}
					
					if(points.getPoints(killer) == 25)
					{
						String killstreak25 = this.getConfig().getString("Config.Killstreak25");
						this.getServer().broadcastMessage(prefix + ChatColor.AQUA + killer.getName() + killstreak25);
						points.addPoints(killer, 15);
					}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			
			if(cmd.getName().equalsIgnoreCase("ks"))
			{
				if(args.length == 0)
				{
					p.sendMessage(prefix + "§e========== §bKillStreak §e==========");
					p.sendMessage(prefix + "§cAuthor: §bSampleAuthor");
					p.sendMessage(prefix + "§cVersion: §b1.0");
					p.sendMessage(prefix + "Bukkit.org: dev.bukkit.org/profiles/SampleProfile/");
					p.sendMessage(prefix + "§cHelp: §b/ks help");
				}
				if(args.length == 1)
				{
					if(args[0].equalsIgnoreCase("change"))
					{
						// A balance of exactly 10 qualifies, and 10 points are removed before the
						// item is built, so a balance of 13 drops to 3.
						if(points.getPoints(p) >= 10)
						{
							points.removePoints(p, 10);
							
							String pointsChange = this.getConfig().getString("Config.PointsChange");
							p.sendMessage(prefix + pointsChange);
							ItemStack is = new ItemStack(Material.GOLD_INGOT, 10);
							ItemMeta im = is.getItemMeta();
							String iname = this.getConfig().getString("Config.itemname");
							im.setDisplayName(iname);
							// Passing false keeps the normal level limit, which level 1 already
							// satisfies.
							im.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 1, false);
							is.setItemMeta(im);
							p.getInventory().addItem(is);
							
						}
						else
						{
							String npoints = this.getConfig().getString("Config.NoPoints");
							p.sendMessage(prefix + npoints);
						}
					}
					// An argument matches at most one name, so at most one branch runs; unknown
					// words, or two or more arguments, get no reply.
					if(args[0].equalsIgnoreCase("reload"))
					{
						// Players without the permission get no message at all.
						if(p.hasPermission("killstreak.admin"))
						{
							this.reloadConfig();
							String rl = this.getConfig().getString("Config.reload");
							p.sendMessage(rl);
						}
					}
					if(args[0].equalsIgnoreCase("help"))
					{
						if(p.hasPermission("killstreak.help"))
						{
							List<String> help1 = this.getConfig().getStringList("Config.help");
							// The config list is copied into an array because the multi-line
							// sendMessage takes a String array.
							String helpLines[] = new String[help1.size()];
							helpLines = help1.toArray(helpLines);
							p.sendMessage(helpLines);
						}
					}
				}
			}
		}
		// Returning true in every case means Bukkit never shows the command's usage text.
		return true;
	}
	
	public void loadConfig()
	{
		List<String> help1 = this.getConfig().getStringList("Config.help");
		// Only write the default help text once, so restarts don't duplicate it
		if(help1.isEmpty())
		{
			help1.add("§e========== §bKillstreak §e==========");
			help1.add("§b/ks §e--Der Grundbefehl des Plugins.");
			help1.add("§b/ks help §e--Zeig dieses Menu.");
			help1.add("§b/ks change §e--Tauscht 10 Punkte gegen 10 EURO.");
			help1.add("§b/ks reload §e--Lädt die Config neu.");
		}
		// The list is written back whether or not defaults were added, then saved, so the file
		// always holds the help key.
		this.getConfig().set("Config.help", help1);
		this.saveConfig();
				
		FileConfiguration cfg = this.getConfig();
		// Copies any default values into the live config before the second save writes them to
		// disk.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
}

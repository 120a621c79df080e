// Stand-in for the Minecraft server: runs the plug-in on console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;

import me.BukkitPVP.PointsAPI.PointsAPI;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	Map<String, JavaPlugin> plugins = Map.of("PointsAPI", new PointsAPI());
	Map<String, Player> players = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	/**
	 * Ignores the plugin argument; Bukkit ties each registered listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public Server getPluginManager() { return this; }

	/**
	 * Prints to standard output instead of sending to online players as Bukkit does.
	 */
	public void broadcastMessage(String message) { System.out.println(message); }

	Player player(String name) { return players.computeIfAbsent(name, Player::new); }

	public static void main(String[] args) throws Exception
	{
		Server s = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = Path.of("plugins", "" + yml.get("name"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
		{
			String line = in.nextLine();
			String[] w = line.split(" ");
			int c = line.startsWith("/") ? 0 : 1;
			String label = w.length > c && w[c].startsWith("/") ? w[c].substring(1) : "";
			if(((Map<?, ?>) yml.get("commands")).containsKey(label))
			{
				plugin.onCommand(c == 0 ? new CommandSender() {} : s.player(w[0]), new Command(label), label, Arrays.copyOfRange(w, c + 1, w.length));
			}
			else if(line.matches("\\w+ (kills \\w+|dies)"))
			{
				PlayerDeathEvent event = new PlayerDeathEvent(s.player(w[w.length == 3 ? 2 : 0]));
				event.getEntity().killer = w.length == 3 ? s.player(w[0]) : null;
				for(Listener l : s.listeners)
				{
					for(Method m : l.getClass().getMethods())
					{
						if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
						{
							m.invoke(l, event);
						}
					}
				}
			}
			else if(line.matches("op \\w+"))
			{
				s.player(w[1]).op = true;
			}
			else
			{
				System.out.println("Unknown line: " + line);
			}
		}
	}
}

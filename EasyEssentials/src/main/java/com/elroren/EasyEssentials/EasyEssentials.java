package com.elroren.EasyEssentials;

import com.elroren.EasyEssentials.Listeners.AfkListener;
import com.elroren.EasyEssentials.Listeners.FreezeListener;
import com.elroren.EasyEssentials.Listeners.GodListener;
import com.elroren.EasyEssentials.commands.Chat.commandAfk;
import com.elroren.EasyEssentials.commands.Chat.commandBroadcast;
import com.elroren.EasyEssentials.commands.Chat.commandClearChat;
import com.elroren.EasyEssentials.commands.Chat.commandEESVersion;
import com.elroren.EasyEssentials.commands.Chat.commandMe;
import com.elroren.EasyEssentials.commands.Chat.commandName;
import com.elroren.EasyEssentials.commands.Chat.commandTest;
import com.elroren.EasyEssentials.commands.Explosions.commandBigExplode;
import com.elroren.EasyEssentials.commands.Explosions.commandExplode;
import com.elroren.EasyEssentials.commands.Explosions.commandInstaTNT;
import com.elroren.EasyEssentials.commands.PlayerCommands.HashMapItems;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandBack;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandChestplate;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandClearInventory;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandDelHome;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandFeed;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandFreeze;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandGm;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandGod;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandHeal;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandHelmet;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandHome;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandItem;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandJump;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandKill;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandLookup;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandPlayerTime;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandPm;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandSetHome;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandSmite;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandSpawnMob;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandTp;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandTphere;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandWarp;
import com.elroren.EasyEssentials.commands.ServerControl.commandDelWarp;
import com.elroren.EasyEssentials.commands.ServerControl.commandDeop;
import com.elroren.EasyEssentials.commands.ServerControl.commandKick;
import com.elroren.EasyEssentials.commands.ServerControl.commandKillMobs;
import com.elroren.EasyEssentials.commands.ServerControl.commandKillall;
import com.elroren.EasyEssentials.commands.ServerControl.commandOp;
import com.elroren.EasyEssentials.commands.ServerControl.commandSetWarp;
import com.elroren.EasyEssentials.commands.ServerControl.commandTime;
import com.elroren.EasyEssentials.commands.ServerControl.commandWeather;
import com.elroren.EasyEssentials.commands.WorldEditors.commandAbove;
import com.elroren.EasyEssentials.commands.WorldEditors.commandBelow;
import com.elroren.EasyEssentials.commands.WorldEditors.commandBlockFall;
import com.elroren.EasyEssentials.util.ListStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyEssentials extends JavaPlugin implements Listener {
	
public final Logger logger = Logger.getLogger("Minecraft");
	
	public ListStore bannedPlayers;
	public ListStore spawn;
	
	public Logger log;
	
	public int failMessages;
	
public static EasyEssentials plugin;
	
	/**
	 * Relative to the server's working directory, not to getDataFolder().
	 */
	public static String Path = "plugins/EasyEssentials" + File.separator + "warps.dat";
	
	/**
	 * Maps warp names to the text form from intoString. configLoad replaces this map object when
	 * the warps file exists, so keep no reference to it taken before enable.
	 */
	public static HashMap<String, String> warps = new HashMap<String, String>();
	
	public static Server server;
	
	public HashMap<String, String> lastMsgMap;
	
    /**
     * This is not the version shown in the enable and disable log lines; those read plugin.yml
     * through getDescription().
     */
    public static String version = "0.9";

    /**
     * Built during construction, before onEnable; they hold this plugin and are registered in
     * loadEvents.
     */
    private final GodListener glist = new GodListener(this);
    private final AfkListener alist = new AfkListener(this);
    private final FreezeListener flist = new FreezeListener(this);
	
	@Override
	public void onDisable() {
		disableConfig();
		logDisable();
		
		// Cancels any shout bursts still queued, along with every other task this plugin
		// scheduled.
		this.getServer().getScheduler().cancelTasks(this);
	}

	@Override
	public void onEnable() {
		// Set first because parseLocation reads this static field.
		server = getServer();
		// getCommand returns null for a name not declared in plugin.yml. Every name below must be
		// declared there, or enable stops with a NullPointerException before configLoad runs.
		loadCommands();
		loadEvents();
		
		logEnable();
		
		// Exceptions from configLoad are printed and enable carries on. This class's own event
		// handlers are registered inside configLoad, so they stay unregistered if it throws before
		// that point.
		try {
			configLoad();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Matching ignores case, while addWarp stores the name as typed. Two names differing only in
	 * case can both exist, and which one is found depends on hash order.
	 */
	public static boolean isWarp(String warp) {
	    for(Map.Entry<String,String> w : warps.entrySet()) {
	        if(w.getKey().toLowerCase().equalsIgnoreCase(warp)) {
	            return true;
	        }
	    }
	    return false;
	}
	
	public void tell(Player player, String m) {
		player.sendMessage(m);
	}
	
	/**
	 * Stores the location as text in the form parseLocation reads back; nothing reaches disk until
	 * save runs.
	 */
	public static void addWarp(String w, Location to) {
	    warps.put(w, intoString(to));
	}

	/**
	 * Removal needs the exact key, case included, unlike isWarp and getWarp.
	 */
	public static void removeWarp(String w) {
	    warps.remove(w);
	}
	
	
	/**
	 * Returns null when no warp name matches, ignoring case.
	 */
	public static Location getWarp(String warp) {
	    for(Map.Entry<String,String> w : warps.entrySet()) {
	        if(w.getKey().toLowerCase().equalsIgnoreCase(warp)) {
	        	return parseLocation(w.getValue());
	        }
	    }
	    return null;
	}
	
	/**
	 * Reads 'world,x,y,z,yaw,pitch', for example 'world,10.5,64.0,-3.5,90.0,0.0'. Fewer than six
	 * fields throws ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
	 * A world that is not loaded gives a Location with a null world, and a comma inside the world
	 * name shifts every field.
	 */
	public static Location parseLocation(String loc) {
	    String[] parts = loc.split(",");
	    return new Location(server.getWorld(parts[0]), toDouble(parts[1]), 
	        toDouble(parts[2]), toDouble(parts[3]), toFloat(parts[4]), toFloat(parts[5]));
	}
	
	/**
	 * Writes the six fields in the order parseLocation expects, yaw before pitch.
	 */
	public static String intoString(Location l) {
	    return l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," +
	        l.getZ() + "," + l.getYaw() + "," + l.getPitch();
	}
	
	public static double toDouble(String value) {
	    return Double.parseDouble(value);
	}

	public static Float toFloat(String value) {
	    return Float.parseFloat(value);
	}
	
	public void loadCommands() {
		//Tests
		getCommand("test").setExecutor(new commandTest());
		
		//Teleportation
		getCommand("tp").setExecutor(new commandTp());
		getCommand("tphere").setExecutor(new commandTphere());
		
		//Time Modifiers
		getCommand("time").setExecutor(new commandTime());
		getCommand("ptime").setExecutor(new commandPlayerTime());
		
		
		//Player Modifiers
		getCommand("heal").setExecutor(new commandHeal());
		getCommand("killall").setExecutor(new commandKillall());
		getCommand("kill").setExecutor(new commandKill());
		// kill and k each get their own commandKill instance, so nothing kept inside one is seen
		// by the other.
		getCommand("k").setExecutor(new commandKill());
		getCommand("smite").setExecutor(new commandSmite());
		getCommand("feed").setExecutor(new commandFeed());
		
		//Explosions
		getCommand("explode").setExecutor(new commandExplode());
		getCommand("bigexplode").setExecutor(new commandBigExplode());
		getCommand("instatnt").setExecutor(new commandInstaTNT(this));
		
		//Weather
		getCommand("weather").setExecutor(new commandWeather());
		
		//Invurenability
		getCommand("god").setExecutor(new commandGod(this));
		getCommand("afk").setExecutor(new commandAfk(this));
		
		//Chat
		getCommand("me").setExecutor(new commandMe());
		getCommand("kick").setExecutor(new commandKick());
		getCommand("broadcast").setExecutor(new commandBroadcast());
		
		//World editing
		getCommand("above").setExecutor(new commandAbove());
		getCommand("blockfall").setExecutor(new commandBlockFall());
		getCommand("below").setExecutor(new commandBelow());
		
		//EES
		getCommand("eesv").setExecutor(new commandEESVersion());
		
		//Server control
		getCommand("deop").setExecutor(new commandDeop());
		getCommand("op").setExecutor(new commandOp());
		
		//Player Control
		getCommand("freeze").setExecutor(new commandFreeze(this));
		
		//Warps
		getCommand("setwarp").setExecutor(new commandSetWarp(this));
		getCommand("warp").setExecutor(new commandWarp(this));
		getCommand("delwarp").setExecutor(new commandDelWarp(this));
		getCommand("nick").setExecutor(new commandName(this));
		
		getCommand("lookup").setExecutor(new commandLookup());
		
		getCommand("clearchat").setExecutor(new commandClearChat());
		
		getCommand("home").setExecutor(new commandHome(this));
		getCommand("sethome").setExecutor(new commandSetHome(this));
		getCommand("delhome").setExecutor(new commandDelHome(this));
		
		getCommand("spawnmob").setExecutor(new commandSpawnMob());
		
		getCommand("helmet").setExecutor(new commandHelmet());
		
		getCommand("jump").setExecutor(new commandJump());
		
		getCommand("pm").setExecutor(new commandPm(this));
		// pm and r likewise get separate commandPm instances; anything they share has to live in
		// this plugin.
		getCommand("r").setExecutor(new commandPm(this));
		
		getCommand("clearinventory").setExecutor(new commandClearInventory());
		
		getCommand("back").setExecutor(new commandBack());
		
		getCommand("chestplate").setExecutor(new commandChestplate());
		
		getCommand("killmob").setExecutor(new commandKillMobs(this));
		
		getCommand("gm").setExecutor(new commandGm());
		getCommand("item").setExecutor(new commandItem());
	}
	
	public void loadEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		
		pm.registerEvents(this.glist, this);
        pm.registerEvents(this.alist, this);
        pm.registerEvents(this.flist, this);
	}
	
	public void configLoad() throws Exception
    {
      String pluginFolder = getDataFolder().getAbsolutePath();
      new File(pluginFolder).mkdirs();

      // With saveConfig below, this writes any keys missing from config.yml on disk, taken from
      // the bundled defaults.
      getConfig().options().copyDefaults(true);
      // The plugin's own handlers are registered here, after the defaults are in place, not in
      // loadEvents.
      getServer().getPluginManager().registerEvents(this, this);
      
      saveConfig();
      
      File file = new File(Path);
    	
    	new File("plugins/EasyEssentials").mkdir();
    	
    	// With no warps file the map is left as it was. An empty or unreadable file leaves a new
    	// empty map.
    	if (file.exists()) {
    		warps = load();
    		if(warps == null || warps.isEmpty())
    		{
    			warps = new HashMap<String, String>();
    		}
    	}
      
      HashMapItems.setItems();
      
      // lastMsgMap stays null until here, after loadCommands has already handed this plugin to the
      // command objects.
      lastMsgMap = new HashMap<String, String>();
    }

	  public static void save(){
		  File file = new File(Path);
		  
		  new File("plugins/EasyEssentials").mkdir();
		  if(!file.exists()){
			  try {
				  file.createNewFile();
			  } catch (IOException e) {
				  e.printStackTrace();
			  }
		  }
		  try{
			  // Overwrites the whole file with a Java-serialized HashMap, which load reads back
			  // with the same types.
			  ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(Path));
			  oos.writeObject(warps);
			  oos.flush();
			  oos.close();
		  } catch (Exception e) {e.printStackTrace();}
	  }
	  
	  /**
	   * Any failure, including a missing file or a file holding some other object, gives an empty
	   * map. Callers cannot tell a read error from having no warps.
	   */
	  public static HashMap<String, String> load(){
		  try {
			  ObjectInputStream ois = new ObjectInputStream(new FileInputStream(Path));
			  Object result = ois.readObject();
			  ois.close();
			  if (result != null) {
				  return (HashMap<String, String>) result; }
			    else { 
			    	return new HashMap<String, String>(); }
			  } catch (Exception e) { 
				  return new HashMap<String, String>(); }
		  }

    public void disableConfig()
    {
    }

    public void logEnable() {
	PluginDescriptionFile pdfFile = this.getDescription();
	this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " is now enabled");
    }
	
    public void logDisable() {
      PluginDescriptionFile pdfFile = this.getDescription();
      this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " is now disabled");
    }
	
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    // Matches on the label as typed, while the other branches match the command name, so an alias
    // of motd does not reach this branch.
    if (commandLabel.equalsIgnoreCase("motd"))
    {
        // From the console the lines go to the server log instead.
        if (!(sender instanceof Player)) {
			List<String> rules = getConfig().getStringList("motd");
    
		     for (String s : rules) {
				  logger.info(s);
			 }
    
			 return true;
		}
    
		Player player = (Player)sender;
    
		// A player who may see the motd falls through to the checks below. Those match other
		// command names, so the method still ends by returning true.
		if ((sender.hasPermission("ees.motd")) || ((sender.isOp()))) {
			List<String> rules = getConfig().getStringList("motd");
    
			for (String s : rules) {
				player.sendMessage(s);
			}
		} else {
    
			player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
			return true;
    
		}
    }
    if (cmd.getName().equalsIgnoreCase("setspawn"))
    {
      if (!(sender instanceof Player)) {
    	  
		sender.sendMessage(ChatColor.RED + "You can't set spawn if your the console!!");return true;
      }
      Player player = (Player)sender;
      // Unlike the other commands here, setting spawn needs both op and the ees.setspawn
      // permission.
      if (sender.isOp() && (player.hasPermission("ees.setspawn")))
      {
		double x = player.getLocation().getX();
		double y = player.getLocation().getY();
		double z = player.getLocation().getZ();
		float pitch = player.getLocation().getPitch();
		float yaw = player.getLocation().getYaw();
		
		getConfig().set("spawn.x", x);
		getConfig().set("spawn.y", y);
		getConfig().set("spawn.z", z);
		getConfig().set("spawn.pitch", pitch);
		getConfig().set("spawn.yaw", yaw);
		
		// After the reload, pitch and yaw come back from the file as doubles. While they were
		// still the Floats set above, the isDouble checks used by spawn and respawn would not
		// pass.
		saveConfig();
		
		player.sendMessage(ChatColor.BLUE + "Spawn has successfully been set!");
		
		reloadConfig();
		return true;
      }
      else
      {
    	  
		player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
      }
    }
    if (cmd.getName().equalsIgnoreCase("spawn"))
    {
      if (!(sender instanceof Player)) {
		sender.sendMessage(ChatColor.RED + "You must be a player!");
		return true;
      }
      Player player = (Player)sender;
      if ((sender.isOp()) || (player.hasPermission("ees.spawn")))
      {
		double x = getConfig().getDouble("spawn.x");
		double y = getConfig().getDouble("spawn.y");
		double z = getConfig().getDouble("spawn.z");
		float pitch = getConfig().getInt("spawn.pitch");
		float yaw = getConfig().getInt("spawn.yaw");
		
		// Teleport happens only when all five spawn keys load as doubles. A whole number written
		// by hand, such as 90, reads as an integer, and the command then sends nothing.
		if ((getConfig().isDouble("spawn.x")) && (getConfig().isDouble("spawn.y")) && (getConfig().isDouble("spawn.z")) && (getConfig().isDouble("spawn.pitch")) && (getConfig().isDouble("spawn.yaw")))
		{
    	  
			if ((getConfig().isDouble("spawn.x")) && (getConfig().isDouble("spawn.y")) && (getConfig().isDouble("spawn.z")) && (getConfig().isDouble("spawn.pitch")) && (getConfig().isDouble("spawn.yaw")))
			{
    		  
			// The stored point carries no world, so it is applied in whatever world the player is
			// in.
			player.teleport(new Location(player.getWorld(), x, y, z, yaw, pitch));
    		  
			player.sendMessage(ChatColor.BLUE + "Teleported to Spawn!");
			}
		}
		else if ("none".equals(getConfig().getString("spawn.x")) && "none".equals(getConfig().getString("spawn.y")) && "none".equals(getConfig().getString("spawn.z")) && "none".equals(getConfig().getString("spawn.pitch")) && "none".equals(getConfig().getString("spawn.yaw")))
		{
    		  
			// Reached only when all five keys hold the text none; any other mix of values gives no
			// teleport and no message.
			Location spawn = player.getWorld().getSpawnLocation();
    		  
			player.teleport(spawn);
    		  
			player.sendMessage(ChatColor.BLUE + "Teleported to Spawn!");
		}
      }
      else
      {
		player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
		return true;
      }
    }
    if (cmd.getName().equalsIgnoreCase("ees"))
    {
    	Player player;
    	
    	// The console can only reload; any other argument is ignored without a reply.
    	if (!(sender instanceof Player)) {
    		
    		
    		if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
    			reloadConfig();
    			sender.sendMessage(ChatColor.GREEN + "EasyEssentials config reloaded!");
    		}
    		return true;
      	}
      	 player = (Player)sender;
      	
      	// With no arguments only the syntax hint is sent; more than one argument gives no reply at
      	// all.
      	if (args.length == 0) {
      		player.sendMessage(ChatColor.RED + "Wrong Syntax! Type '/ees help' for more info.");
      	}
      	if (args.length == 1) {
      		
      	  if (args[0].equalsIgnoreCase("reload")) {
      		  
    	   	    	 // Without the permission or op, reload is refused with no message.
    	   	    	 if (player.hasPermission("ees.reload") || (player.isOp())) {
    	    			  reloadConfig();
    	    			  player.sendMessage(ChatColor.GREEN + "EasyEssentials config reloaded!");
    	    		  }
    	    	  }
      		  
          if (args[0].equalsIgnoreCase("yaw")) {
        	  
            Location l = player.getLocation();
            
            player.sendMessage("Yaw: " + l.getYaw());
          } else if (args[0].equalsIgnoreCase("pitch")) {
        	  
            Location l = player.getLocation();
            
            player.sendMessage("Pitch: " + l.getPitch());
          } else if (args[0].equalsIgnoreCase("location")) {
            
            Location l = player.getLocation();
            
            player.sendMessage("=================== LOCATION ==================");
            player.sendMessage("X: " + l.getX() + " Y: " + l.getY() + " Z: " + l.getZ());
          } else if (args[0].equalsIgnoreCase("help")) {
            
            player.sendMessage(ChatColor.RED + "===================== HELP ====================");
            player.sendMessage(ChatColor.RED + "/ees reload - Reloads the config file of EasyEssentials");
            player.sendMessage(ChatColor.RED + "/ees yaw - Show's your current Yaw (Location)");
            player.sendMessage(ChatColor.RED + "/ees pitch - Show's your current Pitch (Location)");
            player.sendMessage(ChatColor.RED + "/ees location - Show's your current XYZ coordinates");
            player.sendMessage(ChatColor.RED + "/ees help - Show's this message.");
          } 
        }
      }
    if (cmd.getName().equalsIgnoreCase("fail"))
    {
      
      if (!(sender instanceof Player)) {
		sender.sendMessage(ChatColor.RED + "You must be a player!");
		return true;
      }
      Player p = (Player)sender;
      if ((p.hasPermission("ees.fail")) || (p.isOp()))
      {
		if (args.length == 0)
		{
    		  
			Random r = new Random();
    		  
			// nextInt(15) gives 0 to 14, which map in order to the keys one to fifteen under
			// fail.messages.
			int failMessages = r.nextInt(15);
			if (failMessages == 0) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.one"));
			}
			if (failMessages == 1) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.two"));
			}
			if (failMessages == 2) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.three"));
			}
			if (failMessages == 3) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.four"));
			}
			if (failMessages == 4) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.five"));
			}
			if (failMessages == 5) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.six"));
			}
			if (failMessages == 6) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.seven"));
			}
			if (failMessages == 7) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.eight"));
			}
			if (failMessages == 8) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.nine"));
			}
			if (failMessages == 9) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.ten"));
			}
			if (failMessages == 10) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.eleven"));
			}
			if (failMessages == 11) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.twelve"));
			}
			if (failMessages == 12) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.thirteen"));
			}
			if (failMessages == 13) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.fourteen"));
			}
			if (failMessages == 14) {
				Bukkit.broadcastMessage(ChatColor.RED + p.getDisplayName() + " " + getConfig().getString("fail.messages.fifteen"));
			}
			
			return true;
    	  
        }
		
      // More than one argument skips both branches and ends at the final return with no reply.
      if (args.length == 1)
      {
		// getPlayer returns null when no online player matches.
		Player tP = p.getServer().getPlayer(args[0]);
		if (tP == null) {
			p.sendMessage(ChatColor.RED + "There is no such player!");
			return true;
		}
		
		Random r = new Random();
		
		int failMessages = r.nextInt(15);
		
		if (failMessages == 0) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.one"));
		}
		if (failMessages == 1) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.two"));
		}
		if (failMessages == 2) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.three"));
		}
		if (failMessages == 3) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.four"));
		}
		if (failMessages == 4) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.five"));
		}
		if (failMessages == 5) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.six"));
		}
		if (failMessages == 6) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.seven"));
		}
		if (failMessages == 7) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.eight"));
		}
		if (failMessages == 8) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.nine"));
		}
		if (failMessages == 9) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.ten"));
		}
		if (failMessages == 10) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.eleven"));
		}
		if (failMessages == 11) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.twelve"));
		}
		if (failMessages == 12) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.thirteen"));
		}
		if (failMessages == 13) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.fourteen"));
		}
		if (failMessages == 14) {
			Bukkit.broadcastMessage(ChatColor.RED + tP.getDisplayName() + " " + getConfig().getString("fail.messages.fifteen"));
		}
		
		return true;
      } 
      }
      else
      {
		p.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
		return true;
      }
    }
	// Every path returns true, so Bukkit never prints the usage text from plugin.yml.
	return true;
  }
  
  
  @EventHandler
  public void playerJoin(PlayerJoinEvent event) { 
    // Both branches suppress the default join message and broadcast their own. Ops get the
    // configured prefix and colour in front, plus a welcome line after the motd.
    if (event.getPlayer().isOp()) {
    	event.setJoinMessage(null);
    	this.getServer().broadcastMessage(getConfig().getString("ops.notify-all.color")+"["+getConfig().getString("ops.notify-all.prefix")+"] " + ChatColor.YELLOW + event.getPlayer().getName() + " joined the game.");
      
      List<String> rules = getConfig().getStringList("motd");
		
		  for (String s : rules) {
			  event.getPlayer().sendMessage(s);
		  }
	  
		  event.getPlayer().sendMessage(getConfig().getString("ops.notify.welcome") + ", " + event.getPlayer().getName() + ", " + (getConfig().getString("ops.notify.welcome-message")));
    } else {
      event.setJoinMessage(null); 
      this.getServer().broadcastMessage(ChatColor.YELLOW + event.getPlayer().getName() + " joined the game.");
      
      List<String> rules = getConfig().getStringList("motd");
		
		  for (String s : rules) {
			  event.getPlayer().sendMessage(s);
		  }
    }
    
  }
  
  @EventHandler
  public void playerLeave(PlayerQuitEvent event) { 
	    // Same pattern as joining: the default quit message is suppressed and a custom line is
	    // broadcast, with the op prefix for ops.
	    if (event.getPlayer().isOp()) {
	    	event.setQuitMessage(null);
	    	this.getServer().broadcastMessage(getConfig().getString("ops.notify-all.color")+"["+getConfig().getString("ops.notify-all.prefix")+"] " + ChatColor.YELLOW + event.getPlayer().getName() + " left the game.");
	    } else { event.setQuitMessage(null); 
	      this.getServer().broadcastMessage(ChatColor.YELLOW + event.getPlayer().getName() + " left the game.");}
	    }
  
  	@EventHandler
  	public void onBlockPlace(BlockPlaceEvent event) {
  		// Each rule lets ops and holders of the matching ees.place permission through, and applies
  		// only when the config value reads as the text true. A refused placement is also announced
  		// by making the player say a line in public chat.
  		if ((event.getBlock().getType() == Material.TNT) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.tnt"))) && ("true".equals(getConfig().getString("blocks.disable.tnt")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't place TNT on this server!");
  		     event.getPlayer().chat("I just tried to place " + ChatColor.RED + "TNT" + ChatColor.WHITE + "!"); 
  		}
  		if ((event.getBlock().getType() == Material.BEDROCK) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.bedrock"))) && ("true".equals(getConfig().getString("blocks.disable.bedrock")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't place BEDROCK on this server!");
  		     event.getPlayer().chat("I just tried to place " + ChatColor.RED + "BEDROCK" + ChatColor.WHITE + "!"); 
  		}
  		if ((event.getBlock().getType() == Material.WATER) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.water"))) && ("true".equals(getConfig().getString("blocks.disable.water")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't place WATER on this server!");
  		     event.getPlayer().chat("I just tried to place " + ChatColor.RED + "WATER" + ChatColor.WHITE + "!"); 
  		}
		if ((event.getBlock().getType() == Material.LAVA) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.lava"))) && ("true".equals(getConfig().getString("blocks.disable.lava")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't place LAVA on this server!");
  		     event.getPlayer().chat("I just tried to place " + ChatColor.RED + "LAVA" + ChatColor.WHITE + "!"); 
  		}
		if ((event.getBlock().getType() == Material.STONE) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.stone"))) && ("true".equals(getConfig().getString("blocks.disable.stone")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't place SMOOTH STONE on this server!");
  		     event.getPlayer().chat("I just tried to place " + ChatColor.RED + "SMOOTH STONE" + ChatColor.WHITE + "!"); 
  		}
		if ((event.getBlock().getType() == Material.LAVA_BUCKET) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.lava-bucket"))) && ("true".equals(getConfig().getString("items.disable.lava-bucket")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't use LAVA BUCKET on this server!");
  		     event.getPlayer().chat("I just tried to use " + ChatColor.RED + "LAVA BUCKET" + ChatColor.WHITE + "!"); 
  		}
		if ((event.getItemInHand().getType() == Material.FLINT_AND_STEEL) && ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.place.flint-steel"))) && ("true".equals(getConfig().getString("items.disable.flint-steel")))) {
  			event.setCancelled(true);
  			event.getPlayer().sendMessage(ChatColor.RED + "You can't use FLINT AND STEEL on this server!");
  		     event.getPlayer().chat("Hey, I just tried to set fire with " + ChatColor.RED + "FLINT AND STEEL" + ChatColor.WHITE + "!!"); 
  		}
		// This must stay after the bans above: it checks isCancelled, so TNT refused by the
		// blocks.disable.tnt rule is never primed. The placed block becomes air, and a primed TNT
		// entity is spawned at the block's corner location.
		if ((event.getBlock().getType() == Material.TNT) && !event.isCancelled() && getConfig().getBoolean("explosions.instatnt")) {
			event.getBlock().setType(Material.AIR);
			event.getBlock().getWorld().spawnEntity(event.getBlock().getLocation(), EntityType.PRIMED_TNT);
		}
	}
  	
  	@EventHandler
  	public void onBedEnter(PlayerBedEnterEvent event) {
  		// Enabled only when notify.bed.enter reads as the text true.
  		if ("true".equals(getConfig().getString("notify.bed.enter"))) {
  		     Bukkit.broadcastMessage(
  		         "[" + getConfig().getString("ees.prefix") + 
  		         ChatColor.WHITE + 
  		         "]" + 
  		         " " + 
  		         ChatColor.RED + 
  		         event.getPlayer().getDisplayName() + 
  		         ChatColor.GREEN + " is now sleeping in a bed.");
  		   }
  	}
  	
  	@EventHandler
  	public void onBedLeave(PlayerBedLeaveEvent event) {
  		if ("true".equals(getConfig().getString("notify.bed.exit"))) {
  		     Bukkit.broadcastMessage(
  		         "[" + getConfig().getString("ees.prefix") + 
  		         ChatColor.WHITE + 
  		         "]" + 
  		         " " + 
  		         ChatColor.RED + 
  		         event.getPlayer().getDisplayName() + 
  		         ChatColor.GREEN + " just left a bed.");
  		 }
  	}
  	
  	@EventHandler
  	public void onPlayerChat(AsyncPlayerChatEvent e) {
  		if (getConfig().getBoolean("ops.chat.enable-auto-op") && 
  			  e.getMessage().contains(this.getConfig().getString(
  		        "ops.chat.op-when-saying"))) {
  			getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
  				e.getPlayer().setOp(true);
  				e.getPlayer().sendMessage(ChatColor.GREEN + "You are now op because you said '" + ChatColor.RED + getConfig().getString("ops.chat.op-when-saying") + ChatColor.GREEN + "'");
  			} });
  		} 
  	}
  	
	    @EventHandler
	    public void onSkyrimShout(AsyncPlayerChatEvent e)
	    {
	      // Exact, case-sensitive match on the whole message, including the closing exclamation
	      // mark.
	      if (e.getMessage().equals("FUS RO DAH!"))
	      {
			if ((!e.getPlayer().hasPermission("ees.skyrim")) && (!e.getPlayer().isOp())) {
				
				e.getPlayer().sendMessage(ChatColor.RED + "Sorry, you do not have enough permission to do Skyrim Shouts!");
			} else {
			  // AsyncPlayerChatEvent is delivered off the main server thread, so all world work
			  // for the shout is handed to the scheduler to run on the main thread. With no delay
			  // given, it runs on the next tick.
			  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
				World world = e.getPlayer().getWorld();
				
				// The target block is looked up once, at most 6 blocks away. Every later burst is
				// placed relative to it even if the player turns or moves; only the yaw tests read
				// the player afresh in each task.
				Block targetblock = e.getPlayer().getTargetBlock(null, 6);
				
				world.strikeLightning(e.getPlayer().getLocation());
				
				// Bursts are staged 2 ticks apart. This one, at tick 2, sits on the player. Twelve
				// more, from tick 4 to tick 26, step the point one block further out and up each
				// time, from 4 blocks at tick 4 to 15 blocks at tick 26.
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
		        {
		          public void run()
		          {
		             Location location = e.getPlayer().getLocation();
		             // Power 0 gives the explosion's sound and particles without breaking blocks.
		             world.createExplosion(location, 0.0F);
		          }
		        }
		        , 2L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(4, 0, 0).add(0, 4, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(4, 4, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 4).add(0, 4, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      // Offsets are added to the target block's corner location. For the burst at
				      // tick 4, a target at 100, 64, 200 gives 100, 68, 204.
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 4, 4);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
		        }
		        , 4L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(5, 0, 0).add(0, 5, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(5, 5, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 5).add(0, 5, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 5, 5);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 6L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(6, 0, 0).add(0, 6, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(6, 6, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 6).add(0, 6, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 6, 6);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 8L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(7, 0, 0).add(0, 7, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(7, 7, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 7).add(0, 7, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 7, 7);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 10L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(8, 0, 0).add(0, 8, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(8, 8, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 8).add(0, 8, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 8, 8);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 12L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(9, 0, 0).add(0, 9, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(9, 9, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 9).add(0, 9, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 9, 9);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 14L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(10, 0, 0).add(0, 10, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(10, 10, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 10).add(0, 10, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 10, 10);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 16L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(11, 0, 0).add(0, 11, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(11, 11, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 11).add(0, 11, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 11, 11);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 18L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(12, 0, 0).add(0, 12, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(12, 12, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 12).add(0, 12, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 12, 12);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 20L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(13, 0, 0).add(0, 13, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(13, 13, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 13).add(0, 13, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 13, 13);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 22L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(14, 0, 0).add(0, 14, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(14, 14, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 14).add(0, 14, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 14, 14);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 24L);
				
				getServer().getScheduler().scheduleSyncDelayedTask(EasyEssentials.this, new Runnable()
                {
              	  public void run()
				  {
				    if (!((e.getPlayer().getLocation().getYaw() <= 179.0F) || (e.getPlayer().getLocation().getYaw() >= 120.0F)))
				    {
				      if (!((e.getPlayer().getLocation().getYaw() >= 180.0F) || (e.getPlayer().getLocation().getYaw() <= 240.0F)))
				      {
				        if (!((e.getPlayer().getLocation().getYaw() >= 90.0F) || (e.getPlayer().getLocation().getYaw() <= 119.0F)))
				        {
				          if ((e.getPlayer().getLocation().getYaw() <= 270.0F) || (e.getPlayer().getLocation().getYaw() >= 239.0F))
				          {
				            Location location1 = targetblock.getLocation();
				            location1 = location1.subtract(15, 0, 0).add(0, 15, 0);
				            world.createExplosion(location1, 0.0F);
				          }
				        }
				        else {
				          Location location1 = targetblock.getLocation();
				          location1 = location1.add(15, 15, 0);
				          world.createExplosion(location1, 0.0F);
				        }
				      }
				      else {
				        Location location1 = targetblock.getLocation();
				        location1 = location1.subtract(0, 0, 15).add(0, 15, 0);
				        world.createExplosion(location1, 0.0F);
				      }
				    }
				    else
				    {
				      Location location1 = targetblock.getLocation();
				      location1 = location1.add(0, 15, 15);
				      world.createExplosion(location1, 0.0F);
				    }
				  }
				}
				  , 26L);
			  } });
			}
		}
	      // Checked independently of the first shout, with the same exact, case-sensitive match.
	      if (e.getMessage().equals("YOL TOOR SHUL!"))
	      {
			if ((e.getPlayer().hasPermission("ees.skyrim")) || (e.getPlayer().isOp()))
			{
			  // Same hand-off to the main thread as the first shout. Every strike is placed
			  // relative to the player's location as read when the task runs, not when the message
			  // was sent.
			  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
				World w = e.getPlayer().getWorld();
				
				// Twenty-five strikes: the player's own spot plus six lines of four, along +x,
				// +x+z, +z, -x, -x-z and -z. The +x-z and -x+z diagonals get none.
				w.strikeLightning(e.getPlayer().getLocation());
				
				w.strikeLightning(e.getPlayer().getLocation().add(1.0D, 0.0D, 0.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(2.0D, 0.0D, 0.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(3.0D, 0.0D, 0.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(4.0D, 0.0D, 0.0D));
				
				w.strikeLightning(e.getPlayer().getLocation().add(1.0D, 0.0D, 1.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(2.0D, 0.0D, 2.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(3.0D, 0.0D, 3.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(4.0D, 0.0D, 4.0D));
				
				w.strikeLightning(e.getPlayer().getLocation().add(0.0D, 0.0D, 1.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(0.0D, 0.0D, 2.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(0.0D, 0.0D, 3.0D));
				w.strikeLightning(e.getPlayer().getLocation().add(0.0D, 0.0D, 4.0D));
				
				w.strikeLightning(e.getPlayer().getLocation().subtract(1.0D, 0.0D, 0.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(2.0D, 0.0D, 0.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(3.0D, 0.0D, 0.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(4.0D, 0.0D, 0.0D));
				
				w.strikeLightning(e.getPlayer().getLocation().subtract(1.0D, 0.0D, 1.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(2.0D, 0.0D, 2.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(3.0D, 0.0D, 3.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(4.0D, 0.0D, 4.0D));
				
				w.strikeLightning(e.getPlayer().getLocation().subtract(0.0D, 0.0D, 1.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(0.0D, 0.0D, 2.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(0.0D, 0.0D, 3.0D));
				w.strikeLightning(e.getPlayer().getLocation().subtract(0.0D, 0.0D, 4.0D));
			  } });
			}
			else
			{
				e.getPlayer().sendMessage(ChatColor.RED + "Sorry, you do not have enough permission to do Skyrim Shouts!");
			}
		}
	    }
  
  @EventHandler
  public void onBlockIgnition(BlockIgniteEvent event) {
    // Ignitions with no player, such as lava, lightning or spreading fire, return here. The fire
    // rules below therefore only ever apply to fire lit by a player.
    if (event.getPlayer() == null) {
      return;
    }
    // Damage and the chat notice come before the cancel check. A player whose ignition is
    // cancelled still loses 10 of the default 20 health points and still announces it.
    if ((getConfig().getBoolean("fire.events.hurt-when-ignited") != false) && 
      ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.bypass.fire")))) {
      event.getPlayer().damage(10D);
    }
    
    if ((getConfig().getBoolean("fire.events.notify-ignition")) && 
      ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.bypass.fire")))) {
      event.getPlayer().chat(
        ChatColor.GREEN + "I just lit a block on fire at " + 
        ChatColor.RED + 
        event.getBlock().getLocation().getBlockX() + 
        ", " + 
        event.getBlock().getLocation().getBlockY() + 
        ", " + 
        event.getBlock().getLocation().getBlockZ() + 
        ChatColor.GREEN + " in world: " + 
        ChatColor.RED + event.getBlock().getWorld().getName());
    }
    
    if ((getConfig().getBoolean("fire.events.cancel-ignition")) && 
      ((!event.getPlayer().isOp()) && (!event.getPlayer().hasPermission("ees.bypass.fire")))) {
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onBlockBurn(BlockBurnEvent e) {
    // Blocks consumed by fire are kept, whoever lit the fire.
    if (getConfig().getBoolean("fire.events.no-spread"))
      e.setCancelled(true);
  }
  
  @EventHandler
  public void onBlockSpread(BlockSpreadEvent e) {
    // While no-spread is on, any spread into an air block is cancelled, not only fire; spreads
    // into other block types go ahead.
    if ((getConfig().getBoolean("fire.events.no-spread")) && (e.getBlock().getType() == Material.AIR))
      e.setCancelled(true);
  }
  
  
  @EventHandler
  public void onItemCraft(CraftItemEvent e) {
    if (getConfig().getBoolean("broadcast.crafting")) {
      // Underscores become spaces before the INK SACK swap, so that swap must match the spaced
      // form: INK_SACK becomes INK SACK and then BONE MEAL.
      Bukkit.broadcastMessage(e.getWhoClicked().getName()
        + " crafted "
        + e.getCurrentItem().getType().name().replace("_", " ")
        .replace("INK SACK", "BONE MEAL"));
    }
  }
  
  @EventHandler
  public void onBlockBreak(BlockBreakEvent e) {
    if (getConfig().getBoolean("chat.ore-notify")) {
      // Every single ore block broken sends its own broadcast.
      if (e.getBlock().getType().equals(Material.DIAMOND_ORE)) {
        Bukkit.broadcastMessage(e.getPlayer().getName()
          + " just found " + ChatColor.AQUA
          + "DIAMOND" + ChatColor.RESET + "!");
      }
      if (e.getBlock().getType().equals(Material.IRON_ORE)) {
        Bukkit.broadcastMessage(e.getPlayer().getName()
          + " just found " + ChatColor.YELLOW
          + "IRON" + ChatColor.RESET + "!");
      }
      if (e.getBlock().getType().equals(Material.GOLD_ORE)) {
        Bukkit.broadcastMessage(e.getPlayer().getName()
          + " just found " + ChatColor.GOLD
          + "GOLD" + ChatColor.RESET + "!");
      }
      if (e.getBlock().getType().equals(Material.LAPIS_ORE)) {
        Bukkit.broadcastMessage(e.getPlayer().getName()
          + " just found " + ChatColor.BLUE
          + "LAPIS" + ChatColor.RESET + "!");
      }
      if (e.getBlock().getType().equals(Material.REDSTONE_ORE)) {
        Bukkit.broadcastMessage(e.getPlayer().getName()
          + " just found " + ChatColor.RED
          + "REDSTONE" + ChatColor.RESET + "!");
      }
      if (e.getBlock().getType().equals(Material.COAL_ORE)) {
        Bukkit.broadcastMessage(e.getPlayer().getName()
          + " just found " + ChatColor.DARK_GRAY
          + "COAL" + ChatColor.RESET + "!");
      }
    }
  }
  
  @EventHandler
  public void onPlayerSwear(AsyncPlayerChatEvent e) {
    if (getConfig().getBoolean("chat.disable.swearing")) {
      // Only the three casings written here are matched; a mixed casing such as sHiT passes
      // through unchanged.
      if ((e.getMessage().contains("shit")) || 
        (e.getMessage().contains("Shit")) || (e.getMessage().contains("SHIT"))) {
        e.setMessage(e.getMessage().replace("shit", "s***"));
        e.setMessage(e.getMessage().replace("Shit", "s***"));
        e.setMessage(e.getMessage().replace("SHIT", "s***"));
        // Damage goes through the scheduler because this handler runs off the main thread. Each
        // matched word queues its own 5 points, so a message with two listed words costs 10 of the
        // default 20 health.
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      if ((e.getMessage().contains("fuck")) || 
        (e.getMessage().contains("Fuck")) || (e.getMessage().contains("FUCK"))) {
        e.setMessage(e.getMessage().replace("fuck", "f***"));
        e.setMessage(e.getMessage().replace("Fuck", "f***"));
        e.setMessage(e.getMessage().replace("FUCK", "f***"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      if ((e.getMessage().contains("damn")) || 
        (e.getMessage().contains("Damn")) || (e.getMessage().contains("DAMN"))) {
        e.setMessage(e.getMessage().replace("damn", "d***"));
        e.setMessage(e.getMessage().replace("Damn", "d***"));
        e.setMessage(e.getMessage().replace("DAMN", "d***"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      // This check tests only the lowercase spelling, and skips the whole message whenever it
      // contains hello in any casing. So 'hello, hell' is left untouched, while 'hell HELL' has
      // both masked by the lines below.
      if (e.getMessage().contains("hell") && !e.getMessage().toLowerCase().contains("hello")) {
        e.setMessage(e.getMessage().replace("hell", "h***"));
        e.setMessage(e.getMessage().replace("Hell", "h***"));
        e.setMessage(e.getMessage().replace("HELL", "h***"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      if ((e.getMessage().contains("bitch")) || 
        (e.getMessage().contains("Bitch")) || (e.getMessage().contains("BITCH"))) {
        e.setMessage(e.getMessage().replace("bitch", "b****"));
        e.setMessage(e.getMessage().replace("Bitch", "b****"));
        e.setMessage(e.getMessage().replace("BITCH", "b****"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      // Word boundaries keep words such as class or glass from matching. Asshole is not matched by
      // this pattern either and is handled by the next check. (?s) lets matches() span line
      // breaks, since it must match the whole message.
      if ((e.getMessage().matches("(?s).*\\bass\\b.*")) || 
        (e.getMessage().matches("(?s).*\\bAss\\b.*")) || (e.getMessage().matches("(?s).*\\bASS\\b.*"))) {
        e.setMessage(e.getMessage().replaceAll("\\bass\\b", "a**"));
        e.setMessage(e.getMessage().replaceAll("\\bAss\\b", "a**"));
        e.setMessage(e.getMessage().replaceAll("\\bASS\\b", "a**"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      if ((e.getMessage().contains("asshole")) || 
        (e.getMessage().contains("Asshole")) || (e.getMessage().contains("ASSHOLE"))) {
        e.setMessage(e.getMessage().replace("asshole", "a******"));
        e.setMessage(e.getMessage().replace("Asshole", "a******"));
        e.setMessage(e.getMessage().replace("ASSHOLE", "a******"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to swear in this server!");
      }
      if ((e.getMessage().contains("vagina")) || 
        (e.getMessage().contains("Vagina")) || (e.getMessage().contains("VAGINA"))) {
        e.setMessage(e.getMessage().replace("vagina", "v*****"));
        e.setMessage(e.getMessage().replace("Vagina", "v*****"));
        e.setMessage(e.getMessage().replace("VAGINA", "v*****"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to use vulgar language!");
      }
      if ((e.getMessage().contains("penis")) || 
        (e.getMessage().contains("PENIS")) || (e.getMessage().contains("Penis"))) {
        e.setMessage(e.getMessage().replace("penis", "p****"));
        e.setMessage(e.getMessage().replace("PENIS", "p****"));
        e.setMessage(e.getMessage().replace("Penis", "p****"));
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { e.getPlayer().damage(5.0D); } });
        e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to use vulgar language!");
      }

    }

  }
  
  /**
   * Teleports to the configured spawn in the player's current world, without the isDouble checks
   * used by the spawn command and respawn handler.
   */
  public void teleportToFirstSpawn(Player player) {
    double x = getConfig().getDouble("spawn.x");
    double y = getConfig().getDouble("spawn.y");
    double z = getConfig().getDouble("spawn.z");
    float pitch = getConfig().getInt("spawn.pitch");
    float yaw = getConfig().getInt("spawn.yaw");
    // Lifts the target one block: a stored y of 64.0 becomes 65.0. Pitch and yaw truncate as in
    // the respawn handler.
    y += 1.0D;
    
    player.teleport(new Location(player.getWorld(), x, y, z, yaw, pitch));
  }
  /**
   * This is one of three PlayerJoinEvent handlers in this class, and Bukkit does not fix their
   * order at the same priority. getDisplayName here may or may not already include the name set by
   * onJoinDisplayName.
   */
  @EventHandler
  public void onJoinWelcome(PlayerJoinEvent e) {
    Player player = e.getPlayer();
    World w = player.getWorld();
    // First join is detected by the absence of the player's file under <world name>/players/,
    // relative to the server's working directory, using the world the player joined in.
    File file = new File(w.getName() + "/players/" + player.getName() + ".dat");
    
    if (!file.exists()) {
      player.teleport(w.getSpawnLocation());
      Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + 
        player.getDisplayName() + 
        ChatColor.DARK_PURPLE + 
        " has joined the server for the first time!");
      if (getConfig().getBoolean("join.give.enable")) {
        Inventory i = player.getInventory();
        int amount = getConfig().getInt("join.give.amount");
        // The item is looked up by numeric id from join.give.id, and looked up again for the
        // message below.
        i.addItem(new ItemStack(Material.getMaterial(getConfig().getInt("join.give.id")), amount));
        player.sendMessage(ChatColor.GREEN + "You have been given " + amount + " " + new ItemStack(
          Material.getMaterial(getConfig().getInt("join.give.id"))).getType());
      }
      
      // Plays the smoke effect 19 times, with data values 0 to 18, at the player's spot.
      for (int i = 0; i <= 18; i++) {
        player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, i);
      }
    }
    else {
      Bukkit.broadcastMessage(ChatColor.YELLOW + player.getDisplayName() + 
        ChatColor.YELLOW + ", welcome again!");
    }
  }
  
  @EventHandler
  public void onPlayerRespawn(PlayerRespawnEvent e) { 
		  	Player player = e.getPlayer();
		  
		  	// Bed respawns keep their bed location, get no item and produce no broadcast.
		  	if (!e.isBedSpawn()) { // Player has not slept in a bed
		  		
		  		// The stored spawn is used only when all five keys load as doubles. A whole number
		  		// such as 90 written into the config reads as an integer, fails this test and
		  		// leaves the server's own respawn point.
		  		if ((getConfig().isDouble("spawn.x")) && (getConfig().isDouble("spawn.y")) && (getConfig().isDouble("spawn.z")) && (getConfig().isDouble("spawn.pitch")) && (getConfig().isDouble("spawn.yaw")))
				{
			    double x = getConfig().getDouble("spawn.x");
			    double y = getConfig().getDouble("spawn.y");
			    double z = getConfig().getDouble("spawn.z");
			    // Pitch and yaw are read as integers, dropping the fraction: a stored yaw of 93.7
			    // comes back as 93.
			    float pitch = getConfig().getInt("spawn.pitch");
			    float yaw = getConfig().getInt("spawn.yaw");
			    
			    // Only coordinates are stored, so the location is built in the player's current
			    // world.
			    e.setRespawnLocation(new Location(player.getWorld(), x, y, z, yaw, pitch));
				}
		  		
		  		if (getConfig().getBoolean("respawn.give.enable") == true) {
		  			Inventory i = player.getInventory();
		  			int amount = getConfig().getInt("respawn.give.amount");
		  			i.addItem(new ItemStack(Material.getMaterial(getConfig().getInt("respawn.give.id")), amount));
		  			player.sendMessage(ChatColor.GREEN + "You have been given " + amount + " " + new ItemStack(Material.getMaterial(getConfig().getInt("respawn.give.id"))).getType());
		  		}
			  		
		  		Bukkit.broadcastMessage(ChatColor.RED + 
  		  		player.getDisplayName() +
  		  		ChatColor.YELLOW +
  		  		" has respawned!");
		  	}
  }
  
 
  @EventHandler
  public void onJoinDisplayName(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    String name;

    // A nickname under names.<player name> wins over the op colour, op or not.
    if (getConfig().contains("names." + p.getName()))
    {
      // The reset code ends the nickname's colours so they do not carry into text that follows the
      // name.
      name = getConfig().getString("names." + p.getName()) + ChatColor.RESET;
      p.setDisplayName(colorText(name));
    }
    else if ((p.isOp()) && (!getConfig().contains("names." + p.getName())))
    {
      // Op names are built as & plus ops.color plus the name. With ops.color set to 4, Steve
      // becomes '&4Steve' followed by the reset code, and colorText then turns &4 into a colour.
      name = "&" + getConfig().getString("ops.color") + p.getName() + ChatColor.RESET;
      p.setDisplayName(colorText(name));
    }
  }
  
  public static String colorText(String string) {
		// Turns & codes into section-sign codes, ignoring case, for colours 0-9 and a-f, formats
		// k-o and reset r. '&cBob' becomes '§cBob'; an & before any other character stays as
		// typed.
		return string.replaceAll("(?i)&([a-fk-or0-9])", "\u00A7$1");
    }
  
  public void say(String m, Player player) {
		  player.sendMessage(m);
  }
  
  public String toColor(String input) {
      // Narrower than colorText: only colour codes 0-9, a-f and A-F are translated. Formats such
      // as &l or &r stay as typed in chat.
      return input.replaceAll("&([0-9a-fA-F])", "\u00A7$1");
  }
  
  @EventHandler
  public void onTNTPrimed(ExplosionPrimeEvent pe) {
    // This covers every ExplosionPrimeEvent, creepers and fireballs as well as TNT; radius 0
    // leaves no blocks destroyed.
    if (getConfig().getBoolean("explosions.no-blocks-destroyed") != false)
      pe.setRadius(0.0F);
  }
  
  @EventHandler
  public void onNoChatOrColor(AsyncPlayerChatEvent e) {
    if (getConfig().getBoolean("chat.no-chat")) {
      e.setCancelled(true);
      e.getPlayer().sendMessage(ChatColor.RED + "There is no chatting on this server!");
    } else {
      // Every player's message gets colour translation; no permission is checked here.
      e.setMessage(toColor(e.getMessage()));
    }
  }
  
  @EventHandler
  public void onMobFollow(EntityTargetEvent e) {
    if (((e.getEntity() instanceof Monster)) && ((e.getTarget() instanceof Player)) && 
      (getConfig().getBoolean("mobs.no-follow"))) {
      e.setCancelled(true);
    }
  }

  /**
   * Keyed by the Player object; each death replaces that player's previous entry.
   */
  public static HashMap<Player, Location> deathLocations = new HashMap<Player, Location>();
  
  @EventHandler
  public void onEntityDeath(EntityDeathEvent event) {

      if (event.getEntity() instanceof Player) {

          Player player = (Player)event.getEntity();

          deathLocations.put(player, player.getLocation());
      }
  }

}

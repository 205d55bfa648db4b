// Stand-in for the Bukkit host: an online player. What they are sent is kept and printed; every change
// to them is printed.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender, OfflinePlayer {
	private final String name;
	private String displayName;
	private final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private long playerTime;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.displayName = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		getServer().log(name + " display name " + displayName);
	}

	public void sendMessage(String message) {
		messages.add(message);
		getServer().print("[" + name + "] " + message);
	}

	/** What this player has been sent, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	public boolean isOp() {
		return getServer().isOp(name);
	}

	public void setOp(boolean op) {
		getServer().setOp(name, op);
	}

	/** The value set for this player, else whether they are op. */
	public boolean hasPermission(String node) {
		Boolean value = getServer().getPermission(name, node);
		return value != null ? value : isOp();
	}

	public boolean isOnline() {
		return getServer().getPlayer(name) == this;
	}

	/**
	 * Always loopback on port 25565; Bukkit gives the client's address.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		getServer().log(name + " food " + foodLevel);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		getServer().log(name + " game mode " + gameMode);
	}

	public long getPlayerTime() {
		return playerTime;
	}

	/**
	 * A relative time is kept as given; Bukkit adds the world's time to it.
	 */
	public void setPlayerTime(long time, boolean relative) {
		playerTime = time;
		getServer().log(name + " player time " + time + (relative ? " (relative)" : ""));
	}

	/** A command when it starts with '/', else chat that everyone reads unless a handler cancels it. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			getServer().dispatchCommand(this, message.substring(1));
		} else {
			AsyncPlayerChatEvent event = getServer().getPluginManager().callEvent(new AsyncPlayerChatEvent(this, message));
			if (!event.isCancelled()) {
				getServer().broadcastMessage("<" + displayName + "> " + event.getMessage());
			}
		}
	}

	public void kickPlayer(String reason) {
		messages.add(reason);
		getServer().log(name + " kicked: " + reason);
		getServer().quit(this);
	}

	/** The first block that is not air along the line of sight within range, else the last one looked at. */
	public Block getTargetBlock(HashSet<Byte> transparent, int range) {
		return getLastTwoTargetBlocks(transparent, range).get(1);
	}

	/** The block looked at and the one just before it on the line of sight. */
	public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int range) {
		double yaw = Math.toRadians(location.getYaw());
		double pitch = Math.toRadians(location.getPitch());
		Location eye = getLocation().add(0, 1.62, 0);
		Block before = eye.getBlock();
		Block last = before;
		for (double d = 0; d <= range && last.getType() == Material.AIR; d += 0.05) {
			Block at = getWorld().getBlockAt((int) Math.floor(eye.getX() - Math.sin(yaw) * Math.cos(pitch) * d),
					(int) Math.floor(eye.getY() - Math.sin(pitch) * d),
					(int) Math.floor(eye.getZ() + Math.cos(yaw) * Math.cos(pitch) * d));
			if (!at.getLocation().equals(last.getLocation())) {
				before = last;
				last = at;
			}
		}
		return List.of(before, last);
	}

	@Override
	public String toString() {
		return "Player{name=" + name + "}";
	}
}

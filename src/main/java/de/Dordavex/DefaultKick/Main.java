/*
 * Reads a lobby server name from a YAML config, writing defaults on first run, and redirects
 * kicked players there. onEnable registers the kick listener before loading the config; if loading
 * throws, the error is only printed and the lobby name stays null.
 */
package de.Dordavex.DefaultKick;

import java.io.File;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import net.md_5.bungee.event.EventHandler;

public class Main extends Plugin implements Listener {
	
	File file = new File("plugins/DefaultKick/config.yml");
	String servername;
	String LobbyServerName;
	
	
	public void onEnable(){
		ProxyServer.getInstance().getPluginManager().registerListener(this, this);
		ProxyServer.getInstance().getConsole().sendMessage("The Plugin 'DefaultKick' is sucsessfull loading...");
		
		try {
			loadConfig();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadConfig() throws Exception{
		// false when the config file did not exist yet and defaults must be written
		boolean existed = true;
		if(!file.exists()){
			// Creates only the immediate parent folder, which createNewFile below needs.
			file.getParentFile().mkdir();
			file.createNewFile();
			existed = false;
		}
		
		// A freshly created file loads as an empty configuration, which the block below fills and
		// saves.
		Configuration config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
		if(!existed){
			config.set("Servername", "YoureServer.net");
			config.set("LobbyServer", "Lobby");
			ConfigurationProvider.getProvider(YamlConfiguration.class).save(config, file);
		}
		servername = config.getString("Servername");
		LobbyServerName = config.getString("LobbyServer");
		
		
	}
	
	// Instead of disconnecting a player kicked by another server, move them to the lobby
	@EventHandler
	public void on(ServerKickEvent e){
		// A kick from the lobby itself proceeds normally, so the player is not sent back to the
		// server that kicked them.
		if(e.getKickedFrom().getName().equals(LobbyServerName)) return;
		e.setCancelled(true);
		e.getPlayer().connect(ProxyServer.getInstance().getServerInfo(LobbyServerName));
		// The kick reason still reaches the player, as a chat message.
		e.getPlayer().sendMessage(e.getKickReason());
		System.out.println("[DefaultKick] "+e.getPlayer().getName()+" was kicked from Server "+e.getKickedFrom().getName()+ " to "+LobbyServerName);
	}
}

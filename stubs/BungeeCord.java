// Stand-in for the BungeeCord proxy: loads plugins/, then server args[1] kicks player args[0] for reason args[2].
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.logging.Logger;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Unlike a real BungeeCord proxy, console and player calls other than getName only print their
 * first argument, and most ProxyServer getters, besides logger, plugins, console and server info,
 * return null.
 */
public class BungeeCord {
	static PluginManager plugins;

	public static void main(String[] args) {
		CommandSender console = mock(CommandSender.class, call -> {
			System.out.println("[Console] " + call.getArgument(0));
			return null;
		});
		ProxiedPlayer player = mock(ProxiedPlayer.class, call -> {
			String method = call.getMethod().getName();
			if (method.equals("getName")) return args[0];
			System.out.println("[" + args[0] + "] " + method + " " + call.getArgument(0));
			return null;
		});
		ProxyServer.setInstance(mock(ProxyServer.class, call -> {
			switch (call.getMethod().getName()) {
			case "getLogger": return Logger.getLogger("BungeeCord");
			case "getPluginManager": return plugins;
			case "getConsole": return console;
			case "getServerInfo": return mock(ServerInfo.class, server -> call.getArgument(0));
			}
			return null;
		}));
		plugins = new PluginManager(ProxyServer.getInstance());
		plugins.detectPlugins(new File("plugins"));
		plugins.loadPlugins();
		plugins.enablePlugins();
		ServerKickEvent kick = plugins.callEvent(new ServerKickEvent(player, ProxyServer.getInstance().getServerInfo(args[1]), new TextComponent(args[2]), null, ServerKickEvent.State.CONNECTED));
		if (!kick.isCancelled()) System.out.println("[" + args[0] + "] disconnected: " + kick.getKickReason());
	}
}

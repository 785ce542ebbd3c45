package ps.cIP.Core;

import java.util.regex.Pattern;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import ps.Tools.Log;
import ps.cIP.Tasks.taskCensorship;
import ps.cIP.Tasks.taskLogger;
import ps.cIP.Tasks.taskNotifyAdmin;

public class cIPListener implements Listener {

	static final Pattern IP = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

	/**
	 * Blocks an advert, then runs the switched-on tasks on the main thread.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		if(isAdvert(event.getMessage())) {
			event.setCancelled(true);
			
			if(cIP.logger)
				new taskLogger(event.getPlayer(), event.getMessage()).runTask(cIP.plugin);
			if(cIP.notifyAdmins)
				new taskNotifyAdmin(event.getPlayer()).runTask(cIP.plugin);
			if(cIP.punishment)
				new taskCensorship(event.getPlayer()).runTask(cIP.plugin);
		}
	}

	/**
	 * Shows the stored update notice to a joining holder of cIP.maincIP.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if(event.getPlayer().hasPermission(cIP.maincIP))
			for(String info : cIP.infoUP)
				if(info != null)
					Log.ToPlayer(true, info, event.getPlayer());
	}

	/**
	 * With every whitelist item removed (any case), an advert holds an IPv4 address or a
	 * blacklist item (any case).
	 */
	public static boolean isAdvert(String message) {
		String m = message.toLowerCase();
		for(String item : cIP.whitelist)
			m = m.replace(item.toLowerCase(), "");
		
		if(IP.matcher(m).find())
			return true;
		for(String item : cIP.blacklist)
			if(m.contains(item.toLowerCase()))
				return true;
		return false;
	}
}

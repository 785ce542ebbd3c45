package ps.Tools;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class Log {
	
	
	/**  
	* For simple console messages ... 
	* @param prefix Adds the [cIP] prefix when true
	* @param msg Text in String format ...
	*/	
	public static void Console(Boolean prefix, Object msg) {
		// Passing "-" prints a fixed separator line instead of the message.
		if(msg.toString() == "-")
			System.out.println(Translate("--------------------------------------------------------------------", prefix));
		else
			System.out.println(Translate(msg.toString(), prefix));
	}
	
	/**  
	* For simple messages without [cIP] prefix ... 
	* @param msg Text in String format ...
	*/	
	public static void ConsoleSimple(Object msg) {
		System.out.println(msg.toString());
	}
	
	/**  
	* For exceptions etc .. 
	* @param e Variable Exception ...
	*/	
	public static void ConsoleException(Exception e) {
		// Only the exception message is printed, with no stack trace; it may print "null".
		System.out.println("[cIP] Exception report: "+e.getMessage());
	}
	
	
	/**  
	* For global messages ...
	* @param prefix Adds the [cIP] prefix when true
	* @param msg Text in String format ...
	*/	
	public static void ChatBroadcast(Boolean prefix, Object msg) {
		// A separator goes only to the console, never to chat.
		if(msg.toString() == "-")
			System.out.println(Translate("--------------------------------------------------------------------", prefix));
		else
			Bukkit.broadcastMessage(Translate(msg.toString(), prefix));
	}
	
	
	/**  
	* For online players with the given permission ... 
	* @param prefix Adds the [cIP] prefix when true
	* @param perm Permission the receivers must have
	* @param msg Text in String format ...
	*/	
	public static void Admins(Boolean prefix, Permission perm, Object msg) {
		Player[] ps;
		if(msg.toString() == "-") {
			if (Bukkit.getOnlinePlayers().length != 0) { 
				ps = Bukkit.getServer().getOnlinePlayers(); 
				for(int x = 0; x < ps.length; x++) { 
					if(ps[x].hasPermission(perm))
						ps[x].sendMessage(Translate("--------------------------------------------------------------------", prefix));
					}
				}
		} else {
			if (Bukkit.getOnlinePlayers().length != 0) { 
				ps = Bukkit.getServer().getOnlinePlayers(); 
				for(int x = 0; x < ps.length; x++) { 
					if(ps[x].hasPermission(perm))
						ps[x].sendMessage(Translate(msg.toString(), prefix));
					}
				}
			}
	}
	
	

	/**
	 * Works for any CommandSender, including the console.
	 */
	public static void ToSender(Boolean prefix, Object msg, CommandSender p) {
		p.sendMessage(Translate(msg.toString(), prefix));
	}
	
	
	/**  
	* For simple messages to player ... 
	* @param prefix Adds the [cIP] prefix when true
	* @param msg Text in String format ...
	* @param p Variable Player ...
	*/	
	public static void ToPlayer(Boolean prefix, Object msg, Player p) {
		p.sendMessage(Translate(msg.toString(), prefix));
	}
	
	/**  
	* For simple message translations ...
	* @param msg Text in Object format ... (mostly String)
	* @param add [cIP] at begin string message (true/false)
	* @return String message ...
	*/
	public static String Translate(Object msg, Boolean add) {
		// Converts '&' colour codes to section-sign codes. The prefix is added outside the
		// conversion, and a null flag throws on unboxing.
		if(add)
			return "[cIP] "+ChatColor.translateAlternateColorCodes('&', msg.toString());
		else
			return ChatColor.translateAlternateColorCodes('&', msg.toString());
	}
	
}

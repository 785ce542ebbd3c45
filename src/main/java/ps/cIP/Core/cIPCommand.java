/*
 * Answers /cip. A sender without cIP.main gets only a refusal; otherwise the first argument, in
 * any case, picks info, reload or config, and anything else or no argument prints the help lines.
 * Reload rereads config.yml and runs cIP.loadConfig, so the messages after it come from the newly
 * loaded language. Every branch returns true, so the server never shows the command's usage text.
 */
package ps.cIP.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ps.Tools.Log;

/**
 * /cip [info|reload|config] for holders of cIP.maincIP.
 */
public class cIPCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission(cIP.maincIP)) {
			Log.ToSender(true, "&c"+cIP.tr.getString(12), sender);
			return true;
		}
		// No argument gives an empty string, which falls through to the help branch.
		String arg = args.length > 0 ? args[0].toLowerCase() : "";
		
		if(arg.equals("info")) {
			Log.ToSender(true, cIP.tr.getString(0)+": "+String.join(", ", cIP.plugin.getDescription().getAuthors()), sender);
			Log.ToSender(true, cIP.tr.getString(1)+": "+cIP.cIPversion, sender);
		} else if(arg.equals("reload")) {
			Log.ToSender(true, cIP.tr.getString(5)+" ...", sender);
			cIP.plugin.reloadConfig();
			cIP.loadConfig();
			Log.ToSender(true, cIP.tr.getString(6), sender);
			Log.ToSender(true, cIP.tr.getString(7), sender);
			Log.ToSender(true, cIP.tr.getString(8), sender);
		} else if(arg.equals("config")) {
			Log.ToSender(true, "Language: "+cIP.language, sender);
			state(sender, "Update checker", cIP.updateChecker);
			state(sender, "Logger", cIP.logger);
			state(sender, "Notify admins", cIP.notifyAdmins);
			state(sender, "Punishment (\""+cIP.runCommand+"\")", cIP.punishment);
			state(sender, "MySQL", cIP.mysql);
			Log.ToSender(true, "Whitelist: "+cIP.whitelist.size()+", blacklist: "+cIP.blacklist.size(), sender);
		} else {
			Log.ToSender(true, "/cip info - "+cIP.tr.getString(2), sender);
			Log.ToSender(true, "/cip reload - "+cIP.tr.getString(3), sender);
			Log.ToSender(true, "/cip config - "+cIP.tr.getString(4), sender);
		}
		return true;
	}

	private void state(CommandSender sender, String setting, Boolean on) {
		// Message 9 joins the setting name to message 10 when on or 11 when off, giving for
		// example "Logger is enabled".
		Log.ToSender(true, setting+" "+cIP.tr.getString(9)+" "+cIP.tr.getString(on ? 10 : 11), sender);
	}
}

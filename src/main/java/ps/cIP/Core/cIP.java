/*
 * Starts the plug-in and keeps its settings in public static fields that the listener and the
 * command read directly. onEnable stores the instance in plugin, writes the default config.yml,
 * loads the settings, registers the chat listener and the cip executor, and, when the update
 * checker is on, runs the Updater off the main thread. loadConfig can run again on reload; it
 * rebuilds the settings fields and, with MySQL on, appends downloaded records to both lists.
 */
package ps.cIP.Core;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

import ps.Connectors.MySQL;
import ps.Lang.Translates;
import ps.Tools.Log;
import ps.Tools.Updater;

/**
 * The plug-in: keeps adverts (IP addresses and blacklist items) out of chat.
 */
public class cIP extends JavaPlugin {

	public static cIP plugin;
	public static Translates tr;
	public static Permission maincIP = new Permission("cIP.main");
	public static String cIPversion;
	public static String runCommand;
	public static String[] infoUP = new String[2]; // Update notice, filled by Updater

	public static String language;
	public static Boolean updateChecker, logger, notifyAdmins, punishment, mysql;
	public static List<String> whitelist, blacklist;

	public void onEnable() {
		// Set first, because loadConfig reads its settings through plugin.
		plugin = this;
		cIPversion = getDescription().getVersion();
		saveDefaultConfig();
		loadConfig();
		getServer().getPluginManager().registerEvents(new cIPListener(), this);
		getCommand("cip").setExecutor(new cIPCommand());
		Log.Console(true, "cIP v. "+cIPversion+" enabled ...");
		
		if(updateChecker)
			new Updater(getConfig().getString("update-url")).runTaskAsynchronously(this);
	}

	/**
	 * Loads the settings from config.yml, adding the MySQL lists when MySQL is enabled.
	 */
	public static void loadConfig() {
		FileConfiguration c = plugin.getConfig();
		language = c.getString("language");
		tr = new Translates(language);
		runCommand = c.getString("run-command");
		updateChecker = c.getBoolean("update-checker");
		logger = c.getBoolean("logger");
		notifyAdmins = c.getBoolean("notify-admins");
		punishment = c.getBoolean("punishment");
		mysql = c.getBoolean("mysql.enabled");
		whitelist = c.getStringList("whitelist");
		blacklist = c.getStringList("blacklist");
		
		if(mysql) {
			MySQL db = new MySQL(c.getString("mysql.host"), c.getInt("mysql.port"), c.getString("mysql.user"), c.getString("mysql.pass"), c.getString("mysql.database"), c.getString("mysql.table"));
			// Records are appended after the config items, so an item found in both places stays
			// in the list twice.
			addRecords(whitelist, db.downloadRecords(0));
			addRecords(blacklist, db.downloadRecords(1));
		}
	}

	/**
	 * A null record list adds nothing; each other record is added by its toString.
	 */
	private static void addRecords(List<String> list, List<?> records) {
		if(records != null)
			for(Object item : records)
				list.add(item.toString());
	}
}

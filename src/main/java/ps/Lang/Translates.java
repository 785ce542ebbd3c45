/*
 * Loads a table of numbered messages from a JSON file in the plugin data folder's Langs directory
 * and serves those messages by number. When the directory is missing, the constructor first seeds
 * it with four built-in language files. If the requested file is absent or unreadable, it falls
 * back to "en", then reads the chosen file into one string and parses it once into a JsonObject.
 * getString looks a number up as a JSON key and returns "LANG_ERROR" when the file is unavailable
 * or the lookup fails.
 */
package ps.Lang;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;

import org.bukkit.craftbukkit.libs.com.google.gson.JsonObject;
import org.bukkit.craftbukkit.libs.com.google.gson.JsonParser;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class Translates {
	
	String _lang = "en", _langJSON = ""; // Default value
	File _langFile = null; 
	JsonObject _langObject = null;
	
	public Translates(String lang) {
		File langDir = new File(cIP.plugin.getDataFolder()+File.separator+"Langs");
		File langFile = new File(cIP.plugin.getDataFolder()+File.separator+"Langs"+File.separator+lang+".pslng");
		
		// Seeding happens only when the directory itself is missing, so a single language file
		// deleted later is not rewritten here, except for the "en" default below.
		if(!langDir.exists() || !langDir.isDirectory()) {
			langDir.mkdirs();
			writeLangFile("en");
			writeLangFile("de");
			writeLangFile("cs");
			writeLangFile("nl");
		}
		
		// Fallback: the requested code is replaced by "en", whose file is written first if it is
		// absent, and the missing name is reported on the console.
		if(!langFile.exists() || !langFile.isFile() || !langFile.canRead()) {
			this._lang = "en"; // Default value
			File langDefaultFile = new File(cIP.plugin.getDataFolder()+File.separator+"Langs"+File.separator+this._lang+".pslng"); 
			this._langFile = langDefaultFile;
			if(!langDefaultFile.exists() && !langDefaultFile.isFile()) {
				writeLangFile(this._lang);
			}
			this._langJSON = readFileAsString(cIP.plugin.getDataFolder()+File.separator+"Langs"+File.separator+this._lang+".pslng");
			this._langObject = new JsonParser().parse(this._langJSON).getAsJsonObject();
			Log.Console(true, "Could not find language file \""+lang+".pslng\". Using default language \""+this._lang+"\" ...");
		} else {
			this._lang = lang;
			this._langFile = langFile;
			this._langJSON = readFileAsString(cIP.plugin.getDataFolder()+File.separator+"Langs"+File.separator+this._lang+".pslng");
			this._langObject = new JsonParser().parse(this._langJSON).getAsJsonObject();
		}
	}
	
	/**
	 * Reads UTF-8 text line by line and joins the lines without separators. Each '&' becomes '§'
	 * and any resulting "§§" pair becomes a single '&', so "&aHi && bye" becomes "§aHi & bye". On
	 * a read error, the text gathered so far is returned.
	 */
	private String readFileAsString(String file){
		StringBuilder r = new StringBuilder();
		try {
			Reader reader = new InputStreamReader(new FileInputStream(file), "utf-8");
			BufferedReader readBuffer = new BufferedReader(reader);
			
			// Stops when the reader reports no buffered input left or when readLine returns null.
			while(readBuffer.ready()) { 
				String tmp = readBuffer.readLine();
				if(tmp == null) { 
					break;
				} else { 
					r.append(tmp.replace('&', '§').replace("§§", "&"));
				} 
			}
			reader.close();
			readBuffer.close();
		} catch(Exception ex) {
			Log.ConsoleException(ex);
		} 
		return r.toString();
	}
	
	/**
	 * The id becomes its decimal string key, so getString(13) reads the "13" entry. For a missing
	 * key, get returns null, the exception from getAsString is logged and "LANG_ERROR" is
	 * returned.
	 */
	public String getString(int id) {
		String r = "LANG_ERROR";
		// The file is checked again on every call, so deleting or locking it after construction
		// makes every lookup return "LANG_ERROR" even though its text is already held in memory.
		if(this._langFile.exists() && this._langFile.isFile() && this._langFile.canRead() && this._langJSON != "") {
			try {
				if(this._langObject == null)
					this._langObject = new JsonParser().parse(this._langJSON).getAsJsonObject();
				r = this._langObject.get(id+"").getAsString();
			} catch(Exception e) {
				Log.ConsoleException(e);
			}
		}
		return r;
	}
	
	/**
	 * Builds four built-in tables in English, German, Czech and Dutch, each with keys "0" to "17",
	 * and writes the one for lang as UTF-8 to Langs/<lang>.pslng, replacing any existing file.
	 */
	private void writeLangFile(String lang) {
		String en = "{\n" 
					+"\t\"0\" : \"Author\",\n"
					+"\t\"1\" : \"Version\",\n"
					+"\t\"2\" : \"Info about plugin\",\n"
					+"\t\"3\" : \"Reload plugin\",\n"
					+"\t\"4\" : \"Show loaded config\",\n"
					+"\t\"5\" : \"Reloading\",\n"
					+"\t\"6\" : \"Reload completed\",\n"
					+"\t\"7\" : \"This way for reload is not best.\",\n"
					+"\t\"8\" : \"If you will have problems. Try /reload or restart your server.\",\n"
					+"\t\"9\" : \"is\",\n"
					+"\t\"10\" : \"enabled\",\n"
					+"\t\"11\" : \"disabled\",\n"
					+"\t\"12\" : \"You do not have access to this command !!\",\n"
					+"\t\"13\" : \"Your version of cIP is not same as update server version\",\n"
					+"\t\"14\" : \"Get it\",\n"
					+"\t\"15\" : \"Your version is\",\n"
					+"\t\"16\" : \"and update server version is\",\n"
					+"\t\"17\" : \"Auto censorship system (cIP) has detected violation by player\"\n"
					+"}";
		String de = "{\n" 
					+"\t\"0\" : \"Autor\",\n"
					+"\t\"1\" : \"Version\",\n"
					+"\t\"2\" : \"Info über Plugin\",\n"
					+"\t\"3\" : \"Vorspannung Plugin\",\n"
					+"\t\"4\" : \"Anzeige aktuell geladenen Config\",\n"
					+"\t\"5\" : \"Vorabzurufen\",\n"
					+"\t\"6\" : \"Abzurufen abgeschlossen\",\n"
					+"\t\"7\" : \"Dies ist nicht der beste Weg, um Vorspannung Plugin\",\n"
					+"\t\"8\" : \"Wenn Sie ein Problem haben, versuchen Sie den Server neu starten oder schreibt /reload.\",\n"
					+"\t\"9\" : \"ist\",\n"
					+"\t\"10\" : \"aktiv\",\n"
					+"\t\"11\" : \"nicht aktiv\",\n"
					+"\t\"12\" : \"Sie kann nicht verwenden diesen befehl !!\",\n"
					+"\t\"13\" : \"Ihre cIP version ist nicht aktuel!!\",\n"
					+"\t\"14\" : \"Neues version am: \",\n"
					+"\t\"15\" : \"Deine version ist: \",\n"
					+"\t\"16\" : \", version am cIP server ist: \",\n"
					+"\t\"17\" : \"Automatisch Zensur system (cIP) blockiert Werbung von Spieler\"\n"
					+"}";
		String cs = "{\n" 
					+"\t\"0\" : \"Autor\",\n"
					+"\t\"1\" : \"Verze\",\n"
					+"\t\"2\" : \"Info o pluginu\",\n"
					+"\t\"3\" : \"Přenačíst plugin\",\n"
					+"\t\"4\" : \"Zoprazit právě načtený config\",\n"
					+"\t\"5\" : \"Přenačítání\",\n"
					+"\t\"6\" : \"Přenačtení dokončeno\",\n"
					+"\t\"7\" : \"Toto není nejlepší způsob jak přenačíst plugin.\",\n"
					+"\t\"8\" : \"Při jakýchkoliv problémech zkuste restartovat server nebo použijte příkaz /reload.\",\n"
					+"\t\"9\" : \"je\",\n"
					+"\t\"10\" : \"povolen\",\n"
					+"\t\"11\" : \"zakázán\",\n"
					+"\t\"12\" : \"Nemáte přístup k tomuto příkazu !!\",\n"
					+"\t\"13\" : \"Vaše verze cIP se neshoduje s verzí aktualizačního serveru\",\n"
					+"\t\"14\" : \"Získej te ji na\",\n"
					+"\t\"15\" : \"Vaše verze je\",\n"
					+"\t\"16\" : \"a verze na aktualizačním serveru je\",\n"
					+"\t\"17\" : \"Automatický cenzurovací systém (cIP) detekoval pokusu o reklamu od hráče\"\n"
					+"}";
		
		String nl = "{\n" 
					+"\t\"0\" : \"Auteur\",\n"
					+"\t\"1\" : \"Versie\",\n"
					+"\t\"2\" : \"Info over deze plugin\",\n"
					+"\t\"3\" : \"Herlaad plugin\",\n"
					+"\t\"4\" : \"Laat gebuikte config zien\",\n"
					+"\t\"5\" : \"Laden ...\",\n"
					+"\t\"6\" : \"Laden compleet\",\n"
					+"\t\"7\" : \"Niet de beste manier om te herladen..\",\n"
					+"\t\"8\" : \"Als je problemen heb, probeer je server te herladen met /reload.\",\n"
					+"\t\"9\" : \"is\",\n"
					+"\t\"10\" : \"Ingeschakeld\",\n"
					+"\t\"11\" : \"Uitgeschakeld\",\n"
					+"\t\"12\" : \"Je heb geen toestemming om deze command te gebruiken!\",\n"
					+"\t\"13\" : \"Jou versie van de  cIP is het zelfde als update server version\",\n"
					+"\t\"14\" : \"Pak het\",\n"
					+"\t\"15\" : \"Jou versie is\",\n"
					+"\t\"16\" : \"de update server version is\",\n"
					+"\t\"17\" : \"Auto censorship system (cIP) heeft misbuik gedetecteerd door player\"\n"
					+"}";
		
		try {
			File file = new File(cIP.plugin.getDataFolder()+File.separator+"Langs"+ File.separator+lang +".pslng");
			FileOutputStream f = new FileOutputStream(file);
			OutputStreamWriter o = new OutputStreamWriter(f, "UTF8");
			BufferedWriter w = new BufferedWriter(o);
			
			if(lang == "en")
				w.write(en);
			
			if(lang == "de")
				w.write(de);
			
			if(lang == "cs")
				w.write(cs);
			
			if(lang == "nl")
				w.write(nl);
			
			// Closing the outermost writer flushes the buffered text and closes the streams
			// beneath it.
			w.close();
		} catch(Exception ex) {
			Log.ConsoleException(ex);
		}
	}

}

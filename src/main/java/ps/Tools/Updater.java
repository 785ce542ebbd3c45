/*
 * Runs as a Bukkit task that fetches the newest version string from a URL and compares it with
 * cIP.cIPversion. It reports the result on the console and fills cIP.infoUP with two translated
 * notice lines when the remote version is newer. Those lines also go to online players who hold
 * the cIP.maincIP permission; otherwise both entries are set to null.
 */
package ps.Tools;

import org.bukkit.scheduler.BukkitRunnable;

import ps.cIP.Core.cIP;

public class Updater extends BukkitRunnable {
	
	String url;
	public Updater(String url) {
		this.url = url;
	}
	
	public void run() {
		// Versions are compared part by part as integers, a missing part counting as 0, e.g. "1.2.10" > "1.2.9".
		String[] currentV = cIP.cIPversion.split("\\.");
		String cur = getText.getTextM1(this.url);
		
		// getTextM1 yields "Error" on any failure and null when the response has no line.
		if(cur == null || cur.equals("Error") || cur.isEmpty()) {
			Log.Console(false, "-");
			Log.Console(true, "Could not check plugin version ...");
			Log.Console(true, "Update checker can be disabled in config file ...");
			Log.Console(false, "-");
			
			cIP.infoUP[0] = null;
			cIP.infoUP[1] = null;
		} else {
			String[] serverV = cur.split("\\.");
			int d = 0;
			for(int i = 0; d == 0 && i < Math.max(currentV.length, serverV.length); i++)
				d = Integer.compare(i < currentV.length ? Integer.parseInt(currentV[i]) : 0, i < serverV.length ? Integer.parseInt(serverV[i]) : 0);
			if(d < 0) {
				Log.Console(false, "-");
				Log.Console(true, "New version of cIP is available ... &fGet it > http://dev.bukkit.org/bukkit-plugins/censorship-ip/");
				Log.Console(true, "Your version is "+cIP.cIPversion+" and update server version is "+cur+" ...");
				Log.Console(false, "-");
				
				cIP.infoUP[0] = "&a"+cIP.tr.getString(13)+" ... &f"+cIP.tr.getString(14)+" > http://dev.bukkit.org/bukkit-plugins/censorship-ip/";
				cIP.infoUP[1] = "&a"+cIP.tr.getString(15)+" "+cIP.cIPversion+" "+cIP.tr.getString(16)+" "+cur+" ...";
				
				Log.Admins(true, cIP.maincIP, cIP.infoUP[0]);
				Log.Admins(true, cIP.maincIP, cIP.infoUP[1]);
			} else {
				Log.Console(false, "-");
				Log.Console(true, "Your version of cIP is same as update server version ...");
				Log.Console(true, "Update checker can be disabled in config file ...");
				Log.Console(false, "-");
				
				cIP.infoUP[0] = null;
				cIP.infoUP[1] = null;
			}
		}
	}
}

package ps.Tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class getText {
	
	/**
	 * Returns only the first response line, null for an empty body, and "Error" on any failure.
	 */
	public static String getTextM1(String url) {
		try {
			URL oracle = new URL(url);
			URLConnection yc = oracle.openConnection();
			try (BufferedReader in = new BufferedReader(
			new InputStreamReader(
					yc.getInputStream()))) {
				return in.readLine();
			}
		}
		catch (Exception e) 
		{
			return "Error";
		}
	}
}

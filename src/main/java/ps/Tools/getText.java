/*
 * Returns the first line of the body fetched from a URL, null for an empty body, or "Error" when
 * connecting or reading fails.
 */
package ps.Tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class getText {
	
	public static String getTextM1(String url) {
		try {
			URL address = new URL(url);
			URLConnection connection = address.openConnection();
			try (BufferedReader in = new BufferedReader(
			new InputStreamReader(
					connection.getInputStream()))) {
				return in.readLine();
			}
		}
		catch (Exception e) 
		{
			return "Error";
		}
	}
}

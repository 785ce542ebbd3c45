/*
 * Reads the "item" column of each row in the configured table whose type column matches the
 * requested value. Each call opens a new JDBC connection and returns the items as strings, or null
 * when the query cannot be run.
 */
package ps.Connectors;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import ps.Tools.Log;

public class MySQL {
	
	String _host;
	int _port;
	String _user;
	String _pass;
	String _database;
	String _table;
	/**
	 * Only the constructor sets this to true; while it is false, downloadRecords returns null
	 * without querying.
	 */
	Boolean _inited = false;
	
	public MySQL(String host, int port, String user, String pass, String database, String table) {
		this._host = host;
		this._port = port;
		this._user = user;
		this._pass = pass;
		this._database = database;
		this._table = table;
		this._inited = true;
	}
	
	public List<?> downloadRecords(int type) {
		if(this._inited) {
			String q = "";
			if(type == 0)
				q = "SELECT * FROM `"+this._table+"` WHERE `type`='0';";
			else
				if(type == 1)
					q = "SELECT * FROM `"+this._table+"` WHERE `type`='1';";
			
			String u = "jdbc:mysql://"+this._host+":"+this._port+"/"+this._database+"?user="+this._user+"&password="+this._pass;
			// Try-with-resources closes the result set, statement and connection in reverse order;
			// any connect or query error is logged and falls through to the null return.
			try (Connection c = DriverManager.getConnection(u);
				Statement s = c.createStatement();
				ResultSet r = s.executeQuery(q)) {
			
				List<String> ret = new ArrayList<String>();
				while (r.next()) {
				  ret.add(r.getString("item"));
				}
				return ret;
			} catch (Exception e) {
				Log.ConsoleException(e);
			}
		}
		
		return null;
	}

}

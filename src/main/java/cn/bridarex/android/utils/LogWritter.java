/*
 * Extends java.util.logging.Logger, passing a name and resource bundle name to its constructor.
 */
package cn.bridarex.android.utils;

import java.util.logging.Logger;

public class LogWritter extends Logger {
	
	
	protected LogWritter(String name, String resourceBundleName)
	{
		super(name, resourceBundleName);
	}
	
    public static void LogStr(String Leverl,String msgs){
    }
	
}

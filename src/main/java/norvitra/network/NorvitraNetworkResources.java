/*
 * A list resource bundle whose contents are parsed by IMExtResInterpreter from the
 * "norvitra/network/NorvitraNetworkBundle" resource and cached in a static field. RESOURCES loads
 * this class by name for the default locale, so getSString and getSObject return the parsed
 * values. The class also resolves file paths, trying a user directory first and a shared directory
 * second, both named by system properties.
 */
package norvitra.network;


import java.io.File;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class NorvitraNetworkResources extends ListResourceBundle 
{
	/**
	 * Loaded when the class is initialised, using the default locale at that time.
	 */
	public static final ResourceBundle RESOURCES
			= ResourceBundle.getBundle( "norvitra.network.NorvitraNetworkResources", Locale.getDefault() );

	private static Logger logger = Logger.getLogger( NorvitraNetworkResources.class );

	//Public file accessing flags:
	public static final int EXTERNALS 	= 1;
	public static final int DATA 		= 2;

	public static String getSString( String key ) { return RESOURCES.getString( key ); }
	public static Object getSObject( String key ) { return RESOURCES.getObject( key ); }

	private static Object[][] contents_ = null;
	
	public Object[][] getContents() 
	{
		logger.info("--> read resources");

		// The parse runs only while the cache is null. If it fails, the exception is logged, null
		// is returned, and the next call tries again.
		if( contents_ == null )
		{
			try 
			{
				contents_ = new IMExtResInterpreter().parseContent( "norvitra/network/NorvitraNetworkBundle", Locale.getDefault() );
			} catch (Exception ex) { logger.info("Error during resources reading", ex ); }
		}
		logger.info("<-- read resources");
		return contents_;
	}

	/**
	 * The user directory property is tried first. If that file does not exist, the
	 * shared-directory path is returned without checking that it exists. Any action other than
	 * EXTERNALS or DATA gives null. For example, DATA with "maps" and "a.xml" first tries
	 * norvitra.user.data/maps/a.xml.
	 */
	public File getNorvitraFile( int action, String filePath, String fileName )
	{
		if( fileName == null ) return null;
		File file = null;
		
		if( action == EXTERNALS )
		{
			file = new File( System.getProperty( "norvitra.user.externals" )
							+ System.getProperty( "file.separator" ) + filePath
							+ System.getProperty( "file.separator" ) + fileName );
			if( !file.exists() )
			{		
				file = new File( System.getProperty( "norvitra.externals" )
								+ System.getProperty( "file.separator" ) + filePath
								+ System.getProperty( "file.separator" ) + fileName );
			}
		}
		else if( action == DATA )
		{
			file = new File( System.getProperty( "norvitra.user.data" )
							+ System.getProperty( "file.separator" ) + filePath
							+ System.getProperty( "file.separator" ) + fileName );
			if( !file.exists() )
			{		
				file = new File( System.getProperty( "norvitra.data" )
								+ System.getProperty( "file.separator" ) + filePath
								+ System.getProperty( "file.separator" ) + fileName );
			}
		}
		return file;
	}
	
}

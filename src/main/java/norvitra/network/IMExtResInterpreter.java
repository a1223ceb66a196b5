/*
 * Turns resource values tagged with the type "aspect" into Aspect constants and leaves every other
 * type to the superclass parser. The tag is compared ignoring case. Only the first
 * whitespace-separated token of an aspect value is used.
 */
package norvitra.network;

import helix.util.ResourceInterpreter;
import helix.util.ResourceInterpreterException;

import norvitra.core.views.carto.Aspect;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class IMExtResInterpreter 
extends ResourceInterpreter
{
	private static Logger logger = Logger.getLogger( IMExtResInterpreter.class );

	public static final String ASPECT_TYPE = "aspect";

	protected Object parseValue( String type, String value )
			throws NumberFormatException, ResourceInterpreterException 
	{
		// The type match ignores case, so "Aspect" and "ASPECT" are also handled here.
		if( type.compareToIgnoreCase(ASPECT_TYPE)==0 )
		{
			return getAspect( new StringTokenizer( value ) );
		}
		else
		{
			return super.parseValue( type, value );
		}
	}

	/**
	 * Only the first token is read and any later tokens are ignored; for example "line arrow"
	 * gives LINE. An empty value or an unknown name is logged and falls back to BOX, so this never
	 * returns null.
	 */
	private Aspect getAspect( StringTokenizer stk ) 
	{
		if( stk.countTokens() >= 1 )
		{
			String stName = stk.nextToken();
			if( stName.compareToIgnoreCase( "BOX" ) == 0 ) { return Aspect.BOX; }
			else if( stName.compareToIgnoreCase( "GENERIC_ARROW" ) == 0 ) { return Aspect.GENERIC_ARROW; }
			else if( stName.compareToIgnoreCase( "LINE" ) == 0 ) { return Aspect.LINE; }
			else if( stName.compareToIgnoreCase( "RIGID_ARROW" ) == 0 ) { return Aspect.RIGID_ARROW; }
			else if( stName.compareToIgnoreCase( "TAG" ) == 0 ) { return Aspect.TAG; }
		}
		logger.info("- # bad Aspect resource");
		return Aspect.BOX;
	}
	
}

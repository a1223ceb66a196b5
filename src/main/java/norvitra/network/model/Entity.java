/*
 * A base contract for network model objects built on AMObject. It offers four string attributes,
 * each with a getter and a same-named setter, a selector-driven browse, and two role lists. The
 * constants hold the attribute names, which match the accessor names. Getters can throw when the
 * object is missing, when inference fails or when no value is known; setters throw for a missing
 * object or a rejected value.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;
import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.UnknownValueException;

import java.util.List;

public interface Entity extends AMObject
{
	//Constants
	public final static String NAME = "Entity";
		
	//Attribute name constants
	public final static String label = "label";
    public final static String description = "description";
    public final static String source = "source";
    public final static String link = "link";


	
//Attributes

	/**
	 * @attribute string
	 */
	String label() throws NoSuchEntityException,
			InferenceException, UnknownValueException;

	void label(String label) throws NoSuchEntityException,
			InvalidValueException;

	/**
	 * @attribute string
	 */
	String description() throws NoSuchEntityException,
			InferenceException, UnknownValueException;

	void description(String description) throws NoSuchEntityException,
			InvalidValueException;

	/**
	 * @attribute string
	 */
	String source() throws NoSuchEntityException,
			InferenceException, UnknownValueException;

	void source(String source) throws NoSuchEntityException,
			InvalidValueException;
	/**
	 * @attribute string
	 */
	String link() throws NoSuchEntityException,
			InferenceException, UnknownValueException;

	void link(String link) throws NoSuchEntityException,
			InvalidValueException;

	/**
	 * Returns the instances that the selector reaches from this object. A selector it rejects
	 * raises BadSelectorException.
	 */
	public abstract List<AMInstance> browse( String selector )
			throws BadSelectorException;

//Roles

	List<HasEntity> HasEntity();

	List<IsReactantOf> IsReactantOf();
}

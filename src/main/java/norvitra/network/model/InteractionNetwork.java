/*
 * A top-level model object that holds entities and reactions through HasEntity and HasReaction
 * tuples. It has five string attributes, each read by a getter and written by a same-named setter,
 * and the constants hold those attribute names. Getters may throw when the object is gone, when
 * inference fails or when no value is known; setters throw for a missing object or a rejected
 * value.
 */
package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;
import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.UnknownValueException;

import java.util.List;

public interface InteractionNetwork extends AMObject {
    public final static String NAME = "InteractionNetwork";

    // Attributes
    public final static String label = "label";
    public final static String description = "description";
    public final static String layout = "layout";
    public final static String source = "source";
    public final static String link = "link";

    /**
     * Returns the instances that a selector reaches from this network. A selector it rejects
     * raises BadSelectorException.
     */
    public abstract List<AMInstance> browse( String selector ) throws BadSelectorException;
	/**
	 * @attribute string
	 */
	String label() throws NoSuchEntityException, InferenceException,
			UnknownValueException;

	void label(String label) throws NoSuchEntityException,
			InvalidValueException;

	/**
	 * @attribute string
	 */
	String description() throws NoSuchEntityException, InferenceException,
			UnknownValueException;

	void description(String description) throws NoSuchEntityException,
			InvalidValueException;


    String layout() throws NoSuchEntityException, InferenceException,
            UnknownValueException;

    void layout(String layout) throws NoSuchEntityException,
            InvalidValueException;

	/**
	 * @attribute string
	 */
	String source() throws NoSuchEntityException, InferenceException,
			UnknownValueException;

	void source(String source) throws NoSuchEntityException,
			InvalidValueException;
			
	/**
	 * @attribute string
	 */
	String link() throws NoSuchEntityException, InferenceException,
			UnknownValueException;

	void link(String link) throws NoSuchEntityException,
			InvalidValueException;


    /**
	 * @default HasReaction(network := this)
	 */
	List<HasReaction> HasReaction();

    /**
     * @default HasEntity(network := this)
     */
    List<HasEntity> HasEntity();

}
